/*
 * Upgrades to database version 126. It sets the guiProperties properties column to LONGBLOB and
 * the Contact datus column to varchar(255), adds custom field tab view rights for sales and
 * purchase orders, and adds two reports. The steps run in order on the inherited connection after
 * the parent step. Any SQLException is logged and rethrown as DatabaseUpdateException naming the
 * version from the annotation.
 */
package com.dortevia.dbversioning.versions.fb2019;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 126, fbVersion = "2019.3")
public class Version126 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {

        super.execute();

        try {
            updateGuiPropertiesSize();
            updateContactDataLength();
            addCustomFieldTabViewAccessRights();
            addNewReports();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            final DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
        }

    }

    private void addCustomFieldTabViewAccessRights() throws SQLException {

        // Each new tab right is passed with the matching order view right: sales with SO_VIEW and
        // purchase with PO_VIEW.
        DatabaseUtil.addAccessRight(this.getConnection(), AccessRights.SO_VIEW_CUSTOM_FIELD_TAB.getAccessRight(), AccessRights.SO_VIEW.getAccessRight());
        DatabaseUtil.addAccessRight(this.getConnection(), AccessRights.PO_VIEW_CUSTOM_FIELD_TAB.getAccessRight(), AccessRights.PO_VIEW.getAccessRight());

    }

    private void updateContactDataLength() throws SQLException {
        // The last argument is the full column definition, so the default is restated along with
        // the type.
        DatabaseUtil.changeFieldType(this.getConnection(), "Contact", "datus", "varchar(255) DEFAULT NULL");
    }

    private void updateGuiPropertiesSize() throws SQLException {
        // LONGBLOB keeps the column binary while raising its size limit to the largest MySQL blob
        // type.
        DatabaseUtil.changeFieldType(this.getConnection(), "guiProperties", "properties", "LONGBLOB DEFAULT NULL");
    }

    private void addNewReports() throws SQLException {

        // The three locals are reused for the second report, so each addNewReport call must come
        // after its own assignments.
        String reportName = "Work In Progress";
        String reportDescription = "Generates a summary of the quantity and value of all parts currently in manufacturing locations. Cost values are based on today's costs.";
        String reportPath = "../reports/WorkOrder/WIPReport.jasper";

        DatabaseUtil.addNewReport(this.getConnection(), reportName, reportDescription, reportPath, "Work Order", null);

        reportName = "Item History";
        reportDescription = "Displays information about an item, and historical activity within a location group.";
        reportPath = "../reports/Inventory/ItemHistory.jasper";

        DatabaseUtil.addNewReport(this.getConnection(), reportName, reportDescription, reportPath, "Inventory", null);

    }

}
