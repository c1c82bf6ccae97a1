/*
 * Adds one system property row at version 200, keyed by the containerized-environment constant.
 * Any SQLException is wrapped in a DatabaseUpdateException that names this class's versions.
 */
package com.dortevia.dbversioning.versions.fb2026;

import com.evnt.util.EnvConst;
import com.dortevia.dbversioning.DatabaseExecutionBuilder;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 200, fbVersion = "2026.3")
public class Version200 extends UpdateVersion
{
    @Override
    public void execute() throws DatabaseUpdateException
    {
        super.execute();
        try
        {
            insertFishbowlContainerizedSysProperty();
        }
        catch (SQLException e)
        {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void insertFishbowlContainerizedSysProperty() throws SQLException
    {
        // When a row with the key is already present the step ends, so a rerun keeps the existing
        // value instead of inserting a second row.
        if (DatabaseUtil.hasResults(getConnection(),
                "SELECT 1 FROM sysproperties WHERE sysKey = ?",
                SystemPropertyConst.ENV_FISHBOWL_CONTAINERIZED.getName()))
        {
            return;
        }
        // Unlike the property rows added in version 201, both flags here are b'0'. The value is
        // whatever the EnvConst entry returns as a string when the update runs, and
        // dateLastModified takes the database's current time.
        String query = "INSERT INTO sysproperties (sysKey, sysValue, readAllowed, writeAllowed, dateLastModified, owner)\n" +
                "VALUES (?, ?, b'0', b'0', NOW(), '')\n";
        new DatabaseExecutionBuilder(getConnection(), query)
                .withParameter(SystemPropertyConst.ENV_FISHBOWL_CONTAINERIZED.getName())
                .withParameter(EnvConst.FishbowlContainerized.getString())
                .executeUpdate();
    }
}
