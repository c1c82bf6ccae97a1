/*
 * Upgrades to database version 117 with a single step that grants a dashboard BI script right. An
 * SQLException is logged and rethrown as a DatabaseUpdateException carrying the release and
 * version from the annotation.
 */
package com.dortevia.dbversioning.versions.fb2018;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 117, fbVersion = "2018.5")
public class Version117 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            updateBiScriptRightsForDashboard();
        } catch (SQLException ex) {
            FBLogger.error(ex.getMessage(), ex);
            DatabaseVersion version = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl "
                    + version.fbVersion() + ", version " + version.dbVersion() + ".", ex);
        }
    }

    private void updateBiScriptRightsForDashboard() throws SQLException {
        // The new right Dashboard-BI Script is based on the existing BI Script-View right, using
        // the same argument order as the other addAccessRight calls: new name first, source
        // second.
        DatabaseUtil.addAccessRight(getConnection(), "Dashboard-BI Script", "BI Script-View");
    }
}
