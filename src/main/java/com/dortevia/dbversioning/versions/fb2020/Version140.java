/*
 * Adds a nullable calCategoryId int(11) column to moitem unless it already exists. An SQLException
 * is logged and rethrown as a DatabaseUpdateException naming 2020.10 and 140.
 */
package com.dortevia.dbversioning.versions.fb2020;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 140, fbVersion = "2020.10")
public class Version140 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            addCalCategoryIdToMoItem();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + '.', e);
        }
    }

    private void addCalCategoryIdToMoItem() throws SQLException {
        String tableName = "moitem";
        String columnName = "calCategoryId";
        // Returns early when the column exists, so a rerun does not try to add it a second time.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "int(11) DEFAULT NULL");
    }

}
