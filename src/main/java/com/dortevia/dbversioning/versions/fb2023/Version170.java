package com.dortevia.dbversioning.versions.fb2023;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

/**
 * <p>Creates:
 * <ul>
 *     <li>"Fishbowl GO" integrated app is copied to "Advanced Mobile"</li>
 *     <li>"Fishbowl GO iOS" integrated app is copied to "Advanced Mobile iOS"</li>
 *     <li>"Fishbowl GO" related data is renamed to "Advanced Mobile" in the following tables:</li>
 *     <li>          <ul>
 *                          <li>plugindata</li>
 *                          <li>plugininfo</li>
 *                          <li>pluginproperties</li>
 *                          <li>useraccess</li>
 *                    </ul>
 *                   </li>
 *     <li>"Drive" related data is renamed to "File Storage" in the following tables:</li>
 *     <li>          <ul>
 *                          <li>plugindata</li>
 *                          <li>plugininfo</li>
 *                          <li>pluginproperties</li>
 *                          <li>useraccess</li>
 *                     </ul>
 *                   </li>
 * </ul>
 */
@DatabaseVersion(dbVersion = 170, fbVersion = "2023.4")
public class Version170 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            // The two migrations match different name prefixes, so neither changes rows the other
            // one reads.
            migrateFishbowlGoToAdvancedMobile();
            migrateFishbowlDriveToFileStorage();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() +
                    ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    /**
     * Rows are copied under the new names, not renamed, so the 'Fishbowl GO' rows remain. INSERT
     * IGNORE skips a copy whose key collides with an existing row, for example when 'Advanced
     * Mobile' is already present.
     */
    private void migrateFishbowlGoToAdvancedMobile() throws SQLException {
        // Migrate Advanced Mobile
        DatabaseUtil.executeUpdate(getConnection(),
                "insert ignore into integratedapp (name, description, appKey, authorized, lastActivity, statusId) " +
                        " select 'Advanced Mobile', 'Advanced Mobile integration - Android edition', appKey, authorized, lastActivity, statusId " +
                        "from integratedapp where name = 'Fishbowl GO'");

        //Migrate Advanced Mobile iOS
        DatabaseUtil.executeUpdate(getConnection(),
                "insert ignore into integratedapp (name, description, appKey, authorized, lastActivity, statusId) " +
                        " select 'Advanced Mobile iOS', 'Advanced Mobile integration - iOS edition', appKey, authorized, lastActivity, statusId " +
                        "from integratedapp where name = 'Fishbowl GO iOS'");

        //Rows that would collide with existing keys are skipped by "ignore".
        DatabaseUtil.executeUpdate(getConnection(), "update ignore plugindata set plugin = 'Advanced Mobile' where plugin = 'Fishbowl GO'");
        DatabaseUtil.executeUpdate(getConnection(), "update ignore plugininfo set plugin = 'Advanced Mobile' where plugin = 'Fishbowl GO'");
        DatabaseUtil.executeUpdate(getConnection(), "update ignore pluginproperties set plugin = 'Advanced Mobile' where plugin = 'Fishbowl GO'");
        // The LIKE pattern limits this to names starting with 'Fishbowl GO', and replace swaps the
        // prefix, so 'Fishbowl GO-View' becomes 'Advanced Mobile-View'. Rows that would collide
        // stay unchanged.
        DatabaseUtil.executeUpdate(getConnection(), "update ignore useraccess set modulename = replace(modulename, 'Fishbowl GO', 'Advanced Mobile') where modulename like 'Fishbowl GO%'");
    }

    /**
     * Same pattern as the Fishbowl GO migration. Plugin rows whose new key already exists stay
     * under 'Drive'.
     */
    private void migrateFishbowlDriveToFileStorage() throws SQLException {
        DatabaseUtil.executeUpdate(getConnection(), "update ignore plugindata set plugin = 'File Storage' where plugin = 'Drive'");
        DatabaseUtil.executeUpdate(getConnection(), "update ignore plugininfo set plugin = 'File Storage' where plugin = 'Drive'");
        DatabaseUtil.executeUpdate(getConnection(), "update ignore pluginproperties set plugin = 'File Storage' where plugin = 'Drive'");
        // For example, 'Drive-View' becomes 'File Storage-View'. Only names starting with 'Drive'
        // are touched.
        DatabaseUtil.executeUpdate(getConnection(), "update ignore useraccess set modulename = replace(modulename, 'Drive', 'File Storage') where modulename like 'Drive%'");
    }
}
