package com.dortevia.dbversioning.creation.dbinsert;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import com.evnt.common.FishbowlModule;
import com.dortevia.fbdata.misc.ModuleFpo;
import com.dortevia.fbdata.reports.ReportFpo;
import com.dortevia.fbdata.reports.ReportTreeFpo;
import java.util.Map;

import org.hibernate.Session;

/**
 * Seeds the report trees and reports and links modules to their default reports. All state is
 * static and shared between the insert methods, so calls must run in order on one thread:
 * companyReportTreeId, reportMap and moduleMap must be set before insertSalesOrder runs.
 */
public final class ModuleReportsInsert {

    /**
     * Module keys come from FishbowlModule names, while some lookups below use literal strings.
     * Both must match the keys used when moduleMap was filled.
     */
    private static final String MODULE_PAYMENT_VIEWER = FishbowlModule.PAYMENT_VIEWER.getName();
    private static final String MODULE_POS = FishbowlModule.POS.getName();
    private static final String MODULE_PRICING_RULE = FishbowlModule.PRICING.getName();
    private static final String MODULE_SALES_ORDER = FishbowlModule.SO.getName();

    // shared state that will be populated (e.g. report ids) while inserting reports for each tree

    private static Map<String, Integer> reportMap;

    /**
     * Keyed by module name. Every key insertSalesOrder reads must already be present. A missing
     * key makes get return null, and the following setDefaultReportId then throws a
     * NullPointerException partway through the inserts.
     */
    private static Map<String, ModuleFpo> moduleMap;

    /**
     * Id of the parent tree node. It must already be saved, because the Sales Order tree is
     * created directly under it.
     */
    private static int companyReportTreeId;

    /**
     * Inserts the sales order report tree, its reports, and the default report links
     * for the related modules.
     */
    private static void insertSalesOrder(Session session) {
        // The tree is saved before any report because each report copies reportTree.getId(). Until
        // save assigns the id, that value is not set.
        ReportTreeFpo reportTree = new ReportTreeFpo();
        reportTree.setName("Sales Order");
        reportTree.setReadOnly(TRUE);
        reportTree.setParentId(companyReportTreeId);
        session.save(reportTree);

        // Each report follows the same steps: fill the fields, save, then read getId(). Reading
        // the id before save would put an unassigned value into reportMap or a module.
        ReportFpo ccReceipt3in = new ReportFpo();
        ccReceipt3in.setName("CC Receipt 3in");
        ccReceipt3in.setDescription("Common Credit Card Receipt for Customers.");
        ccReceipt3in.setReportTreeId(reportTree.getId());
        ccReceipt3in.setPath("../reports/SalesOrder/CCReceipt3in.jasper");
        // This report is inactive, yet it is still set as the Credit Card Receipt module default
        // further down.
        ccReceipt3in.setActiveFlag(FALSE);
        ccReceipt3in.setReadOnly(TRUE);
        ccReceipt3in.setLastChangedUserId(1);
        session.save(ccReceipt3in);
        // The reportMap key is the report name written out a second time. Renaming a report means
        // changing both strings, or lookups by the new name will find nothing. Reports that are
        // not put here cannot be found through reportMap.
        reportMap.put("CC Receipt 3in", ccReceipt3in.getId());

        ReportFpo compareSalesByMonth = new ReportFpo();
        compareSalesByMonth.setName("Compare Sales By Month");
        compareSalesByMonth.setDescription("Compare Gross Sales By Month");
        compareSalesByMonth.setReportTreeId(reportTree.getId());
        compareSalesByMonth.setPath("../reports/SalesOrder/CompareSalesByMonth.jasper");
        compareSalesByMonth.setActiveFlag(TRUE);
        compareSalesByMonth.setReadOnly(TRUE);
        compareSalesByMonth.setLastChangedUserId(1);
        session.save(compareSalesByMonth);

        ReportFpo discountSummary = new ReportFpo();
        discountSummary.setName("Discount Summary");
        discountSummary
                .setDescription("A list of all discount line items on fulfilled sales orders in the system, totaled by discount.");
        discountSummary.setReportTreeId(reportTree.getId());
        discountSummary.setPath("../reports/SalesOrder/DiscountSummary.jasper");
        discountSummary.setActiveFlag(TRUE);
        discountSummary.setReadOnly(TRUE);
        discountSummary.setLastChangedUserId(1);
        session.save(discountSummary);

        ReportFpo grossSalesByProduct = new ReportFpo();
        grossSalesByProduct.setName("Gross Sales By Product");
        grossSalesByProduct
                .setDescription("Prints the gross sales for the date range specified, ordered from greatest to least.  An empty date range will report on gross sales to date.");
        grossSalesByProduct.setReportTreeId(reportTree.getId());
        grossSalesByProduct.setPath("../reports/SalesOrder/GrossSalesByProductGraph.jasper");
        grossSalesByProduct.setActiveFlag(TRUE);
        grossSalesByProduct.setReadOnly(TRUE);
        grossSalesByProduct.setLastChangedUserId(1);
        session.save(grossSalesByProduct);
        reportMap.put("Gross Sales By Product", grossSalesByProduct.getId());

        ReportFpo grossSalesByProductTree = new ReportFpo();
        grossSalesByProductTree.setName("Gross Sales By Product Tree");
        grossSalesByProductTree
                .setDescription("Returns gross sales for a specific product tree or all product tree nodes in a specified time frame.  Returns product tree sales as a percentage of total sales and single product sales as a percentage of the respective tree the product belongs to.");
        grossSalesByProductTree.setReportTreeId(reportTree.getId());
        grossSalesByProductTree.setPath("../reports/SalesOrder/GrossSalesByProductTree.jasper");
        grossSalesByProductTree.setActiveFlag(TRUE);
        grossSalesByProductTree.setReadOnly(TRUE);
        grossSalesByProductTree.setLastChangedUserId(1);
        session.save(grossSalesByProductTree);

        ReportFpo grossSalesBySalesperson = new ReportFpo();
        grossSalesBySalesperson.setName("Gross Sales By Salesperson");
        grossSalesBySalesperson
                .setDescription("Prints the gross sales for the date range specified, ordered from greatest to least.  An empty date range will report on gross sales to date. Dollar amounts calculated by the date the item was shipped.");
        grossSalesBySalesperson.setReportTreeId(reportTree.getId());
        grossSalesBySalesperson.setPath("../reports/SalesOrder/GrossSalesBySalespersonGraph.jasper");
        grossSalesBySalesperson.setActiveFlag(TRUE);
        grossSalesBySalesperson.setReadOnly(TRUE);
        grossSalesBySalesperson.setLastChangedUserId(1);
        session.save(grossSalesBySalesperson);
        reportMap.put("Gross Sales By Salesperson", grossSalesBySalesperson.getId());

        ReportFpo inventoryAllocatedToSalesOrders = new ReportFpo();
        inventoryAllocatedToSalesOrders.setName("Inventory Allocated To Sales Orders");
        inventoryAllocatedToSalesOrders
                .setDescription("Creates a list of all inventory currently allocated to sales orders. Cost values are based on today's cost.");
        inventoryAllocatedToSalesOrders.setReportTreeId(reportTree.getId());
        inventoryAllocatedToSalesOrders.setPath("../reports/SalesOrder/InvAllocatedToSalesOrders.jasper");
        inventoryAllocatedToSalesOrders.setActiveFlag(TRUE);
        inventoryAllocatedToSalesOrders.setReadOnly(TRUE);
        inventoryAllocatedToSalesOrders.setLastChangedUserId(1);
        session.save(inventoryAllocatedToSalesOrders);
        reportMap.put("Inventory Allocated To Sales Orders", inventoryAllocatedToSalesOrders.getId());

        ReportFpo marginsReport = new ReportFpo();
        marginsReport.setName("Margins Report");
        marginsReport
                .setDescription("This report generates a list of products on sales orders and their price, costs, and margins.");
        marginsReport.setReportTreeId(reportTree.getId());
        marginsReport.setPath("../reports/SalesOrder/MarginsReport.jasper");
        marginsReport.setActiveFlag(TRUE);
        marginsReport.setReadOnly(TRUE);
        marginsReport.setLastChangedUserId(1);
        session.save(marginsReport);
        reportMap.put("Margins Report", marginsReport.getId());

        ReportFpo marginsBySalesOrder = new ReportFpo();
        marginsBySalesOrder.setName("Margins By Sales Order");
        marginsBySalesOrder
                .setDescription("Provides a list of Sales Orders price, profits and cost.  The date filter is based off of the items date last fulfilled or date created if items were not fulfilled.");
        marginsBySalesOrder.setReportTreeId(reportTree.getId());
        marginsBySalesOrder.setPath("../reports/SalesOrder/MarginsBySalesOrder.jasper");
        marginsBySalesOrder.setActiveFlag(TRUE);
        marginsBySalesOrder.setReadOnly(TRUE);
        marginsBySalesOrder.setLastChangedUserId(1);
        session.save(marginsBySalesOrder);

        ReportFpo mtdSales = new ReportFpo();
        mtdSales.setName("MTD Sales");
        mtdSales
                .setDescription("This report generates a graph of gross sales for the month and year specified.");
        mtdSales.setReportTreeId(reportTree.getId());
        mtdSales.setPath("../reports/SalesOrder/MTDSales.jasper");
        mtdSales.setActiveFlag(TRUE);
        mtdSales.setReadOnly(TRUE);
        mtdSales.setLastChangedUserId(1);
        session.save(mtdSales);
        reportMap.put("MTD Sales", mtdSales.getId());

        ReportFpo outstandingItems = new ReportFpo();
        outstandingItems.setName("Outstanding Items");
        outstandingItems
                .setDescription("This report generates a list of sales orders with outstanding credit return items.");
        outstandingItems.setReportTreeId(reportTree.getId());
        outstandingItems.setPath("../reports/SalesOrder/OutstandingItems.jasper");
        outstandingItems.setActiveFlag(TRUE);
        outstandingItems.setReadOnly(TRUE);
        outstandingItems.setLastChangedUserId(1);
        session.save(outstandingItems);

        // This report has an empty description and is inactive. It is still set as the Payment
        // Viewer module default further down.
        ReportFpo paymentDetails = new ReportFpo();
        paymentDetails.setName("Payment Details");
        paymentDetails.setDescription("");
        paymentDetails.setReportTreeId(reportTree.getId());
        paymentDetails.setPath("../reports/SalesOrder/PaymentDetails.jasper");
        paymentDetails.setActiveFlag(FALSE);
        paymentDetails.setReadOnly(TRUE);
        paymentDetails.setLastChangedUserId(1);
        session.save(paymentDetails);
        reportMap.put("Payment Details", paymentDetails.getId());

        // POS Receipt is assigned both to the POS module and to the Payment Receipt module.
        ReportFpo posReceipt = new ReportFpo();
        posReceipt.setName("POS Receipt");
        posReceipt
                .setDescription("This report generates a common 8.5 by 11 point of sales receipt for customers.");
        posReceipt.setReportTreeId(reportTree.getId());
        posReceipt.setPath("../reports/SalesOrder/POSReceipt.jasper");
        posReceipt.setActiveFlag(TRUE);
        posReceipt.setReadOnly(TRUE);
        posReceipt.setLastChangedUserId(1);
        session.save(posReceipt);
        reportMap.put("POS Receipt", posReceipt.getId());

        ReportFpo priceDiscrepancy = new ReportFpo();
        priceDiscrepancy.setName("Price Discrepancy");
        priceDiscrepancy
                .setDescription("A list of all SO Items in the system that have a price different than the list price.");
        priceDiscrepancy.setReportTreeId(reportTree.getId());
        priceDiscrepancy.setPath("../reports/SalesOrder/PriceDiscrepancy.jasper");
        priceDiscrepancy.setActiveFlag(TRUE);
        priceDiscrepancy.setReadOnly(TRUE);
        priceDiscrepancy.setLastChangedUserId(1);
        session.save(priceDiscrepancy);

        // Pricing Rules becomes the default report of the pricing module.
        ReportFpo pricingRules = new ReportFpo();
        pricingRules.setName("Pricing Rules");
        pricingRules.setDescription("Provides a list of Pricings set up in the system.");
        pricingRules.setReportTreeId(reportTree.getId());
        pricingRules.setPath("../reports/SalesOrder/PricingRules.jasper");
        pricingRules.setActiveFlag(TRUE);
        pricingRules.setReadOnly(TRUE);
        pricingRules.setLastChangedUserId(1);
        session.save(pricingRules);
        reportMap.put("Pricing Rules", pricingRules.getId());

        ReportFpo productsOnOrder = new ReportFpo();
        productsOnOrder.setName("Products On Order");
        productsOnOrder
                .setDescription("Shows what product customers have on order.");
        productsOnOrder.setReportTreeId(reportTree.getId());
        productsOnOrder.setPath("../reports/SalesOrder/ProductsOnOrder.jasper");
        productsOnOrder.setActiveFlag(TRUE);
        productsOnOrder.setReadOnly(TRUE);
        productsOnOrder.setLastChangedUserId(1);
        session.save(productsOnOrder);

        // The report name matches the "Customer Purchase History" module key used further down.
        // The two are separate maps, so each string must be kept in step on its own.
        ReportFpo purchaseHistory = new ReportFpo();
        purchaseHistory.setName("Customer Purchase History");
        purchaseHistory
                .setDescription("Prints the purchase history for a customer or product in a given date range.");
        purchaseHistory.setReportTreeId(reportTree.getId());
        purchaseHistory.setPath("../reports/SalesOrder/PurchaseHistory.jasper");
        purchaseHistory.setActiveFlag(TRUE);
        purchaseHistory.setReadOnly(TRUE);
        purchaseHistory.setLastChangedUserId(1);
        session.save(purchaseHistory);
        reportMap.put("Customer Purchase History", purchaseHistory.getId());

        ReportFpo receipt2in = new ReportFpo();
        receipt2in.setName("Receipt 2in");
        receipt2in.setDescription("Common Receipt for Customers.");
        receipt2in.setReportTreeId(reportTree.getId());
        receipt2in.setPath("../reports/SalesOrder/Receipt2in.jasper");
        receipt2in.setActiveFlag(TRUE);
        receipt2in.setReadOnly(TRUE);
        receipt2in.setLastChangedUserId(1);
        session.save(receipt2in);
        reportMap.put("Receipt 2in", receipt2in.getId());

        // Receipt 3in is the report the POS module is left pointing at, because its assignment
        // runs after the POS Receipt one.
        ReportFpo receipt3in = new ReportFpo();
        receipt3in.setName("Receipt 3in");
        receipt3in.setDescription("Common Receipt for Customers.");
        receipt3in.setReportTreeId(reportTree.getId());
        receipt3in.setPath("../reports/SalesOrder/Receipt3in.jasper");
        receipt3in.setActiveFlag(TRUE);
        receipt3in.setReadOnly(TRUE);
        receipt3in.setLastChangedUserId(1);
        session.save(receipt3in);
        reportMap.put("Receipt 3in", receipt3in.getId());

        ReportFpo returnedSales = new ReportFpo();
        returnedSales.setName("Returned Sales");
        returnedSales
                .setDescription("Prints a list of returned sales items by count for the date range specified.");
        returnedSales.setReportTreeId(reportTree.getId());
        returnedSales.setPath("../reports/SalesOrder/ReturnedSales.jasper");
        returnedSales.setActiveFlag(TRUE);
        returnedSales.setReadOnly(TRUE);
        returnedSales.setLastChangedUserId(1);
        session.save(returnedSales);

        ReportFpo salesBackorderReport = new ReportFpo();
        salesBackorderReport.setName("Sales Backorder Report");
        salesBackorderReport
                .setDescription("Displays SO's that are fulfillable or on Backorder. The quantity shown is the quantity on hand without quantity in not available locations.");
        salesBackorderReport.setReportTreeId(reportTree.getId());
        salesBackorderReport.setPath("../reports/SalesOrder/SalesBackorderReport.jasper");
        salesBackorderReport.setActiveFlag(TRUE);
        salesBackorderReport.setReadOnly(TRUE);
        salesBackorderReport.setLastChangedUserId(1);
        session.save(salesBackorderReport);
        reportMap.put("Sales Backorder Report", salesBackorderReport.getId());

        ReportFpo salesByCount = new ReportFpo();
        salesByCount.setName("Sales By Count");
        salesByCount
                .setDescription("Prints a list of sales by count for orders that have items shipped during the date range specified.");
        salesByCount.setReportTreeId(reportTree.getId());
        salesByCount.setPath("../reports/SalesOrder/SalesByCount.jasper");
        salesByCount.setActiveFlag(TRUE);
        salesByCount.setReadOnly(TRUE);
        salesByCount.setLastChangedUserId(1);
        session.save(salesByCount);
        reportMap.put("Sales By Count", salesByCount.getId());

        ReportFpo salesByMonth = new ReportFpo();
        salesByMonth.setName("Sales By Month");
        salesByMonth.setDescription("Shows product sales broken out by month.");
        salesByMonth.setReportTreeId(reportTree.getId());
        salesByMonth.setPath("../reports/SalesOrder/SalesByMonth.jasper");
        salesByMonth.setActiveFlag(TRUE);
        salesByMonth.setReadOnly(TRUE);
        salesByMonth.setLastChangedUserId(1);
        session.save(salesByMonth);

        ReportFpo salesOrderSummary = new ReportFpo();
        salesOrderSummary.setName("Sales Order Summary");
        salesOrderSummary
                .setDescription("Prints a summary of sales orders issued during the time window given; no taxes are included.");
        salesOrderSummary.setReportTreeId(reportTree.getId());
        salesOrderSummary.setPath("../reports/SalesOrder/SalesOrderSummary.jasper");
        salesOrderSummary.setActiveFlag(TRUE);
        salesOrderSummary.setReadOnly(TRUE);
        salesOrderSummary.setLastChangedUserId(1);
        session.save(salesOrderSummary);
        reportMap.put("Sales Order Summary", salesOrderSummary.getId());

        ReportFpo salesOrderSummaryExport = new ReportFpo();
        salesOrderSummaryExport.setName("Sales Order Summary Export");
        salesOrderSummaryExport
                .setDescription("This report is formatted for exporting. It is too wide to be printed on standard paper. Prints a summary of sales orders issued during the time window given; no taxes are included.");
        salesOrderSummaryExport.setReportTreeId(reportTree.getId());
        salesOrderSummaryExport.setPath("../reports/SalesOrder/SalesOrderSummaryExport.jasper");
        salesOrderSummaryExport.setActiveFlag(TRUE);
        salesOrderSummaryExport.setReadOnly(TRUE);
        salesOrderSummaryExport.setLastChangedUserId(1);
        session.save(salesOrderSummaryExport);

        ReportFpo salesOrderTaxes = new ReportFpo();
        salesOrderTaxes.setName("Sales Order Taxes");
        salesOrderTaxes
                .setDescription("Prints the tax rate and total tax on a list of sales orders.");
        salesOrderTaxes.setReportTreeId(reportTree.getId());
        salesOrderTaxes.setPath("../reports/SalesOrder/SalesOrderTaxes.jasper");
        salesOrderTaxes.setActiveFlag(TRUE);
        salesOrderTaxes.setReadOnly(TRUE);
        salesOrderTaxes.setLastChangedUserId(1);
        session.save(salesOrderTaxes);

        ReportFpo salesOrderTracking = new ReportFpo();
        salesOrderTracking.setName("Sales Order Tracking");
        salesOrderTracking
                .setDescription("A list of tracking values associated with items on a sales order.");
        salesOrderTracking.setReportTreeId(reportTree.getId());
        salesOrderTracking.setPath("../reports/SalesOrder/SalesOrderTracking.jasper");
        salesOrderTracking.setActiveFlag(TRUE);
        salesOrderTracking.setReadOnly(TRUE);
        salesOrderTracking.setLastChangedUserId(1);
        session.save(salesOrderTracking);
        reportMap.put("Sales Order Tracking", salesOrderTracking.getId());

        // Sales Order Report becomes the Sales Order module default.
        ReportFpo salesOrderReport = new ReportFpo();
        salesOrderReport.setName("Sales Order Report");
        salesOrderReport.setDescription("Basic Report for Sales Orders.");
        salesOrderReport.setReportTreeId(reportTree.getId());
        salesOrderReport.setPath("../reports/SalesOrder/SOReport.jasper");
        salesOrderReport.setActiveFlag(TRUE);
        salesOrderReport.setReadOnly(TRUE);
        salesOrderReport.setLastChangedUserId(1);
        session.save(salesOrderReport);
        reportMap.put("Sales Order Report", salesOrderReport.getId());

        // The reportMap key must equal the full name set here, including the "With Special
        // Character Support" suffix.
        ReportFpo salesOrderReportSpecialCharacters = new ReportFpo();
        salesOrderReportSpecialCharacters.setName("Sales Order Report With Special Character Support");
        salesOrderReportSpecialCharacters.setDescription("Basic Report for Sales Orders. If you display the customer part number it will be in parentheses.  " +
                "This version of the report will show special characters. This allows showing characters used in non-english languages.");
        salesOrderReportSpecialCharacters.setReportTreeId(reportTree.getId());
        salesOrderReportSpecialCharacters.setPath("../reports/SalesOrder/SOReportSpecialCharacters.jasper");
        salesOrderReportSpecialCharacters.setActiveFlag(TRUE);
        salesOrderReportSpecialCharacters.setReadOnly(TRUE);
        salesOrderReportSpecialCharacters.setLastChangedUserId(1);
        session.save(salesOrderReportSpecialCharacters);
        reportMap.put("Sales Order Report With Special Character Support",
                salesOrderReportSpecialCharacters.getId());

        // The report is named "Sales Invoice", but the module it is linked to is keyed "Sales
        // Order Invoice". The two keys belong to different maps and differ.
        ReportFpo salesInvoiceReport = new ReportFpo();
        salesInvoiceReport.setName("Sales Invoice");
        salesInvoiceReport.setDescription("Basic Report for Sales Orders.");
        salesInvoiceReport.setReportTreeId(reportTree.getId());
        salesInvoiceReport.setPath("../reports/SalesOrder/SOInvoiceReport.jasper");
        salesInvoiceReport.setActiveFlag(TRUE);
        salesInvoiceReport.setReadOnly(TRUE);
        salesInvoiceReport.setLastChangedUserId(1);
        session.save(salesInvoiceReport);
        reportMap.put("Sales Invoice", salesInvoiceReport.getId());

        ReportFpo soToPoMargin = new ReportFpo();
        soToPoMargin.setName("SO To PO Margin");
        soToPoMargin
                .setDescription("Shows the margins of Sales Orders where a Purchase Order is associated with a Sales Order.");
        soToPoMargin.setReportTreeId(reportTree.getId());
        soToPoMargin.setPath("../reports/SalesOrder/SOtoPOMargin.jasper");
        soToPoMargin.setActiveFlag(TRUE);
        soToPoMargin.setReadOnly(TRUE);
        soToPoMargin.setLastChangedUserId(1);
        session.save(soToPoMargin);
        reportMap.put("SO To PO Margin", soToPoMargin.getId());

        ReportFpo tpsReport = new ReportFpo();
        tpsReport.setName("TPS Report");
        tpsReport
                .setDescription("Total Product Sales. Prints a list of gross sales for the date range specified, ordered from greatest to least.  An empty date range will report on gross sales to date.");
        tpsReport.setReportTreeId(reportTree.getId());
        tpsReport.setPath("../reports/SalesOrder/TPSReport.jasper");
        tpsReport.setActiveFlag(TRUE);
        tpsReport.setReadOnly(TRUE);
        tpsReport.setLastChangedUserId(1);
        session.save(tpsReport);
        reportMap.put("TPS Report", tpsReport.getId());

        ReportFpo salesProductionDemand = new ReportFpo();
        salesProductionDemand.setName("Sales Production Demand");
        salesProductionDemand
                .setDescription("Shows the time and inventory demand generated by open Sales Orders.");
        salesProductionDemand.setReportTreeId(reportTree.getId());
        salesProductionDemand.setPath("../reports/SalesOrder/SalesProductionDemand.jasper");
        salesProductionDemand.setActiveFlag(TRUE);
        salesProductionDemand.setReadOnly(TRUE);
        salesProductionDemand.setLastChangedUserId(1);
        session.save(salesProductionDemand);

        ReportFpo zReport = new ReportFpo();
        zReport.setName("Z Report");
        zReport
                .setDescription("Prints all payments posted in Fishbowl for the date range specified.");
        zReport.setReportTreeId(reportTree.getId());
        zReport.setPath("../reports/SalesOrder/ZReport.jasper");
        zReport.setActiveFlag(TRUE);
        zReport.setReadOnly(TRUE);
        zReport.setLastChangedUserId(1);
        session.save(zReport);
        reportMap.put("Z Report", zReport.getId());

        ReportFpo posHourlyBreakdown = new ReportFpo();
        posHourlyBreakdown.setName("POS Hourly Breakdown");
        posHourlyBreakdown
                .setDescription("Pulls all Sales made with Checkout and shows how many sales were made per hour in a given date range. Shows a graph of the average amount of sales per hour.");
        posHourlyBreakdown.setReportTreeId(reportTree.getId());
        posHourlyBreakdown.setPath("../reports/SalesOrder/POSHourlyBreakdown.jasper");
        posHourlyBreakdown.setActiveFlag(TRUE);
        posHourlyBreakdown.setReadOnly(TRUE);
        posHourlyBreakdown.setLastChangedUserId(1);
        session.save(posHourlyBreakdown);

        ReportFpo serviceOrder = new ReportFpo();
        serviceOrder.setName("Service Order");
        serviceOrder
                .setDescription("Service Order Report shows sales order information with a section for service parts used on the order.");
        serviceOrder.setReportTreeId(reportTree.getId());
        serviceOrder.setPath("../reports/SalesOrder/ServiceOrder.jasper");
        serviceOrder.setActiveFlag(TRUE);
        serviceOrder.setReadOnly(TRUE);
        serviceOrder.setLastChangedUserId(1);
        session.save(serviceOrder);
        reportMap.put("Service Order", serviceOrder.getId());

        // Writes all pending report and tree inserts to the database before the modules are
        // pointed at the report ids.
        session.flush();

        // From here on each module is read, updated, saved and written back under the same key, so
        // later callers reading moduleMap see the updated instance.
        ModuleFpo salesOrder = moduleMap.get(MODULE_SALES_ORDER);
        salesOrder.setDefaultReportId(salesOrderReport.getId());
        session.save(salesOrder);
        moduleMap.put(MODULE_SALES_ORDER, salesOrder);

        ModuleFpo paymentViewer = moduleMap.get(MODULE_PAYMENT_VIEWER);
        paymentViewer.setDefaultReportId(paymentDetails.getId());
        session.save(paymentViewer);
        moduleMap.put(MODULE_PAYMENT_VIEWER, paymentViewer);

        ModuleFpo pos = moduleMap.get(MODULE_POS);
        pos.setDefaultReportId(posReceipt.getId());
        session.save(pos);
        moduleMap.put(MODULE_POS, pos);

        ModuleFpo pricingRule = moduleMap.get(MODULE_PRICING_RULE);
        pricingRule.setDefaultReportId(pricingRules.getId());
        session.save(pricingRule);
        moduleMap.put(MODULE_PRICING_RULE, pricingRule);

        // Literal module keys. They are not taken from FishbowlModule, so they must match the
        // names exactly as stored in moduleMap.
        ModuleFpo paymentReceipt = moduleMap.get("Payment Receipt");
        paymentReceipt.setDefaultReportId(posReceipt.getId());
        session.save(paymentReceipt);
        moduleMap.put("Payment Receipt", paymentReceipt);

        ModuleFpo customerPurchaseHistory = moduleMap.get("Customer Purchase History");
        customerPurchaseHistory.setDefaultReportId(purchaseHistory.getId());
        session.save(customerPurchaseHistory);
        moduleMap.put("Customer Purchase History", customerPurchaseHistory);

        // This is the same MODULE_POS entry that was set a few lines above. Because this
        // assignment runs later, it wins: the POS module ends with Receipt 3in as its default, not
        // POS Receipt. Reordering these blocks changes the result.
        ModuleFpo checkout = moduleMap.get(MODULE_POS);
        checkout.setDefaultReportId(receipt3in.getId());
        session.save(checkout);
        moduleMap.put(MODULE_POS, checkout);

        ModuleFpo creditCardReceipt = moduleMap.get("Credit Card Receipt");
        creditCardReceipt.setDefaultReportId(ccReceipt3in.getId());
        session.save(creditCardReceipt);
        moduleMap.put("Credit Card Receipt", creditCardReceipt);

        ModuleFpo salesInvoice = moduleMap.get("Sales Order Invoice");
        salesInvoice.setDefaultReportId(salesInvoiceReport.getId());
        session.save(salesInvoice);
        moduleMap.put("Sales Order Invoice", salesInvoice);
    }
}
