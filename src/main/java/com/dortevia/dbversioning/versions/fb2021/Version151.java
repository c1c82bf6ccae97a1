/*
 * Applies database version 151 by dropping the SoItemToMoItem link table. An SQLException is
 * logged and rethrown as a DatabaseUpdateException naming the versions from the DatabaseVersion
 * annotation.
 */
package com.dortevia.dbversioning.versions.fb2021;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 151, fbVersion = "2021.11")
public class Version151 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            dropSoItemToMoItemTable();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void dropSoItemToMoItemTable() throws SQLException {
        // Its links were copied into MoItem.soItemId by Version142 and its column constraints
        // dropped by Version143; after this drop, that copy can no longer be redone.
        DatabaseUtil.dropTable(getConnection(), "SoItemToMoItem");
    }
}
