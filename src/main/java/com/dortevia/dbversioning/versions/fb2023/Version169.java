/*
 * Adds the Purchase Order Summary Export report to the Purchase Order module, then two access
 * rights that let finished-good quantities exceed the original quantity on manufacturing and work
 * orders. The report step runs first, so if it throws an SQLException the access rights are not
 * added. The exception is logged and wrapped in a DatabaseUpdateException naming release 2023.3
 * and version 169.
 */
package com.dortevia.dbversioning.versions.fb2023;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

/**
 * Creates:
 * <ul>
 *     <li>Purchase Order Summary Export report</li>
 *     <li>2 access rights for work orders and manufacturing orders under wo finish and mo/wo finish</li>
 * </ul>
 */
@DatabaseVersion(dbVersion = 169, fbVersion = "2023.3")
public class Version169 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            addPurchaseOrderSummaryExportReport();
            addMoWoAllowFinishedGoodQtyToExceedOriginalQty();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " +
                    versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() +
                    ".", e);
        }
    }

    /**
     * Each right is added under its own parent: the manufacturing-order right under MO_WO_FINISH
     * and the work-order right under WO_FINISH, all four resolved through AccessRights.
     */
    private void addMoWoAllowFinishedGoodQtyToExceedOriginalQty() throws SQLException {
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.MO_ALLOW_FINISHED_GOOD_EXCESS_QTY.getAccessRight(), AccessRights.MO_WO_FINISH.getAccessRight());
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.WO_ALLOW_FINISHED_GOOD_EXCESS_QTY.getAccessRight(), AccessRights.WO_FINISH.getAccessRight());
    }

    private void addPurchaseOrderSummaryExportReport() throws SQLException {
        // The report is registered with a relative .jasper path and a null module type, in the
        // same way as the Sales Order Summary Export added in version 166.
        DatabaseUtil.addNewReport(getConnection(),
                "Purchase Order Summary Export", //reportName
                "This report is formatted for exporting. It is too wide to be printed on standard paper. Prints a summary of purchase orders issued during the time window given; no taxes are included.", //description
                "../reports/PurchaseOrder/PurchaseOrderSummaryExport.jasper", //fileName
                "Purchase Order", //moduleName
                null); //moduleType
    }
}
