/*
 * Database version 185 adds multi-factor columns to sysuser and userlog. Each step first checks
 * for a column and returns early if it is present, so rerunning the version skips work already
 * done. Any SQLException is logged and rethrown as DatabaseUpdateException naming 2024.11 and 185.
 */
package com.dortevia.dbversioning.versions.fb2024;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 185, fbVersion = "2024.11")
public class Version185 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            addMfaColumnsToSysuser();
            addIsMfaColumnsToUserLog();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion dbAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + dbAnnotation.fbVersion()
                + ", version " + dbAnnotation.dbVersion() + ".", e);
        }
    }

    private void addMfaColumnsToSysuser() throws SQLException {
        // Only mfaSecret is checked, so its presence is taken to mean mfaBypassCounter exists too;
        // both columns are added together below.
        if (DatabaseUtil.checkTableColumnExists(getConnection(),
            "sysuser",
            "mfaSecret")) {
            return;
        }
        DatabaseUtil.addTableColumn(getConnection(),
            "sysuser",
            "mfaSecret",
            "varchar(64) NOT NULL AFTER passwordLastModified");
        // AFTER mfaSecret places this column next to the one just added, so mfaSecret has to be
        // created first.
        DatabaseUtil.addTableColumn(getConnection(),
            "sysuser",
            "mfaBypassCounter",
            "int NOT NULL DEFAULT 0 AFTER mfaSecret");
    }

    private void addIsMfaColumnsToUserLog() throws SQLException {
        if (DatabaseUtil.checkTableColumnExists(getConnection(),
            "userlog",
            "isMfa")) {
            return;
        }
        // Existing userlog rows get false for isMfa through the default.
        DatabaseUtil.addTableColumn(getConnection(),
            "userlog",
            "isMfa",
            "bit(1) NOT NULL DEFAULT false");
    }
}
