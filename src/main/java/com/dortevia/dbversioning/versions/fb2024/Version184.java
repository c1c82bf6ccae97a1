/*
 * Database version 184 adds a pluginManaged bit column to fbschedule. It follows the usual
 * pattern: the inherited step runs first, and any SQLException is converted into a
 * DatabaseUpdateException naming 2024.10 and 184.
 */
package com.dortevia.dbversioning.versions.fb2024;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 184, fbVersion = "2024.10")
public class Version184 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            addPluginManagedColumn();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion dbAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + dbAnnotation.fbVersion()
                + ", version " + dbAnnotation.dbVersion() + ".", e);
        }
    }

    /**
     * With NOT NULL DEFAULT 0, existing fbschedule rows read 0 without any backfill.
     */
    private void addPluginManagedColumn() throws SQLException {
        // bit(1) stores a single bit, so the column can hold only 0 or 1.
        DatabaseUtil.addTableColumn(getConnection(),
            "fbschedule",
            "pluginManaged",
            "bit(1) NOT NULL DEFAULT 0");
    }
}
