/*
 * Applies database version 149 by adding a nullable dateExpiration column to PaymentGateway. An
 * SQLException is logged and rethrown as a DatabaseUpdateException naming the versions from the
 * DatabaseVersion annotation.
 */
package com.dortevia.dbversioning.versions.fb2021;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 149, fbVersion = "2021.9")
public class Version149 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            addTokenExpirationDate();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void addTokenExpirationDate() throws SQLException {
        String columnName = "dateExpiration";
        String tableName = "PaymentGateway";

        // A rerun finds the column and returns without altering the table.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }

        // DATETIME(6) keeps fractional seconds to six digits, and DEFAULT NULL leaves existing
        // gateway rows without a date.
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "DATETIME(6) DEFAULT NULL");
    }
}
