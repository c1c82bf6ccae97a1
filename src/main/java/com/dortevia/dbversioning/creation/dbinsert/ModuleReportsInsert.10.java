package com.dortevia.dbversioning.creation.dbinsert;

import com.evnt.common.FishbowlModule;
import com.dortevia.fbdata.misc.ModuleFpo;
import com.dortevia.fbdata.reports.ReportFpo;
import com.dortevia.fbdata.reports.ReportTreeFpo;
import java.util.Map;

import org.hibernate.Session;

/**
 * This class seeds the read-only report trees and their reports into the database through a
 * Hibernate Session, one method per tree. All state is static and shared across calls. No method
 * checks for an existing tree or report with the same name, so running a method twice inserts a
 * second copy, and the reportMap keys then point to the newer ids.
 */
public final class ModuleReportsInsert {
	/**
	 * This is the moduleMap key for the bill-of-materials module. It is taken from the enum's name
	 * so the key matches however the map was filled.
	 */
	private static final String MODULE_BILL_OF_MATERIALS = FishbowlModule.BOM.getName();

	/**
	 * This map is keyed by the exact report name passed to setName, so a rename must change both
	 * strings. Only some reports are added, and any lookup by name works only for those. The
	 * insert methods assume the map is non-null and only ever add to it.
	 */
	private static Map<String, Integer> reportMap;
	/**
	 * This map is keyed by module name and must already hold the modules before
	 * insertBillOfMaterials runs. That method reads its entry and writes it back.
	 */
	private static Map<String, ModuleFpo> moduleMap;
	/**
	 * Every tree created here takes this value as its parent, so it must hold the saved company
	 * tree's id before any insert method runs.
	 */
	private static int companyReportTreeId;

	/**
	 * This method creates the "Inventory" tree under the company tree and saves its reports in
	 * order. It ends with a flush so that the ids recorded in reportMap belong to rows already
	 * written.
	 */
	private static void insertInventory(final Session session) {
		final ReportTreeFpo reportTree = new ReportTreeFpo();
		reportTree.setName("Inventory");
		reportTree.setReadOnly(Boolean.TRUE);
		reportTree.setParentId(companyReportTreeId);
		// The tree must be saved before any report is built, because each report reads
		// reportTree.getId() and Hibernate's save assigns that identifier. Moving this save below
		// the reports would give them a tree id that is not yet set.
		session.save(reportTree);

		final ReportFpo agingReport = new ReportFpo();
		agingReport.setName("Aging Report");
		agingReport.setDescription("Displays the age of inventory.");
		// Every report shares this tree id, and each path's folder matches the tree, here
		// "Inventory".
		agingReport.setReportTreeId(reportTree.getId());
		agingReport.setPath("../reports/Inventory/AgingReport.jasper");
		agingReport.setActiveFlag(Boolean.TRUE);
		agingReport.setReadOnly(Boolean.TRUE);
		// Every seeded report records the same fixed last-changed user id, 1.
		agingReport.setLastChangedUserId(1);
		session.save(agingReport);
		// Map.put replaces any earlier id stored under the same name, so a second run leaves only
		// the newest id for this key.
		reportMap.put("Aging Report", agingReport.getId());

		final ReportFpo asseetValuationByAccountReport = new ReportFpo();
		asseetValuationByAccountReport.setName("Asset Valuation By Account");
		asseetValuationByAccountReport.setDescription("Generates a summary of the quantity and total value of all parts currently on hand, broken down by "
				+ "Inventory Asset account.");
		asseetValuationByAccountReport.setReportTreeId(reportTree.getId());
		asseetValuationByAccountReport.setPath("../reports/Inventory/AssetValuationByAccount.jasper");
		asseetValuationByAccountReport.setActiveFlag(Boolean.TRUE);
		asseetValuationByAccountReport.setReadOnly(Boolean.TRUE);
		asseetValuationByAccountReport.setLastChangedUserId(1);
		session.save(asseetValuationByAccountReport);

		final ReportFpo costingLayerValuationReport = new ReportFpo();
		costingLayerValuationReport.setName("Costing Layer Valuation");
		costingLayerValuationReport.setDescription(
				"Generates a summary of the quantity and value of all parts currently on hand. Showing values for non-active cost layers requires Historical "
						+ "Data. This is a LIFO/FIFO based report.");
		costingLayerValuationReport.setReportTreeId(reportTree.getId());
		costingLayerValuationReport.setPath("../reports/Inventory/CostingLayerValuation.jasper");
		costingLayerValuationReport.setActiveFlag(Boolean.TRUE);
		costingLayerValuationReport.setReadOnly(Boolean.TRUE);
		costingLayerValuationReport.setLastChangedUserId(1);
		session.save(costingLayerValuationReport);

		final ReportFpo cycleCountListReport = new ReportFpo();
		cycleCountListReport.setName("Cycle Count List");
		cycleCountListReport.setDescription(
				"Prints a list of all parts and current quantities organized by location group and location.  There is a blank line where you can write in the actual "
						+ "quantities as you make a physical count of your inventory.  This is also known as a Physical Inventory Worksheet.");
		cycleCountListReport.setReportTreeId(reportTree.getId());
		cycleCountListReport.setPath("../reports/Inventory/CycleCountList.jasper");
		cycleCountListReport.setActiveFlag(Boolean.TRUE);
		cycleCountListReport.setReadOnly(Boolean.TRUE);
		cycleCountListReport.setLastChangedUserId(1);
		session.save(cycleCountListReport);

		final ReportFpo forecastReport = new ReportFpo();
		forecastReport.setName("Forecast Report");
		forecastReport.setDescription("Calculates running total of allocated parts based on issued Sales Orders, Transfer Orders, Work Orders and Purchase Orders.");
		forecastReport.setReportTreeId(reportTree.getId());
		forecastReport.setPath("../reports/Inventory/ForecastReport.jasper");
		forecastReport.setActiveFlag(Boolean.TRUE);
		forecastReport.setReadOnly(Boolean.TRUE);
		forecastReport.setLastChangedUserId(1);
		session.save(forecastReport);
		reportMap.put("Forecast Report", forecastReport.getId());

		final ReportFpo inventoryAvailabilityReport = new ReportFpo();
		inventoryAvailabilityReport.setName("Inventory Availability");
		inventoryAvailabilityReport.setDescription("This is a consolidated report of the Inventory Module. The Count parameter specifies the number of records to "
				+ "return. The Skip parameter skips that many records before starting the count.");
		inventoryAvailabilityReport.setReportTreeId(reportTree.getId());
		inventoryAvailabilityReport.setPath("../reports/Inventory/InventoryAvailability.jasper");
		inventoryAvailabilityReport.setActiveFlag(Boolean.TRUE);
		inventoryAvailabilityReport.setReadOnly(Boolean.TRUE);
		inventoryAvailabilityReport.setLastChangedUserId(1);
		session.save(inventoryAvailabilityReport);
		reportMap.put("Inventory Availability", inventoryAvailabilityReport.getId());

		final ReportFpo inventoryAvailabilityByLgReport = new ReportFpo();
		inventoryAvailabilityByLgReport.setName("Inventory Availability By LG");
		inventoryAvailabilityByLgReport.setDescription("This is a consolidated report of the Inventory Module. The Count parameter specifies the number of records "
				+ "to return. The Skip parameter skips that many records before starting the count.");
		inventoryAvailabilityByLgReport.setReportTreeId(reportTree.getId());
		inventoryAvailabilityByLgReport.setPath("../reports/Inventory/InventoryAvailabilityByLG.jasper");
		inventoryAvailabilityByLgReport.setActiveFlag(Boolean.TRUE);
		inventoryAvailabilityByLgReport.setReadOnly(Boolean.TRUE);
		inventoryAvailabilityByLgReport.setLastChangedUserId(1);
		session.save(inventoryAvailabilityByLgReport);
		reportMap.put("Inventory Availability By LG", inventoryAvailabilityByLgReport.getId());

		final ReportFpo inventoryValuationSummaryReport = new ReportFpo();
		inventoryValuationSummaryReport.setName("Inventory Valuation Summary");
		inventoryValuationSummaryReport.setDescription("Generates a summary of the quantity and value of all parts currently on hand. Cost values are based on today's costs.");
		inventoryValuationSummaryReport.setReportTreeId(reportTree.getId());
		inventoryValuationSummaryReport.setPath("../reports/Inventory/InventoryValuationSummary.jasper");
		inventoryValuationSummaryReport.setActiveFlag(Boolean.TRUE);
		inventoryValuationSummaryReport.setReadOnly(Boolean.TRUE);
		inventoryValuationSummaryReport.setLastChangedUserId(1);
		session.save(inventoryValuationSummaryReport);

		final ReportFpo inventoryVarianceReport = new ReportFpo();
		inventoryVarianceReport.setName("Inventory Variance");
		inventoryVarianceReport.setDescription("Shows the shipping, receiving, and inventory adjustment history for a part or all parts.");
		inventoryVarianceReport.setReportTreeId(reportTree.getId());
		inventoryVarianceReport.setPath("../reports/Inventory/InventoryVariance.jasper");
		inventoryVarianceReport.setActiveFlag(Boolean.TRUE);
		inventoryVarianceReport.setReadOnly(Boolean.TRUE);
		inventoryVarianceReport.setLastChangedUserId(1);
		session.save(inventoryVarianceReport);
		reportMap.put("Inventory Variance", inventoryVarianceReport.getId());

		final ReportFpo onHandByDateReport = new ReportFpo();
		onHandByDateReport.setName("On Hand By Date");
		onHandByDateReport.setDescription(
				"Lists inventory quantities on hand at the end of a given day. Optional estimated total values may be included.  Note: Deleted and renamed parts, "
						+ "as well as parts that had not been stocked before the report date, will not be reported. Cost values are based on today's cost.");
		onHandByDateReport.setReportTreeId(reportTree.getId());
		onHandByDateReport.setPath("../reports/Inventory/OnHandByDate.jasper");
		onHandByDateReport.setActiveFlag(Boolean.TRUE);
		onHandByDateReport.setReadOnly(Boolean.TRUE);
		onHandByDateReport.setLastChangedUserId(1);
		session.save(onHandByDateReport);

		final ReportFpo onHandByProductTreeReport = new ReportFpo();
		onHandByProductTreeReport.setName("On Hand By Product Tree");
		onHandByProductTreeReport.setDescription("On Hand report organized by Product Tree");
		onHandByProductTreeReport.setReportTreeId(reportTree.getId());
		onHandByProductTreeReport.setPath("../reports/Inventory/OnHandByProductTree.jasper");
		onHandByProductTreeReport.setActiveFlag(Boolean.TRUE);
		onHandByProductTreeReport.setReadOnly(Boolean.TRUE);
		onHandByProductTreeReport.setLastChangedUserId(1);
		session.save(onHandByProductTreeReport);
		reportMap.put("On Hand By Product Tree", onHandByProductTreeReport.getId());

		final ReportFpo onHandReport = new ReportFpo();
		onHandReport.setName("On Hand");
		onHandReport.setDescription("Displays a list of parts with the current quantity on hand. *Does not filter for serial numbers.");
		onHandReport.setReportTreeId(reportTree.getId());
		onHandReport.setPath("../reports/Inventory/OnHand.jasper");
		onHandReport.setActiveFlag(Boolean.TRUE);
		onHandReport.setReadOnly(Boolean.TRUE);
		onHandReport.setLastChangedUserId(1);
		session.save(onHandReport);

		final ReportFpo reorderReport = new ReportFpo();
		reorderReport.setName("Reorder Report");
		reorderReport.setDescription("Prints a list of parts below reorder tolerance.");
		reorderReport.setReportTreeId(reportTree.getId());
		reorderReport.setPath("../reports/Inventory/ReorderReport.jasper");
		reorderReport.setActiveFlag(Boolean.TRUE);
		reorderReport.setReadOnly(Boolean.TRUE);
		reorderReport.setLastChangedUserId(1);
		session.save(reorderReport);

		final ReportFpo turnoverReport = new ReportFpo();
		turnoverReport.setName("Turnover Report");
		turnoverReport.setDescription("Displays the number of times inventory is turned over during the given date range.");
		turnoverReport.setReportTreeId(reportTree.getId());
		turnoverReport.setPath("../reports/Inventory/TurnoverReport.jasper");
		turnoverReport.setActiveFlag(Boolean.TRUE);
		turnoverReport.setReadOnly(Boolean.TRUE);
		turnoverReport.setLastChangedUserId(1);
		session.save(turnoverReport);

		final ReportFpo workOrderForecastReport = new ReportFpo();
		workOrderForecastReport.setName("Work Order Forecast Report");
		workOrderForecastReport.setDescription("Calculates a running total of allocated parts on orders separated out by work orders.");
		workOrderForecastReport.setReportTreeId(reportTree.getId());
		workOrderForecastReport.setPath("../reports/Inventory/WOForecastReport.jasper");
		workOrderForecastReport.setActiveFlag(Boolean.TRUE);
		workOrderForecastReport.setReadOnly(Boolean.TRUE);
		workOrderForecastReport.setLastChangedUserId(1);
		session.save(workOrderForecastReport);
		reportMap.put("Work Order Forecast Report", workOrderForecastReport.getId());

		final ReportFpo itemHistory = new ReportFpo();
		itemHistory.setName("Item History");
		itemHistory.setDescription("Displays information about an item, and historical activity within a location group.");
		itemHistory.setReportTreeId(reportTree.getId());
		itemHistory.setPath("../reports/Inventory/ItemHistory.jasper");
		itemHistory.setActiveFlag(Boolean.TRUE);
		itemHistory.setReadOnly(Boolean.TRUE);
		itemHistory.setLastChangedUserId(1);
		session.save(itemHistory);

		final ReportFpo reverseLotHistory = new ReportFpo();
		reverseLotHistory.setName("Reverse Lot History");
		reverseLotHistory.setDescription("Shows the history for the specified lot number.");
		reverseLotHistory.setReportTreeId(reportTree.getId());
		reverseLotHistory.setPath("../reports/Inventory/ReverseLotHistory.jasper");
		reverseLotHistory.setActiveFlag(Boolean.TRUE);
		reverseLotHistory.setReadOnly(Boolean.TRUE);
		reverseLotHistory.setLastChangedUserId(1);
		session.save(reverseLotHistory);

		final ReportFpo consumptionReport = new ReportFpo();
		consumptionReport.setName("Consumption Report");
		consumptionReport.setDescription("Displays inventory consumed via the scrap function.");
		consumptionReport.setReportTreeId(reportTree.getId());
		consumptionReport.setPath("../reports/Inventory/ConsumptionReport.jasper");
		consumptionReport.setActiveFlag(Boolean.TRUE);
		consumptionReport.setReadOnly(Boolean.TRUE);
		consumptionReport.setLastChangedUserId(1);
		session.save(consumptionReport);

		final ReportFpo onHandByExpirationDate = new ReportFpo();
		onHandByExpirationDate.setName("On Hand By Expiration Date");
		onHandByExpirationDate.setDescription("Displays expired and expiring inventory.");
		onHandByExpirationDate.setReportTreeId(reportTree.getId());
		onHandByExpirationDate.setPath("../reports/Inventory/OnHandByExpirationDate.jasper");
		onHandByExpirationDate.setActiveFlag(Boolean.TRUE);
		onHandByExpirationDate.setReadOnly(Boolean.TRUE);
		onHandByExpirationDate.setLastChangedUserId(1);
		session.save(onHandByExpirationDate);
		reportMap.put("On Hand By Expiration Date", onHandByExpirationDate.getId());

		final ReportFpo lotHistoryReport = new ReportFpo();
		lotHistoryReport.setName("Lot History");
		lotHistoryReport.setDescription("Shows the history for the specified lot number.");
		lotHistoryReport.setReportTreeId(reportTree.getId());
		lotHistoryReport.setPath("../reports/Inventory/LotHistory.jasper");
		lotHistoryReport.setActiveFlag(Boolean.TRUE);
		lotHistoryReport.setReadOnly(Boolean.TRUE);
		lotHistoryReport.setLastChangedUserId(1);
		session.save(lotHistoryReport);
		reportMap.put("Lot History", lotHistoryReport.getId());

		final ReportFpo partCostHistoryReport = new ReportFpo();
		partCostHistoryReport.setName("Historical Part Cost Report");
		partCostHistoryReport.setDescription("Shows the part historical cost according to selected costing method.");
		partCostHistoryReport.setReportTreeId(reportTree.getId());
		partCostHistoryReport.setPath("../reports/Inventory/historicalPartCost.jasper");
		partCostHistoryReport.setActiveFlag(Boolean.TRUE);
		partCostHistoryReport.setReadOnly(Boolean.TRUE);
		partCostHistoryReport.setLastChangedUserId(1);
		session.save(partCostHistoryReport);
		reportMap.put("Historical Part Cost Report", partCostHistoryReport.getId());
		// This flush pushes all pending tree and report inserts to the database before the method
		// returns.
		session.flush();

	}

	/**
	 * This method creates the "Bill of Materials" tree and two reports, then makes the "Bill of
	 * Materials" report the default report of the module stored under MODULE_BILL_OF_MATERIALS. It
	 * needs the BOM module to be present in moduleMap.
	 */
	private static void insertBillOfMaterials(final Session session) {
		final ReportTreeFpo reportTree = new ReportTreeFpo();
		reportTree.setName("Bill of Materials");
		reportTree.setReadOnly(Boolean.TRUE);
		reportTree.setParentId(companyReportTreeId);
		session.save(reportTree);

		final ReportFpo bomInstructions = new ReportFpo();
		bomInstructions.setName("BOM Instructions");
		bomInstructions.setDescription("Print a List of Bill of Materials and Notes for a Part.");
		bomInstructions.setReportTreeId(reportTree.getId());
		bomInstructions.setPath("../reports/BillOfMaterials/BOMInstructions.jasper");
		bomInstructions.setActiveFlag(Boolean.TRUE);
		bomInstructions.setReadOnly(Boolean.TRUE);
		bomInstructions.setLastChangedUserId(1);
		session.save(bomInstructions);
		reportMap.put("BOM Instructions", bomInstructions.getId());

		final ReportFpo billOfMaterialsReport = new ReportFpo();
		// The report has the same name as its tree, "Bill of Materials". Only the report's id goes
		// into reportMap, so a lookup under this name returns the report and not the tree.
		billOfMaterialsReport.setName("Bill of Materials");
		billOfMaterialsReport.setDescription(
				"Prints a bill of materials with its default options, stages, raw goods and finished goods. The reports calculates an estimated cost of finished "
						+ "goods based on the average cost of either the lowest level raw material or top level sub-assembly cost.");
		billOfMaterialsReport.setReportTreeId(reportTree.getId());
		billOfMaterialsReport.setPath("../reports/BillOfMaterials/BillOfMaterials.jasper");
		billOfMaterialsReport.setActiveFlag(Boolean.TRUE);
		billOfMaterialsReport.setReadOnly(Boolean.TRUE);
		billOfMaterialsReport.setLastChangedUserId(1);
		session.save(billOfMaterialsReport);
		// The id saved under this name is the same one set as the module's default report below.
		reportMap.put("Bill of Materials", billOfMaterialsReport.getId());
		// Flushing here writes both reports before the module is changed to point at one of them,
		// so the default report id already exists as a row when the module update is written.
		session.flush();

		// This lookup uses the module name from FishbowlModule.BOM as the key. If moduleMap holds
		// no entry under that name, get returns null and the next line throws a
		// NullPointerException.
		final ModuleFpo billOfMaterials = moduleMap.get(MODULE_BILL_OF_MATERIALS);
		// The report must already be saved at this point so that getId() returns its assigned
		// identifier rather than an unset value.
		billOfMaterials.setDefaultReportId(billOfMaterialsReport.getId());
		session.save(billOfMaterials);
		// This puts the same instance back under the same key, so the map entry keeps pointing at
		// the module whose default report was just set.
		moduleMap.put(MODULE_BILL_OF_MATERIALS, billOfMaterials);

	}

	/**
	 * This method creates the "Customer" tree and five reports under the company tree. Only the
	 * first three are recorded in reportMap.
	 */
	private static void insertCustomer(final Session session) {
		final ReportTreeFpo reportTree = new ReportTreeFpo();
		reportTree.setName("Customer");
		reportTree.setReadOnly(Boolean.TRUE);
		reportTree.setParentId(companyReportTreeId);
		session.save(reportTree);

		final ReportFpo customerAddressList = new ReportFpo();
		customerAddressList.setName("Customer Address List");
		customerAddressList.setDescription("Address List");
		customerAddressList.setReportTreeId(reportTree.getId());
		customerAddressList.setPath("../reports/Customer/CustomerAddressList.jasper");
		customerAddressList.setActiveFlag(Boolean.TRUE);
		customerAddressList.setReadOnly(Boolean.TRUE);
		customerAddressList.setLastChangedUserId(1);
		session.save(customerAddressList);
		reportMap.put("Customer Address List", customerAddressList.getId());

		final ReportFpo customerDetailsList = new ReportFpo();
		customerDetailsList.setName("Customer Details List");
		customerDetailsList.setDescription("A list of customers and their details.");
		customerDetailsList.setReportTreeId(reportTree.getId());
		customerDetailsList.setPath("../reports/Customer/CustomerDetailList.jasper");
		customerDetailsList.setActiveFlag(Boolean.TRUE);
		customerDetailsList.setReadOnly(Boolean.TRUE);
		customerDetailsList.setLastChangedUserId(1);
		session.save(customerDetailsList);
		reportMap.put("Customer Details List", customerDetailsList.getId());

		final ReportFpo customerPriceList = new ReportFpo();
		customerPriceList.setName("Customer Price List");
		customerPriceList.setDescription(
				"Customer Price List.  This may take a while to produce since it processes each product against all applicable pricing rules to determine a particular "
						+ "customer's price.");
		customerPriceList.setReportTreeId(reportTree.getId());
		customerPriceList.setPath("../reports/Customer/CustomerPriceList.jasper");
		customerPriceList.setActiveFlag(Boolean.TRUE);
		customerPriceList.setReadOnly(Boolean.TRUE);
		customerPriceList.setLastChangedUserId(1);
		session.save(customerPriceList);
		reportMap.put("Customer Price List", customerPriceList.getId());

		final ReportFpo customerStatement = new ReportFpo();
		customerStatement.setName("Customer Statement");
		customerStatement.setDescription("Prints a statement for one or more customers showing all unpaid sales orders, payments made, and balances remaining.");
		customerStatement.setReportTreeId(reportTree.getId());
		customerStatement.setPath("../reports/Customer/CustomerStatement.jasper");
		customerStatement.setActiveFlag(Boolean.TRUE);
		customerStatement.setReadOnly(Boolean.TRUE);
		customerStatement.setLastChangedUserId(1);
		session.save(customerStatement);

		final ReportFpo dormantCustomers = new ReportFpo();
		dormantCustomers.setName("Dormant Customers");
		dormantCustomers.setDescription("Prints a list of customers who have not made a purchase within the selected date range and after the cut off date");
		dormantCustomers.setReportTreeId(reportTree.getId());
		dormantCustomers.setPath("../reports/Customer/DormantCustomers.jasper");
		dormantCustomers.setActiveFlag(Boolean.TRUE);
		dormantCustomers.setReadOnly(Boolean.TRUE);
		dormantCustomers.setLastChangedUserId(1);
		session.save(dormantCustomers);
		// This flush writes the Customer tree and its reports before the method returns.
		session.flush();

	}

}
