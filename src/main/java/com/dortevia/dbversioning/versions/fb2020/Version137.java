/*
 * Adds a gs1Code int(11) column to PartTracking, and the column check makes a rerun do nothing. An
 * SQLException is logged and rethrown as a DatabaseUpdateException naming 2020.7 and 137.
 */
package com.dortevia.dbversioning.versions.fb2020;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 137, fbVersion = "2020.7")
public class Version137 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            addGs1Code();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + '.', e);
        }
    }

    private void addGs1Code() throws SQLException {
        String tableName = "PartTracking";
        String columnName = "gs1Code";
        // Returns early when the column already exists, because adding it a second time would
        // fail.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "int(11)");
    }

}
