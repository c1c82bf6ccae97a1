/*
 * Brings the database to version 198 by deleting user access rows for one module family. Every
 * module name that matches the LIKE prefix is removed, except the single view entry that is
 * excluded by exact name. Any SQLException is logged and rethrown as a DatabaseUpdateException.
 */
package com.dortevia.dbversioning.versions.fb2026;

import com.dortevia.dbversioning.DatabaseExecutionBuilder;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 198, fbVersion = "2026.1")
public class Version198 extends UpdateVersion
{
    @Override
    public void execute() throws DatabaseUpdateException
    {
        // The parent's execute runs before this version's own delete step.
        super.execute();
        try
        {
            deleteUnusedMyFishbowlAccessRights();
        }
        catch (SQLException e)
        {
            FBLogger.error(e.getMessage(), e);
            // The error message takes its version numbers from this class's own annotation, which
            // for this class are "2026.1" and 198.
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void deleteUnusedMyFishbowlAccessRights() throws SQLException
    {
        // In LIKE the hyphen is literal and % matches any remainder, so a name with the prefix and
        // any suffix other than View is deleted. A rerun finds nothing more to delete.
        String query = "DELETE FROM useraccess\n" +
                "WHERE modulename LIKE 'MyFishbowl-%'\n" +
                "AND modulename != 'MyFishbowl-View'\n";
        new DatabaseExecutionBuilder(getConnection(), query)
                .executeUpdate();
    }
}
