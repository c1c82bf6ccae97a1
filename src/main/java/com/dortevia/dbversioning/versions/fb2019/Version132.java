/*
 * Brings the database to schema version 132 with five steps, run in order after the base class's
 * execute: a QuickBooks order-number setting is migrated, AvaTax tax lines on sales order items
 * are renamed, posted PO items get a received-cost column copied from their posted cost, a report
 * is added, and two barcode label reports are renamed by path. An SQLException from any step stops
 * the remaining ones and is rethrown as a DatabaseUpdateException carrying the annotation's
 * version numbers.
 */
package com.dortevia.dbversioning.versions.fb2019;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.SOItemTypeConst;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.sdk.constants.quickbooks.QbOrderNumTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 132, fbVersion = "2019.11")
public class Version132 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            migrateQbdInvoiceNumModuleOption();
            avataxLineItemsUpdate();
            postPoItemReceivedTotalCost();
            addReverseLotHistoryReport();
            changeReportName4x6PartAndProductBarcode();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    /**
     * Report rows are matched by their .jasper path, not their current name, so each rename
     * applies whatever the row is called now.
     */
    private void changeReportName4x6PartAndProductBarcode() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            statement.execute("UPDATE Report SET name = '4x6 Prt Barcodes One Off' WHERE path = '../reports/Labels/4x6PartBarcodesOneOff.jasper';");
            statement.execute("UPDATE Report SET name = '4x6 Product Barcodes One Off' WHERE path = '../reports/Labels/4x6ProductBarcodesOneOff.jasper';");
            statement.execute("UPDATE Report SET name = '4x6 Part Barcodes One Off' WHERE path = '../reports/Labels/4x6PartBarcodesOneOff.jasper';");
        }
    }

    private void addReverseLotHistoryReport() throws SQLException {
        String reportName = "Reverse Lot History", reportDescription = "Shows the history for the specified lot number.",
                reportPath = "../reports/Inventory/ReverseLotHistory.jasper", category = "Inventory";
        DatabaseUtil.addNewReport(getConnection(), reportName, reportDescription, reportPath, category, null);
    }

    private void postPoItemReceivedTotalCost() throws SQLException {
        String tableName = "PostPoItem", columnName = "receivedTotalCost";
        // If the column already exists, both the add and the cost copy are skipped, so a rerun
        // leaves the stored values alone.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }
        // DEFAULT 0 NOT NULL gives every existing row 0 before the copy below overwrites it.
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "decimal(28,9) DEFAULT 0 NOT NULL");

        try (Statement statement = getConnection().createStatement()) {
            // Each row's received cost starts equal to its posted cost; a row with postedTotalCost
            // 12.5 gets receivedTotalCost 12.5.
            statement.execute("UPDATE " + tableName + " SET " + columnName + " = postedTotalCost;");
        }
    }

    private void migrateQbdInvoiceNumModuleOption() throws SQLException {
        String exportFbOrderNum = DatabaseUtil.getSystemPropertyConst(getConnection(), SystemPropertyConst.ACCOUNTING_EXPORT_FB_ORDER_NUM);
        // Boolean.parseBoolean returns true only for "true" in any letter case, so a missing
        // value, "false" or "1" all leave the property unchanged.
        if (!Boolean.parseBoolean(exportFbOrderNum)) {
            return;
        }

        // The same key is kept but its value changes from the text "true" to the FB_INVOICE type
        // id as a string.
        try (PreparedStatement statement = getConnection().prepareStatement("UPDATE sysproperties SET sysValue = ? WHERE sysKey = ?")) {
            statement.setString(1, "" + QbOrderNumTypeConst.FB_INVOICE.getId());
            statement.setString(2, SystemPropertyConst.ACCOUNTING_EXPORT_FB_ORDER_NUM.getName());
            statement.executeUpdate();
        }
    }

    private void avataxLineItemsUpdate() throws SQLException {
        try(Statement statement = getConnection().createStatement()) {
            // Only tax-type sales order items are renamed, so a product line that happens to carry
            // the same number is left alone.
            statement.execute("UPDATE SoItem SET productNum = 'AVATAX' WHERE productNum = 'AvaTax Line' AND typeId = " + SOItemTypeConst.TAX.getId());
        }
    }
}
