/*
 * Seeds the default access rights for six fixed user groups by saving UserAccessFpo rows through a
 * Hibernate Session. execute stores the caller's report-name-to-id map in a static field, runs one
 * inserter per group, and flushes once at the end. Each group inserter calls a series of right
 * inserters, and each of those saves one row per right string. Some right inserters take the group
 * id and are shared by several groups; others always write one fixed group. Report rights are
 * built by merging per-module report-name sets and turning each name into "Report-<id>" through
 * the stored map, so that map has to be set before any group runs.
 */
package com.dortevia.dbversioning.creation.dbinsert;

import com.evnt.common.AccessRights;
import com.dortevia.fbdata.setup.UserAccessFpo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.hibernate.Session;

/**
 * All members are static. The only mutable state is reportMap, which execute sets and
 * insertReports reads, so a report lookup depends on the last map passed to execute.
 */
public final class UserAccessInsert {

    /**
     * Saves every default right for all six groups, then flushes. reportIdsByName maps a report name
     * to the id used in "Report-<id>" rights. Each run saves new rows, so running it twice on the
     * same data writes every right twice.
     */
    public static void execute(final Session sess, final Map<String, Integer> reportIdsByName)
    {
        // This assignment must come before the group calls, because every group ends in an
        // insertReport* method that reads this field through insertReports. A null map would make
        // that lookup throw NullPointerException partway through, after some rows were already
        // saved. The field keeps this map after execute returns until the next call replaces it.
        reportMap = reportIdsByName;

        // The order of the groups does not change what is saved. Each inserter builds its own rows
        // and each report method builds fresh report sets, so reordering these six calls changes
        // only the order in which rows are queued.
        insertSalesGroup(sess);
        insertPurchasingGroup(sess);
        insertShippingGroup(sess);
        insertReceivingGroup(sess);
        insertWarehouseGroup(sess);
        insertAccountingGroup(sess);

        // Runs after every group so all queued inserts reach the database together. Flush does not
        // commit, so the caller's transaction decides whether these rows are kept or rolled back.
        sess.flush();
    }

    /**
     * Accounting gets no inventory, order or carrier rights. Only three of its calls are shared
     * inserters that use groupId (dashboard, home and MyFishbowl); the other four write
     * GROUP_ACCOUNTING themselves, so groupId is not passed to them.
     */
    private static void insertAccountingGroup(final Session sess)
    {
        final int groupId = GROUP_ACCOUNTING;

        insertAccounting(sess);
        insertClass(sess);
        insertDashboard(sess, groupId);
        insertCurrency(sess);
        insertReportAccounting(sess);
        insertHome(sess, groupId);
        insertMyFishbowl(sess, groupId);
    }

    /**
     * Six calls here are shared and take groupId: inventory, inventory dashboard, monitor,
     * dashboard, home and MyFishbowl. The other nine hard-code GROUP_WAREHOUSE. Moving one of
     * those nine into another group method would still write warehouse rows, so the group chosen
     * here and the one fixed inside them must agree.
     */
    private static void insertWarehouseGroup(final Session sess)
    {
        final int groupId = GROUP_WAREHOUSE;

        insertInventory(sess, groupId);
        insertInventoryDashboard(sess, groupId);
        insertLocation(sess);
        insertPicking(sess);
        insertMonitor(sess, groupId);
        insertWorkOrder(sess);
        insertDashboard(sess, groupId);
        insertTransferOrder(sess);
        insertBillOfMaterials(sess);
        insertManufactureOrder(sess);
        insertManufacturingDashboard(sess);
        insertProductionSchedulingDashboard(sess);
        insertReportWarehouse(sess);
        insertHome(sess, groupId);
        insertMyFishbowl(sess, groupId);
    }

    /**
     * Receiving uses the same parameterized purchase-order, purchase-dashboard and receiving
     * inserters as purchasing, so both groups get identical rights for those areas. It gets no
     * part, vendor or terms rights. insertUom and insertReportReceiving are its only group-fixed
     * inserters.
     */
    private static void insertReceivingGroup(final Session sess)
    {
        final int groupId = GROUP_RECEIVING;

        insertInventory(sess, groupId);
        insertInventoryDashboard(sess, groupId);
        insertPurchaseOrder(sess, groupId);
        insertPurchaseDashboard(sess, groupId);
        insertReceiving(sess, groupId);
        insertUom(sess);
        insertDashboard(sess, groupId);
        insertReportReceiving(sess);
        insertHome(sess, groupId);
        insertMyFishbowl(sess, groupId);
    }

    /**
     * Shipping shares the sales-order, sales-dashboard and POS inserters with sales, so its rows
     * for those areas match the sales group's rows. insertShipping and insertReportShipping are
     * fixed to GROUP_SHIPPING, and only this method calls them.
     */
    private static void insertShippingGroup(final Session sess)
    {
        final int groupId = GROUP_SHIPPING;

        insertInventory(sess, groupId);
        insertInventoryDashboard(sess, groupId);
        insertShipping(sess);
        insertSalesOrder(sess, groupId);
        insertSalesDashboard(sess, groupId);
        insertPos(sess, groupId);
        insertDashboard(sess, groupId);
        insertReportShipping(sess);
        insertHome(sess, groupId);
        insertMyFishbowl(sess, groupId);
    }

    /**
     * Purchasing shares carrier and terms rights with sales, and purchase-order and receiving
     * rights with receiving. It is the only group that gets part, vendor and import/export rights,
     * which come from inserters fixed to GROUP_PURCHASING.
     */
    private static void insertPurchasingGroup(final Session sess)
    {
        final int groupId = GROUP_PURCHASING;

        insertCarrier(sess, groupId);
        insertInventory(sess, groupId);
        insertInventoryDashboard(sess, groupId);
        insertPart(sess);
        insertPurchaseOrder(sess, groupId);
        insertPurchaseDashboard(sess, groupId);
        insertReceiving(sess, groupId);
        insertTerms(sess, groupId);
        insertVendor(sess);
        insertMonitor(sess, groupId);
        insertDashboard(sess, groupId);
        insertIe(sess);
        insertReportPurchasing(sess);
        insertHome(sess, groupId);
        insertMyFishbowl(sess, groupId);
    }

    /**
     * This is the largest group. Eight of its inserters (customer, product, pricing, tax rate,
     * discount, consignment, RMA and sales reports) always write GROUP_SALES, and only this method
     * calls them. The remaining calls are shared inserters that receive groupId.
     */
    private static void insertSalesGroup(final Session sess)
    {
        final int groupId = GROUP_SALES;

        insertCarrier(sess, groupId);
        insertCustomer(sess);
        insertInventory(sess, groupId);
        insertInventoryDashboard(sess, groupId);
        insertSalesOrder(sess, groupId);
        insertSalesDashboard(sess, groupId);
        insertProduct(sess);
        insertTerms(sess, groupId);
        insertPricing(sess);
        insertTaxRate(sess);
        insertPos(sess, groupId);
        insertDiscount(sess);
        insertDashboard(sess, groupId);
        insertConsignment(sess);
        insertRMA(sess);
        insertReportSales(sess);
        insertHome(sess, groupId);
        insertMyFishbowl(sess, groupId);
    }

    /**
     * All six group methods call this, so every group ends up with exactly one Home-View row per
     * run.
     */
    private static void insertHome(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, "Home-View"));
    }

    /**
     * Like insertHome, this is called by all six groups and saves one row each time.
     */
    private static void insertMyFishbowl(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, "MyFishbowl-Create Tickets"));
    }

    /**
     * Called by the sales and purchasing groups, and writes to whichever group id it is given.
     */
    private static void insertCarrier(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, "Carrier-View"));
        sess.save(new UserAccessFpo(groupId, "Carrier-Edit"));
        sess.save(new UserAccessFpo(groupId, "Carrier-Delete"));
    }

    /**
     * The group is fixed to GROUP_SALES whatever the caller is; only insertSalesGroup calls it,
     * and it saves five rows.
     */
    private static void insertCustomer(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_SALES, "Customer-View"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Customer-Edit"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Customer-Delete"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Customer-Print"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Customer-See All Customers"));
    }

    /**
     * The right strings come from AccessRights constants rather than literals, so the stored text
     * follows that enum. Five groups call this (all except accounting), and each gets the same
     * seven rows.
     */
    private static void insertInventory(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, AccessRights.INVENTORY_SHOW_PART_COST.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.INVENTORY_VIEW.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.INVENTORY_CYCLE.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.INVENTORY_ADD.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.INVENTORY_EDIT.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.INVENTORY_SCRAP.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.INVENTORY_OPTIONS.getAccessRight()));
    }

    /**
     * Every group that calls insertInventory also calls this right after it, so the inventory
     * rights and the inventory dashboard right always appear together.
     */
    private static void insertInventoryDashboard(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, AccessRights.DASHBOARD_INVENTORY_VIEW.getAccessRight()));
    }

    /**
     * Saves eighteen AccessRights-based rows. It is called by the sales and shipping groups, so
     * both groups get the full sales-order set, including payment, price-override and order-number
     * rights.
     */
    private static void insertSalesOrder(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_VIEW.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_VIEW_CUSTOM_FIELD_TAB.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_EDIT.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_DUPLICATE.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_ISSUE.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_VOID.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_DELETE.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_CLOSE_SHORT.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_OTHERS_SO.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_PAYMENT.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_PAYMENT_TERMS.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_PAYMENT_DEPOSIT_ACCOUNT.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_PAYMENT_DATE.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_QUICK_FULFILL.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_PRICE_OVERRIDE.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_INVENTORY.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_OPTIONS.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.SO_EDIT_SO_NUM.getAccessRight()));
    }

    /**
     * Always paired with insertSalesOrder, so it is called for the sales and shipping groups only.
     */
    private static void insertSalesDashboard(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, AccessRights.DASHBOARD_SALES_VIEW.getAccessRight()));
    }

    /**
     * Fixed to GROUP_SALES and saves seven product rights.
     */
    private static void insertProduct(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_SALES, "Product-View"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Product-Edit"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Product-Delete"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Product-Pricing"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Product-Tree"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Product-Options"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Product-Accounting"));
    }

    /**
     * Called by the sales and purchasing groups with their own ids.
     */
    private static void insertTerms(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, "Terms-View"));
        sess.save(new UserAccessFpo(groupId, "Terms-Edit"));
        sess.save(new UserAccessFpo(groupId, "Terms-Delete"));
    }

    /**
     * Fixed to GROUP_SALES; saves three rows.
     */
    private static void insertPricing(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_SALES, "Pricing-View"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Pricing-Edit"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Pricing-Delete"));
    }

    /**
     * The module prefix "Tax Rate" contains a space before the hyphen and is stored exactly as
     * written. The group is fixed to GROUP_SALES.
     */
    private static void insertTaxRate(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_SALES, "Tax Rate-View"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Tax Rate-Edit"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Tax Rate-Delete"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Tax Rate-Options"));
    }

    /**
     * Called by the sales and shipping groups with their own group ids; saves five POS rights.
     */
    private static void insertPos(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, "POS-Discount"));
        sess.save(new UserAccessFpo(groupId, "POS-Details"));
        sess.save(new UserAccessFpo(groupId, "POS-Customer"));
        sess.save(new UserAccessFpo(groupId, "POS-New"));
        sess.save(new UserAccessFpo(groupId, "POS-Options"));
    }

    /**
     * Fixed to GROUP_SALES; saves three rows.
     */
    private static void insertDiscount(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_SALES, "Discount-View"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Discount-Edit"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Discount-Delete"));
    }

    /**
     * Every group calls this, so each of the six groups gets all ten dashboard rights. That makes
     * sixty rows per run, whatever a group's other areas are.
     */
    private static void insertDashboard(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, "Dashboard-Open Sales Orders"));
        sess.save(new UserAccessFpo(groupId, "Dashboard-Open Purchase Orders"));
        sess.save(new UserAccessFpo(groupId, "Dashboard-Open Work Orders"));
        sess.save(new UserAccessFpo(groupId, "Dashboard-Open Transfer Orders"));
        sess.save(new UserAccessFpo(groupId, "Dashboard-Open RMA Orders"));
        sess.save(new UserAccessFpo(groupId, "Dashboard-Items to be Picked"));
        sess.save(new UserAccessFpo(groupId, "Dashboard-Items to be Received"));
        sess.save(new UserAccessFpo(groupId, "Dashboard-Items to be Shipped"));
        sess.save(new UserAccessFpo(groupId, "Dashboard-Report"));
        sess.save(new UserAccessFpo(groupId, "Dashboard-Quick Links"));
    }

    /**
     * Fixed to GROUP_SALES; saves six consignment rights, one per consignment area plus options.
     */
    private static void insertConsignment(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_SALES, "Consignment-Inventory"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Consignment-Location"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Consignment-TO"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Consignment-PO"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Consignment-SO"));
        sess.save(new UserAccessFpo(GROUP_SALES, "Consignment-Options"));
    }

    /**
     * Fixed to GROUP_SALES. The save order here (Edit before View) only affects queue order, not
     * which rows exist.
     */
    private static void insertRMA(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_SALES, "RMA-Edit"));
        sess.save(new UserAccessFpo(GROUP_SALES, "RMA-View"));
        sess.save(new UserAccessFpo(GROUP_SALES, "RMA-Delete"));
        sess.save(new UserAccessFpo(GROUP_SALES, "RMA-Options"));
    }

    /**
     * Fixed to GROUP_PURCHASING and saves twelve rows. Its "Part-Show Part Cost" is a literal
     * string, kept separate from the AccessRights-based inventory cost right.
     */
    private static void insertPart(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Part-View"));
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Part-Edit"));
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Part-Delete"));
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Part-Manufacture"));
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Part-ROP"));
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Part-ABC"));
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Part-Vendor"));
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Part-Options"));
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Part-Accounting"));
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Part-Show Part Cost"));
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Part-Edit Default Locations"));
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Part-Edit UOM"));
    }

    /**
     * Saves thirteen AccessRights-based rows. It is called by the purchasing and receiving groups,
     * so both get order approval and auto-PO rights.
     */
    private static void insertPurchaseOrder(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, AccessRights.PO_EDIT.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.PO_DUPLICATE.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.PO_VIEW.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.PO_VIEW_CUSTOM_FIELD_TAB.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.PO_EDIT_CUSTOM_FIELDS.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.PO_OTHERS_PO.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.PO_VOID.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.PO_ISSUE.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.PO_APPROVE_ORDERS.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.PO_DELETE.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.PO_CLOSE_SHORT.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.PO_AUTO_PO.getAccessRight()));
        sess.save(new UserAccessFpo(groupId, AccessRights.PO_OPTIONS.getAccessRight()));
    }

    /**
     * Always follows insertPurchaseOrder, so it appears only in the purchasing and receiving
     * groups.
     */
    private static void insertPurchaseDashboard(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, AccessRights.DASHBOARD_PURCHASING_VIEW.getAccessRight()));
    }

    /**
     * Called by the purchasing and receiving groups with their own ids; saves nine rows each time.
     */
    private static void insertReceiving(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, "Receiving-Void"));
        sess.save(new UserAccessFpo(groupId, "Receiving-Reconcile"));
        sess.save(new UserAccessFpo(groupId, "Receiving-Fulfillment"));
        sess.save(new UserAccessFpo(groupId, "Receiving-Reject"));
        sess.save(new UserAccessFpo(groupId, "Receiving-Receive"));
        sess.save(new UserAccessFpo(groupId, "Receiving-View"));
        sess.save(new UserAccessFpo(groupId, "Receiving-ViewCost"));
        sess.save(new UserAccessFpo(groupId, "Receiving-Options"));
        sess.save(new UserAccessFpo(groupId, "Receiving-Edit Receipt Item Location"));
    }

    /**
     * Fixed to GROUP_PURCHASING; saves three rows.
     */
    private static void insertVendor(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Vendor-Delete"));
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Vendor-Edit"));
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Vendor-View"));
    }

    /**
     * Called by the purchasing and warehouse groups with their own ids; saves four rows.
     */
    private static void insertMonitor(final Session sess, final int groupId)
    {
        sess.save(new UserAccessFpo(groupId, "Monitor-View"));
        sess.save(new UserAccessFpo(groupId, "Monitor-Edit"));
        sess.save(new UserAccessFpo(groupId, "Monitor-Delete"));
        sess.save(new UserAccessFpo(groupId, "Monitor-Options"));
    }

    /**
     * A single right, fixed to GROUP_PURCHASING.
     */
    private static void insertIe(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Import / Export-View"));
    }

    /**
     * Fixed to GROUP_SHIPPING and saves six rows, including the carton tracking number right.
     */
    private static void insertShipping(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_SHIPPING, "Shipping-Pack"));
        sess.save(new UserAccessFpo(GROUP_SHIPPING, "Shipping-Void"));
        sess.save(new UserAccessFpo(GROUP_SHIPPING, "Shipping-Ship"));
        sess.save(new UserAccessFpo(GROUP_SHIPPING, "Shipping-View"));
        sess.save(new UserAccessFpo(GROUP_SHIPPING, "Shipping-Options"));
        sess.save(new UserAccessFpo(GROUP_SHIPPING, "Shipping-Always Edit Carton Tracking Number"));
    }

    /**
     * Fixed to GROUP_RECEIVING; only insertReceivingGroup calls it.
     */
    private static void insertUom(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_RECEIVING, "UOM-View"));
        sess.save(new UserAccessFpo(GROUP_RECEIVING, "UOM-Edit"));
        sess.save(new UserAccessFpo(GROUP_RECEIVING, "UOM-Delete"));
    }

    /**
     * Fixed to GROUP_WAREHOUSE; saves four rows.
     */
    private static void insertLocation(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Location-View"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Location-Edit"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Location-Delete"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Location-Options"));
    }

    /**
     * Fixed to GROUP_WAREHOUSE; saves seven picking rights.
     */
    private static void insertPicking(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Picking-Start"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Picking-Void"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Picking-Finish"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Picking-Edit"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Picking-View"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Picking-Options"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Picking-Commit"));
    }

    /**
     * Fixed to GROUP_WAREHOUSE; saves seven work-order rights.
     */
    private static void insertWorkOrder(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Work Order-View"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Work Order-Start"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Work Order-Finish"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Work Order-Delete"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Work Order-Edit"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Work Order-CostView"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Work Order-Options"));
    }

    /**
     * Fixed to GROUP_WAREHOUSE; saves five rows.
     */
    private static void insertTransferOrder(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Transfer Order-View"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Transfer Order-Edit"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Transfer Order-Delete"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Transfer Order-Issue"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Transfer Order-Options"));
    }

    /**
     * Fixed to GROUP_WAREHOUSE; saves four rows.
     */
    private static void insertBillOfMaterials(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Bill of Materials-View"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Bill of Materials-Edit"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Bill of Materials-Delete"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Bill of Materials-Options"));
    }

    /**
     * Fixed to GROUP_WAREHOUSE and saves seventeen rows. Several of them (WO Start, WO Edit, WO
     * Finish, WO Void) are manufacture-order rights, separate from the strings insertWorkOrder
     * saves.
     */
    private static void insertManufactureOrder(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-View"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-Edit"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-Delete"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-Issue"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-Auto MO"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-Cost View"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-WO Assign Users"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-WO Start"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-WO Edit"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-Consume When Short"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-WO Finish"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-WO Void"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-Options"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-Can Always Change Memos"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-Can Always Change Notes"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-Can Always Change Custom Fields"));
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Manufacture Order-Can Always Change WO Notes"));
    }

    /**
     * One AccessRights-based row, fixed to GROUP_WAREHOUSE.
     */
    private static void insertManufacturingDashboard(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, AccessRights.DASHBOARD_MANUFACTURING_VIEW.getAccessRight()));
    }

    /**
     * One AccessRights-based row, fixed to GROUP_WAREHOUSE.
     */
    private static void insertProductionSchedulingDashboard(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, AccessRights.DASHBOARD_PRODUCTION_SCHEDULING_VIEW.getAccessRight()));
    }

    /**
     * Saves seven rows to GROUP_ACCOUNTING. The last one uses the "PaymentView" prefix rather than
     * "Accounting Integration".
     */
    private static void insertAccounting(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Accounting Integration-Integration"));
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Accounting Integration-MerchantServices"));
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Accounting Integration-Export"));
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Accounting Integration-Mark As Posted"));
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Accounting Integration-Repost"));
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Accounting Integration-Options"));
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "PaymentView-View"));
    }

    /**
     * Fixed to GROUP_ACCOUNTING; saves four rows.
     */
    private static void insertClass(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Class-View"));
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Class-Edit"));
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Class-Delete"));
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Class-Options"));
    }

    /**
     * Fixed to GROUP_ACCOUNTING; saves three rows.
     */
    private static void insertCurrency(final Session sess)
    {
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Currency-View"));
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Currency-Edit"));
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Currency-Delete"));
    }

    /**
     * Merges four module sets. That gives 3 + 11 + 2 + 21 = 37 names, but one is shared, so 36
     * distinct report rights are saved, followed by one CompanyEdit row.
     */
    private static void insertReportSales(final Session sess)
    {
        Set<String> reportNameSet;

        // The customer set becomes the accumulator. This works because each getter builds a new
        // HashSet, so adding other modules to it cannot change what a later getter call returns.
        reportNameSet = getReportsCustomerModule();
        reportNameSet.addAll(getReportsInventoryModule());
        reportNameSet.addAll(getReportsRmaModule());
        // "Inventory Allocated To Sales Orders" is in both the inventory and sales-order sets.
        // Because the set ignores the second copy, it is saved only once for this group.
        reportNameSet.addAll(getReportsSalesOrderModule());
        // The report inserter is passed GROUP_SALES directly instead of a group id parameter, so
        // this method always writes sales rows.
        insertReports(sess, GROUP_SALES, reportNameSet);
        // Saved outside insertReports because it is a plain right string, not a report name to
        // look up in reportMap. Every insertReport* method adds it once for its group.
        sess.save(new UserAccessFpo(GROUP_SALES, "Reports-CompanyEdit"));
    }

    /**
     * Merges 11 + 16 + 7 + 6 + 6 = 46 names. Seven duplicates collapse: Inventory Availability and
     * its By LG variant (inventory and part), Auto PO (inventory and purchase order), Part Vendor
     * List and Vendor Part List (part and vendor), and Vendor Fulfillment History and Vendor
     * Performance Report (purchase order and vendor). That leaves 39 report rights.
     */
    private static void insertReportPurchasing(final Session sess)
    {
        Set<String> reportNameSet;

        reportNameSet = getReportsInventoryModule();
        reportNameSet.addAll(getReportsPartModule());
        reportNameSet.addAll(getReportsPurchaseOrderModule());
        reportNameSet.addAll(getReportsReceivingModule());
        reportNameSet.addAll(getReportsVendorModule());
        insertReports(sess, GROUP_PURCHASING, reportNameSet);
        sess.save(new UserAccessFpo(GROUP_PURCHASING, "Reports-CompanyEdit"));
    }

    /**
     * Merges 11 + 21 + 5 names. The shared "Inventory Allocated To Sales Orders" collapses, so 36
     * report rights are saved for shipping.
     */
    private static void insertReportShipping(final Session sess)
    {
        Set<String> reportNameSet;

        reportNameSet = getReportsInventoryModule();
        reportNameSet.addAll(getReportsSalesOrderModule());
        reportNameSet.addAll(getReportsShippingModule());
        insertReports(sess, GROUP_SHIPPING, reportNameSet);
        sess.save(new UserAccessFpo(GROUP_SHIPPING, "Reports-CompanyEdit"));
    }

    /**
     * Merges 11 + 7 + 6 names. "Auto PO" is in both the inventory and purchase-order sets, so 23
     * report rights are saved.
     */
    private static void insertReportReceiving(final Session sess)
    {
        Set<String> reportNameSet;

        reportNameSet = getReportsInventoryModule();
        reportNameSet.addAll(getReportsPurchaseOrderModule());
        reportNameSet.addAll(getReportsReceivingModule());
        insertReports(sess, GROUP_RECEIVING, reportNameSet);
        sess.save(new UserAccessFpo(GROUP_RECEIVING, "Reports-CompanyEdit"));
    }

    /**
     * Merges seven module sets. The work-order names are all already in the manufacture-order set,
     * so 2 + 11 + 2 + 9 + 3 + 2 = 29 distinct report rights are saved.
     */
    private static void insertReportWarehouse(final Session sess)
    {
        Set<String> reportNameSet;

        reportNameSet = getReportsBillOfMaterialsModule();
        reportNameSet.addAll(getReportsInventoryModule());
        reportNameSet.addAll(getReportsLocationModule());
        reportNameSet.addAll(getReportsManufactureOrderModule());
        reportNameSet.addAll(getReportsPickingModule());
        reportNameSet.addAll(getReportsTransferOrderModule());
        // Adds nothing new: all five work-order names were added with the manufacture-order set
        // two lines earlier.
        reportNameSet.addAll(getReportsWorkOrderModule());
        insertReports(sess, GROUP_WAREHOUSE, reportNameSet);
        sess.save(new UserAccessFpo(GROUP_WAREHOUSE, "Reports-CompanyEdit"));
    }

    /**
     * Uses a single module set, so its four names are saved with no merging.
     */
    private static void insertReportAccounting(final Session sess)
    {
        Set<String> reportNameSet;

        reportNameSet = getReportsAccountingModule();
        insertReports(sess, GROUP_ACCOUNTING, reportNameSet);
        sess.save(new UserAccessFpo(GROUP_ACCOUNTING, "Reports-CompanyEdit"));
    }

    /**
     * Like every getReports* method, this returns a new mutable set on each call. The
     * insertReport* methods add other modules into whichever set they get first, so returning a
     * shared or unmodifiable set would break them.
     */
    private static Set<String> getReportsCustomerModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("Customer Address List");
        reportNameSet.add("Customer Details List");
        reportNameSet.add("Customer Address Labels");
        return reportNameSet;
    }

    /**
     * Used only by insertReportAccounting, and none of its four names appears in any other module
     * set.
     */
    private static Set<String> getReportsAccountingModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("Adjustment Report");
        reportNameSet.add("Export Summary");
        reportNameSet.add("Reconcile Report");
        reportNameSet.add("Z Report");
        return reportNameSet;
    }

    /**
     * Has 16 names and is used only by purchasing. Two of them overlap the inventory set and two
     * overlap the vendor set, so it adds 12 new names there.
     */
    private static Set<String> getReportsPartModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("ABC Report");
        reportNameSet.add("Part Accounts");
        reportNameSet.add("BOM Instructions");
        reportNameSet.add("Inventory Availability");
        reportNameSet.add("Inventory Availability By LG");
        reportNameSet.add("Inventory Variance");
        reportNameSet.add("Part Barcodes Avery");
        reportNameSet.add("Part Activity Report");
        reportNameSet.add("Part Barcodes One Off");
        reportNameSet.add("Single Part Barcodes Avery");
        reportNameSet.add("Tag Barcodes Avery");
        reportNameSet.add("Tag Barcodes One Off");
        reportNameSet.add("Vendor Part Barcodes");
        reportNameSet.add("Vendor Part Barcodes One Off");
        reportNameSet.add("Part Vendor List");
        reportNameSet.add("Vendor Part List");
        return reportNameSet;
    }

    /**
     * Holds all five work-order names plus four manufacture-order ones. The warehouse union
     * therefore gains nothing from getReportsWorkOrderModule.
     */
    private static Set<String> getReportsManufactureOrderModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("Manufacture Order Projected Cost");
        reportNameSet.add("Manufacture Order Traveler");
        reportNameSet.add("Available To Build");
        reportNameSet.add("Work Order Consumption");
        reportNameSet.add("Work Order Flag");
        reportNameSet.add("Work Order Instructions");
        reportNameSet.add("Work Order Report");
        reportNameSet.add("Work Order Traveler");
        reportNameSet.add("Production Yield");
        return reportNameSet;
    }

    /**
     * A subset of getReportsManufactureOrderModule; its only caller is the warehouse report
     * method, which also merges that larger set.
     */
    private static Set<String> getReportsWorkOrderModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("Work Order Consumption");
        reportNameSet.add("Work Order Flag");
        reportNameSet.add("Work Order Instructions");
        reportNameSet.add("Work Order Report");
        reportNameSet.add("Work Order Traveler");
        return reportNameSet;
    }

    /**
     * Shared by five report methods (all groups except accounting). Its 11 names are the common
     * base of most groups' report rights.
     */
    private static Set<String> getReportsInventoryModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("Aging Report");
        reportNameSet.add("Forecast Report");
        reportNameSet.add("Inventory Availability");
        reportNameSet.add("Inventory Availability By LG");
        reportNameSet.add("Work Order Forecast Report");
        reportNameSet.add("Auto PO");
        reportNameSet.add("Inventory Allocated To Sales Orders");
        reportNameSet.add("Inventory Allocated To Work Orders");
        reportNameSet.add("Part Allocated");
        reportNameSet.add("Part Committed Report");
        reportNameSet.add("Lot History");
        return reportNameSet;
    }

    /**
     * "BOM Instructions" also appears in the part set, but the two sets are never merged in the
     * same group, so warehouse and purchasing each save it once.
     */
    private static Set<String> getReportsBillOfMaterialsModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("BOM Instructions");
        reportNameSet.add("Bill of Materials");
        return reportNameSet;
    }

    /**
     * Used only by the warehouse report method.
     */
    private static Set<String> getReportsPickingModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("Pick Report");
        reportNameSet.add("Pick Efficiency");
        reportNameSet.add("Pick Ticket");
        return reportNameSet;
    }

    /**
     * Used only by the warehouse report method.
     */
    private static Set<String> getReportsLocationModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("Location Barcode");
        reportNameSet.add("Location Barcode One Off");
        return reportNameSet;
    }

    /**
     * Used by the purchasing and receiving report methods. "Auto PO" is also in the inventory set,
     * so it collapses in both.
     */
    private static Set<String> getReportsPurchaseOrderModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("Auto PO");
        reportNameSet.add("Part Barcodes By PO Avery");
        reportNameSet.add("Part Barcodes By PO One Off");
        reportNameSet.add("Purchase Order Barcode");
        reportNameSet.add("Vendor Fulfillment History");
        reportNameSet.add("Purchase Order Report");
        reportNameSet.add("Vendor Performance Report");
        return reportNameSet;
    }

    /**
     * Used by the purchasing and receiving report methods, and none of its names are in other
     * sets.
     */
    private static Set<String> getReportsReceivingModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("Product Barcodes By Receipt Avery");
        reportNameSet.add("Product Barcodes By Receipt One Off");
        reportNameSet.add("Receiving History");
        reportNameSet.add("Receiving List");
        reportNameSet.add("Vendor Backorder Report");
        reportNameSet.add("Receiving Label");
        return reportNameSet;
    }

    /**
     * Used only by the sales report method.
     */
    private static Set<String> getReportsRmaModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("RMA Summary");
        reportNameSet.add("RMA Report");
        return reportNameSet;
    }

    /**
     * Has 21 names and is used by the sales and shipping report methods. Its one overlap with the
     * inventory set is "Inventory Allocated To Sales Orders".
     */
    private static Set<String> getReportsSalesOrderModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("Gross Sales By Product");
        reportNameSet.add("Gross Sales By Product Bar Graph");
        reportNameSet.add("Gross Sales By Product Pie Chart");
        reportNameSet.add("Gross Sales By Salesperson Bar Graph");
        reportNameSet.add("Gross Sales By Salesperson Pie Chart");
        reportNameSet.add("MTD Cumulative Sales");
        reportNameSet.add("MTD Sales Bar Graph");
        reportNameSet.add("Gross Sales By Salesperson");
        reportNameSet.add("Inventory Allocated To Sales Orders");
        reportNameSet.add("MTD Sales");
        reportNameSet.add("POS Receipt");
        reportNameSet.add("Customer Purchase History");
        reportNameSet.add("Receipt 2in");
        reportNameSet.add("Receipt 3in");
        reportNameSet.add("Sales Backorder Report");
        reportNameSet.add("Sales By Count");
        reportNameSet.add("Sales Order Summary");
        reportNameSet.add("Sales Order Tracking");
        reportNameSet.add("Sales Order Report");
        reportNameSet.add("SO To PO Margin");
        reportNameSet.add("TPS Report");
        return reportNameSet;
    }

    /**
     * Used only by the shipping report method.
     */
    private static Set<String> getReportsShippingModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("Bill Of Lading");
        reportNameSet.add("Packing Slip");
        reportNameSet.add("Shipment History");
        reportNameSet.add("Shipping Invoice");
        reportNameSet.add("Inventory Shipping Summary");
        return reportNameSet;
    }

    /**
     * Used only by the warehouse report method.
     */
    private static Set<String> getReportsTransferOrderModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("Transfer Order Report");
        reportNameSet.add("Transfer Order Summary");
        return reportNameSet;
    }

    /**
     * Used only by purchasing. Four of its six names are already in the part or purchase-order
     * sets, so only "Vendor Address" and "Vendor Address List" are new there.
     */
    private static Set<String> getReportsVendorModule()
    {
        Set<String> reportNameSet = new HashSet<String>();
        reportNameSet.add("Part Vendor List");
        reportNameSet.add("Vendor Address");
        reportNameSet.add("Vendor Address List");
        reportNameSet.add("Vendor Fulfillment History");
        reportNameSet.add("Vendor Part List");
        reportNameSet.add("Vendor Performance Report");
        return reportNameSet;
    }

    /**
     * Saves one row per distinct name in the set. HashSet iteration order is unspecified, so the
     * order of these saves can differ between runs, but the set of rows does not.
     */
    private static void insertReports(final Session sess, final int groupId, final Set<String> reportNameSet)
    {
        // Report rights are keyed by the report's id, looked up by report name.
        for (String reportName : reportNameSet)
        {
            // If a name is missing from reportMap, get returns null and String.valueOf(Object)
            // turns it into the text "null". The saved right is then "Report-null" rather than an
            // exception. For example, a map with "Z Report" mapped to 7 gives "Report-7".
            sess.save(new UserAccessFpo(groupId, "Report-" + String.valueOf(reportMap.get(reportName))));
        }
    }

    /**
     * These six distinct values are the group ids written into every row. Each group method and
     * every group-fixed right inserter uses one of them directly.
     */
    private static final int GROUP_SALES = 1;
    private static final int GROUP_PURCHASING = 2;
    private static final int GROUP_SHIPPING = 3;
    private static final int GROUP_RECEIVING = 4;
    private static final int GROUP_WAREHOUSE = 5;
    private static final int GROUP_ACCOUNTING = 6;

    /**
     * Static and shared by every caller in the JVM. execute sets it and insertReports reads it,
     * and it keeps the last map passed until the next execute call.
     */
    private static Map<String, Integer> reportMap;
}
