/*
 * Database version 182 adds sales and purchasing dashboard view rights, rewrites the Receiving
 * Summary description, and ensures a Dashboard property category exists. The steps run in the
 * order they are called from execute. Any SQLException is logged and rethrown as
 * DatabaseUpdateException naming 2024.8 and 182.
 */
package com.dortevia.dbversioning.versions.fb2024;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 182, fbVersion = "2024.8")
public class Version182 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            addSalesAndPurchaseDashboardViewRights();
            fixReceivingSummaryReportDescriptionTypo();
            addDashboardPropertyCategory();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion dbAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + dbAnnotation.fbVersion()
                + ", version " + dbAnnotation.dbVersion() + ".", e);
        }
    }

    private void fixReceivingSummaryReportDescriptionTypo() throws SQLException {
        // Overwrites the description that Version181 set on the same name-and-path row; the new
        // text reads "has been received".
        DatabaseUtil.executeUpdate(getConnection(),
            """
                update report
                set description = 'Shows a summary of all orders and their line items in receiving. This report makes it easy to see what has been received and/or reconciled and compare original cost, landed cost, and their difference.'
                where name = 'Receiving Summary'
                and path = '../reports/Receiving/ReceivingSummary.jasper'"""
        );
    }

    private void addDashboardPropertyCategory() throws SQLException {
        // INSERT IGNORE skips the row when id 5 already exists, so running this on a database that
        // already has that category does not fail; VALUE is MySQL's synonym for VALUES.
        DatabaseUtil.executeUpdate(getConnection(),
            """
                insert ignore into propertycategory (id, name) value (5, 'Dashboard')"""
        );
    }

    private void addSalesAndPurchaseDashboardViewRights() throws SQLException {
        // Each dashboard right is paired with the matching order view right.
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.DASHBOARD_SALES_VIEW.getAccessRight(), AccessRights.SO_VIEW.getAccessRight());
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.DASHBOARD_PURCHASING_VIEW.getAccessRight(), AccessRights.PO_VIEW.getAccessRight());
    }
}
