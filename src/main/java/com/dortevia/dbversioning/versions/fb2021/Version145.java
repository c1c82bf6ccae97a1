/*
 * Applies database version 145 by rewriting the EmailShip system property from a text option to a
 * numeric flag. An SQLException is logged and rethrown as a DatabaseUpdateException.
 */
package com.dortevia.dbversioning.versions.fb2021;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 145, fbVersion = "2021.5")
public class Version145 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {

            migrateShipModuleEmailOption();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void migrateShipModuleEmailOption() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {

            // 'always' becomes '1', and every other value, NULL included, becomes '0'; the
            // statement has no guard, so a second pass would read '1' as not 'always' and write
            // '0'.
            statement.executeUpdate(
                    "UPDATE sysproperties\n"
                            + "SET sysValue = IF(sysValue = 'always', '1', '0')\n"
                            + "WHERE sysKey = 'EmailShip'"
            );
        }
    }
}
