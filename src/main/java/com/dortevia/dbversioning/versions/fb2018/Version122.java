/*
 * Brings the schema to version 122. It adds converted multi-currency cost columns to PO items,
 * receipt items and posted PO items. It also adds receiving access rights and carrier service
 * links on Po and Vendor, and drops the report security tables. It then creates the PluginInfo
 * table, copying in rows from the old per-record plugin tables, and corrects a report description.
 * execute runs the steps in a fixed order on the connection from getConnection(). The first
 * SQLException stops the rest; it is logged and rethrown as a DatabaseUpdateException with the
 * annotation's version numbers. Receipt item columns must be filled before posted PO item columns,
 * because the latter copy ReceiptItem.mcLandedTotalCost.
 */
package com.dortevia.dbversioning.versions.fb2018;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.OrderTypeConst;
import com.dortevia.sdk.constants.RecordTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 122, fbVersion = "2018.10")
public class Version122 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            // Most steps first check whether their column or table exists and return if it does,
            // so their data updates run only when the column is first added.
            createPoItemCurrencyColumns();
            createReceiptItemCurrencyColumns();
            createPostPoItemCurrencyColumns();
            addReceiveItemAccessRights();
            addCarrierServiceToPo();
            addDefaultCarrierServiceToVendor();
            // IF EXISTS makes this a no-op when the tables are already gone.
            dropReportSecurityTable();
            addPluginInfoTable();
            updateReportDescription();
        } catch (SQLException ex) {
            FBLogger.error(ex.getMessage(), ex);
            final DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", ex);
        }
    }

    private void updateReportDescription() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // The LIKE pattern has no wildcard characters, so only that exact old description is
            // replaced.
            statement.executeUpdate("UPDATE Report SET description='List of logins made by users to the Fishbowl system.' WHERE description like 'List of login and logouts made by users to the Fishbowl system.'");
        }
    }

    private void moveOldPluginData(String tableName, String recordIdColumnName) throws SQLException {
        // The source table is named after the record table plus "_intg"; when it is absent there
        // is nothing to copy.
        String oldTableName = tableName + "_intg";

        if (!DatabaseUtil.checkTableExists(this.getConnection(), oldTableName)) {
            return;
        }

        try (Statement statement = getConnection().createStatement()) {
            // Copies every old row into PluginInfo. The given table name is stored as a literal,
            // the given column becomes recordId, and the data column becomes info. Each typeId
            // from 0 to 13 maps to a fixed plugin label. Any other value, including NULL, falls to
            // the ELSE label 'Plugin'.
            String query = "INSERT INTO PluginInfo (`tableName`, `recordId`, `groupId`, `channelId`, `plugin`, `info`) " +
                    "SELECT '" + tableName + "' AS tableName, " +
                    recordIdColumnName + " AS recordId, " +
                    "groupId AS groupId," +
                    "channelId AS channelId," +
                    "(CASE typeId " +
                    "   WHEN 0 THEN 'Plugin'" +
                    "   WHEN 1 THEN 'Amazon'" +
                    "   WHEN 2 THEN 'BigCommerce'" +
                    "   WHEN 3 THEN 'eBay'" +
                    "   WHEN 4 THEN 'Magento Cart'" +
                    "   WHEN 5 THEN 'Magento'" +
                    "   WHEN 6 THEN 'Salesforce'" +
                    "   WHEN 7 THEN 'Shopify'" +
                    "   WHEN 8 THEN '3DCart'" +
                    "   WHEN 9 THEN 'Volusion'" +
                    "   WHEN 10 THEN 'WooCommerce'" +
                    "   WHEN 11 THEN 'Zen Cart'" +
                    "   WHEN 12 THEN 'Walmart'" +
                    "   WHEN 13 THEN 'Zoho'" +
                    "   ELSE 'Plugin' END) AS plugin," +
                    "data AS info " +
                    "FROM " + oldTableName;
            // If two copied rows share the same plugin, tableName, recordId, groupId and
            // channelId, PluginInfo's unique key fails this insert and ends execute.
            statement.executeUpdate(query);

            // Dropped only after the copy succeeds. A later call then finds no old table and
            // returns early.
            statement.executeUpdate("DROP TABLE IF EXISTS " + oldTableName);
        }
    }

    private void addPluginInfoTable() throws SQLException {
        // When PluginInfo already exists, both the table creation and the data moves below are
        // skipped.
        if (DatabaseUtil.checkTableExists(this.getConnection(), "PluginInfo")) {
            return;
        }

        // The unique key spans all five identifying columns, and each of them also has its own
        // index for lookups.
        final String tablePluginInfo ="CREATE TABLE `plugininfo` (\n" +
                "  `id` bigint(20) NOT NULL AUTO_INCREMENT,\n" +
                "  `channelId` varchar(255) NOT NULL,\n" +
                "  `groupId` int(11) NOT NULL,\n" +
                "  `info` json,\n" +
                "  `plugin` varchar(255) NOT NULL,\n" +
                "  `recordId` int(11) NOT NULL,\n" +
                "  `tableName` varchar(255) NOT NULL,\n" +
                "  PRIMARY KEY (`id`),\n" +
                "  UNIQUE KEY `UKl2pxiu9plshe3uuu9tw7kbl9l` (`plugin`,`tableName`,`recordId`,`groupId`,`channelId`),\n" +
                "  KEY `idx_plugin_info_pluginName` (`plugin`),\n" +
                "  KEY `idx_plugin_info_tableName` (`tableName`),\n" +
                "  KEY `idx_plugin_recordId` (`recordId`),\n" +
                "  KEY `idx_plugin_groupId` (`groupId`),\n" +
                "  KEY `idx_plugin_channelId` (`channelId`)\n" +
                ") ENGINE=InnoDB DEFAULT CHARSET=utf8;";

        final String auditPluginInfo = "CREATE TABLE `plugininfo_aud` (\n" +
                "  `id` bigint(20) NOT NULL,\n" +
                "  `REV` bigint(20) NOT NULL,\n" +
                "  `REVTYPE` tinyint(4) DEFAULT NULL,\n" +
                "  `channelId` varchar(255) DEFAULT NULL,\n" +
                "  `groupId` int(11) DEFAULT NULL,\n" +
                "  `info` json DEFAULT NULL,\n" +
                "  `plugin` varchar(255) DEFAULT NULL,\n" +
                "  `recordId` int(11) DEFAULT NULL,\n" +
                "  `tableName` varchar(255) DEFAULT NULL,\n" +
                "  PRIMARY KEY (`id`,`REV`),\n" +
                "  KEY `FKb72469tuj9vwgibnfkxh33xjw` (`REV`),\n" +
                "  CONSTRAINT `FKb72469tuj9vwgibnfkxh33xjw` FOREIGN KEY (`REV`) REFERENCES `revinfo` (`id`)\n" +
                ") ENGINE=InnoDB DEFAULT CHARSET=utf8;";

        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate(tablePluginInfo);
            statement.executeUpdate(auditPluginInfo);
            getConnection().commit();
        }

        // Each record type passes the column in its old table that holds the record's id.
        moveOldPluginData(RecordTypeConst.PRODUCT.getTableName(), "productId");
        moveOldPluginData(RecordTypeConst.SO.getTableName(), "orderId");
        moveOldPluginData(RecordTypeConst.SO_ITEM.getTableName(), "itemId");
        moveOldPluginData(RecordTypeConst.SHIP_ITEM.getTableName(), "itemId");
    }

    private void dropReportSecurityTable() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            statement.execute("DROP TABLE IF EXISTS reportSecurity");
            statement.execute("DROP TABLE IF EXISTS reportSecurity_aud");
        }
    }

    private void addDefaultCarrierServiceToVendor() throws SQLException {
        String tableName = "Vendor";
        String columnName = "defaultCarrierServiceId";

        // The foreign key is added only together with the new column, so a later run that finds
        // the column adds neither.
        if (DatabaseUtil.checkTableColumnExists(this.getConnection(), tableName, columnName)) {
            return;
        }

        DatabaseUtil.addTableColumn(this.getConnection(), tableName, columnName, "INT(11) NULL");
        DatabaseUtil.addForeignKeyConstraint(this.getConnection(), tableName, columnName, "CarrierService", "id",
                "VendorCarrierService");
    }

    private void addCarrierServiceToPo() throws SQLException {
        String tableName = "Po";
        String columnName = "carrierServiceId";

        if (DatabaseUtil.checkTableColumnExists(this.getConnection(), tableName, columnName)) {
            return;
        }

        DatabaseUtil.addTableColumn(this.getConnection(), tableName, columnName, "INT(11) NULL");
        DatabaseUtil.addForeignKeyConstraint(this.getConnection(), tableName, columnName, "CarrierService", "id",
                "PoCarrierService");
    }

    private void addReceiveItemAccessRights() throws SQLException {
        // Each call pairs a receiving item right with its matching receiving right.
        DatabaseUtil.addAccessRight(this.getConnection(),
                AccessRights.RECEIVING_ITEM_RECEIVE.getAccessRight(),
                AccessRights.RECEIVING_RECEIVE.getAccessRight()
        );
        DatabaseUtil.addAccessRight(this.getConnection(),
                AccessRights.RECEIVING_ITEM_RECONCILE.getAccessRight(),
                AccessRights.RECEIVING_RECONCILE.getAccessRight()
        );
        DatabaseUtil.addAccessRight(this.getConnection(),
                AccessRights.RECEIVING_ITEM_FULFILLMENT.getAccessRight(),
                AccessRights.RECEIVING_FULFILLMENT.getAccessRight()
        );
    }

    private void createPoItemCurrencyColumns() throws SQLException {
        String tableName = "PoItem";

        // The column check means the backfill below runs only on the run that adds mcTotalCost.
        if (DatabaseUtil.checkTableColumnExists(this.getConnection(), tableName, "mcTotalCost")) {
            return;
        }

        DatabaseUtil.addTableColumn(this.getConnection(), tableName, "mcTotalCost", "decimal(28,9) DEFAULT NULL");

        try (Statement statement = getConnection().createStatement()) {
            // Converts each item's total by its PO's rate; for example, 100 at a rate of 1.25
            // gives 80. Items without a matching PO row keep NULL.
            statement.executeUpdate("UPDATE poitem INNER JOIN po ON (po.id = poItem.poId) " +
                    "SET poItem.mcTotalCost = poItem.totalCost / po.currencyRate");
        }
    }

    private void createPostPoItemCurrencyColumns() throws SQLException {
        String tableName = "PostPoItem";

        // When mcPostedTotalCost already exists, both the column add and the copy are skipped.
        if (DatabaseUtil.checkTableColumnExists(this.getConnection(), tableName, "mcPostedTotalCost")) {
            return;
        }

        DatabaseUtil.addTableColumn(this.getConnection(), tableName, "mcPostedTotalCost", "decimal(28,9) DEFAULT NULL");

        // Copies the already converted landed cost from the linked receipt item. Posted items
        // without a matching receipt item keep NULL.
        String update = "UPDATE PostPoItem " +
                "INNER JOIN ReceiptItem ON ReceiptItem.id = PostPoItem.receiptItemId " +
                "SET PostPoItem.mcPostedTotalCost = ReceiptItem.mcLandedTotalCost";

        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate(update);
        }
    }

    private void createReceiptItemCurrencyColumns() throws SQLException {
        String tableName = "ReceiptItem";

        // Only mcBilledTotalCost is checked, because both columns are added together below.
        if (DatabaseUtil.checkTableColumnExists(this.getConnection(), tableName, "mcBilledTotalCost")) {
            return;
        }

        DatabaseUtil.addTableColumn(this.getConnection(), tableName, "mcBilledTotalCost", "decimal(28,9) DEFAULT NULL");
        DatabaseUtil.addTableColumn(this.getConnection(), tableName, "mcLandedTotalCost", "decimal(28,9) DEFAULT NULL");

        String updatePoReceipts = "UPDATE ReceiptItem " +
                "INNER JOIN Receipt ON Receipt.id = ReceiptItem.receiptId " +
                "INNER JOIN Po ON Po.id = Receipt.poId " +
                "SET ReceiptItem.mcBilledTotalCost = ReceiptItem.billedTotalCost / Po.currencyRate, " +
                "ReceiptItem.mcLandedTotalCost = ReceiptItem.landedTotalCost / Po.currencyRate";

        try (Statement statement = getConnection().createStatement()) {
            // Receipt items whose order type is not PO copy their costs unchanged. The second
            // statement then divides costs for items linked through Receipt to a Po, by that Po's
            // currencyRate.
            statement.executeUpdate("UPDATE receiptItem SET mcBilledTotalCost = billedTotalCost, mcLandedTotalCost = landedTotalCost WHERE orderTypeId <> " + OrderTypeConst.PO.getId());
            statement.executeUpdate(updatePoReceipts);
        }
    }
}
