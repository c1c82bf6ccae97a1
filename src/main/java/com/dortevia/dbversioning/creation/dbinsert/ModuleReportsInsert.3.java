package com.dortevia.dbversioning.creation.dbinsert;

import com.evnt.common.FishbowlModule;
import com.dortevia.fbdata.misc.ModuleFpo;
import java.util.Map;

import org.hibernate.Session;

/**
 * Utility class for adding the report to report module mapping entries to the database.
 */
public final class ModuleReportsInsert {

    /**
     * Each constant holds the name FishbowlModule gives that module. A lookup only succeeds if
     * moduleMap was built from the same names.
     */
    private static final String MODULE_ACCOUNTING                               = FishbowlModule.ACCOUNTING.getName();
    private static final String MODULE_PART                                     = FishbowlModule.PART.getName();
    private static final String MODULE_MANUFACTURE_ORDER                        = FishbowlModule.MO.getName();
    private static final String MODULE_WORK_ORDER                               = FishbowlModule.WORK_ORDER.getName();
    private static final String MODULE_LOCATION                                 = FishbowlModule.LOCATION.getName();
    private static final String MODULE_INVENTORY                                = FishbowlModule.INVENTORY.getName();
    private static final String MODULE_BILL_OF_MATERIALS                        = FishbowlModule.BOM.getName();
    private static final String MODULE_CUSTOMER                                 = FishbowlModule.CUSTOMER.getName();
    private static final String MODULE_PAYMENT_VIEWER                           = FishbowlModule.PAYMENT_VIEWER.getName();
    private static final String MODULE_PICKING                                  = FishbowlModule.PICK.getName();
    private static final String MODULE_POS                                      = FishbowlModule.POS.getName();
    private static final String MODULE_PRICING_RULE                             = FishbowlModule.PRICING.getName();
    /**
     * This is the only public constant; the others are private to this class.
     */
    public static final String MODULE_PRODUCT                                   = FishbowlModule.PRODUCT.getName();
    private static final String MODULE_PURCHASE_ORDER                           = FishbowlModule.PO.getName();
    private static final String MODULE_RECEIVING                                = FishbowlModule.RECEIVING.getName();
    private static final String MODULE_RMA                                      = FishbowlModule.RMA.getName();
    private static final String MODULE_SALES_ORDER                              = FishbowlModule.SO.getName();
    private static final String MODULE_SHIPPING                                 = FishbowlModule.SHIP.getName();
    private static final String MODULE_TRANSFER_ORDER                           = FishbowlModule.TRANSFER_ORDER.getName();
    private static final String MODULE_USER                                     = FishbowlModule.USER.getName();
    private static final String MODULE_VENDOR                                   = FishbowlModule.VENDOR.getName();
    private static final String MODULE_CALENDAR                                 = FishbowlModule.CALENDAR.getName();

    /**
     * Keyed by the exact report titles used in the lookups below, with the same case and spacing.
     * A title that differs by one character misses the map and is formatted as null.
     */
    private static Map<String, Integer> reportMap;
    /**
     * Keyed by the module names held in the constants above. A missing key returns null, and the
     * getId call on it throws NullPointerException. That stops every insert after it.
     */
    private static Map<String, ModuleFpo> moduleMap;

    /**
     * Precondition: reportMap and moduleMap must both be filled before this runs. reportMap is
     * looked up by report title and moduleMap by module name. Each statement runs at once through
     * executeUpdate in the caller's session. If one throws, the rows already sent are kept or
     * undone by whatever the caller does with its transaction. Rows are grouped by module:
     * moduleId is reassigned before each group, and a report belongs to whichever assignment comes
     * before it.
     */
    private static void insertModuleToReports(Session session) {
        // Both values are Integers filled in with %d, so no quoting is needed. A title missing
        // from reportMap gives null, and %d prints that as the word null. That row is then sent
        // with a NULL reportId instead of failing in Java.
        String sql = "INSERT INTO reportToModule(reportId, moduleId) VALUES (%d, %d);";

        // Adjustment Report
        int moduleId = moduleMap.get(MODULE_ACCOUNTING).getId();
        // Accounting group. moduleId is declared here and reused by every later group.
        session.createNativeQuery(sql.formatted(reportMap.get("Adjustment Report"), moduleId)).executeUpdate();

        // Export Summary
        session.createNativeQuery(sql.formatted(reportMap.get("Export Summary"), moduleId)).executeUpdate();

        // Reconcile Report
        session.createNativeQuery(sql.formatted(reportMap.get("Reconcile Report"), moduleId)).executeUpdate();

        // Z Report
        session.createNativeQuery(sql.formatted(reportMap.get("Z Report"), moduleId)).executeUpdate();

        // Part group. "BOM Instructions", "Inventory Availability", "Inventory Availability By
        // LG", "Tag Barcodes One Off", "Part Vendor List" and "Vendor Part List" are also listed
        // under other modules. Each listing adds its own row.
        moduleId = moduleMap.get(MODULE_PART).getId();

        // ABC Report
        session.createNativeQuery(sql.formatted(reportMap.get("ABC Report"), moduleId)).executeUpdate();

        // Part Accounts
        session.createNativeQuery(sql.formatted(reportMap.get("Part Accounts"), moduleId)).executeUpdate();

        // BOM Instructions
        session.createNativeQuery(sql.formatted(reportMap.get("BOM Instructions"), moduleId)).executeUpdate();

        // Inventory Availability
        session.createNativeQuery(sql.formatted(reportMap.get("Inventory Availability"), moduleId)).executeUpdate();

        // Inventory Availability By LG
        session.createNativeQuery(sql.formatted(reportMap.get("Inventory Availability By LG"), moduleId)).executeUpdate();

        // Inventory Variance
        session.createNativeQuery(sql.formatted(reportMap.get("Inventory Variance"), moduleId)).executeUpdate();

        // Part Barcodes Avery
        session.createNativeQuery(sql.formatted(reportMap.get("Part Barcodes Avery"), moduleId)).executeUpdate();

        // Part Activity Report
        session.createNativeQuery(sql.formatted(reportMap.get("Part Activity Report"), moduleId)).executeUpdate();

        // Part Barcodes One Off
        session.createNativeQuery(sql.formatted(reportMap.get("Part Barcodes One Off"), moduleId)).executeUpdate();

        // Single Part Barcodes Avery
        session.createNativeQuery(sql.formatted(reportMap.get("Single Part Barcodes Avery"), moduleId)).executeUpdate();

        // Tag Barcodes Avery
        session.createNativeQuery(sql.formatted(reportMap.get("Tag Barcodes Avery"), moduleId)).executeUpdate();

        // Tag Barcodes One Off
        session.createNativeQuery(sql.formatted(reportMap.get("Tag Barcodes One Off"), moduleId)).executeUpdate();

        // Vendor Part Barcodes
        session.createNativeQuery(sql.formatted(reportMap.get("Vendor Part Barcodes"), moduleId)).executeUpdate();

        // Vendor Part Barcodes One Off
        session.createNativeQuery(sql.formatted(reportMap.get("Vendor Part Barcodes One Off"), moduleId)).executeUpdate();

        // Part Vendor List
        session.createNativeQuery(sql.formatted(reportMap.get("Part Vendor List"), moduleId)).executeUpdate();

        // Vendor Part List
        session.createNativeQuery(sql.formatted(reportMap.get("Vendor Part List"), moduleId)).executeUpdate();

        // Manufacture order group. Its five work order reports repeat in the next group.
        moduleId = moduleMap.get(MODULE_MANUFACTURE_ORDER).getId();

        // Manufacture Order Projected Cost
        session.createNativeQuery(sql.formatted(reportMap.get("Manufacture Order Projected Cost"), moduleId)).executeUpdate();

        // Manufacture Order Traveler
        session.createNativeQuery(sql.formatted(reportMap.get("Manufacture Order Traveler"), moduleId)).executeUpdate();

        // Available To Build
        session.createNativeQuery(sql.formatted(reportMap.get("Available To Build"), moduleId)).executeUpdate();

        // Work Order Consumption
        session.createNativeQuery(sql.formatted(reportMap.get("Work Order Consumption"), moduleId)).executeUpdate();

        // Work Order Flag
        session.createNativeQuery(sql.formatted(reportMap.get("Work Order Flag"), moduleId)).executeUpdate();

        // Work Order Instructions
        session.createNativeQuery(sql.formatted(reportMap.get("Work Order Instructions"), moduleId)).executeUpdate();

        // Work Order Report
        session.createNativeQuery(sql.formatted(reportMap.get("Work Order Report"), moduleId)).executeUpdate();

        // Work Order Traveler
        session.createNativeQuery(sql.formatted(reportMap.get("Work Order Traveler"), moduleId)).executeUpdate();

        // Production Yield
        session.createNativeQuery(sql.formatted(reportMap.get("Production Yield"), moduleId)).executeUpdate();

        // The work order reports already mapped under the manufacture order group are inserted
        // again here with this module's id. That gives one row per report and module pair. Within
        // any single group each report appears only once.
        moduleId = moduleMap.get(MODULE_WORK_ORDER).getId();

        // Work Order Consumption
        session.createNativeQuery(sql.formatted(reportMap.get("Work Order Consumption"), moduleId)).executeUpdate();

        // Work Order Flag
        session.createNativeQuery(sql.formatted(reportMap.get("Work Order Flag"), moduleId)).executeUpdate();

        // Work Order Instructions
        session.createNativeQuery(sql.formatted(reportMap.get("Work Order Instructions"), moduleId)).executeUpdate();

        // Work Order Report
        session.createNativeQuery(sql.formatted(reportMap.get("Work Order Report"), moduleId)).executeUpdate();

        // Work Order Traveler
        session.createNativeQuery(sql.formatted(reportMap.get("Work Order Traveler"), moduleId)).executeUpdate();

        // Inventory group. "Inventory Availability" and "Inventory Availability By LG" repeat from
        // Part, "Auto PO" repeats under purchase order, and "Inventory Allocated To Sales Orders"
        // repeats under sales order.
        moduleId = moduleMap.get(MODULE_INVENTORY).getId();

        // Aging Report
        session.createNativeQuery(sql.formatted(reportMap.get("Aging Report"), moduleId)).executeUpdate();

        // Forecast Report
        session.createNativeQuery(sql.formatted(reportMap.get("Forecast Report"), moduleId)).executeUpdate();

        // Inventory Availability
        session.createNativeQuery(sql.formatted(reportMap.get("Inventory Availability"), moduleId)).executeUpdate();

        // Inventory Availability By LG
        session.createNativeQuery(sql.formatted(reportMap.get("Inventory Availability By LG"), moduleId)).executeUpdate();

        // Work Order Forecast Report
        session.createNativeQuery(sql.formatted(reportMap.get("Work Order Forecast Report"), moduleId)).executeUpdate();

        // Auto PO
        session.createNativeQuery(sql.formatted(reportMap.get("Auto PO"), moduleId)).executeUpdate();

        // Inventory Allocated To Sales Orders
        session.createNativeQuery(sql.formatted(reportMap.get("Inventory Allocated To Sales Orders"), moduleId)).executeUpdate();

        // Inventory Allocated To Work Orders
        session.createNativeQuery(sql.formatted(reportMap.get("Inventory Allocated To Work Orders"), moduleId)).executeUpdate();

        // Part Allocated
        session.createNativeQuery(sql.formatted(reportMap.get("Part Allocated"), moduleId)).executeUpdate();

        // Part Committed Report
        session.createNativeQuery(sql.formatted(reportMap.get("Part Committed Report"), moduleId)).executeUpdate();

        // Lot History
        session.createNativeQuery(sql.formatted(reportMap.get("Lot History"), moduleId)).executeUpdate();

        // "BOM Instructions" is mapped here and under Part.
        moduleId = moduleMap.get(MODULE_BILL_OF_MATERIALS).getId();

        // BOM Instructions
        session.createNativeQuery(sql.formatted(reportMap.get("BOM Instructions"), moduleId)).executeUpdate();

        // Bill of Materials
        session.createNativeQuery(sql.formatted(reportMap.get("Bill of Materials"), moduleId)).executeUpdate();

        moduleId = moduleMap.get(MODULE_CUSTOMER).getId();

        // Customer Address List
        session.createNativeQuery(sql.formatted(reportMap.get("Customer Address List"), moduleId)).executeUpdate();

        // Customer Details List
        session.createNativeQuery(sql.formatted(reportMap.get("Customer Details List"), moduleId)).executeUpdate();

        // Customer Address Labels
        session.createNativeQuery(sql.formatted(reportMap.get("Customer Address Labels"), moduleId)).executeUpdate();

        moduleId = moduleMap.get(MODULE_PICKING).getId();

        // Pick Report
        session.createNativeQuery(sql.formatted(reportMap.get("Pick Report"), moduleId)).executeUpdate();

        // Pick Efficiency
        session.createNativeQuery(sql.formatted(reportMap.get("Pick Efficiency"), moduleId)).executeUpdate();

        // Pick Ticket
        session.createNativeQuery(sql.formatted(reportMap.get("Pick Ticket"), moduleId)).executeUpdate();

        moduleId = moduleMap.get(MODULE_LOCATION).getId();

        // Location Barcode
        session.createNativeQuery(sql.formatted(reportMap.get("Location Barcode"), moduleId)).executeUpdate();

        // Location Barcode One Off
        session.createNativeQuery(sql.formatted(reportMap.get("Location Barcode One Off"), moduleId)).executeUpdate();

        // "CC Receipt 3in" is mapped here and again under POS.
        moduleId = moduleMap.get(MODULE_PAYMENT_VIEWER).getId();

        // CC Receipt 3in
        session.createNativeQuery(sql.formatted(reportMap.get("CC Receipt 3in"), moduleId)).executeUpdate();

        // Payment Details
        session.createNativeQuery(sql.formatted(reportMap.get("Payment Details"), moduleId)).executeUpdate();

        // "POS Receipt", "Receipt 2in" and "Receipt 3in" are also mapped under the sales order
        // group.
        moduleId = moduleMap.get(MODULE_POS).getId();

        // CC Receipt 3in
        session.createNativeQuery(sql.formatted(reportMap.get("CC Receipt 3in"), moduleId)).executeUpdate();

        // POS Receipt
        session.createNativeQuery(sql.formatted(reportMap.get("POS Receipt"), moduleId)).executeUpdate();

        // Receipt 2in
        session.createNativeQuery(sql.formatted(reportMap.get("Receipt 2in"), moduleId)).executeUpdate();

        // Receipt 3in
        session.createNativeQuery(sql.formatted(reportMap.get("Receipt 3in"), moduleId)).executeUpdate();

        // "Customer Price List" is mapped here and again under Product.
        moduleId = moduleMap.get(MODULE_PRICING_RULE).getId();

        // Customer Price List
        session.createNativeQuery(sql.formatted(reportMap.get("Customer Price List"), moduleId)).executeUpdate();

        // Pricing Rules
        session.createNativeQuery(sql.formatted(reportMap.get("Pricing Rules"), moduleId)).executeUpdate();

        // Product group. "Customer Price List" repeats from pricing, "Tag Barcodes One Off" from
        // Part, and "Product Barcodes By Receipt Avery" from the receiving group.
        moduleId = moduleMap.get(MODULE_PRODUCT).getId();

        // Customer Price List
        session.createNativeQuery(sql.formatted(reportMap.get("Customer Price List"), moduleId)).executeUpdate();

        // Margins Report
        session.createNativeQuery(sql.formatted(reportMap.get("Margins Report"), moduleId)).executeUpdate();

        // Product Barcodes By Receipt Avery
        session.createNativeQuery(sql.formatted(reportMap.get("Product Barcodes By Receipt Avery"), moduleId)).executeUpdate();

        // Tag Barcodes One Off
        session.createNativeQuery(sql.formatted(reportMap.get("Tag Barcodes One Off"), moduleId)).executeUpdate();

        // Product Price List
        session.createNativeQuery(sql.formatted(reportMap.get("Product Price List"), moduleId)).executeUpdate();

        // On Hand By Product Tree
        session.createNativeQuery(sql.formatted(reportMap.get("On Hand By Product Tree"), moduleId)).executeUpdate();

        // Product Barcodes Avery
        session.createNativeQuery(sql.formatted(reportMap.get("Product Barcodes Avery"), moduleId)).executeUpdate();

        // Purchase order group. "Vendor Fulfillment History" and "Vendor Performance Report" are
        // also mapped under Vendor.
        moduleId = moduleMap.get(MODULE_PURCHASE_ORDER).getId();

        // Auto PO
        session.createNativeQuery(sql.formatted(reportMap.get("Auto PO"), moduleId)).executeUpdate();

        // Part Barcodes By PO Avery
        session.createNativeQuery(sql.formatted(reportMap.get("Part Barcodes By PO Avery"), moduleId)).executeUpdate();

        // Part Barcodes By PO One Off
        session.createNativeQuery(sql.formatted(reportMap.get("Part Barcodes By PO One Off"), moduleId)).executeUpdate();

        // Purchase Order Barcode
        session.createNativeQuery(sql.formatted(reportMap.get("Purchase Order Barcode"), moduleId)).executeUpdate();

        // Vendor Fulfillment History
        session.createNativeQuery(sql.formatted(reportMap.get("Vendor Fulfillment History"), moduleId)).executeUpdate();

        // Purchase Order Report
        session.createNativeQuery(sql.formatted(reportMap.get("Purchase Order Report"), moduleId)).executeUpdate();

        // Vendor Performance Report
        session.createNativeQuery(sql.formatted(reportMap.get("Vendor Performance Report"), moduleId)).executeUpdate();

        // Purchase Order Summary Export
        session.createNativeQuery(sql.formatted(reportMap.get("Purchase Order Summary Export"), moduleId)).executeUpdate();

        // Receiving group. "Product Barcodes By Receipt Avery" is also mapped under Product.
        moduleId = moduleMap.get(MODULE_RECEIVING).getId();

        // Product Barcodes By Receipt Avery
        session.createNativeQuery(sql.formatted(reportMap.get("Product Barcodes By Receipt Avery"), moduleId)).executeUpdate();

        // Product Barcodes By Receipt One Off
        session.createNativeQuery(sql.formatted(reportMap.get("Product Barcodes By Receipt One Off"), moduleId)).executeUpdate();

        // Receiving History
        session.createNativeQuery(sql.formatted(reportMap.get("Receiving History"), moduleId)).executeUpdate();

        // Receiving List
        session.createNativeQuery(sql.formatted(reportMap.get("Receiving List"), moduleId)).executeUpdate();

        // Vendor Backorder Report
        session.createNativeQuery(sql.formatted(reportMap.get("Vendor Backorder Report"), moduleId)).executeUpdate();

        // Receiving Label
        session.createNativeQuery(sql.formatted(reportMap.get("Receiving Label"), moduleId)).executeUpdate();

        moduleId = moduleMap.get(MODULE_RMA).getId();

        // RMA Summary
        session.createNativeQuery(sql.formatted(reportMap.get("RMA Summary"), moduleId)).executeUpdate();

        // RMA Report
        session.createNativeQuery(sql.formatted(reportMap.get("RMA Report"), moduleId)).executeUpdate();

        // This is the largest group. The receipts and "Inventory Allocated To Sales Orders" repeat
        // titles mapped under other modules.
        moduleId = moduleMap.get(MODULE_SALES_ORDER).getId();

        // Gross Sales By Product
        session.createNativeQuery(sql.formatted(reportMap.get("Gross Sales By Product"), moduleId)).executeUpdate();

        // Gross Sales By Product Bar Graph
        session.createNativeQuery(sql.formatted(reportMap.get("Gross Sales By Product Bar Graph"), moduleId)).executeUpdate();

        // Gross Sales By Product Pie Chart
        session.createNativeQuery(sql.formatted(reportMap.get("Gross Sales By Product Pie Chart"), moduleId)).executeUpdate();

        // Gross Sales By Salesperson Bar Graph
        session.createNativeQuery(sql.formatted(reportMap.get("Gross Sales By Salesperson Bar Graph"), moduleId)).executeUpdate();

        // Gross Sales By Salesperson Pie Chart
        session.createNativeQuery(sql.formatted(reportMap.get("Gross Sales By Salesperson Pie Chart"), moduleId)).executeUpdate();

        // MTD Cumulative Sales
        session.createNativeQuery(sql.formatted(reportMap.get("MTD Cumulative Sales"), moduleId)).executeUpdate();

        // MTD Sales Bar Graph
        session.createNativeQuery(sql.formatted(reportMap.get("MTD Sales Bar Graph"), moduleId)).executeUpdate();

        // Gross Sales By Salesperson
        session.createNativeQuery(sql.formatted(reportMap.get("Gross Sales By Salesperson"), moduleId)).executeUpdate();

        // Inventory Allocated To Sales Orders
        session.createNativeQuery(sql.formatted(reportMap.get("Inventory Allocated To Sales Orders"), moduleId)).executeUpdate();

        // MTD Sales
        session.createNativeQuery(sql.formatted(reportMap.get("MTD Sales"), moduleId)).executeUpdate();

        // POS Receipt
        session.createNativeQuery(sql.formatted(reportMap.get("POS Receipt"), moduleId)).executeUpdate();

        // Customer Purchase History
        session.createNativeQuery(sql.formatted(reportMap.get("Customer Purchase History"), moduleId)).executeUpdate();

        // Receipt 2in
        session.createNativeQuery(sql.formatted(reportMap.get("Receipt 2in"), moduleId)).executeUpdate();

        // Receipt 3in
        session.createNativeQuery(sql.formatted(reportMap.get("Receipt 3in"), moduleId)).executeUpdate();

        // Sales Backorder Report
        session.createNativeQuery(sql.formatted(reportMap.get("Sales Backorder Report"), moduleId)).executeUpdate();

        // Sales By Count
        session.createNativeQuery(sql.formatted(reportMap.get("Sales By Count"), moduleId)).executeUpdate();

        // Sales Order Summary
        session.createNativeQuery(sql.formatted(reportMap.get("Sales Order Summary"), moduleId)).executeUpdate();

        // Sales Order Tracking
        session.createNativeQuery(sql.formatted(reportMap.get("Sales Order Tracking"), moduleId)).executeUpdate();

        // Sales Order Report
        session.createNativeQuery(sql.formatted(reportMap.get("Sales Order Report"), moduleId)).executeUpdate();

        // SO To PO Margin
        session.createNativeQuery(sql.formatted(reportMap.get("SO To PO Margin"), moduleId)).executeUpdate();

        // TPS Report
        session.createNativeQuery(sql.formatted(reportMap.get("TPS Report"), moduleId)).executeUpdate();

        moduleId = moduleMap.get(MODULE_SHIPPING).getId();

        // Bill Of Lading
        session.createNativeQuery(sql.formatted(reportMap.get("Bill Of Lading"), moduleId)).executeUpdate();

        // Packing Slip
        session.createNativeQuery(sql.formatted(reportMap.get("Packing Slip"), moduleId)).executeUpdate();

        // Shipment History
        session.createNativeQuery(sql.formatted(reportMap.get("Shipment History"), moduleId)).executeUpdate();

        // Shipping Invoice
        session.createNativeQuery(sql.formatted(reportMap.get("Shipping Invoice"), moduleId)).executeUpdate();

        // Inventory Shipping Summary
        session.createNativeQuery(sql.formatted(reportMap.get("Inventory Shipping Summary"), moduleId)).executeUpdate();

        moduleId = moduleMap.get(MODULE_TRANSFER_ORDER).getId();

        // Transfer Order Report
        session.createNativeQuery(sql.formatted(reportMap.get("Transfer Order Report"), moduleId)).executeUpdate();

        // Transfer Order Summary
        session.createNativeQuery(sql.formatted(reportMap.get("Transfer Order Summary"), moduleId)).executeUpdate();

        moduleId = moduleMap.get(MODULE_USER).getId();

        // User Login Log
        session.createNativeQuery(sql.formatted(reportMap.get("User Login Log"), moduleId)).executeUpdate();

        // User Access Rights
        session.createNativeQuery(sql.formatted(reportMap.get("User Access Rights"), moduleId)).executeUpdate();

        // Vendor group. It repeats "Part Vendor List" and "Vendor Part List" from Part, and the
        // fulfillment and performance reports from purchase order.
        moduleId = moduleMap.get(MODULE_VENDOR).getId();

        // Part Vendor List
        session.createNativeQuery(sql.formatted(reportMap.get("Part Vendor List"), moduleId)).executeUpdate();

        // Vendor Address
        session.createNativeQuery(sql.formatted(reportMap.get("Vendor Address"), moduleId)).executeUpdate();

        // Vendor Address List
        session.createNativeQuery(sql.formatted(reportMap.get("Vendor Address List"), moduleId)).executeUpdate();

        // Vendor Fulfillment History
        session.createNativeQuery(sql.formatted(reportMap.get("Vendor Fulfillment History"), moduleId)).executeUpdate();

        // Vendor Part List
        session.createNativeQuery(sql.formatted(reportMap.get("Vendor Part List"), moduleId)).executeUpdate();

        // Vendor Performance Report
        session.createNativeQuery(sql.formatted(reportMap.get("Vendor Performance Report"), moduleId)).executeUpdate();

        // Calendar is the last group. A group added after it needs its own moduleId assignment
        // first, or its rows are mapped to Calendar.
        moduleId = moduleMap.get(MODULE_CALENDAR).getId();

        // Calendar Report
        session.createNativeQuery(sql.formatted(reportMap.get("Calendar Report"), moduleId)).executeUpdate();
    }

}
