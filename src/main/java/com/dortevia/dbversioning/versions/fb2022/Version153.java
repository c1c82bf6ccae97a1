/*
 * Runs the inherited update work and then rewrites one report's description. Any SQLException is
 * logged and rethrown as a DatabaseUpdateException whose message takes both version numbers from
 * this class's own DatabaseVersion annotation.
 */
package com.dortevia.dbversioning.versions.fb2022;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 153, fbVersion = "2022.1")
public class Version153 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        // The inherited work runs first. A DatabaseUpdateException it throws passes straight
        // through, because only SQLException is caught below.
        super.execute();
        try {
            updateReportDescription();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            // Reading the annotation at runtime keeps the error message in step with the numbers
            // declared on the class.
            DatabaseVersion version = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException(
                    "Unable to update database to Fishbowl " + version.fbVersion() + ", version " + version.dbVersion() + ".", e
            );
        }
    }
    
    private void updateReportDescription() throws SQLException {
        try (Statement statement = this.getConnection().createStatement()) {
            // The LIKE pattern has no wildcards, so it acts as an equality test on the old text.
            // Once the new text is written, a second run matches nothing.
            statement.executeUpdate(
                    "UPDATE Report SET description='Part barcodes for one-off labels - 2x1. You may be unable to scan this " +
                            "barcode if it becomes too dense. Most scanners can handle a part number of approximately 18 " +
                            "characters.' WHERE description like 'Part Barcodes for one off Labels'"
            );
        }
    }
}
