/*
 * Applies database version 147 by adding the INVENTORY_ADD access right as a child of
 * INVENTORY_CYCLE. An SQLException is logged and rethrown as a DatabaseUpdateException carrying
 * the versions from the DatabaseVersion annotation.
 */
package com.dortevia.dbversioning.versions.fb2021;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 147, fbVersion = "2021.7")
public class Version147 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            addInventoryAccessRight();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void addInventoryAccessRight() throws SQLException {
        // The second argument names the parent, so the new right sits under INVENTORY_CYCLE; both
        // codes come from getAccessRight on the AccessRights constants.
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.INVENTORY_ADD.getAccessRight(),
                AccessRights.INVENTORY_CYCLE.getAccessRight() //parent
        );
    }
}
