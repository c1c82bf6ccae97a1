package com.dortevia.dbversioning.creation.dbinsert;

import com.evnt.common.FishbowlModule;
import com.dortevia.fbdata.misc.ModuleFpo;
import com.dortevia.fbdata.reports.ReportFpo;
import com.dortevia.fbdata.reports.ReportTreeFpo;
import java.util.Map;

import org.hibernate.Session;

/**
 * Seeds the read-only report trees and reports for the Accounting, Part, Manufacture Order and
 * Work Order modules. Each tree hangs under companyReportTreeId, and each method ends by pointing
 * one or more module records at a default report. All records are saved through the Hibernate
 * session passed in.
 */
public final class ModuleReportsInsert {

    // ---------- module names ----------
    private static final String MODULE_ACCOUNTING = FishbowlModule.ACCOUNTING.getName();
    /**
     * These names are keys into moduleMap. They must equal the names the module records were
     * stored under, or the lookups at the end of each insert method return null.
     */
    private static final String MODULE_PART = FishbowlModule.PART.getName();
    private static final String MODULE_MANUFACTURE_ORDER = FishbowlModule.MO.getName();
    private static final String MODULE_WORK_ORDER = FishbowlModule.WORK_ORDER.getName();
    /**
     * Maps a report name to its generated report ID. Only reports put here explicitly can be found
     * by name later. A second put with the same name replaces the earlier ID.
     */
    private static Map<String, Integer> reportMap;
    /**
     * Maps a module name to its module record. It must hold an entry for every key looked up
     * below, including the two keyed by report names ("Manufacture Order Projected Cost" and "Work
     * Order Traveler"). A missing entry ends in a NullPointerException when the default report is
     * set.
     */
    private static Map<String, ModuleFpo> moduleMap;
    /**
     * Parent ID for every module tree created here. As an int it is 0 unless assigned, so it has
     * to be set to an existing tree before any insert method runs.
     */
    private static int companyReportTreeId;

    /**
     * Creates the Accounting tree with four reports and makes Adjustment Report the module's
     * default. reportMap and moduleMap must already be initialised, or the first put throws.
     */
    private static void insertAccounting(Session fpoHibernateSession) {
        // Insert the parent report tree for Accounting
        ReportTreeFpo reportTree = new ReportTreeFpo();
        reportTree.setName("Accounting");
        reportTree.setReadOnly(Boolean.TRUE);
        reportTree.setParentId(companyReportTreeId);
        // The tree is saved first because save assigns its identifier. Every report below reads
        // reportTree.getId(), and without this save they would carry no tree ID.
        fpoHibernateSession.save(reportTree);

        // Insert associated report to report tree for Accounting

        // ---------- report: Adjustment Report ----------
        ReportFpo accountingReport1 = new ReportFpo();
        accountingReport1.setName("Adjustment Report");
        accountingReport1.setDescription("Shows inventory adjustments posted to the accounting software.");
        accountingReport1.setReportTreeId(reportTree.getId());
        accountingReport1.setPath("../reports/Accounting/AdjustmentReport.jasper");
        accountingReport1.setActiveFlag(Boolean.TRUE);
        accountingReport1.setReadOnly(Boolean.TRUE);
        accountingReport1.setLastChangedUserId(1);
        fpoHibernateSession.save(accountingReport1);
        // Not every report is entered in reportMap. Here COGS By Account Summary and Default
        // Account Mapping are left out, so only Adjustment Report and Export Summary can be looked
        // up by name afterwards.
        reportMap.put("Adjustment Report", accountingReport1.getId());

        // ---------- report: COGS By Account Summary ----------
        ReportFpo accountingReport2 = new ReportFpo();
        accountingReport2.setName("COGS By Account Summary");
        accountingReport2.setDescription("Generates a summary of all COGS values, by account.");
        accountingReport2.setReportTreeId(reportTree.getId());
        accountingReport2.setPath("../reports/Accounting/COGSByAccountSummary.jasper");
        accountingReport2.setActiveFlag(Boolean.TRUE);
        accountingReport2.setReadOnly(Boolean.TRUE);
        accountingReport2.setLastChangedUserId(1);
        fpoHibernateSession.save(accountingReport2);

        // ---------- report: Default Account Mapping ----------
        ReportFpo accountingReport3 = new ReportFpo();
        accountingReport3.setName("Default Account Mapping");
        accountingReport3.setDescription("Prints a listing of Fishbowl accounts and the default account they tie to in the accounting software.");
        accountingReport3.setReportTreeId(reportTree.getId());
        accountingReport3.setPath("../reports/Accounting/DefaultAccountMapping.jasper");
        accountingReport3.setActiveFlag(Boolean.TRUE);
        accountingReport3.setReadOnly(Boolean.TRUE);
        accountingReport3.setLastChangedUserId(1);
        fpoHibernateSession.save(accountingReport3);

        // ---------- report: Export Summary ----------
        ReportFpo accountingReport4 = new ReportFpo();
        accountingReport4.setName("Export Summary");
        accountingReport4.setDescription("Prints a list of PO, SO and WO transactions that have been exported (or are pending). Work order amounts reflect the total adjustments made not the final cost of the work order.");
        accountingReport4.setReportTreeId(reportTree.getId());
        accountingReport4.setPath("../reports/Accounting/ExportSummary.jasper");
        accountingReport4.setActiveFlag(Boolean.TRUE);
        accountingReport4.setReadOnly(Boolean.TRUE);
        accountingReport4.setLastChangedUserId(1);
        fpoHibernateSession.save(accountingReport4);
        reportMap.put("Export Summary", accountingReport4.getId());

        // Update the accounting module record with the default report ID
        fpoHibernateSession.flush();
        // The flush just above writes the pending tree and report inserts before the module record
        // is changed to refer to one of them. The Accounting module must already be in moduleMap.
        ModuleFpo accounting = moduleMap.get(MODULE_ACCOUNTING);
        // The default is the first report created in this method. It is tied to the variable, not
        // the position, so reordering the blocks does not change it.
        accounting.setDefaultReportId(accountingReport1.getId());
        fpoHibernateSession.save(accounting);
        // Stores the updated record back under the same key, so later lookups get the instance
        // that carries the default report ID.
        moduleMap.put(MODULE_ACCOUNTING, accounting);
    }

    /**
     * Creates the Part tree with ten reports and makes ABC Report the module's default. Only ABC
     * Report, Part Accounts, Part Activity Report, Part Allocated and Part Committed Report are
     * entered in reportMap.
     */
    private static void insertPart(Session fpoHibernateSession) {
        // Insert the parent report tree for Part
        ReportTreeFpo reportTree = new ReportTreeFpo();
        reportTree.setName("Part");
        reportTree.setReadOnly(Boolean.TRUE);
        reportTree.setParentId(companyReportTreeId);
        // Saved before the reports so reportTree.getId() holds the assigned identifier when they
        // read it.
        fpoHibernateSession.save(reportTree);

        // ---------- report: ABC Report ----------
        ReportFpo partReport1 = new ReportFpo();
        partReport1.setName("ABC Report");
        partReport1.setDescription("Prints a list of parts, their current ABC Code, and their Projected ABC Code. Cost values are based on today's costs.");
        partReport1.setReportTreeId(reportTree.getId());
        partReport1.setPath("../reports/Part/ABCReport.jasper");
        partReport1.setActiveFlag(Boolean.TRUE);
        partReport1.setReadOnly(Boolean.TRUE);
        partReport1.setLastChangedUserId(1);
        fpoHibernateSession.save(partReport1);
        reportMap.put("ABC Report", partReport1.getId());

        // ---------- report: Part Accounts ----------
        ReportFpo partReport2 = new ReportFpo();
        partReport2.setName("Part Accounts");
        partReport2.setDescription("Prints a list of parts and their associated default accounts if they have been assigned.");
        partReport2.setReportTreeId(reportTree.getId());
        partReport2.setPath("../reports/Part/PartAccounts.jasper");
        partReport2.setActiveFlag(Boolean.TRUE);
        partReport2.setReadOnly(Boolean.TRUE);
        partReport2.setLastChangedUserId(1);
        fpoHibernateSession.save(partReport2);
        reportMap.put("Part Accounts", partReport2.getId());

        // ---------- report: Part Activity Report ----------
        ReportFpo partReport3 = new ReportFpo();
        partReport3.setName("Part Activity Report");
        partReport3.setDescription("Shows the activity history for a part or all parts. Note: UOM changes only show correctly when all Location Groups are selected.");
        partReport3.setReportTreeId(reportTree.getId());
        partReport3.setPath("../reports/Part/PartActivityReport.jasper");
        partReport3.setActiveFlag(Boolean.TRUE);
        partReport3.setReadOnly(Boolean.TRUE);
        partReport3.setLastChangedUserId(1);
        fpoHibernateSession.save(partReport3);
        reportMap.put("Part Activity Report", partReport3.getId());

        // ---------- report: Part Allocated ----------
        ReportFpo partReport4 = new ReportFpo();
        partReport4.setName("Part Allocated");
        partReport4.setDescription("Parts allocated to sales orders, work orders, purchase orders and transfer orders.");
        partReport4.setReportTreeId(reportTree.getId());
        partReport4.setPath("../reports/Part/PartAllocated.jasper");
        partReport4.setActiveFlag(Boolean.TRUE);
        partReport4.setReadOnly(Boolean.TRUE);
        partReport4.setLastChangedUserId(1);
        fpoHibernateSession.save(partReport4);
        reportMap.put("Part Allocated", partReport4.getId());

        // ---------- report: Part Average Cost ----------
        ReportFpo partReport5 = new ReportFpo();
        partReport5.setName("Part Average Cost");
        partReport5.setDescription("List all parts and their Average Cost.");
        partReport5.setReportTreeId(reportTree.getId());
        partReport5.setPath("../reports/Part/PartAverageCost.jasper");
        partReport5.setActiveFlag(Boolean.TRUE);
        partReport5.setReadOnly(Boolean.TRUE);
        partReport5.setLastChangedUserId(1);
        fpoHibernateSession.save(partReport5);

        // ---------- report: Part Committed Report ----------
        ReportFpo partReport6 = new ReportFpo();
        partReport6.setName("Part Committed Report");
        partReport6.setDescription("Shows where parts are committed.");
        partReport6.setReportTreeId(reportTree.getId());
        partReport6.setPath("../reports/Part/PartCommittedReport.jasper");
        partReport6.setActiveFlag(Boolean.TRUE);
        partReport6.setReadOnly(Boolean.TRUE);
        partReport6.setLastChangedUserId(1);
        fpoHibernateSession.save(partReport6);
        reportMap.put("Part Committed Report", partReport6.getId());

        // ---------- report: Part Cost Over Time ----------
        ReportFpo partReport7 = new ReportFpo();
        partReport7.setName("Part Cost Over Time");
        partReport7.setDescription("This report generates a part's costing information over a specified date range.");
        partReport7.setReportTreeId(reportTree.getId());
        partReport7.setPath("../reports/Part/PartCostOverTime.jasper");
        partReport7.setActiveFlag(Boolean.TRUE);
        partReport7.setReadOnly(Boolean.TRUE);
        partReport7.setLastChangedUserId(1);
        fpoHibernateSession.save(partReport7);

        // ---------- report: Part List ----------
        ReportFpo partReport8 = new ReportFpo();
        partReport8.setName("Part List");
        partReport8.setDescription("Part list. Use % for wild card search. Cost values are based on today's costs.");
        partReport8.setReportTreeId(reportTree.getId());
        partReport8.setPath("../reports/Part/PartList.jasper");
        partReport8.setActiveFlag(Boolean.TRUE);
        partReport8.setReadOnly(Boolean.TRUE);
        partReport8.setLastChangedUserId(1);
        fpoHibernateSession.save(partReport8);

        // ---------- report: Reorder Points ----------
        ReportFpo partReport9 = new ReportFpo();
        partReport9.setName("Reorder Points");
        partReport9.setDescription("Shows Reorder Points by Location Group or Company Wide.");
        partReport9.setReportTreeId(reportTree.getId());
        partReport9.setPath("../reports/Part/ReorderPoints.jasper");
        partReport9.setActiveFlag(Boolean.TRUE);
        partReport9.setReadOnly(Boolean.TRUE);
        partReport9.setLastChangedUserId(1);
        fpoHibernateSession.save(partReport9);

        // ---------- report: Part Activity Export ----------
        ReportFpo partReport10 = new ReportFpo();
        // This report shares its description with Part Activity Report but has a different name,
        // so the two stay separate records. It is not entered in reportMap.
        partReport10.setName("Part Activity Export");
        partReport10.setDescription("Shows the activity history for a part or all parts. Note: UOM changes only show correctly when all Location Groups are selected");
        partReport10.setReportTreeId(reportTree.getId());
        partReport10.setPath("../reports/Part/PartActivityExport.jasper");
        partReport10.setActiveFlag(Boolean.TRUE);
        partReport10.setReadOnly(Boolean.TRUE);
        partReport10.setLastChangedUserId(1);
        fpoHibernateSession.save(partReport10);

        // Update the part module record with the default report ID
        fpoHibernateSession.flush();
        // The pending inserts were flushed above, so the ABC Report row exists before the Part
        // module refers to it. The Part module must be in moduleMap.
        ModuleFpo part = moduleMap.get(MODULE_PART);
        part.setDefaultReportId(partReport1.getId());
        fpoHibernateSession.save(part);
        moduleMap.put(MODULE_PART, part);
    }

    /**
     * Creates the Manufacture Order tree with six reports. It updates two module records: the MO
     * module gets Available To Build, and the module keyed "Manufacture Order Projected Cost" gets
     * that report.
     */
    private static void insertManufactureOrder(Session fpoHibernateSession) {
        // Insert the parent report tree for Manufacture Order
        ReportTreeFpo reportTree = new ReportTreeFpo();
        reportTree.setName("Manufacture Order");
        reportTree.setReadOnly(Boolean.TRUE);
        reportTree.setParentId(companyReportTreeId);
        // Saved before the reports so every report gets this tree's assigned identifier.
        fpoHibernateSession.save(reportTree);

        // Insert associated reports to report tree for Manufacture Order

        // ---------- report: Manufacture Order Projected Cost ----------
        ReportFpo reportTreeReport1 = new ReportFpo();
        reportTreeReport1.setName("Manufacture Order Projected Cost");
        reportTreeReport1.setDescription("Displays the manufacture order cost amounts and manufacture order items. Cost of unfulfilled work orders is based on your database costing method. Fulfilled work order costs are your historical cost for the work order.");
        reportTreeReport1.setReportTreeId(reportTree.getId());
        reportTreeReport1.setPath("../reports/ManufactureOrder/MOProjectedCost.jasper");
        reportTreeReport1.setActiveFlag(Boolean.TRUE);
        reportTreeReport1.setReadOnly(Boolean.TRUE);
        reportTreeReport1.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport1);
        reportMap.put("Manufacture Order Projected Cost", reportTreeReport1.getId());

        // ---------- report: Manufacture Order Stage ----------
        ReportFpo reportTreeReport2 = new ReportFpo();
        reportTreeReport2.setName("Manufacture Order Stage");
        reportTreeReport2.setDescription("Shows the various stages for open work orders. Use % for wild card search.");
        reportTreeReport2.setReportTreeId(reportTree.getId());
        reportTreeReport2.setPath("../reports/ManufactureOrder/MOStage.jasper");
        reportTreeReport2.setActiveFlag(Boolean.TRUE);
        reportTreeReport2.setReadOnly(Boolean.TRUE);
        reportTreeReport2.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport2);

        // ---------- report: Manufacture Order Traveler ----------
        ReportFpo reportTreeReport3 = new ReportFpo();
        reportTreeReport3.setName("Manufacture Order Traveler");
        reportTreeReport3.setDescription("Basic Report for Manufacture Orders.");
        reportTreeReport3.setReportTreeId(reportTree.getId());
        reportTreeReport3.setPath("../reports/ManufactureOrder/MOTraveler.jasper");
        reportTreeReport3.setActiveFlag(Boolean.TRUE);
        reportTreeReport3.setReadOnly(Boolean.TRUE);
        reportTreeReport3.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport3);
        reportMap.put("Manufacture Order Traveler", reportTreeReport3.getId());

        // ---------- report: Available To Build ----------
        ReportFpo reportTreeReport4 = new ReportFpo();
        reportTreeReport4.setName("Available To Build");
        reportTreeReport4.setDescription("Allows user to see the number of bill of materials per location that are available to build with current available inventory.");
        reportTreeReport4.setReportTreeId(reportTree.getId());
        reportTreeReport4.setPath("../reports/ManufactureOrder/AvailableToBuild.jasper");
        reportTreeReport4.setActiveFlag(Boolean.TRUE);
        reportTreeReport4.setReadOnly(Boolean.TRUE);
        reportTreeReport4.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport4);
        reportMap.put("Available To Build", reportTreeReport4.getId());

        // ---------- report: Production Report ----------
        ReportFpo reportTreeReport5 = new ReportFpo();
        reportTreeReport5.setName("Production Report");
        reportTreeReport5.setDescription("Shows the parts built in completed work orders.");
        reportTreeReport5.setReportTreeId(reportTree.getId());
        reportTreeReport5.setPath("../reports/ManufactureOrder/ProductionReport.jasper");
        reportTreeReport5.setActiveFlag(Boolean.TRUE);
        reportTreeReport5.setReadOnly(Boolean.TRUE);
        reportTreeReport5.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport5);

        // Production Demand is saved under the same tree but is not entered in reportMap.
        ReportFpo reportTreeReport6 = new ReportFpo();
        reportTreeReport6.setName("Production Demand");
        reportTreeReport6.setDescription("Shows inventory demand for finished goods with shortages in unfulfilled work orders. It details order allocations, summarizes production needs by part number, and provides insights into work orders driven by customer demand or stock replenishment.");
        reportTreeReport6.setReportTreeId(reportTree.getId());
        reportTreeReport6.setPath("../reports/ManufactureOrder/ProductionDemand.jasper");
        reportTreeReport6.setActiveFlag(Boolean.TRUE);
        reportTreeReport6.setReadOnly(Boolean.TRUE);
        reportTreeReport6.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport6);

        // Update the MO related module records with the default report ID
        fpoHibernateSession.flush();
        // The MO module's default is reportTreeReport4, Available To Build, not the first report
        // in the tree.
        ModuleFpo moduleMO = moduleMap.get(MODULE_MANUFACTURE_ORDER);
        moduleMO.setDefaultReportId(reportTreeReport4.getId()); // This module is about Manufacture Orders
        fpoHibernateSession.save(moduleMO);
        moduleMap.put(MODULE_MANUFACTURE_ORDER, moduleMO);
        // This module is looked up by a report name string rather than a FishbowlModule constant.
        // The key must match the stored module name exactly, including case and spaces.
        ModuleFpo moduleMOProjectedCost = moduleMap.get("Manufacture Order Projected Cost");
        moduleMOProjectedCost.setDefaultReportId(reportTreeReport1.getId()); // This module is about Manufacture Order Projected Costs
        fpoHibernateSession.save(moduleMOProjectedCost);
        moduleMap.put("Manufacture Order Projected Cost", moduleMOProjectedCost);
    }

    /**
     * Creates the Work Order tree with eleven reports. The module keyed "Work Order Traveler" gets
     * the Work Order Traveler report, and the Work Order module gets Work Order Instructions.
     */
    private static void insertWorkOrder(Session fpoHibernateSession) {
        // Insert the parent report tree for Work Order
        ReportTreeFpo reportTree = new ReportTreeFpo();
        reportTree.setName("Work Order");
        reportTree.setReadOnly(Boolean.TRUE);
        reportTree.setParentId(companyReportTreeId);
        // Saved before the reports so reportTree.getId() is already assigned when each report
        // reads it.
        fpoHibernateSession.save(reportTree);

        // Insert associated reports to report tree for Work Order

        // ---------- report: Inventory Allocated To Work Orders ----------
        ReportFpo reportTreeReport1 = new ReportFpo();
        reportTreeReport1.setName("Inventory Allocated To Work Orders");
        reportTreeReport1.setDescription("Creates a list of all inventory currently allocated to outstanding work orders. Cost values are based on today's costs.");
        reportTreeReport1.setReportTreeId(reportTree.getId());
        reportTreeReport1.setPath("../reports/WorkOrder/InvAllocatedToWorkOrders.jasper");
        reportTreeReport1.setActiveFlag(Boolean.TRUE);
        reportTreeReport1.setReadOnly(Boolean.TRUE);
        reportTreeReport1.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport1);
        reportMap.put("Inventory Allocated To Work Orders", reportTreeReport1.getId());

        // ---------- report: Outstanding Work Orders ----------
        ReportFpo reportTreeReport2 = new ReportFpo();
        reportTreeReport2.setName("Outstanding Work Orders");
        reportTreeReport2.setDescription("Prints a list of all outstanding work orders, along with their associated sales order number and customer (if any).");
        reportTreeReport2.setReportTreeId(reportTree.getId());
        reportTreeReport2.setPath("../reports/WorkOrder/OutstandingWorkOrders.jasper");
        reportTreeReport2.setActiveFlag(Boolean.TRUE);
        reportTreeReport2.setReadOnly(Boolean.TRUE);
        reportTreeReport2.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport2);

        // ---------- report: Work Order Consumption ----------
        ReportFpo reportTreeReport3 = new ReportFpo();
        reportTreeReport3.setName("Work Order Consumption");
        reportTreeReport3.setDescription("Print out the consumption of fulfilled work orders.");
        reportTreeReport3.setReportTreeId(reportTree.getId());
        reportTreeReport3.setPath("../reports/WorkOrder/WOConsumption.jasper");
        reportTreeReport3.setActiveFlag(Boolean.TRUE);
        reportTreeReport3.setReadOnly(Boolean.TRUE);
        reportTreeReport3.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport3);
        reportMap.put("Work Order Consumption", reportTreeReport3.getId());

        // ---------- report: Work Order Flag ----------
        ReportFpo reportTreeReport4 = new ReportFpo();
        reportTreeReport4.setName("Work Order Flag");
        reportTreeReport4.setDescription("Prints a list of work orders that have been issued and not started. Use % for wild card search.");
        reportTreeReport4.setReportTreeId(reportTree.getId());
        reportTreeReport4.setPath("../reports/WorkOrder/WOFlag.jasper");
        reportTreeReport4.setActiveFlag(Boolean.TRUE);
        reportTreeReport4.setReadOnly(Boolean.TRUE);
        reportTreeReport4.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport4);
        reportMap.put("Work Order Flag", reportTreeReport4.getId());

        // ---------- report: Work Order Instructions ----------
        ReportFpo reportTreeReport5 = new ReportFpo();
        reportTreeReport5.setName("Work Order Instructions");
        reportTreeReport5.setDescription("Print a list of instructions for completing a WO.");
        reportTreeReport5.setReportTreeId(reportTree.getId());
        reportTreeReport5.setPath("../reports/WorkOrder/WOInstructions.jasper");
        reportTreeReport5.setActiveFlag(Boolean.TRUE);
        reportTreeReport5.setReadOnly(Boolean.TRUE);
        reportTreeReport5.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport5);
        reportMap.put("Work Order Instructions", reportTreeReport5.getId());

        // ---------- report: Work Order Report ----------
        ReportFpo reportTreeReport6 = new ReportFpo();
        reportTreeReport6.setName("Work Order Report");
        reportTreeReport6.setDescription("Print out of Work Order Details.");
        reportTreeReport6.setReportTreeId(reportTree.getId());
        reportTreeReport6.setPath("../reports/WorkOrder/WOReport.jasper");
        reportTreeReport6.setActiveFlag(Boolean.TRUE);
        reportTreeReport6.setReadOnly(Boolean.TRUE);
        reportTreeReport6.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport6);
        reportMap.put("Work Order Report", reportTreeReport6.getId());

        // ---------- report: Work Order Cost ----------
        ReportFpo reportTreeReport7 = new ReportFpo();
        reportTreeReport7.setName("Work Order Cost");
        reportTreeReport7.setDescription("Displays the work order cost amounts and work order items. Costs of unfulfilled work orders is based on your database costing method. Fulfilled work order costs are your historical cost for the work order.");
        reportTreeReport7.setReportTreeId(reportTree.getId());
        reportTreeReport7.setPath("../reports/WorkOrder/WorkOrderCost.jasper");
        reportTreeReport7.setActiveFlag(Boolean.TRUE);
        reportTreeReport7.setReadOnly(Boolean.TRUE);
        reportTreeReport7.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport7);

        // ---------- report: Work Order Summary ----------
        ReportFpo reportTreeReport8 = new ReportFpo();
        reportTreeReport8.setName("Work Order Summary");
        reportTreeReport8.setDescription("Lists parts on outstanding work orders by location group and work order number.");
        reportTreeReport8.setReportTreeId(reportTree.getId());
        reportTreeReport8.setPath("../reports/WorkOrder/WOSummary.jasper");
        reportTreeReport8.setActiveFlag(Boolean.TRUE);
        reportTreeReport8.setReadOnly(Boolean.TRUE);
        reportTreeReport8.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport8);

        // ---------- report: Work Order Traveler ----------
        ReportFpo reportTreeReport9 = new ReportFpo();
        reportTreeReport9.setName("Work Order Traveler");
        reportTreeReport9.setDescription("Basic Report for Work Orders.");
        reportTreeReport9.setReportTreeId(reportTree.getId());
        reportTreeReport9.setPath("../reports/WorkOrder/WOTraveler.jasper");
        reportTreeReport9.setActiveFlag(Boolean.TRUE);
        reportTreeReport9.setReadOnly(Boolean.TRUE);
        reportTreeReport9.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport9);
        reportMap.put("Work Order Traveler", reportTreeReport9.getId());

        // ---------- report: Production Yield ----------
        ReportFpo reportTreeReport10 = new ReportFpo();
        reportTreeReport10.setName("Production Yield");
        reportTreeReport10.setDescription("Shows a list of Parts manufactured with the yield percentage per Work Order.");
        reportTreeReport10.setReportTreeId(reportTree.getId());
        reportTreeReport10.setPath("../reports/WorkOrder/ProductionYieldReport.jasper");
        reportTreeReport10.setActiveFlag(Boolean.TRUE);
        reportTreeReport10.setReadOnly(Boolean.TRUE);
        reportTreeReport10.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport10);
        reportMap.put("Production Yield", reportTreeReport10.getId());

        //WIP
        ReportFpo reportTreeReport11 = new ReportFpo();
        reportTreeReport11.setName("Work In Progress");
        reportTreeReport11.setDescription("Generates a summary of the quantity and value of all parts that are currently in manufacturing locations, on an open work order, and have been picked. Cost values are based on today's costs");
        reportTreeReport11.setReportTreeId(reportTree.getId());
        reportTreeReport11.setPath("../reports/WorkOrder/WIPReport.jasper");
        reportTreeReport11.setActiveFlag(Boolean.TRUE);
        reportTreeReport11.setReadOnly(Boolean.TRUE);
        reportTreeReport11.setLastChangedUserId(1);
        fpoHibernateSession.save(reportTreeReport11);
        // Keyed by getName(), which yields "Work In Progress", the same key a literal would give.
        // Renaming the report here also renames its reportMap key.
        reportMap.put(reportTreeReport11.getName(), reportTreeReport11.getId());

        // Update the Work Order Traveler module record with the default report ID
        fpoHibernateSession.flush();
        // The flush above has written all eleven reports before any module refers to one. This
        // lookup uses the report name as the module key, so moduleMap must contain "Work Order
        // Traveler".
        ModuleFpo workOrderTraveler = moduleMap.get("Work Order Traveler");
        workOrderTraveler.setDefaultReportId(reportTreeReport9.getId());
        fpoHibernateSession.save(workOrderTraveler);
        moduleMap.put("Work Order Traveler", workOrderTraveler);
        // Update the WO related module record with the default report ID
        ModuleFpo moduleWO = moduleMap.get(MODULE_WORK_ORDER);
        // The Work Order module's default is reportTreeReport5, Work Order Instructions, not Work
        // Order Report or Work Order Traveler.
        moduleWO.setDefaultReportId(reportTreeReport5.getId()); // This module is about Work Orders
        fpoHibernateSession.save(moduleWO);
        moduleMap.put(MODULE_WORK_ORDER, moduleWO);
    }

}
