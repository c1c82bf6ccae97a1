/*
 * Moves the database to version 204 by marking every location of the in-transit type as counted as
 * available. Any SQLException is wrapped in a DatabaseUpdateException that carries this class's
 * annotation versions.
 */
package com.dortevia.dbversioning.versions.fb2026;

import com.dortevia.dbversioning.DatabaseExecutionBuilder;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.LocationTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 204, fbVersion = "2026.7")
public class Version204 extends UpdateVersion
{
    @Override
    public void execute() throws DatabaseUpdateException
    {
        super.execute();
        try
        {
            updateTransitLocationsToBeCounted();
        }
        catch (SQLException e)
        {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    public void updateTransitLocationsToBeCounted() throws SQLException
    {
        // There is no guard, but the step only sets a flag to true on rows of one type id, so a
        // rerun gives the same result. Other location types are untouched.
        String query = "UPDATE location\n" +
                "SET countedAsAvailable = true\n" +
                "WHERE typeId = ?\n";
        new DatabaseExecutionBuilder(getConnection(), query)
                .withParameter(LocationTypeConst.IN_TRANSIT.getId())
                .executeUpdate();
    }
}
