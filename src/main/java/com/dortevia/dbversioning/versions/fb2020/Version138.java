/*
 * Runs five updates in sequence. It widens the tracking info columns, deletes an integration's
 * access rows and settings, registers two label reports, optimizes every table that has custom
 * fields, and adds an SO_DELETE right while renaming the combined sales order delete, void and
 * cancel module name. The first SQLException stops the remaining steps and is logged and rethrown
 * as a DatabaseUpdateException naming 2020.8 and 138.
 */
package com.dortevia.dbversioning.versions.fb2020;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.RecordTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 138, fbVersion = "2020.8")
public class Version138 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            updateTrackingInfoColumnLengths();
            removeDropboxAccessRightsAndSettings();
            addNewLabelReports();
            optimizeCustomFieldTables();
            soDeleteAccessRight();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + '.', e);
        }
    }

    private void soDeleteAccessRight() throws SQLException {
        // The second argument is the module name that the UPDATE below replaces, so this call sees
        // it before the rename happens.
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.SO_DELETE.getAccessRight(), "Sales Order-Delete/Void/Cancel");
        try (Statement statement = getConnection().createStatement()) {
            // Existing UserAccess rows keep their grants but move to the void and cancel name,
            // which leaves delete under the new right.
            statement.executeUpdate("UPDATE UserAccess SET moduleName = 'Sales Order-Void/Cancel' WHERE moduleName like 'Sales Order-Delete/Void/Cancel'");
        }
    }   

    private void optimizeCustomFieldTables() throws SQLException {
        for (RecordTypeConst recordTypeConst : RecordTypeConst.values()) {
            if (recordTypeConst.hasCustomFields()) {
                try (Statement statement = getConnection().createStatement()) {
                    // execute is used because OPTIMIZE TABLE returns a result set rather than an
                    // update count. It runs once for each record type that has custom fields.
                    statement.execute("OPTIMIZE TABLE " + recordTypeConst.getTableName());
                }
            }
        }
    }

    private void addNewLabelReports() throws SQLException {
        String averyName = "Part Barcodes With Tracking Avery";
        String averyDescription = "Prints part barcodes on Avery 8160 paper. One label will print for each primary part tracking number (or quantity if no tracking exists) from a specific location.";
        String averyPath = "../reports/Labels/PartBarcodesWithTrackingAvery.jasper";

        // Each call registers one report by name, description and .jasper path under the Labels
        // group, with null as the last argument.
        DatabaseUtil.addNewReport(getConnection(), averyName, averyDescription, averyPath, "Labels", null);

        String oneOffName = "Part Barcodes With Tracking One Off";
        String oneOffDescription = "Part Barcodes for one off Labels. One label will print for each primary part tracking number (or quantity if no tracking exists) from a specific location.";
        String oneOffPath = "../reports/Labels/PartBarcodesWithTrackingOneOff.jasper";

        DatabaseUtil.addNewReport(getConnection(), oneOffName, oneOffDescription, oneOffPath, "Labels", null);
    }

    private void removeDropboxAccessRightsAndSettings() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // The % on both sides matches the text anywhere in moduleName, while the other three
            // patterns have no wildcard and so match whole values only.
            statement.executeUpdate("DELETE FROM UserAccess WHERE moduleName LIKE '%dropbox%'");
            statement.executeUpdate("DELETE FROM SysProperties WHERE sysKey LIKE 'DropboxAccessToken'");
            statement.executeUpdate("DELETE FROM SysProperties WHERE sysKey LIKE 'DropboxIntegrated'");
            statement.executeUpdate("DELETE FROM PluginProperties WHERE plugin LIKE 'Dropbox'");
        }
    }

    private void updateTrackingInfoColumnLengths() throws SQLException {
        // Both info columns become varchar(256) and nullable, with a NULL default.
        DatabaseUtil.changeFieldType(getConnection(), "trackinginfo", "info", "varchar(256) DEFAULT NULL");
        DatabaseUtil.changeFieldType(getConnection(), "trackingtext", "info", "varchar(256) DEFAULT NULL");
    }

}
