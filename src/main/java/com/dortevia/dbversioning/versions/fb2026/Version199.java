/*
 * Moves the database to version 199 in three ordered steps: adding the deleteBackupOlderThan
 * column to fbschedule if it is missing, registering a production-scheduling dashboard access
 * right, and renaming the dashboard module and its access entries. The first SQLException stops
 * the remaining steps and is logged, then rethrown as a DatabaseUpdateException.
 */
package com.dortevia.dbversioning.versions.fb2026;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 199, fbVersion = "2026.2")
public class Version199 extends UpdateVersion
{
    @Override
    public void execute() throws DatabaseUpdateException
    {
        super.execute();
        try
        {
            addDeleteBackupOlderThanColumn();
            addProductionSchedulingAccessRight();
            updateDashboardModuleName();
        }
        catch (SQLException e)
        {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void addProductionSchedulingAccessRight() throws SQLException
    {
        // Passes the new right first and the MO edit right second. There is no existence check in
        // this method, so a repeat run relies on how DatabaseUtil.addAccessRight treats a right
        // that is already there.
        DatabaseUtil.addAccessRight(getConnection(),
                AccessRights.DASHBOARD_PRODUCTION_SCHEDULING_VIEW.getAccessRight(),
                AccessRights.MO_EDIT.getAccessRight());
    }

    private void addDeleteBackupOlderThanColumn() throws SQLException
    {
        // Returning when the column exists keeps a rerun from failing on a duplicate column.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), "fbschedule", "deleteBackupOlderThan"))
        {
            return;
        }
        DatabaseUtil.addTableColumn(getConnection(), "fbschedule", "deleteBackupOlderThan", "INT DEFAULT 0 NOT NULL");
        // This commit makes the new column committed before the later steps run; the other steps
        // here issue no commit of their own.
        getConnection().commit();
    }

    private void updateDashboardModuleName() throws SQLException
    {
        // The exact match on 'Dashboard' means the renamed 'User Dashboard' row is never matched
        // again.
        DatabaseUtil.executeUpdate(
                getConnection(),
                "UPDATE module SET module.name = 'User Dashboard' WHERE module.name = 'Dashboard'");

        // REPLACE rewrites each occurrence, so 'Dashboard-View' becomes 'User Dashboard-View'. The
        // new value no longer starts with 'Dashboard-', so a second run changes nothing.
        DatabaseUtil.executeUpdate(
                getConnection(),
                "UPDATE useraccess\n" +
                        "SET moduleName = REPLACE(moduleName, 'Dashboard', 'User Dashboard')\n" +
                        "WHERE moduleName LIKE 'Dashboard-%'");
    }
}
