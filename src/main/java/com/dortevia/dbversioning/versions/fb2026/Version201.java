/*
 * Moves the database to version 201 with six ordered steps: a nullable passwordExpiration column
 * on sysuser, two password-expiration system properties, the import/export module's access rights,
 * and two inventory note-requirement properties. Each column and property step first checks for an
 * existing column or key, so a rerun after a partial failure adds only what is missing. The first
 * SQLException stops the remaining steps and is logged, then rethrown as a DatabaseUpdateException
 * with this class's annotation versions.
 */
package com.dortevia.dbversioning.versions.fb2026;

import com.evnt.common.AccessRights;
import com.evnt.common.FishbowlModule;
import com.dortevia.dbversioning.DatabaseExecutionBuilder;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 201, fbVersion = "2026.4")
public class Version201 extends UpdateVersion
{
    @Override
    public void execute() throws DatabaseUpdateException
    {
        super.execute();
        try
        {
            addPasswordExpirationColumn();
            insertPasswordExpireEnabledProperty();
            insertPasswordExpireDaysProperty();
            addImportExportAccessRights();
            insertRequireNoteAdjustProperty();
            insertRequireNoteMoveProperty();
        }
        catch (SQLException e)
        {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void addPasswordExpirationColumn() throws SQLException
    {
        if (DatabaseUtil.checkTableColumnExists(getConnection(), "sysuser", "passwordExpiration"))
        {
            return;
        }
        // The MySQL-style AFTER places the column right after passwordLastModified. DEFAULT NULL
        // leaves every existing user with no expiration time, and DATETIME(6) keeps fractional
        // seconds to six digits.
        DatabaseUtil.addTableColumn(getConnection(), "sysuser", "passwordExpiration",
                "DATETIME(6) DEFAULT NULL AFTER passwordLastModified");
    }

    private void insertPasswordExpireEnabledProperty() throws SQLException
    {
        // A found key ends the step early, so a value already stored is left untouched. Otherwise
        // the constant's default value is inserted with both the read and write flags set to b'1'.
        if (DatabaseUtil.hasResults(getConnection(),
                "SELECT 1 FROM sysproperties WHERE sysKey = ?",
                SystemPropertyConst.USER_PASSWORD_EXPIRE_ENABLED.getName()))
        {
            return;
        }
        String query = "INSERT INTO sysproperties (sysKey, sysValue, readAllowed, writeAllowed, dateLastModified, owner)\n" +
                "VALUES (?, ?, b'1', b'1', NOW(), '')\n";
        new DatabaseExecutionBuilder(getConnection(), query)
                .withParameter(SystemPropertyConst.USER_PASSWORD_EXPIRE_ENABLED.getName())
                .withParameter(SystemPropertyConst.USER_PASSWORD_EXPIRE_ENABLED.getDefaultValue())
                .executeUpdate();
    }

    private void insertPasswordExpireDaysProperty() throws SQLException
    {
        // Uses the same check-then-insert pattern as the enabled flag, with the day count taken
        // from the constant's default value.
        if (DatabaseUtil.hasResults(getConnection(),
                "SELECT 1 FROM sysproperties WHERE sysKey = ?",
                SystemPropertyConst.USER_PASSWORD_EXPIRE_DAYS.getName()))
        {
            return;
        }
        String query = "INSERT INTO sysproperties (sysKey, sysValue, readAllowed, writeAllowed, dateLastModified, owner)\n" +
                "VALUES (?, ?, b'1', b'1', NOW(), '')\n";
        new DatabaseExecutionBuilder(getConnection(), query)
                .withParameter(SystemPropertyConst.USER_PASSWORD_EXPIRE_DAYS.getName())
                .withParameter(SystemPropertyConst.USER_PASSWORD_EXPIRE_DAYS.getDefaultValue())
                .executeUpdate();
    }

    private void addImportExportAccessRights() throws SQLException
    {
        // Every right in the module's list is registered with the view right as its second
        // argument. The view right itself is skipped so it is never passed against itself. For
        // example, a list of view, import and export yields two addAccessRight calls.
        for (AccessRights accessRight : AccessRights.getModuleRightsList(FishbowlModule.IMPORT_EXPORT))
        {
            if (accessRight == AccessRights.IMPORT_EXPORT_VIEW)
            {
                continue;
            }
            DatabaseUtil.addAccessRight(getConnection(),
                    accessRight.getAccessRight(),
                    AccessRights.IMPORT_EXPORT_VIEW.getAccessRight());
        }
    }

    private void insertRequireNoteAdjustProperty() throws SQLException
    {
        // An existing key is kept; otherwise the constant's default value is stored with read and
        // write both allowed.
        if (DatabaseUtil.hasResults(getConnection(),
                "SELECT 1 FROM sysproperties WHERE sysKey = ?",
                SystemPropertyConst.INVENTORY_REQUIRE_NOTE_ADJUST.getName()))
        {
            return;
        }
        String query = "INSERT INTO sysproperties (sysKey, sysValue, readAllowed, writeAllowed, dateLastModified, owner)\n" +
                "VALUES (?, ?, b'1', b'1', NOW(), '')\n";
        new DatabaseExecutionBuilder(getConnection(), query)
                .withParameter(SystemPropertyConst.INVENTORY_REQUIRE_NOTE_ADJUST.getName())
                .withParameter(SystemPropertyConst.INVENTORY_REQUIRE_NOTE_ADJUST.getDefaultValue())
                .executeUpdate();
    }

    private void insertRequireNoteMoveProperty() throws SQLException
    {
        // Uses the same pattern as the adjust property, applied to the move-note key.
        if (DatabaseUtil.hasResults(getConnection(),
                "SELECT 1 FROM sysproperties WHERE sysKey = ?",
                SystemPropertyConst.INVENTORY_REQUIRE_NOTE_MOVE.getName()))
        {
            return;
        }
        String query = "INSERT INTO sysproperties (sysKey, sysValue, readAllowed, writeAllowed, dateLastModified, owner)\n" +
                "VALUES (?, ?, b'1', b'1', NOW(), '')\n";
        new DatabaseExecutionBuilder(getConnection(), query)
                .withParameter(SystemPropertyConst.INVENTORY_REQUIRE_NOTE_MOVE.getName())
                .withParameter(SystemPropertyConst.INVENTORY_REQUIRE_NOTE_MOVE.getDefaultValue())
                .executeUpdate();
    }
}
