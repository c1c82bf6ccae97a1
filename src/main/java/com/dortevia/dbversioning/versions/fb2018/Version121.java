/*
 * Renames module names in the useraccess table for the accounting and import/export areas. Each
 * step is one UPDATE, and a failure is logged and rethrown as a DatabaseUpdateException with the
 * annotation's version numbers.
 */
package com.dortevia.dbversioning.versions.fb2018;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 121, fbVersion = "2018.9")
public class Version121 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            updateAccountingAccessRights();
            updateImportExportAccessRights();
        } catch (SQLException ex) {
            FBLogger.error(ex.getMessage(), ex);
            final DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", ex);
        }
    }

    private void updateImportExportAccessRights() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // This is an exact match, so rows already named 'Import / Export-View' are not
            // changed.
            statement.executeUpdate("UPDATE useraccess SET moduleName = 'Import / Export-View' where moduleName = 'Import / Export'");
        }
    }

    private void updateAccountingAccessRights() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // For example, 'Accounting-View' becomes 'Accounting Integration-View'. The new text
            // does not contain 'Accounting-', so a second run changes nothing.
            statement.executeUpdate("UPDATE useraccess SET moduleName = REPLACE(moduleName, 'Accounting-', 'Accounting Integration-')");
        }
    }
}
