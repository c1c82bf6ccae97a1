/*
 * Applies database version 146 by dropping the leadTimeToFulfill column from the part table. An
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

@DatabaseVersion(dbVersion = 146, fbVersion = "2021.6")
public class Version146 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {

            dropLeadTimeToFulfillColumn();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void dropLeadTimeToFulfillColumn() throws SQLException {
        // No existence check is made here, so what happens when the column is already gone rests
        // with DatabaseUtil.dropTableColumn.
        DatabaseUtil.dropTableColumn(getConnection(), "part", "leadTimeToFulfill");
    }
}
