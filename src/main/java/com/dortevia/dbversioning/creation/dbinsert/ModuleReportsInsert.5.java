package com.dortevia.dbversioning.creation.dbinsert;

import com.evnt.common.FishbowlModule;
import com.dortevia.fbdata.misc.ModuleFpo;
import com.dortevia.fbdata.reports.ReportFpo;
import com.dortevia.fbdata.reports.ReportTreeFpo;
import java.util.Map;

import org.hibernate.Session;

/**
 * Seeds the built-in report folders. Each insert method creates one read-only folder under the
 * company tree, saves that folder's reports into it, and records each report id in reportMap by
 * name. Some methods also set a module's default report. All state is static, so reportMap,
 * moduleMap and companyReportTreeId must be set before any insert method runs. Every run shares
 * that state.
 */
public final class ModuleReportsInsert {
    /**
     * Module names used as keys into moduleMap.
     */
    private static final String MODULE_RMA = FishbowlModule.RMA.getName();

    private static final String MODULE_SHIPPING = FishbowlModule.SHIP.getName();

    private static final String MODULE_TRANSFER_ORDER = FishbowlModule.TRANSFER_ORDER.getName();

    /**
     * Maps report name to the id assigned on save. Keys are the display names, so a second report
     * with the same name replaces the first id.
     */
    private static Map<String, Integer> reportMap;

    /**
     * Maps module name to module row. Methods that set a default report look their entry up here
     * and need it present, then store the changed row back under the same key.
     */
    private static Map<String, ModuleFpo> moduleMap;

    /**
     * Parent id given to every folder created here. It must be the id of a tree row that already
     * exists.
     */
    private static int companyReportTreeId;

    /**
     * Creates the Vendor folder and its seven reports. No module default is set here.
     */
    private static void insertVendor(final Session session) {
        final ReportTreeFpo vendorTree = new ReportTreeFpo();
        vendorTree.setName("Vendor");
        vendorTree.setReadOnly(Boolean.TRUE);
        vendorTree.setParentId(companyReportTreeId);
        // The folder is saved before any report so its id is assigned. With a generated
        // identifier, save fills in the id, and each report below reads it through getId().
        session.save(vendorTree);

        final ReportFpo partVendorList = new ReportFpo();
        // Names must stay distinct across every folder in this class, since reportMap is shared
        // and keyed by name alone.
        partVendorList.setName("Part Vendor List");
        partVendorList.setDescription("Lists all vendors who sell a part as well as the date and unit cost of the last purchase made.");
        partVendorList.setReportTreeId(vendorTree.getId());
        // Report paths are relative and stored as written. The directory matches the folder name,
        // except Transfer Order, whose files live under TransferOrder.
        partVendorList.setPath("../reports/Vendor/PartVendorList.jasper");
        partVendorList.setActiveFlag(Boolean.TRUE);
        partVendorList.setReadOnly(Boolean.TRUE);
        partVendorList.setLastChangedUserId(1);
        session.save(partVendorList);
        // The put comes after save so the recorded id is the assigned one rather than null.
        reportMap.put("Part Vendor List", partVendorList.getId());

        final ReportFpo vendorAddress = new ReportFpo();
        vendorAddress.setName("Vendor Address");
        vendorAddress.setDescription("A list of Vendors and Addresses.");
        vendorAddress.setReportTreeId(vendorTree.getId());
        vendorAddress.setPath("../reports/Vendor/VendorAddress.jasper");
        vendorAddress.setActiveFlag(Boolean.TRUE);
        vendorAddress.setReadOnly(Boolean.TRUE);
        vendorAddress.setLastChangedUserId(1);
        session.save(vendorAddress);
        reportMap.put("Vendor Address", vendorAddress.getId());

        final ReportFpo vendorAddressList = new ReportFpo();
        vendorAddressList.setName("Vendor Address List");
        vendorAddressList.setDescription("Prints a list of vendors with addresses of a given type.");
        vendorAddressList.setReportTreeId(vendorTree.getId());
        vendorAddressList.setPath("../reports/Vendor/VendorAddressList.jasper");
        vendorAddressList.setActiveFlag(Boolean.TRUE);
        vendorAddressList.setReadOnly(Boolean.TRUE);
        vendorAddressList.setLastChangedUserId(1);
        session.save(vendorAddressList);
        reportMap.put("Vendor Address List", vendorAddressList.getId());

        final ReportFpo vendorBackorderReport = new ReportFpo();
        vendorBackorderReport.setName("Vendor Backorder Report");
        vendorBackorderReport.setDescription("Prints a list of parts where the scheduled fulfillment date has passed. Filtered by vendor, part, and/or date range. Grouped by vendor, part, or PO number.");
        vendorBackorderReport.setReportTreeId(vendorTree.getId());
        vendorBackorderReport.setPath("../reports/Vendor/VendorBackOrderReport.jasper");
        vendorBackorderReport.setActiveFlag(Boolean.TRUE);
        vendorBackorderReport.setReadOnly(Boolean.TRUE);
        vendorBackorderReport.setLastChangedUserId(1);
        session.save(vendorBackorderReport);
        reportMap.put("Vendor Backorder Report", vendorBackorderReport.getId());

        final ReportFpo vendorFulfillmentHistory = new ReportFpo();
        vendorFulfillmentHistory.setName("Vendor Fulfillment History");
        vendorFulfillmentHistory.setDescription("A part-by-part list of vendor fulfillments on purchase orders. Filtered by location group, vendor, and/or part.");
        vendorFulfillmentHistory.setReportTreeId(vendorTree.getId());
        vendorFulfillmentHistory.setPath("../reports/Vendor/VendorFulfillmentHistory.jasper");
        vendorFulfillmentHistory.setActiveFlag(Boolean.TRUE);
        vendorFulfillmentHistory.setReadOnly(Boolean.TRUE);
        vendorFulfillmentHistory.setLastChangedUserId(1);
        session.save(vendorFulfillmentHistory);
        reportMap.put("Vendor Fulfillment History", vendorFulfillmentHistory.getId());

        final ReportFpo vendorPartList = new ReportFpo();
        vendorPartList.setName("Vendor Part List");
        vendorPartList.setDescription("Lists all parts sold by a vendor as well as the date and unit cost of the last purchase made.");
        vendorPartList.setReportTreeId(vendorTree.getId());
        vendorPartList.setPath("../reports/Vendor/VendorPartList.jasper");
        vendorPartList.setActiveFlag(Boolean.TRUE);
        vendorPartList.setReadOnly(Boolean.TRUE);
        vendorPartList.setLastChangedUserId(1);
        session.save(vendorPartList);
        reportMap.put("Vendor Part List", vendorPartList.getId());

        final ReportFpo vendorPerformanceReport = new ReportFpo();
        vendorPerformanceReport.setName("Vendor Performance Report");
        vendorPerformanceReport.setDescription("Gives a part-by-part list of vendor fulfillments on purchase orders received during a date range, vendor, and/or part.");
        vendorPerformanceReport.setReportTreeId(vendorTree.getId());
        vendorPerformanceReport.setPath("../reports/Vendor/VendorPerformanceReport.jasper");
        vendorPerformanceReport.setActiveFlag(Boolean.TRUE);
        vendorPerformanceReport.setReadOnly(Boolean.TRUE);
        vendorPerformanceReport.setLastChangedUserId(1);
        session.save(vendorPerformanceReport);
        reportMap.put("Vendor Performance Report", vendorPerformanceReport.getId());

    }

    /**
     * Creates the Ship folder with eleven reports, then sets two module defaults. The Shipping
     * Invoice module gets its own report, and the shipping module gets Packing Slip.
     */
    private static void insertShip(final Session session) {
        final ReportTreeFpo shipTree = new ReportTreeFpo();
        shipTree.setName("Ship");
        shipTree.setReadOnly(Boolean.TRUE);
        shipTree.setParentId(companyReportTreeId);
        session.save(shipTree);

        final ReportFpo billOfLading = new ReportFpo();
        billOfLading.setName("Bill Of Lading");
        billOfLading.setDescription("A Bill of Lading Form to be filled out when needed for shipping.");
        billOfLading.setReportTreeId(shipTree.getId());
        billOfLading.setPath("../reports/Ship/billoflading.jasper");
        billOfLading.setActiveFlag(Boolean.TRUE);
        billOfLading.setReadOnly(Boolean.TRUE);
        billOfLading.setLastChangedUserId(1);
        // Bill Of Lading lives under the lowercase file name billoflading.jasper, unlike the other
        // files in this folder.
        session.save(billOfLading);
        reportMap.put("Bill Of Lading", billOfLading.getId());

        final ReportFpo packingSlip = new ReportFpo();
        packingSlip.setName("Packing Slip");
        packingSlip.setDescription("Packing Slip for a selected order. Selecting Standard layout will include backorder items.");
        packingSlip.setReportTreeId(shipTree.getId());
        // The Packing Slip report is stored as PackingList.jasper. Its landscape and colorized
        // variants follow the same PackingList file prefix.
        packingSlip.setPath("../reports/Ship/PackingList.jasper");
        packingSlip.setActiveFlag(Boolean.TRUE);
        packingSlip.setReadOnly(Boolean.TRUE);
        packingSlip.setLastChangedUserId(1);
        session.save(packingSlip);
        reportMap.put("Packing Slip", packingSlip.getId());

        final ReportFpo shipmentHistory = new ReportFpo();
        shipmentHistory.setName("Shipment History");
        shipmentHistory.setDescription("Prints a list of all shipments made in the specified time period.");
        shipmentHistory.setReportTreeId(shipTree.getId());
        shipmentHistory.setPath("../reports/Ship/ShipmentHistory.jasper");
        shipmentHistory.setActiveFlag(Boolean.TRUE);
        shipmentHistory.setReadOnly(Boolean.TRUE);
        shipmentHistory.setLastChangedUserId(1);
        session.save(shipmentHistory);
        reportMap.put("Shipment History", shipmentHistory.getId());

        final ReportFpo shippingInvoice = new ReportFpo();
        shippingInvoice.setName("Shipping Invoice");
        shippingInvoice.setDescription("Displays shipped products and their prices.  Does not include discounts, tax rates, miscellaneous items or subtotals.");
        shippingInvoice.setReportTreeId(shipTree.getId());
        shippingInvoice.setPath("../reports/Ship/ShippingInvoice.jasper");
        shippingInvoice.setActiveFlag(Boolean.TRUE);
        shippingInvoice.setReadOnly(Boolean.TRUE);
        shippingInvoice.setLastChangedUserId(1);
        session.save(shippingInvoice);
        reportMap.put("Shipping Invoice", shippingInvoice.getId());

        // This lookup uses the literal name "Shipping Invoice", not a FishbowlModule constant.
        // moduleMap must already hold that key, or setDefaultReportId throws a
        // NullPointerException. This default is set before the flush at the end of the method,
        // unlike the shipping default below.
        final ModuleFpo shippingInvoiceFpo = moduleMap.get("Shipping Invoice");
        shippingInvoiceFpo.setDefaultReportId(shippingInvoice.getId());
        // The default is set on the row taken from moduleMap, so later readers of the map see the
        // new default report id.
        session.save(shippingInvoiceFpo);
        moduleMap.put("Shipping Invoice", shippingInvoiceFpo);

        final ReportFpo shippingInvoiceSpecialCharacters = new ReportFpo();
        shippingInvoiceSpecialCharacters.setName("Shipping Invoice With Special Character Support");
        shippingInvoiceSpecialCharacters.setDescription("Displays shipped products and their prices.  Does not include discounts, tax rates, miscellaneous items or subtotals.  This version of the report will show special characters, such as non-english languages.");
        shippingInvoiceSpecialCharacters.setReportTreeId(shipTree.getId());
        shippingInvoiceSpecialCharacters.setPath("../reports/Ship/ShippingInvoiceSpecialCharacters.jasper");
        shippingInvoiceSpecialCharacters.setActiveFlag(Boolean.TRUE);
        shippingInvoiceSpecialCharacters.setReadOnly(Boolean.TRUE);
        shippingInvoiceSpecialCharacters.setLastChangedUserId(1);
        session.save(shippingInvoiceSpecialCharacters);
        // The name differs from "Shipping Invoice" only by its suffix. Both get separate reportMap
        // entries, and only the plain one becomes the module default.
        reportMap.put("Shipping Invoice With Special Character Support", shippingInvoiceSpecialCharacters.getId());

        final ReportFpo inventoryShippingSummary = new ReportFpo();
        inventoryShippingSummary.setName("Inventory Shipping Summary");
        inventoryShippingSummary.setDescription("Report will show inventory that has been shipped within a specified date range.");
        inventoryShippingSummary.setReportTreeId(shipTree.getId());
        inventoryShippingSummary.setPath("../reports/Ship/InventoryShippingSummary.jasper");
        inventoryShippingSummary.setActiveFlag(Boolean.TRUE);
        inventoryShippingSummary.setReadOnly(Boolean.TRUE);
        inventoryShippingSummary.setLastChangedUserId(1);
        session.save(inventoryShippingSummary);
        reportMap.put("Inventory Shipping Summary", inventoryShippingSummary.getId());

        final ReportFpo packingSlipLandscapeColorized = new ReportFpo();
        packingSlipLandscapeColorized.setName("Packing Slip Landscape Colorized");
        packingSlipLandscapeColorized.setDescription("Packing Slip for a selected order. Selecting Standard layout will include backorder items. This version of the report has been formatted in landscape orientation and added color palette of blue, grey, white, and black.");
        packingSlipLandscapeColorized.setReportTreeId(shipTree.getId());
        packingSlipLandscapeColorized.setPath("../reports/Ship/PackingListLandscapeColorized.jasper");
        packingSlipLandscapeColorized.setActiveFlag(Boolean.TRUE);
        packingSlipLandscapeColorized.setReadOnly(Boolean.TRUE);
        packingSlipLandscapeColorized.setLastChangedUserId(1);
        session.save(packingSlipLandscapeColorized);
        reportMap.put("Packing Slip Landscape Colorized", packingSlipLandscapeColorized.getId());

        // Of the packing slip variants, only the plain Packing Slip becomes the shipping default.
        // Adding a variant here changes no default.
        final ReportFpo packingSlipLandscape = new ReportFpo();
        packingSlipLandscape.setName("Packing Slip Landscape");
        packingSlipLandscape.setDescription("Packing Slip for a selected order. Selecting Standard layout will include backorder items. This version of the report has been formatted in landscape orientation.");
        packingSlipLandscape.setReportTreeId(shipTree.getId());
        packingSlipLandscape.setPath("../reports/Ship/PackingListLandscape.jasper");
        packingSlipLandscape.setActiveFlag(Boolean.TRUE);
        packingSlipLandscape.setReadOnly(Boolean.TRUE);
        packingSlipLandscape.setLastChangedUserId(1);
        session.save(packingSlipLandscape);
        reportMap.put("Packing Slip Landscape", packingSlipLandscape.getId());

        final ReportFpo packingSlipColorizedV1 = new ReportFpo();
        packingSlipColorizedV1.setName("Packing Slip Colorized V1");
        packingSlipColorizedV1.setDescription("Packing Slip for a selected order. Selecting Standard layout will include backorder items. This version of the report has been formatted with additional color palette of blue, white, grey, and black for visibility.");
        packingSlipColorizedV1.setReportTreeId(shipTree.getId());
        packingSlipColorizedV1.setPath("../reports/Ship/PackingListColorizedV1.jasper");
        packingSlipColorizedV1.setActiveFlag(Boolean.TRUE);
        packingSlipColorizedV1.setReadOnly(Boolean.TRUE);
        packingSlipColorizedV1.setLastChangedUserId(1);
        session.save(packingSlipColorizedV1);
        reportMap.put("Packing Slip Colorized V1", packingSlipColorizedV1.getId());

        final ReportFpo packingSlipColorizedV2 = new ReportFpo();
        packingSlipColorizedV2.setName("Packing Slip Colorized V2");
        packingSlipColorizedV2.setDescription("Packing Slip for a selected order. Selecting Standard layout will include backorder items. This version of the report has been formatted with additional color palette of grey, white, and pale sage for visibility.");
        packingSlipColorizedV2.setReportTreeId(shipTree.getId());
        packingSlipColorizedV2.setPath("../reports/Ship/PackingListColorizedV2.jasper");
        packingSlipColorizedV2.setActiveFlag(Boolean.TRUE);
        packingSlipColorizedV2.setReadOnly(Boolean.TRUE);
        packingSlipColorizedV2.setLastChangedUserId(1);
        session.save(packingSlipColorizedV2);
        reportMap.put("Packing Slip Colorized V2", packingSlipColorizedV2.getId());

        final ReportFpo packingSlipColorizedV3 = new ReportFpo();
        packingSlipColorizedV3.setName("Packing Slip Colorized V3");
        packingSlipColorizedV3.setDescription("Packing Slip for a selected order. Selecting Standard layout will include backorder items. This version of the report has been formatted with additional color palette of navy, grey, and white for visibility.");
        packingSlipColorizedV3.setReportTreeId(shipTree.getId());
        packingSlipColorizedV3.setPath("../reports/Ship/PackingListColorizedV3.jasper");
        packingSlipColorizedV3.setActiveFlag(Boolean.TRUE);
        packingSlipColorizedV3.setReadOnly(Boolean.TRUE);
        packingSlipColorizedV3.setLastChangedUserId(1);
        session.save(packingSlipColorizedV3);
        reportMap.put("Packing Slip Colorized V3", packingSlipColorizedV3.getId());
        // Writes every queued insert for this folder to the database before the module row is
        // changed to point at one of these reports.
        session.flush();

        // The shipping module's default becomes Packing Slip, not Shipping Invoice. The Shipping
        // Invoice entry above gets its own default, so the two lookups point at different reports.
        final ModuleFpo shipping = moduleMap.get(MODULE_SHIPPING);
        shipping.setDefaultReportId(packingSlip.getId());
        session.save(shipping);
        moduleMap.put(MODULE_SHIPPING, shipping);
    }

    /**
     * Creates the User folder and two reports. There is no flush and no module default here, so
     * these inserts stay pending until the session next flushes.
     */
    private static void insertUser(final Session session) {
        final ReportTreeFpo userTree = new ReportTreeFpo();
        userTree.setName("User");
        userTree.setReadOnly(Boolean.TRUE);
        userTree.setParentId(companyReportTreeId);
        session.save(userTree);

        final ReportFpo userLoginLog = new ReportFpo();
        userLoginLog.setName("User Login Log");
        userLoginLog.setDescription("List of logins made by users to the Fishbowl system.");
        userLoginLog.setReportTreeId(userTree.getId());
        userLoginLog.setPath("../reports/User/LoginLog.jasper");
        userLoginLog.setActiveFlag(Boolean.TRUE);
        userLoginLog.setReadOnly(Boolean.TRUE);
        userLoginLog.setLastChangedUserId(1);
        session.save(userLoginLog);
        reportMap.put("User Login Log", userLoginLog.getId());

        final ReportFpo userAccessRights = new ReportFpo();
        userAccessRights.setName("User Access Rights");
        userAccessRights.setDescription("List of access rights for a specified user.");
        userAccessRights.setReportTreeId(userTree.getId());
        userAccessRights.setPath("../reports/User/UserAccessRights.jasper");
        userAccessRights.setActiveFlag(Boolean.TRUE);
        userAccessRights.setReadOnly(Boolean.TRUE);
        userAccessRights.setLastChangedUserId(1);
        session.save(userAccessRights);
        reportMap.put("User Access Rights", userAccessRights.getId());
    }

    /**
     * Creates the Transfer Order folder and two reports. The transfer order module's default
     * becomes Transfer Order Report, not the summary.
     */
    private static void insertTransferOrder(final Session session) {
        final ReportTreeFpo tOrderTree = new ReportTreeFpo();
        tOrderTree.setName("Transfer Order");
        tOrderTree.setReadOnly(Boolean.TRUE);
        tOrderTree.setParentId(companyReportTreeId);
        session.save(tOrderTree);

        final ReportFpo toReport = new ReportFpo();
        toReport.setName("Transfer Order Report");
        toReport.setDescription("Basic Report for Transfer Orders.");
        toReport.setReportTreeId(tOrderTree.getId());
        toReport.setPath("../reports/TransferOrder/TOReport.jasper");
        toReport.setActiveFlag(Boolean.TRUE);
        toReport.setReadOnly(Boolean.TRUE);
        toReport.setLastChangedUserId(1);
        session.save(toReport);
        reportMap.put("Transfer Order Report", toReport.getId());

        final ReportFpo toSummary = new ReportFpo();
        toSummary.setName("Transfer Order Summary");
        toSummary.setDescription("Prints a summary of transfer orders during the time window given.");
        toSummary.setReportTreeId(tOrderTree.getId());
        toSummary.setPath("../reports/TransferOrder/TransferOrderSummary.jasper");
        toSummary.setActiveFlag(Boolean.TRUE);
        toSummary.setReadOnly(Boolean.TRUE);
        toSummary.setLastChangedUserId(1);
        session.save(toSummary);
        reportMap.put("Transfer Order Summary", toSummary.getId());
        // Writes the queued folder and report inserts before the transfer order module row is
        // changed to reference Transfer Order Report.
        session.flush();

        // moduleMap must hold an entry under the transfer order module name, or setDefaultReportId
        // throws a NullPointerException.
        final ModuleFpo toModule = moduleMap.get(MODULE_TRANSFER_ORDER);
        toModule.setDefaultReportId(toReport.getId());
        session.save(toModule);
        moduleMap.put(MODULE_TRANSFER_ORDER, toModule);
    }

    /**
     * Creates the RMA folder and two reports. The RMA module's default becomes RMA Report, not the
     * summary.
     */
    private static void insertRma(final Session session) {
        final ReportTreeFpo rmaTree = new ReportTreeFpo();
        rmaTree.setName("RMA");
        rmaTree.setReadOnly(Boolean.TRUE);
        rmaTree.setParentId(companyReportTreeId);
        session.save(rmaTree);

        final ReportFpo rmaReport = new ReportFpo();
        rmaReport.setName("RMA Report");
        rmaReport.setDescription("A list of Products being returned on a Return Merchandise Authorization ticket.");
        rmaReport.setReportTreeId(rmaTree.getId());
        rmaReport.setPath("../reports/RMA/RMAReport.jasper");
        rmaReport.setActiveFlag(Boolean.TRUE);
        rmaReport.setReadOnly(Boolean.TRUE);
        rmaReport.setLastChangedUserId(1);
        session.save(rmaReport);
        reportMap.put("RMA Report", rmaReport.getId());

        final ReportFpo rmaSummary = new ReportFpo();
        rmaSummary.setName("RMA Summary");
        rmaSummary.setDescription("Prints a summary of RMA's issued during the time window given; no taxes or shipping fees are included.");
        rmaSummary.setReportTreeId(rmaTree.getId());
        rmaSummary.setPath("../reports/RMA/RMASummary.jasper");
        rmaSummary.setActiveFlag(Boolean.TRUE);
        rmaSummary.setReadOnly(Boolean.TRUE);
        rmaSummary.setLastChangedUserId(1);
        session.save(rmaSummary);
        reportMap.put("RMA Summary", rmaSummary.getId());
        // Writes the queued folder and report inserts before the RMA module row is changed to
        // reference RMA Report.
        session.flush();

        // moduleMap must hold an entry under the RMA module name, or setDefaultReportId throws a
        // NullPointerException.
        final ModuleFpo rmaModule = moduleMap.get(MODULE_RMA);
        rmaModule.setDefaultReportId(rmaReport.getId());
        session.save(rmaModule);
        moduleMap.put(MODULE_RMA, rmaModule);
    }
}
