package com.dortevia.dbversioning.creation.dbinsert;

import com.evnt.common.FishbowlModule;
import com.dortevia.fbdata.misc.ModuleFpo;
import com.dortevia.fbdata.reports.ReportFpo;
import com.dortevia.fbdata.reports.ReportTreeFpo;
import java.util.Map;

import org.hibernate.Session;

/**
 * Helper methods that create report trees and reports for each module, save them
 * through a Hibernate session, and set each module's default report.
 */
public final class ModuleReportsInsert {
    /**
     * These names are the keys used to look up modules in moduleMap, so moduleMap must be keyed by
     * the same getName() values.
     */
    private static final String MODULE_PICKING = FishbowlModule.PICK.getName();
    private static final String MODULE_PURCHASE_ORDER = FishbowlModule.PO.getName();
    private static final String MODULE_RECEIVING = FishbowlModule.RECEIVING.getName();
    private static final String MODULE_MEMO = FishbowlModule.MEMO.getName();
    private static final String MODULE_CALENDAR = FishbowlModule.CALENDAR.getName();

    // Reference maps
    private static Map<String, Integer> reportMap;
    /**
     * Both maps are static and are never created here, so each must be non-null before any insert
     * method runs, or the first put or get throws. reportMap is keyed by the exact report name and
     * moduleMap by the exact module name. A typo in either key gives null rather than an error at
     * the lookup.
     */
    private static Map<String, ModuleFpo> moduleMap;

    /**
     * Every tree except Administrator's Favorites hangs under this id. As a static int it is 0
     * until it is assigned, so it must be set before these methods are called.
     */
    private static int companyReportTreeId;

    /**
     * Create the Receiving Report Tree
     */
    private static void insertReceiving(Session s) {
        // The tree is saved before any report is built because save assigns the tree its id, and
        // each report below reads that id. If the save moves after them, the reports get no tree
        // id.
        ReportTreeFpo tree = new ReportTreeFpo();
        tree.setName("Receiving");
        tree.setReadOnly(Boolean.TRUE);
        tree.setParentId(companyReportTreeId);
        s.save(tree);

        // A new ReportFpo is created for every report. Reusing one instance after save would
        // change that one saved entity instead of adding a row.
        ReportFpo rpt = new ReportFpo();
        rpt.setName("Receiving History");
        rpt.setDescription(
                "Prints a list of all receipts over a date range, filtered by location group, vendor, and/or part.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Receiving/ReceivingHistory.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        // Every report and tree here is tied to user id 1, the same id that owns the
        // Administrator's Favorites tree.
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Receiving History", rpt.getId());

        rpt = new ReportFpo();
        rpt.setName("Receiving List");
        rpt.setDescription("A list of Parts to be Received.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Receiving/ReceivingList.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Receiving List", rpt.getId());

        rpt = new ReportFpo();
        rpt.setName("Reconcile Report");
        rpt.setDescription(
                "This report generates a list of PO's that have been reconciled. It displays the original cost, the billed cost, and the landed cost.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Receiving/ReconcileReport.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Reconcile Report", rpt.getId());

        rpt = new ReportFpo();
        rpt.setName("Receiving Summary");
        rpt.setDescription(
                "Shows a summary of all orders and their line items in receiving. This report makes it easy to see what has been received and/or reconciled and compare original cost, landed cost, and their difference.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Receiving/ReceivingSummary.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);

        // Flushing writes the pending tree and report inserts before the module row is updated to
        // point at one of them, so the default report id refers to a row that already exists.
        s.flush();

        // Default reports
        ModuleFpo rec = moduleMap.get(MODULE_RECEIVING);
        rec.setDefaultReportId(reportMap.get("Receiving List"));
        s.save(rec);
        // This puts the same instance back under the same key, so the map keeps holding the module
        // that was just saved.
        moduleMap.put(MODULE_RECEIVING, rec);

    }

    /**
     * Create the Purchase Order Report Tree
     */
    private static void insertPurchaseOrder(Session s) {

        ReportTreeFpo tree = new ReportTreeFpo();
        tree.setName("Purchase Order");
        tree.setReadOnly(Boolean.TRUE);
        tree.setParentId(companyReportTreeId);
        s.save(tree);

        ReportFpo rpt = new ReportFpo();
        rpt.setName("Auto PO");
        rpt.setDescription(
                "Prints a list of parts below reorder tolerance. This report runs the Auto-PO code and can take a few minutes to generate. Only includes parts without a default BOM or a BOM set to never auto-create.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/PurchaseOrder/AutoPO.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Auto PO", rpt.getId());

        rpt = new ReportFpo();
        rpt.setName("Purchase Order Barcode");
        rpt.setDescription("Prints PO number and PO item barcodes.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/PurchaseOrder/POBarcode.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Purchase Order Barcode", rpt.getId());

        rpt = new ReportFpo();
        rpt.setName("Purchase Order Report");
        rpt.setDescription("Purchase Order Details");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/PurchaseOrder/POReport.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Purchase Order Report", rpt.getId());

        rpt = new ReportFpo();
        rpt.setName("Purchase Order Summary");
        rpt.setDescription(
                "Lists parts on outstanding purchase orders by location group and either part number or purchase order number.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/PurchaseOrder/PurchaseOrderSummary.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);

        rpt = new ReportFpo();
        rpt.setName("Advanced Purchasing By Sales Order");
        rpt.setDescription(
                "Looks at the fulfillment date on a SO and then looks at the lead time on the individual BOM items. "
                        + "Based on the fulfillment date of the SO and the lead time of the item, the report "
                        + "shows you what day to place your PO.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/PurchaseOrder/AdvancedPurchasingBySoReport.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Advanced Purchasing By Sales Order", rpt.getId());

        rpt = new ReportFpo();
        rpt.setName("Advanced Purchasing By Work Order");
        rpt.setDescription(
                "Looks at the fulfillment date on a WO and then looks at the lead time on the individual BOM items. "
                        + "Based on the fulfillment date of the WO and the lead time of the item, the report "
                        + "shows you what day to place your PO.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/PurchaseOrder/AdvancedPurchasingByWoReport.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Advanced Purchasing By Work Order", rpt.getId());

        rpt = new ReportFpo();
        rpt.setName("Purchase Order Summary Export");
        rpt.setDescription(
                "This report is formatted for exporting. It is too wide to be printed on standard paper. Prints a summary of purchase orders issued during the time window given; no taxes are included.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/PurchaseOrder/PurchaseOrderSummaryExport.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Purchase Order Summary Export", rpt.getId());

        s.flush();

        // Default reports
        ModuleFpo po = moduleMap.get(MODULE_PURCHASE_ORDER);
        po.setDefaultReportId(reportMap.get("Purchase Order Report"));
        s.save(po);
        moduleMap.put(MODULE_PURCHASE_ORDER, po);
    }

    /**
     * Create the Product Report Tree
     */
    private static void insertProduct(Session s) {
        // Unlike the other module trees, this one only saves its reports. It does not flush and
        // sets no module's default report.
        ReportTreeFpo tree = new ReportTreeFpo();
        tree.setName("Product");
        tree.setReadOnly(Boolean.TRUE);
        tree.setParentId(companyReportTreeId);
        s.save(tree);

        ReportFpo rpt = new ReportFpo();
        rpt.setName("Kit Report");
        rpt.setDescription(
                "Displays list of kits and items within. Cost values are based on today's costs. Starred (*) items"
                        + " are the default of an optional or variable-optional item. Items that are not default do not "
                        + "display quantity or cost.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Product/KitReport.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);

        rpt = new ReportFpo();
        rpt.setName("Product Catalog");
        rpt.setDescription("Prints a list of products with pictures and barcodes.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Product/ProductCatalog.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);

        rpt = new ReportFpo();
        rpt.setName("Product Catalog V2");
        rpt.setDescription("Prints a list of products with pictures and barcodes.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Product/ProductCatalogV2.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);

        rpt = new ReportFpo();
        rpt.setName("Product Price List");
        rpt.setDescription(
                "Product Price List that pulls directly from the price listed on the product. Pricing rules are not applied on this report. Use % for wild card search.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Product/ProductPriceList.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Product Price List", rpt.getId());
    }

    /**
     * Create the Picking Report Tree
     */
    private static void insertPicking(Session s) {
        ReportTreeFpo tree = new ReportTreeFpo();
        tree.setName("Picking");
        tree.setReadOnly(Boolean.TRUE);
        tree.setParentId(companyReportTreeId);
        s.save(tree);

        ReportFpo rpt = new ReportFpo();
        rpt.setName("Pick Efficiency");
        rpt.setDescription("Displays the efficiency of each pick order, grouped by user.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Picking/PickEfficiency.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Pick Efficiency", rpt.getId());

        rpt = new ReportFpo();
        rpt.setName("Pick Report");
        rpt.setDescription("A complete list of ALL items on the Pick and their status.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Picking/PickReport.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Pick Report", rpt.getId());

        rpt = new ReportFpo();
        rpt.setName("Pick Report With Special Character Support");
        rpt.setDescription(
                "A complete list of ALL items on the Pick and their status.  This version of the report will show special characters, such as non-english languages.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Picking/PickReportSpecialCharactersWithSOCustomFieldTab.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Pick Report With Special Character Support", rpt.getId());

        rpt = new ReportFpo();
        rpt.setName("Pick Ticket");
        rpt.setDescription("A list of Parts to Pick, where to get them, and where to put them after picking.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Picking/PickTicket.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Pick Ticket", rpt.getId());

        s.flush();

        // Default reports
        ModuleFpo p = moduleMap.get(MODULE_PICKING);
        p.setDefaultReportId(reportMap.get("Pick Ticket"));
        s.save(p);
        moduleMap.put(MODULE_PICKING, p);

        // These two module keys are string literals rather than FishbowlModule names, so they must
        // match the keys in moduleMap character for character. Both modules default to the
        // special-character pick report, not the Pick Ticket.
        p = moduleMap.get("Work Order Pick Report");
        p.setDefaultReportId(reportMap.get("Pick Report With Special Character Support"));
        s.save(p);
        moduleMap.put("Work Order Pick Report", p);

        p = moduleMap.get("Quick Ship - Picking");
        p.setDefaultReportId(reportMap.get("Pick Report With Special Character Support"));
        s.save(p);
        moduleMap.put("Quick Ship - Picking", p);
    }

    /**
     * Create the Admins Favorites Report Tree
     */
    private static void insertAdminsFavorites(Session s) {
        // This tree has a user id and no parent id, so it belongs to user 1 rather than sitting
        // under the company tree. It gets no reports.
        ReportTreeFpo tree = new ReportTreeFpo();
        tree.setName("Administrator's Favorites");
        tree.setReadOnly(Boolean.TRUE);
        tree.setUserId(1);
        s.save(tree);
    }

    /**
     * Create the Other Report Tree
     */
    private static void insertOther(Session s) {
        ReportTreeFpo tree = new ReportTreeFpo();
        tree.setName("Other");
        tree.setReadOnly(Boolean.TRUE);
        tree.setParentId(companyReportTreeId);
        s.save(tree);

        // The memo report is kept in its own variable because its id is needed for the Memo module
        // default at the end. It is never added to reportMap.
        ReportFpo memoRpt = new ReportFpo();
        memoRpt.setName("Memo");
        memoRpt.setDescription("");
        memoRpt.setReportTreeId(tree.getId());
        memoRpt.setPath("../reports/Common/Memo.jasper");
        // Memo and No Rights are saved with the active flag false, unlike every other report in
        // this class.
        memoRpt.setActiveFlag(Boolean.FALSE);
        memoRpt.setReadOnly(Boolean.TRUE);
        memoRpt.setLastChangedUserId(1);
        s.save(memoRpt);

        ReportFpo rpt = new ReportFpo();
        rpt.setName("No Rights");
        rpt.setDescription("");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Other/NoRights.jasper");
        rpt.setActiveFlag(Boolean.FALSE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);

        rpt = new ReportFpo();
        rpt.setName("Reports");
        rpt.setDescription("A list of All Customizable Reports.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Other/Reports.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);

        rpt = new ReportFpo();
        rpt.setName("Tracking");
        rpt.setDescription(
                "Find Parts attached to Tracking Information on Works Orders, Purchase Orders, and Sales Orders.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Other/Tracking.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);

        rpt = new ReportFpo();
        rpt.setName("Tracking Detail");
        rpt.setDescription(
                "Find Parts attached to Tracking Information on Works Orders, Purchase Orders, and Sales Orders.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Other/TrackingDetail.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);

        rpt = new ReportFpo();
        rpt.setName("Calendar Report");
        rpt.setDescription("Report will show all calendar events for a specified date Range.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Other/CalEvent.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Calendar Report", rpt.getId());

        s.flush();

        // Default reports
        ModuleFpo p = moduleMap.get(MODULE_CALENDAR);
        p.setDefaultReportId(reportMap.get("Calendar Report"));
        s.save(p);
        moduleMap.put(MODULE_CALENDAR, p);

        p = moduleMap.get(MODULE_MEMO);
        p.setDefaultReportId(memoRpt.getId());
        s.save(p);
        moduleMap.put(MODULE_MEMO, p);
    }

}
