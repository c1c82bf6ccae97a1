/*
 * Moves the database to version 205 by widening reportparameter.paramValue to VARCHAR(1024) and
 * registering two location-renaming rights for the import/export module. The column change runs
 * first. A SQLException from either step is logged and rethrown as a DatabaseUpdateException.
 */
package com.dortevia.dbversioning.versions.fb2026;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 205, fbVersion = "2026.8")
public class Version205 extends UpdateVersion
{
    @Override
    public void execute() throws DatabaseUpdateException
    {
        super.execute();
        try
        {
            widenReportParameterValueColumn();
            addLocationRenamingAccessRights();
        }
        catch (SQLException e)
        {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    public void widenReportParameterValueColumn() throws SQLException
    {
        // No check comes before this, so every run reissues the change. The definition also leaves
        // the column nullable with a NULL default.
        DatabaseUtil.changeFieldType(getConnection(), "reportparameter", "paramValue", "VARCHAR(1024) DEFAULT NULL");
    }

    private void addLocationRenamingAccessRights() throws SQLException
    {
        // Both rights, export then import, go to DatabaseUtil.addAccessRight with the
        // import/export view right as the second argument, the same pattern version 201 uses for
        // the rest of that module.
        DatabaseUtil.addAccessRight(getConnection(),
                AccessRights.IMPORT_EXPORT_LOCATION_RENAMING_EXPORT.getAccessRight(),
                AccessRights.IMPORT_EXPORT_VIEW.getAccessRight());
        DatabaseUtil.addAccessRight(getConnection(),
                AccessRights.IMPORT_EXPORT_LOCATION_RENAMING_IMPORT.getAccessRight(),
                AccessRights.IMPORT_EXPORT_VIEW.getAccessRight());
    }
}
