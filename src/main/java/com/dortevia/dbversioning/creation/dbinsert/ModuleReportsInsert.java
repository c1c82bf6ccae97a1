/*
 * Seeds a fresh database, through one Hibernate session, with module records, a tree of report
 * folders, report records, each module's default report and rows that link reports to modules.
 * execute runs every step in a fixed order, and the steps share three static fields. insertModules
 * fills moduleMap first, and insertCompany sets companyReportTreeId, which the top-level folders
 * use as their parent. Each folder method then adds report names and ids to reportMap.
 * insertModuleToReports runs last because it reads both maps, and execute flushes and returns
 * reportMap.
 */
package com.dortevia.dbversioning.creation.dbinsert;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import com.evnt.common.FishbowlModule;
import com.dortevia.fbdata.misc.ModuleFpo;
import com.dortevia.fbdata.reports.ReportFpo;
import com.dortevia.fbdata.reports.ReportTreeFpo;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;

/**
 * Has only static members and a private constructor, so it is used solely through execute. Its
 * state lives in static fields that every call shares. Two runs at the same time would overwrite
 * each other's moduleMap, reportMap and companyReportTreeId, so a caller must let one run finish
 * before starting another on any session.
 */
public final class ModuleReportsInsert {
	/**
	 * Matches the name of the inactive report that insertOther saves in the Other folder. That
	 * method writes the literal text rather than this constant, so changing this value does not
	 * rename the stored report. The two must be edited together to stay equal.
	 */
	public static final String NO_RIGHTS = "No Rights";

	/** ModuleFpo Names */
	private static final String MODULE_COMPANY = FishbowlModule.COMPANY.getName();
	/**
	 * Module names come from the enum's getName() when the class loads. insertModules uses these
	 * same strings both as the stored module name and as the moduleMap key. Renaming a module in
	 * the enum therefore changes the rows written here and the lookups that use these constants
	 * together, which keeps them consistent with each other.
	 */
	private static final String MODULE_ACCOUNTING = FishbowlModule.ACCOUNTING.getName();
	private static final String MODULE_PART = FishbowlModule.PART.getName();
	private static final String MODULE_MANUFACTURE_ORDER = FishbowlModule.MO.getName();
	private static final String MODULE_WORK_ORDER = FishbowlModule.WORK_ORDER.getName();
	private static final String MODULE_LOCATION = FishbowlModule.LOCATION.getName();
	private static final String MODULE_MONITOR = FishbowlModule.MONITOR.getName();
	private static final String MODULE_LOCATION_GROUP = FishbowlModule.LOCATION_GROUP.getName();
	private static final String MODULE_INVENTORY = FishbowlModule.INVENTORY.getName();
	private static final String MODULE_BILL_OF_MATERIALS = FishbowlModule.BOM.getName();
	private static final String MODULE_CARRIER = FishbowlModule.CARRIER.getName();
	private static final String MODULE_CLASS = FishbowlModule.QB_CLASS.getName();
	private static final String MODULE_CONSIGNMENT = FishbowlModule.CONSIGNMENT.getName();
	private static final String MODULE_CUSTOM_FIELD = FishbowlModule.CUSTOM_FIELD.getName();
	private static final String MODULE_DISCOUNT = FishbowlModule.DISCOUNT.getName();
	private static final String MODULE_CUSTOMER = FishbowlModule.CUSTOMER.getName();
	private static final String MODULE_PAYMENT_GATEWAY = FishbowlModule.FISHBOWL_PAYMENTS.getName();
	private static final String MODULE_PAYMENT_TERMS = FishbowlModule.PAYMENT_TERMS.getName();
	private static final String MODULE_PAYMENT_VIEWER = FishbowlModule.PAYMENT_VIEWER.getName();
	private static final String MODULE_PICKING = FishbowlModule.PICK.getName();
	private static final String MODULE_POS = FishbowlModule.POS.getName();
	private static final String MODULE_PRICING_RULE = FishbowlModule.PRICING.getName();
	/**
	 * The only public constant in this block of module names, so code outside the class can read
	 * the product module's name. Like its neighbours, its value is fixed from the enum when the
	 * class loads and does not change during a run.
	 */
	public static final String MODULE_PRODUCT = FishbowlModule.PRODUCT.getName();
	private static final String MODULE_PROPERTY = FishbowlModule.PROPERTY.getName();
	private static final String MODULE_PURCHASE_ORDER = FishbowlModule.PO.getName();
	private static final String MODULE_RECEIVING = FishbowlModule.RECEIVING.getName();
	private static final String MODULE_REPORTS = FishbowlModule.REPORTS.getName();
	private static final String MODULE_RMA = FishbowlModule.RMA.getName();
	private static final String MODULE_SALES_ORDER = FishbowlModule.SO.getName();
	private static final String MODULE_SCHEDULE = FishbowlModule.SCHEDULE.getName();
	private static final String MODULE_SHIPPING = FishbowlModule.SHIP.getName();
	private static final String MODULE_TAX_RATE = FishbowlModule.TAX_RATE.getName();
	private static final String MODULE_TRANSFER_ORDER = FishbowlModule.TRANSFER_ORDER.getName();
	private static final String MODULE_UOM = FishbowlModule.UOM.getName();
	private static final String MODULE_USER = FishbowlModule.USER.getName();
	private static final String MODULE_USER_GROUP = FishbowlModule.USER_GROUP.getName();
	private static final String MODULE_VENDOR = FishbowlModule.VENDOR.getName();
	private static final String MODULE_MEMO = FishbowlModule.MEMO.getName();
	private static final String MODULE_CALENDAR = FishbowlModule.CALENDAR.getName();
	private static final String MODULE_CURRENCY = FishbowlModule.CURRENCY.getName();
	private static final String MODULE_DATA = FishbowlModule.DATA_EXPORT.getName();
	private static final String MODULE_DASHBOARD = FishbowlModule.DASHBOARD_USER.getName();
	private static final String MODULE_HOME = FishbowlModule.HOME.getName();

	/** Report Names */
	public static final String CALENDAR_REPORT = "Calendar Report";
	/**
	 * These private report-name strings equal names that insertModules registers as modules with a
	 * FALSE flag, where they are written as literals. The same text can therefore key an entry in
	 * moduleMap and, when a report carries that name too, an entry in reportMap, which is how the
	 * folder methods pair such a module with its default report.
	 */
	private static final String MODULE_PAYMENT_RECEIPT = "Payment Receipt";
	private static final String MODULE_CREDIT_CARD_RECEIPT = "Credit Card Receipt";
	private static final String MODULE_MANUFACTURE_ORDER_PROJECTED_COST = "Manufacture Order Projected Cost";
	private static final String MODULE_WORK_ORDER_PICK_REPORT = "Work Order Pick Report";
	private static final String MODULE_WORK_ORDER_TRAVELER = "Work Order Traveler";
	private static final String MODULE_SALES_ORDER_INVOICE = "Sales Order Invoice";
	private static final String MODULE_CUSTOMER_PURCHASE_HISTORY = "Customer Purchase History";
	private static final String MODULE_QUICK_SHIP_PICKING = "Quick Ship - Picking";
	private static final String MODULE_PART_LABEL = "Part Label";
	private static final String MODULE_RECEIVING_LABEL = "Receiving Label";
	private static final String MODULE_SHIPPING_INVOICE = "Shipping Invoice";
	/**
	 * These public report-name constants spell the strings that the insert methods pass to setName
	 * and reportMap.put, but those methods write the literals directly. Renaming a constant
	 * therefore changes neither the stored report name nor the key under which its id is returned,
	 * so both places have to be edited together.
	 */
	public static final String BOM_INSTRUCTIONS = "BOM Instructions";
	public static final String INVENTORY_AVAILABILITY = "Inventory Availability";
	public static final String INVENTORY_AVAILABILITY_BY_LG = "Inventory Availability By LG";
	public static final String INVENTORY_VARIANCE = "Inventory Variance";
	public static final String PART_BARCODES_AVERY = "Part Barcodes Avery";
	public static final String PART_BARCODES_BY_LOCATION_AVERY = "Part Barcodes By Location Avery";
	private static final String PART_BARCODES_WITH_TRACKING_AVERY = "Part Barcodes With Tracking Avery";
	private static final String PART_BARCODES_WITH_TRACKING_ONE_OFF = "Part Barcodes With Tracking One Off";
	public static final String PART_BARCODES_ONE_OFF = "Part Barcodes One Off";
	public static final String SINGLE_PART_BARCODES_AVERY = "Single Part Barcodes Avery";
	public static final String TAG_BARCODES_AVERY = "Tag Barcodes Avery";
	public static final String TAG_BARCODES_ONE_OFF = "Tag Barcodes One Off";
	private static final String BARCODE_LOCATION_2X4_AVERY = "2x4 Location Barcode Avery";
	private static final String BARCODE_LOCATION_2X4_ONE_OFF = "2x4 Location Barcode One Off";
	private static final String BARCODE_LOCATION_4X6_ONE_OFF = "4x6 Location Barcode One Off";
	private static final String BARCODES_PART_2X4_AVERY = "2x4 Part Barcodes Avery";
	private static final String BARCODES_PART_2X4_ONE_OFF = "2x4 Part Barcodes One Off";
	private static final String BARCODES_PART_4X6_ONE_OFF = "4x6 Part Barcodes One Off";
	private static final String BARCODES_PRODUCT_2X4_AVERY = "2x4 Product Barcodes Avery";
	private static final String BARCODES_PRODUCT_2X4_ONE_OFF = "2x4 Product Barcodes One Off";
	private static final String BARCODES_PRODUCT_4X6_ONE_OFF = "4x6 Product Barcodes One Off";
	private static final String PACKING_SLIP_4X6 = "Packing Slip 4x6";
	public static final String VENDOR_PART_BARCODES = "Vendor Part Barcodes";
	public static final String VENDOR_PART_BARCODES_ONE_OFF = "Vendor Part Barcodes One Off";
	public static final String ADJUSTMENT_REPORT = "Adjustment Report";
	public static final String EXPORT_SUMMARY = "Export Summary";
	public static final String ABC_REPORT = "ABC Report";
	public static final String PART_ACCOUNTS = "Part Accounts";
	/**
	 * Same text as the private module constant above. The string names both a module created in
	 * insertModules and a report created in insertManufactureOrder, so it is a key in moduleMap
	 * and in reportMap at once, and insertManufactureOrder links the two through it.
	 */
	public static final String MANUFACTURE_ORDER_PROJECTED_COST = "Manufacture Order Projected Cost";
	public static final String MANUFACTURE_ORDER_TRAVELER = "Manufacture Order Traveler";
	public static final String AVAILABLE_TO_BUILD = "Available To Build";
	public static final String WORK_ORDER_CONSUMPTION = "Work Order Consumption";
	public static final String WORK_ORDER_FLAG = "Work Order Flag";
	public static final String WORK_ORDER_INSTRUCTIONS = "Work Order Instructions";
	public static final String WORK_ORDER_REPORT = "Work Order Report";
	/**
	 * Also the name of a module in insertModules. insertWorkOrder reads that module back by this
	 * text and gives it the traveler report as its default. The batch folder holds a second report
	 * with this name that is never put into reportMap, so the map keeps the work order folder's
	 * id.
	 */
	public static final String WORK_ORDER_TRAVELER = "Work Order Traveler";
	public static final String PRODUCTION_YIELD = "Production Yield";
	public static final String AGING_REPORT = "Aging Report";
	public static final String FORECAST_REPORT = "Forecast Report";
	public static final String WORK_ORDER_FORECAST_REPORT = "Work Order Forecast Report";
	private static final String PART_COST_HISTORY_REPORT = "Historical Part Cost Report";
	/**
	 * Same text as TREE_BILL_OF_MATERIALS. insertBillOfMaterials names both its folder and one of
	 * its reports this way, but only the report's id goes into reportMap, so the returned map
	 * holds no clash between the two.
	 */
	public static final String BILL_OF_MATERIALS_REPORT = "Bill of Materials";
	public static final String CUSTOMER_ADDRESS_LIST_REPORT = "Customer Address List";
	public static final String CUSTOMER_DETAILS_LIST_REPORT = "Customer Details List";
	public static final String CUSTOMER_PRICE_LIST_REPORT = "Customer Price List";
	public static final String PICK_EFFICIENCY = "Pick Efficiency";
	public static final String PICK_REPORT = "Pick Report";
	public static final String PICK_REPORT_WITH_SPECIAL_CHARACTER_SUPPORT = "Pick Report With Special Character Support";
	public static final String PICK_TICKET = "Pick Ticket";
	public static final String LOT_HISTORY = "Lot History";
	public static final String RECONCILE_REPORT = "Reconcile Report";
	public static final String Z_REPORT = "Z Report";
	public static final String CUSTOMER_ADDRESS_LABELS = "Customer Address Labels";
	public static final String AUTO_PO = "Auto PO";
	public static final String INVENTORY_ALLOCATED_TO_SALES_ORDERS = "Inventory Allocated To Sales Orders";
	public static final String INVENTORY_ALLOCATED_TO_WORK_ORDERS = "Inventory Allocated To Work Orders";
	public static final String PART_ALLOCATED = "Part Allocated";
	public static final String PART_ACTIVITY = "Part Activity Report";
	public static final String PART_COMMITTED_REPORT = "Part Committed Report";
	public static final String LOCATION_BARCODE = "Location Barcode";
	public static final String LOCATION_BARCODE_ONE_OFF = "Location Barcode One Off";
	public static final String CC_RECEIPT_3IN = "CC Receipt 3in";
	public static final String PAYMENT_DETAILS = "Payment Details";
	public static final String PART_VENDOR_LIST = "Part Vendor List";
	public static final String VENDOR_PART_LIST = "Vendor Part List";
	public static final String POS_RECEIPT = "POS Receipt";
	public static final String RECEIPT_2IN = "Receipt 2in";
	public static final String RECEIPT_3IN = "Receipt 3in";
	public static final String PRICING_RULES = "Pricing Rules";
	public static final String MARGINS_REPORT = "Margins Report";
	public static final String ON_HAND_BY_PRODUCT_TREE = "On Hand By Product Tree";
	private static final String ON_HAND_BY_EXPIRATION_DATE = "On Hand By Expiration Date";
	public static final String PRODUCT_BARCODES_AVERY = "Product Barcodes Avery";
	public static final String PRODUCT_BARCODES_BY_RECEIPT_AVERY = "Product Barcodes By Receipt Avery";
	public static final String PRODUCT_PRICE_LIST = "Product Price List";
	public static final String PART_BARCODES_BY_PO_AVERY = "Part Barcodes By PO Avery";
	public static final String PART_BARCODES_BY_PO_ONE_OFF = "Part Barcodes By PO One Off";
	public static final String PURCHASE_ORDER_BARCODE = "Purchase Order Barcode";
	public static final String PURCHASE_ORDER_REPORT = "Purchase Order Report";
	private static final String PURCHASE_ORDER_SUMMARY_EXPORT = "Purchase Order Summary Export";
	public static final String VENDOR_FULFILLMENT_HISTORY = "Vendor Fulfillment History";
	public static final String VENDOR_PERFORMANCE_REPORT = "Vendor Performance Report";
	public static final String PRODUCT_BARCODES_BY_RECEIPT_ONE_OFF = "Product Barcodes By Receipt One Off";
	public static final String RECEIVING_HISTORY = "Receiving History";
	public static final String RECEIVING_LIST = "Receiving List";
	public static final String VENDOR_BACKORDER_REPORT = "Vendor Backorder Report";
	/**
	 * Names both a module and a report. insertLabels saves the report, stores its id under this
	 * text, and then sets it as the default of the module found under the same text in moduleMap.
	 */
	public static final String RECEIVING_LABEL = "Receiving Label";
	public static final String RMA_REPORT = "RMA Report";
	public static final String RMA_SUMMARY = "RMA Summary";
	public static final String GROSS_SALES_BY_PRODUCT = "Gross Sales By Product";
	public static final String GROSS_SALES_BY_PRODUCT_BAR_GRAPH = "Gross Sales By Product Bar Graph";
	public static final String GROSS_SALES_BY_PRODUCT_PIE_CHART = "Gross Sales By Product Pie Chart";
	public static final String GROSS_SALES_BY_SALESPERSON_BAR_GRAPH = "Gross Sales By Salesperson Bar Graph";
	public static final String GROSS_SALES_BY_SALESPERSON_PIE_CHART = "Gross Sales By Salesperson Pie Chart";
	public static final String MTD_CUMULATIVE_SALES = "MTD Cumulative Sales";
	public static final String MTD_SALES_BAR_GRAPH = "MTD Sales Bar Graph";
	public static final String GROSS_SALES_BY_SALESPERSON = "Gross Sales By Salesperson";
	public static final String MTD_SALES = "MTD Sales";
	/**
	 * Names both a module from insertModules and a report from insertSalesOrder. That method sets
	 * the report as the module's default, and insertModuleToReports links the report to the sales
	 * order module.
	 */
	public static final String CUSTOMER_PURCHASE_HISTORY = "Customer Purchase History";
	public static final String SALES_BACKORDER_REPORT = "Sales Backorder Report";
	public static final String SALES_BY_COUNT = "Sales By Count";
	public static final String SALES_ORDER_SUMMARY = "Sales Order Summary";
	public static final String SALES_ORDER_SUMMARY_EXPORT = "Sales Order Summary Export";
	public static final String SALES_ORDER_TRACKING = "Sales Order Tracking";
	public static final String SALES_ORDER_REPORT = "Sales Order Report";
	public static final String SALES_ORDER_REPORT_WITH_SPECIAL_CHARACTER_SUPPORT = "Sales Order Report With Special Character Support";
	public static final String SALES_INVOICE_REPORT = "Sales Invoice";
	private static final String SERVICE_ORDER = "Service Order";
	public static final String SO_TO_PO_MARGIN = "SO To PO Margin";
	public static final String TPS_REPORT = "TPS Report";
	public static final String BILL_OF_LADING = "Bill Of Lading";
	public static final String PACKING_SLIP = "Packing Slip";
	private static final String PACKING_SLIP_COLORIZED_V1 = "Packing Slip Colorized V1";
	private static final String PACKING_SLIP_COLORIZED_V2 = "Packing Slip Colorized V2";
	private static final String PACKING_SLIP_COLORIZED_V3 = "Packing Slip Colorized V3";
	private static final String PACKING_SLIP_LANDSCAPE = "Packing Slip Landscape";
	private static final String PACKING_SLIP_LANDSCAPE_COLORIZED = "Packing Slip Landscape Colorized";
	public static final String SHIPMENT_HISTORY = "Shipment History";
	/**
	 * Names a module, created with a literal in insertModules, and a report saved in insertShip.
	 * insertShip makes the report the default of that module right after saving it.
	 */
	public static final String SHIPPING_INVOICE = "Shipping Invoice";
	public static final String SHIPPING_INVOICE_WITH_SPECIAL_CHARACTER_SUPPORT = "Shipping Invoice With Special Character Support";
	public static final String TRANSFER_ORDER_REPORT = "Transfer Order Report";
	public static final String TRANSFER_ORDER_SUMMARY = "Transfer Order Summary";
	public static final String USER_LOGIN_LOG = "User Login Log";
	public static final String USER_ACCESS_RIGHTS = "User Access Rights";
	public static final String VENDOR_ADDRESS = "Vendor Address";
	public static final String VENDOR_ADDRESS_LIST = "Vendor Address List";
	public static final String INVENTORY_SHIPPING_SUMMARY = "Inventory Shipping Summary";
	private static final String ADVANCED_PURCHASING_SO = "Advanced Purchasing By Sales Order";
	private static final String ADVANCED_PURCHASING_WO = "Advanced Purchasing By Work Order";

	/**
	 * Folder names for part of the report tree. The insert methods pass matching literals to
	 * ReportTreeFpo.setName rather than these constants. Folder names never enter reportMap, so a
	 * folder and a report may share a name, as the bill of materials ones do.
	 */
	public static final String TREE_BILL_OF_MATERIALS = "Bill of Materials";
	public static final String TREE_SALES_ORDER = "Sales Order";
	public static final String TREE_INVENTORY = "Inventory";
	public static final String TREE_SHIP = "Ship";
	public static final String TREE_LABELS = "Labels";
	public static final String TREE_WORK_ORDER = "Work Order";
	public static final String TREE_PART = "Part";
	public static final String TREE_PRODUCT = "Product";
	public static final String TREE_PURCHASE_ORDER = "Purchase Order";
	public static final String TREE_MANUFACTURE_ORDER = "Manufacture Order";
	public static final String TREE_RECEIVING = "Receiving";
	public static final String TREE_PICKING = "Picking";

	/**
	 * Maps a report name to its generated id. execute replaces it at the start of each run, and
	 * the folder methods fill it. Only selected reports are put here; the rest exist only as saved
	 * rows. A second put under an existing name replaces the first id, so names used as keys must
	 * stay distinct.
	 */
	private static Map<String, Integer> reportMap;

	/** This holds every module that must exist */
	private static Map<String, ModuleFpo> moduleMap;
	/**
	 * holds a variable so we know what id should be used for the report tree parent
	 * field
	 */
	private static int companyReportTreeId;

	/**
	 * Blocks instantiation; all the work is reached through the static execute method.
	 */
	private ModuleReportsInsert() { }

	/** Runs every insert step in order and returns the report map */
	@SuppressWarnings("deprecation")
	public static Map<String, Integer> execute(Session session) {
		// A fresh map for each run, so ids from an earlier call cannot be read by this one.
		// insertModules likewise replaces moduleMap with a new map before filling it.
		reportMap = new HashMap<>();
		// Must come first, because every later step reads module records out of moduleMap. On the
		// first run any lookup before this call would find a null map. On a later run it would
		// find module objects from the previous run.
		insertModules(session);
		// Must come before the folder methods, which read companyReportTreeId as the parent of
		// their folders. The field is an int, so on the first run it stays 0 until this call. A
		// folder saved before it would get parent id 0; on a later run it would get the previous
		// run's company folder.
		insertCompany(session);
		// From here to insertSalesOrder, each folder method saves its own folder and reports and
		// reads only the reportMap entries it put itself, plus modules already in moduleMap.
		// Reordering these calls therefore keeps every lookup working, though it changes the order
		// in which rows are saved.
		insertLabels(session);
		insertAccounting(session);
		insertBillOfMaterials(session);
		insertCustomer(session);
		insertInventory(session);
		insertManufactureOrder(session);
		insertWorkOrder(session);
		insertPart(session);
		// The batch step saves a folder with two sub-folders whose parent is the batch folder's
		// id. Its reports therefore sit one level deeper than the other folders' reports under the
		// company folder.
		insertBatch(session);
		// The gadgets step registers six chart reports in reportMap. The sales order module is
		// linked to all six of them at the end of the run.
		insertGadgets(session);
		insertOther(session);
		// Besides the company folder, this is the only folder in the run saved without a parent
		// id; it gets a user id instead.
		insertAdminsFavorites(session);
		insertPicking(session);
		insertProduct(session);
		insertPurchaseOrder(session);
		insertReceiving(session);
		insertRma(session);
		insertTransferOrder(session);
		insertUser(session);
		insertShip(session);
		insertVendor(session);
		insertSalesOrder(session);
		// Runs last because it formats ids read from reportMap and moduleMap, and those maps are
		// complete only after every folder method above has run. Moving it earlier would put the
		// text null in place of any report id not yet stored.
		insertModuleToReports(session);

		//calling flush and returning the reportMap
		session.flush();
		// Hands back the same map object the static field points to. The next execute assigns a
		// new map to the field and leaves this object as it was.
		return reportMap;
	}	
	
	/**
	 * Saves each module record to the session and registers it in the module map by name.
	 */
	private static void insertModules(Session session) {
		// A new map for each run. The keys put here are the names that later methods use to fetch
		// modules, so each key must be exactly the string given to the constructor on the line
		// before it.
		moduleMap = new HashMap<String, ModuleFpo>();
		// Each module goes through the same three steps. It is built with a name and a flag, saved
		// so the session assigns its id, and stored by name in moduleMap. insertModuleToReports
		// later reads getId() from these objects, and the folder methods change their default
		// report in place.
		ModuleFpo tempModule = new ModuleFpo(MODULE_COMPANY, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_COMPANY, tempModule);

		tempModule = new ModuleFpo(MODULE_ACCOUNTING, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_ACCOUNTING, tempModule);

		tempModule = new ModuleFpo(MODULE_PART, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_PART, tempModule);

		tempModule = new ModuleFpo(MODULE_MANUFACTURE_ORDER, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_MANUFACTURE_ORDER, tempModule);

		tempModule = new ModuleFpo(MODULE_WORK_ORDER, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_WORK_ORDER, tempModule);

		tempModule = new ModuleFpo(MODULE_LOCATION, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_LOCATION, tempModule);

		tempModule = new ModuleFpo(MODULE_MONITOR, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_MONITOR, tempModule);
		
		tempModule = new ModuleFpo(MODULE_LOCATION_GROUP, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_LOCATION_GROUP, tempModule);

		tempModule = new ModuleFpo(MODULE_INVENTORY, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_INVENTORY, tempModule);

		tempModule = new ModuleFpo(MODULE_BILL_OF_MATERIALS, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_BILL_OF_MATERIALS, tempModule);

		tempModule = new ModuleFpo(MODULE_CARRIER, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_CARRIER, tempModule);

		tempModule = new ModuleFpo(MODULE_CLASS, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_CLASS, tempModule);

		tempModule = new ModuleFpo(MODULE_CONSIGNMENT, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_CONSIGNMENT, tempModule);

		tempModule = new ModuleFpo(MODULE_CUSTOM_FIELD, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_CUSTOM_FIELD, tempModule);

		tempModule = new ModuleFpo(MODULE_DISCOUNT, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_DISCOUNT, tempModule);

		tempModule = new ModuleFpo(MODULE_CUSTOMER, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_CUSTOMER, tempModule);
		
		tempModule = new ModuleFpo(MODULE_PAYMENT_GATEWAY, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_PAYMENT_GATEWAY, tempModule);
		
		tempModule = new ModuleFpo(MODULE_DASHBOARD, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_DASHBOARD, tempModule);

		tempModule = new ModuleFpo(MODULE_PAYMENT_TERMS, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_PAYMENT_TERMS, tempModule);

		tempModule = new ModuleFpo(MODULE_PAYMENT_VIEWER, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_PAYMENT_VIEWER, tempModule);

		tempModule = new ModuleFpo(MODULE_PICKING, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_PICKING, tempModule);

		tempModule = new ModuleFpo(MODULE_POS, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_POS, tempModule);

		tempModule = new ModuleFpo(MODULE_PRICING_RULE, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_PRICING_RULE, tempModule);

		tempModule = new ModuleFpo(MODULE_PRODUCT, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_PRODUCT, tempModule);

		tempModule = new ModuleFpo(MODULE_PROPERTY, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_PROPERTY, tempModule);

		tempModule = new ModuleFpo(MODULE_PURCHASE_ORDER, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_PURCHASE_ORDER, tempModule);

		tempModule = new ModuleFpo(MODULE_RECEIVING, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_RECEIVING, tempModule);

		tempModule = new ModuleFpo(MODULE_REPORTS, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_REPORTS, tempModule);

		tempModule = new ModuleFpo(MODULE_RMA, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_RMA, tempModule);

		tempModule = new ModuleFpo(MODULE_SALES_ORDER, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_SALES_ORDER, tempModule);

		tempModule = new ModuleFpo(MODULE_SCHEDULE, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_SCHEDULE, tempModule);

		tempModule = new ModuleFpo(MODULE_SHIPPING, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_SHIPPING, tempModule);
		
		// Written as a literal rather than taken from the enum. insertShip fetches this module
		// with the same literal and makes the shipping invoice report its default.
		tempModule = new ModuleFpo("Shipping Invoice", Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put("Shipping Invoice", tempModule);

		tempModule = new ModuleFpo(MODULE_TAX_RATE, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_TAX_RATE, tempModule);

		tempModule = new ModuleFpo(MODULE_TRANSFER_ORDER, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_TRANSFER_ORDER, tempModule);

		tempModule = new ModuleFpo(MODULE_UOM, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_UOM, tempModule);

		tempModule = new ModuleFpo(MODULE_USER, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_USER, tempModule);

		tempModule = new ModuleFpo(MODULE_USER_GROUP, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_USER_GROUP, tempModule);

		tempModule = new ModuleFpo(MODULE_VENDOR, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_VENDOR, tempModule);

		// The first entry created with FALSE. insertOther later gives this module the inactive
		// memo report as its default.
		tempModule = new ModuleFpo(MODULE_MEMO, Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put(MODULE_MEMO, tempModule);

		// insertSalesOrder fetches this module by the same literal and gives it the point of sale
		// receipt report as its default.
		tempModule = new ModuleFpo("Payment Receipt", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Payment Receipt", tempModule);

		tempModule = new ModuleFpo("Credit Card Receipt", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Credit Card Receipt", tempModule);

		// Same string as the projected cost report that insertManufactureOrder saves. That method
		// fetches this module and points its default at the report.
		tempModule = new ModuleFpo("Manufacture Order Projected Cost", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Manufacture Order Projected Cost", tempModule);

		// insertPicking fetches this module by the literal and sets the special-character pick
		// report as its default.
		tempModule = new ModuleFpo("Work Order Pick Report", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Work Order Pick Report", tempModule);

		// insertWorkOrder fetches this module by the literal and sets the work order traveler
		// report, which has the same name, as its default.
		tempModule = new ModuleFpo("Work Order Traveler", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Work Order Traveler", tempModule);

		// insertSalesOrder fetches this module and sets its default to the report named Sales
		// Invoice. The batch reports also named Sales Order Invoice are never put into reportMap
		// and take no part in this.
		tempModule = new ModuleFpo("Sales Order Invoice", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Sales Order Invoice", tempModule);
		
		// Created with TRUE although it sits among FALSE entries. insertOther later sets the
		// calendar report as this module's default.
		tempModule = new ModuleFpo(MODULE_CALENDAR, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_CALENDAR, tempModule);
		
		// insertSalesOrder fetches this module and gives it the report of the same name as its
		// default.
		tempModule = new ModuleFpo("Customer Purchase History", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Customer Purchase History", tempModule);

		// Shares its default with the work order pick module: insertPicking sets both to the
		// special-character pick report.
		tempModule = new ModuleFpo("Quick Ship - Picking", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Quick Ship - Picking", tempModule);
		
	   	// No method in this class reads the currency, data export or home module back from
	   	// moduleMap. These three therefore get no default report and no link rows in this run.
	   	tempModule = new ModuleFpo(MODULE_CURRENCY, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_CURRENCY, tempModule);
		
		tempModule = new ModuleFpo(MODULE_DATA, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_DATA, tempModule);
		
		tempModule = new ModuleFpo(MODULE_HOME, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_HOME, tempModule);
		
		// insertLabels gives this module the one-off part barcode report as its default.
		tempModule = new ModuleFpo("Part Label", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Part Label", tempModule);
		
		// The last module saved. insertLabels sets the receiving label report, stored under the
		// same name, as its default.
		tempModule = new ModuleFpo("Receiving Label", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Receiving Label", tempModule);
	}

    /**
     * Writes the report-to-module link rows with native SQL rather than through entities. It sets
     * moduleId to one module, inserts a row for each report name in that module's group, and then
     * moves on to the next module. A report listed under two modules gets two rows, one for each
     * module.
     */
    private static void insertModuleToReports(Session session) {
        // Template for one link row. For example, a report id of 12 and a module id of 3 format to
        // INSERT INTO reportToModule(reportId, moduleId) VALUES (12, 3); and each formatted
        // statement runs through its own executeUpdate call.
        String sql = "INSERT INTO reportToModule(reportId, moduleId) VALUES (%d, %d);";

        // Adjustment Report
        int moduleId = moduleMap.get(MODULE_ACCOUNTING).getId();
        // reportMap.get returns an Integer, which %d prints. A name never put into reportMap
        // yields null, which the formatter prints as the text null, so every name here must match
        // a stored key exactly, spacing and case included. The other accounting links below come
        // from insertAccounting, insertReceiving and insertSalesOrder.
        session.createNativeQuery(sql.formatted(reportMap.get("Adjustment Report"), moduleId)).executeUpdate();

        // Export Summary
        session.createNativeQuery(sql.formatted(reportMap.get("Export Summary"), moduleId)).executeUpdate();

        // Reconcile Report
        session.createNativeQuery(sql.formatted(reportMap.get("Reconcile Report"), moduleId)).executeUpdate();

        // Z Report
        session.createNativeQuery(sql.formatted(reportMap.get("Z Report"), moduleId)).executeUpdate();

        // The part module's links draw on reports from the part, bill of materials, inventory,
        // labels and vendor folders. Several of these reports get a second row under another
        // module further down.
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

        // Links reports from both the manufacture order and work order folders. The five work
        // order reports are linked again to the work order module in the next block, so each of
        // them ends with two rows.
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

        // Repeats five names from the block above with a different module id, so these reports end
        // up linked to both modules.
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

        // Mixes inventory folder reports with ones saved in the purchase order, sales order, work
        // order and part folders. The automatic purchase order report and the sales order
        // allocation report are also linked to other modules.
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

        // Both reports come from insertBillOfMaterials. The instructions report was already linked
        // to the part module above, so it now has two rows.
        moduleId = moduleMap.get(MODULE_BILL_OF_MATERIALS).getId();

        // BOM Instructions
        session.createNativeQuery(sql.formatted(reportMap.get("BOM Instructions"), moduleId)).executeUpdate();

        // Bill of Materials
        session.createNativeQuery(sql.formatted(reportMap.get("Bill of Materials"), moduleId)).executeUpdate();

        // The address labels report comes from insertLabels, and the two lists come from
        // insertCustomer. The customer price list is linked to the pricing and product modules
        // instead of this one.
        moduleId = moduleMap.get(MODULE_CUSTOMER).getId();

        // Customer Address List
        session.createNativeQuery(sql.formatted(reportMap.get("Customer Address List"), moduleId)).executeUpdate();

        // Customer Details List
        session.createNativeQuery(sql.formatted(reportMap.get("Customer Details List"), moduleId)).executeUpdate();

        // Customer Address Labels
        session.createNativeQuery(sql.formatted(reportMap.get("Customer Address Labels"), moduleId)).executeUpdate();

        // All three come from insertPicking. The special-character pick report is not linked here,
        // although insertPicking makes it the default of two other modules.
        moduleId = moduleMap.get(MODULE_PICKING).getId();

        // Pick Report
        session.createNativeQuery(sql.formatted(reportMap.get("Pick Report"), moduleId)).executeUpdate();

        // Pick Efficiency
        session.createNativeQuery(sql.formatted(reportMap.get("Pick Efficiency"), moduleId)).executeUpdate();

        // Pick Ticket
        session.createNativeQuery(sql.formatted(reportMap.get("Pick Ticket"), moduleId)).executeUpdate();

        // Both location barcode reports come from insertLabels.
        moduleId = moduleMap.get(MODULE_LOCATION).getId();

        // Location Barcode
        session.createNativeQuery(sql.formatted(reportMap.get("Location Barcode"), moduleId)).executeUpdate();

        // Location Barcode One Off
        session.createNativeQuery(sql.formatted(reportMap.get("Location Barcode One Off"), moduleId)).executeUpdate();

        // The 3-inch card receipt is linked here and again under the point of sale module. Payment
        // details, which insertSalesOrder saves as inactive, is linked only here.
        moduleId = moduleMap.get(MODULE_PAYMENT_VIEWER).getId();

        // CC Receipt 3in
        session.createNativeQuery(sql.formatted(reportMap.get("CC Receipt 3in"), moduleId)).executeUpdate();

        // Payment Details
        session.createNativeQuery(sql.formatted(reportMap.get("Payment Details"), moduleId)).executeUpdate();

        // All four come from insertSalesOrder. The point of sale receipt and both plain receipts
        // are linked once more to the sales order module further down.
        moduleId = moduleMap.get(MODULE_POS).getId();

        // CC Receipt 3in
        session.createNativeQuery(sql.formatted(reportMap.get("CC Receipt 3in"), moduleId)).executeUpdate();

        // POS Receipt
        session.createNativeQuery(sql.formatted(reportMap.get("POS Receipt"), moduleId)).executeUpdate();

        // Receipt 2in
        session.createNativeQuery(sql.formatted(reportMap.get("Receipt 2in"), moduleId)).executeUpdate();

        // Receipt 3in
        session.createNativeQuery(sql.formatted(reportMap.get("Receipt 3in"), moduleId)).executeUpdate();

        // The price list comes from insertCustomer and the rules report from insertSalesOrder. The
        // price list is also linked to the product module in the next block.
        moduleId = moduleMap.get(MODULE_PRICING_RULE).getId();

        // Customer Price List
        session.createNativeQuery(sql.formatted(reportMap.get("Customer Price List"), moduleId)).executeUpdate();

        // Pricing Rules
        session.createNativeQuery(sql.formatted(reportMap.get("Pricing Rules"), moduleId)).executeUpdate();

        // Pulls reports from the customer, sales order, labels and inventory folders, plus the
        // product folder's price list. The one-off tag barcode report was already linked to the
        // part module.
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

        // Links reports from the purchase order, labels and vendor folders. The two vendor history
        // reports here are linked again to the vendor module at the end.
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

        // Draws on the labels, receiving and vendor folders. The receipt-date barcode sheet report
        // was already linked to the product module.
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

        // Both reports come from insertRma.
        moduleId = moduleMap.get(MODULE_RMA).getId();

        // RMA Summary
        session.createNativeQuery(sql.formatted(reportMap.get("RMA Summary"), moduleId)).executeUpdate();

        // RMA Report
        session.createNativeQuery(sql.formatted(reportMap.get("RMA Report"), moduleId)).executeUpdate();

        // The largest block: reports from the sales order folder plus the six gadget charts.
        // Several of these also appear under the point of sale and inventory modules.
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

        // All five come from insertShip. That method also puts the special-character invoice and
        // the packing slip variants into reportMap, but they get no link rows.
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

        // Both reports come from insertTransferOrder.
        moduleId = moduleMap.get(MODULE_TRANSFER_ORDER).getId();

        // Transfer Order Report
        session.createNativeQuery(sql.formatted(reportMap.get("Transfer Order Report"), moduleId)).executeUpdate();

        // Transfer Order Summary
        session.createNativeQuery(sql.formatted(reportMap.get("Transfer Order Summary"), moduleId)).executeUpdate();

        // Both reports come from insertUser.
        moduleId = moduleMap.get(MODULE_USER).getId();

        // User Login Log
        session.createNativeQuery(sql.formatted(reportMap.get("User Login Log"), moduleId)).executeUpdate();

        // User Access Rights
        session.createNativeQuery(sql.formatted(reportMap.get("User Access Rights"), moduleId)).executeUpdate();

        // The part vendor list and vendor part list were already linked to the part module, and
        // the two history reports to the purchase order module. Four of these six reports
        // therefore end with two rows.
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

        // The calendar report is saved by insertOther. This is the only link row for the calendar
        // module.
        moduleId = moduleMap.get(MODULE_CALENDAR).getId();

        // Calendar Report
        session.createNativeQuery(sql.formatted(reportMap.get("Calendar Report"), moduleId)).executeUpdate();
    }

    /**
     * Inserts the sales order report tree, its reports, and the default report links
     * for the related modules.
     */
    private static void insertSalesOrder(Session session) {
        // Saves the folder first so that getId() returns its id for each report's setReportTreeId
        // below.
        ReportTreeFpo reportTree = new ReportTreeFpo();
        reportTree.setName("Sales Order");
        reportTree.setReadOnly(TRUE);
        // The parent is the company folder's id, set by insertCompany. For example, if that folder
        // got id 1, this folder is stored with parent id 1.
        reportTree.setParentId(companyReportTreeId);
        session.save(reportTree);

        // Kept in its own variable because its id is needed twice: once for reportMap here, and
        // once as the credit card receipt module's default at the end of this method.
        ReportFpo ccReceipt3in = new ReportFpo();
        ccReceipt3in.setName("CC Receipt 3in");
        ccReceipt3in.setDescription("Common Credit Card Receipt for Customers.");
        ccReceipt3in.setReportTreeId(reportTree.getId());
        ccReceipt3in.setPath("../reports/SalesOrder/CCReceipt3in.jasper");
        // Saved as inactive, as is payment details below. Both are still put into reportMap and
        // linked to modules by insertModuleToReports.
        ccReceipt3in.setActiveFlag(FALSE);
        ccReceipt3in.setReadOnly(TRUE);
        ccReceipt3in.setLastChangedUserId(1);
        session.save(ccReceipt3in);
        reportMap.put("CC Receipt 3in", ccReceipt3in.getId());

        // Saved but not put into reportMap. No link row or default refers to it, and its id is not
        // in the returned map.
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
        // Stored under the name that the sales order link block looks up. The template path
        // differs from the name, but only the name is used as a key.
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

        // Saved with an empty description and as inactive. The end of this method makes it the
        // payment viewer module's default report.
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

        // Kept in a variable because the payment receipt module takes this report's id as its
        // default at the end of this method.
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

        // The variable name differs from the stored name. The report is saved and stored under
        // Customer Purchase History, which is also the name of the module this method points at it
        // below.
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

        // Saved without a reportMap entry, unlike the plain summary above, so it gets no link
        // rows.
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

        // Its id is read directly from this variable at the end of the method to become the sales
        // order module's default.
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

        // The reportMap.put for this report spans two lines. The key is the full name, so it does
        // not replace the plain sales order report's entry.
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

        // Named Sales Invoice, while the module it becomes the default for is stored as Sales
        // Order Invoice. The two strings are looked up in different maps, so they need not match.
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

        // Saved in the sales order folder, yet insertModuleToReports links it to the accounting
        // module, not the sales order module.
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

        // Put into reportMap under the name that the private SERVICE_ORDER constant also spells.
        // No link row or default refers to it.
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

        // Writes the pending report inserts before any module is changed. The ids used below were
        // already assigned by save and stored in reportMap before this point, so the flush sets
        // the write order; it is not needed to obtain ids.
        session.flush();

        // Each module here is the object saved in insertModules and still held by this session.
        // The setter changes it in place, and Hibernate writes the new default at a later flush
        // through its change tracking. The put stores the same object under the same key.
        ModuleFpo salesOrder = moduleMap.get(MODULE_SALES_ORDER);
        salesOrder.setDefaultReportId(salesOrderReport.getId());
        session.save(salesOrder);
        moduleMap.put(MODULE_SALES_ORDER, salesOrder);

        // Payment details was saved as inactive but still serves as this module's default; nothing
        // here checks the active flag.
        ModuleFpo paymentViewer = moduleMap.get(MODULE_PAYMENT_VIEWER);
        paymentViewer.setDefaultReportId(paymentDetails.getId());
        session.save(paymentViewer);
        moduleMap.put(MODULE_PAYMENT_VIEWER, paymentViewer);

        ModuleFpo pos = moduleMap.get(MODULE_POS);
        pos.setDefaultReportId(posReceipt.getId());
        session.save(pos);
        moduleMap.put(MODULE_POS, pos);

        // The module variable is pricingRule and the report variable is pricingRules. Both types
        // have getId(), so swapping them would still compile but would store a module id as the
        // default report id.
        ModuleFpo pricingRule = moduleMap.get(MODULE_PRICING_RULE);
        pricingRule.setDefaultReportId(pricingRules.getId());
        session.save(pricingRule);
        moduleMap.put(MODULE_PRICING_RULE, pricingRule);

        // The payment receipt module takes the point of sale receipt report as its default.
        ModuleFpo paymentReceipt = moduleMap.get("Payment Receipt");
        paymentReceipt.setDefaultReportId(posReceipt.getId());
        session.save(paymentReceipt);
        moduleMap.put("Payment Receipt", paymentReceipt);

        ModuleFpo customerPurchaseHistory = moduleMap.get("Customer Purchase History");
        customerPurchaseHistory.setDefaultReportId(purchaseHistory.getId());
        session.save(customerPurchaseHistory);
        moduleMap.put("Customer Purchase History", customerPurchaseHistory);

        ModuleFpo checkout = moduleMap.get(MODULE_POS);
        checkout.setDefaultReportId(receipt3in.getId());
        session.save(checkout);
        moduleMap.put(MODULE_POS, checkout);

        // Uses the inactive 3-inch card receipt saved at the start of this method; the variable
        // kept since then supplies its id.
        ModuleFpo creditCardReceipt = moduleMap.get("Credit Card Receipt");
        creditCardReceipt.setDefaultReportId(ccReceipt3in.getId());
        session.save(creditCardReceipt);
        moduleMap.put("Credit Card Receipt", creditCardReceipt);

        ModuleFpo salesInvoice = moduleMap.get("Sales Order Invoice");
        salesInvoice.setDefaultReportId(salesInvoiceReport.getId());
        session.save(salesInvoice);
        moduleMap.put("Sales Order Invoice", salesInvoice);
    }

    /**
     * Builds the Vendor folder under the company folder. Every report here is put into reportMap.
     * The vendor module gets link rows for six of them, but this method sets no default report for
     * it.
     */
    private static void insertVendor(final Session session) {
        final ReportTreeFpo vendorTree = new ReportTreeFpo();
        vendorTree.setName("Vendor");
        vendorTree.setReadOnly(Boolean.TRUE);
        vendorTree.setParentId(companyReportTreeId);
        session.save(vendorTree);

        // Linked to both the part module and the vendor module at the end of the run.
        final ReportFpo partVendorList = new ReportFpo();
        partVendorList.setName("Part Vendor List");
        partVendorList.setDescription("Lists all vendors who sell a part as well as the date and unit cost of the last purchase made.");
        partVendorList.setReportTreeId(vendorTree.getId());
        partVendorList.setPath("../reports/Vendor/PartVendorList.jasper");
        partVendorList.setActiveFlag(Boolean.TRUE);
        partVendorList.setReadOnly(Boolean.TRUE);
        partVendorList.setLastChangedUserId(1);
        session.save(partVendorList);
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

        // The only report in this folder not linked to the vendor module; insertModuleToReports
        // ties it to the receiving module instead.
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

        // Linked to the purchase order module as well as the vendor module, as is the performance
        // report below.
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
     * Builds the Ship folder and its reports and sets default reports for the shipping invoice
     * module and the shipping module. Every report here is put into reportMap, but only five of
     * them get link rows.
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
        session.save(billOfLading);
        reportMap.put("Bill Of Lading", billOfLading.getId());

        // Kept in a variable because the end of this method makes it the shipping module's
        // default.
        final ReportFpo packingSlip = new ReportFpo();
        packingSlip.setName("Packing Slip");
        packingSlip.setDescription("Packing Slip for a selected order. Selecting Standard layout will include backorder items.");
        packingSlip.setReportTreeId(shipTree.getId());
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

        // Its name equals the module key fetched just below, so the same text identifies this
        // report in reportMap and the module in moduleMap.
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

        // Unlike the other default assignments in this class, this one runs before the folder's
        // flush. The id was already set by save above, so the value assigned is the same either
        // way.
        final ModuleFpo shippingInvoiceFpo = moduleMap.get("Shipping Invoice");
        shippingInvoiceFpo.setDefaultReportId(shippingInvoice.getId());
        session.save(shippingInvoiceFpo);
        moduleMap.put("Shipping Invoice", shippingInvoiceFpo);

        // A distinct key from the plain shipping invoice, so both ids stay in reportMap. No link
        // row or default uses this one.
        final ReportFpo shippingInvoiceSpecialCharacters = new ReportFpo();
        shippingInvoiceSpecialCharacters.setName("Shipping Invoice With Special Character Support");
        shippingInvoiceSpecialCharacters.setDescription("Displays shipped products and their prices.  Does not include discounts, tax rates, miscellaneous items or subtotals.  This version of the report will show special characters, such as non-english languages.");
        shippingInvoiceSpecialCharacters.setReportTreeId(shipTree.getId());
        shippingInvoiceSpecialCharacters.setPath("../reports/Ship/ShippingInvoiceSpecialCharacters.jasper");
        shippingInvoiceSpecialCharacters.setActiveFlag(Boolean.TRUE);
        shippingInvoiceSpecialCharacters.setReadOnly(Boolean.TRUE);
        shippingInvoiceSpecialCharacters.setLastChangedUserId(1);
        session.save(shippingInvoiceSpecialCharacters);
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

        // The five packing slip variants from here on are put into reportMap under their full
        // names, but insertModuleToReports links only the plain packing slip.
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
        // Writes this folder's report inserts before the shipping module's default is changed
        // below.
        session.flush();

        final ModuleFpo shipping = moduleMap.get(MODULE_SHIPPING);
        shipping.setDefaultReportId(packingSlip.getId());
        session.save(shipping);
        moduleMap.put(MODULE_SHIPPING, shipping);
    }

    /**
     * Builds the User folder with two reports. Both are put into reportMap and linked to the user
     * module, and no default report is set for that module here.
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
     * Builds the Transfer Order folder, puts both of its reports into reportMap, and makes the
     * basic transfer order report the module's default.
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
        // Writes both report inserts before the module's default is changed to the report held in
        // toReport.
        session.flush();

        final ModuleFpo toModule = moduleMap.get(MODULE_TRANSFER_ORDER);
        toModule.setDefaultReportId(toReport.getId());
        session.save(toModule);
        moduleMap.put(MODULE_TRANSFER_ORDER, toModule);
    }

    /**
     * Builds the RMA folder with two reports. Both are put into reportMap and linked to the RMA
     * module, and the RMA report becomes that module's default.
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
        session.flush();

        final ModuleFpo rmaModule = moduleMap.get(MODULE_RMA);
        rmaModule.setDefaultReportId(rmaReport.getId());
        session.save(rmaModule);
        moduleMap.put(MODULE_RMA, rmaModule);
    }

    /**
     * Create the Receiving Report Tree
     */
    private static void insertReceiving(Session s) {
        // Folder for receiving reports. The single rpt variable is reused for each report, so the
        // default below is read back from reportMap by name rather than from a variable.
        ReportTreeFpo tree = new ReportTreeFpo();
        tree.setName("Receiving");
        tree.setReadOnly(Boolean.TRUE);
        tree.setParentId(companyReportTreeId);
        s.save(tree);

        // Each report except the last is put into reportMap; the receiving summary below is saved
        // without an entry.
        ReportFpo rpt = new ReportFpo();
        rpt.setName("Receiving History");
        rpt.setDescription(
                "Prints a list of all receipts over a date range, filtered by location group, vendor, and/or part.");
        rpt.setReportTreeId(tree.getId());
        rpt.setPath("../reports/Receiving/ReceivingHistory.jasper");
        rpt.setActiveFlag(Boolean.TRUE);
        rpt.setReadOnly(Boolean.TRUE);
        rpt.setLastChangedUserId(1);
        s.save(rpt);
        reportMap.put("Receiving History", rpt.getId());

        // A new object each time, so the report saved before it is unaffected. The session still
        // holds that earlier object, and its id is already in reportMap.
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

        // Saved in this folder, but insertModuleToReports links it to the accounting module, not
        // the receiving module.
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

        // The one report here without a reportMap entry, so it has no link rows and is not in the
        // returned map.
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

        s.flush();

        // Default reports
        ModuleFpo rec = moduleMap.get(MODULE_RECEIVING);
        // The key must match the put above exactly, since a missing key makes get return null
        // instead of an id.
        rec.setDefaultReportId(reportMap.get("Receiving List"));
        s.save(rec);
        moduleMap.put(MODULE_RECEIVING, rec);

    }

    /**
     * Create the Purchase Order Report Tree
     */
    private static void insertPurchaseOrder(Session s) {

        // Purchase order folder. The rpt variable is reused, so the module default at the end is
        // read from reportMap.
        ReportTreeFpo tree = new ReportTreeFpo();
        tree.setName("Purchase Order");
        tree.setReadOnly(Boolean.TRUE);
        tree.setParentId(companyReportTreeId);
        s.save(tree);

        // Linked to both the inventory module and the purchase order module at the end of the run.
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

        // The only report in this folder not put into reportMap, so it gets no link rows and the
        // returned map lacks it.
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

        // The two advanced purchasing reports are put into reportMap, but no link row or default
        // refers to them.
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

        // Put into reportMap and linked to the purchase order module. Its sales order counterpart
        // in insertSalesOrder is saved without an entry.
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
        // Reads the id back from reportMap because rpt now refers to the last report saved, not
        // the purchase order report.
        po.setDefaultReportId(reportMap.get("Purchase Order Report"));
        s.save(po);
        moduleMap.put(MODULE_PURCHASE_ORDER, po);
    }

    /**
     * Create the Product Report Tree
     */
    private static void insertProduct(Session s) {
        // Product folder. This method neither flushes nor sets a module default, so its inserts
        // are written by a later flush in the run.
        ReportTreeFpo tree = new ReportTreeFpo();
        tree.setName("Product");
        tree.setReadOnly(Boolean.TRUE);
        tree.setParentId(companyReportTreeId);
        s.save(tree);

        // The kit report and both catalogs are saved without reportMap entries. Only the price
        // list at the end is put there and linked.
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

        // Linked to the product module. The customer price list, which the product module also
        // links, comes from insertCustomer.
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
        // Picking folder. After flushing, it sets default reports on three modules, reading the
        // ids from reportMap because rpt has been reused.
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

        // The template's file name carries more than the report name does, but only the name is
        // used as the reportMap key and for the two defaults set below.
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

        // Writes the picking reports before the three module defaults change.
        s.flush();

        // Default reports
        ModuleFpo module = moduleMap.get(MODULE_PICKING);
        // The picking module's default is the pick ticket, not the pick report.
        module.setDefaultReportId(reportMap.get("Pick Ticket"));
        s.save(module);
        moduleMap.put(MODULE_PICKING, module);

        // The module variable is reassigned to each module in turn. Each block fetches a module,
        // sets its default, saves it and puts it back under the same key.
        module = moduleMap.get("Work Order Pick Report");
        module.setDefaultReportId(reportMap.get("Pick Report With Special Character Support"));
        s.save(module);
        moduleMap.put("Work Order Pick Report", module);

        module = moduleMap.get("Quick Ship - Picking");
        module.setDefaultReportId(reportMap.get("Pick Report With Special Character Support"));
        s.save(module);
        moduleMap.put("Quick Ship - Picking", module);
    }

    /**
     * Create the Admins Favorites Report Tree
     */
    private static void insertAdminsFavorites(Session s) {
        // A folder with no parent id and a user id of 1, so it does not sit under the company
        // folder like the others. No reports are added to it.
        ReportTreeFpo tree = new ReportTreeFpo();
        tree.setName("Administrator's Favorites");
        tree.setReadOnly(Boolean.TRUE);
        // Uses the same id 1 that the reports in this class pass to setLastChangedUserId.
        tree.setUserId(1);
        s.save(tree);
    }

    /**
     * Create the Other Report Tree
     */
    private static void insertOther(Session s) {
        // The Other folder holds the memo, no-rights, report list, tracking and calendar reports.
        // Only the calendar report goes into reportMap.
        ReportTreeFpo tree = new ReportTreeFpo();
        tree.setName("Other");
        tree.setReadOnly(Boolean.TRUE);
        tree.setParentId(companyReportTreeId);
        s.save(tree);

        // Has its own variable, unlike the reports after it, because its id is needed at the end
        // of this method, after rpt has been reused.
        ReportFpo memoRpt = new ReportFpo();
        memoRpt.setName("Memo");
        memoRpt.setDescription("");
        memoRpt.setReportTreeId(tree.getId());
        memoRpt.setPath("../reports/Common/Memo.jasper");
        memoRpt.setActiveFlag(Boolean.FALSE);
        memoRpt.setReadOnly(Boolean.TRUE);
        memoRpt.setLastChangedUserId(1);
        s.save(memoRpt);

        // Saved as inactive with an empty description, under the name that NO_RIGHTS spells. No
        // reportMap entry, link row or default refers to it.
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

        // Put into reportMap so that both the calendar module's default below and its link row at
        // the end of the run can find it.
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

        // Writes the folder's reports before the calendar and memo modules are changed.
        s.flush();

        // Default reports
        ModuleFpo module = moduleMap.get(MODULE_CALENDAR);
        module.setDefaultReportId(reportMap.get("Calendar Report"));
        s.save(module);
        moduleMap.put(MODULE_CALENDAR, module);

        // The memo module takes the inactive memo report as its default, read from the variable
        // kept for it.
        module = moduleMap.get(MODULE_MEMO);
        module.setDefaultReportId(memoRpt.getId());
        s.save(module);
        moduleMap.put(MODULE_MEMO, module);
    }


    /**
     * Creates the 'Gadgets' report tree and adds reports for it.
     * @param session The Hibernate Session to use for creating data.
     */
    private static void insertGadgets(final Session session) {
        // Gadgets folder of chart reports under the company folder. This method sets no module
        // default and does not flush.
        ReportTreeFpo rt = new ReportTreeFpo();
        rt.setName("Gadgets");
        rt.setReadOnly(Boolean.TRUE);
        rt.setParentId(companyReportTreeId);
        session.save(rt);

        // One description string shared by the six sales chart reports below; the two turnover
        // charts use desc2 instead.
        String 
            desc = "Prints a graph of gross sales for the date range specified,"
            + " ordered from greatest to least.  An empty date range will "
            + "report on gross sales to date."; 
            
        ReportFpo r1 = new ReportFpo();
        r1.setName("Gross Sales By Product Bar Graph");
        r1.setDescription(desc);
        r1.setReportTreeId(rt.getId());
        r1.setPath(
            "../reports/Gadgets/GrossSalesByProductBarGraph.jasper");
        r1.setActiveFlag(Boolean.TRUE);
        r1.setReadOnly(Boolean.TRUE);
        r1.setLastChangedUserId(1);
        session.save(r1);
        reportMap.put("Gross Sales By Product Bar Graph", r1.getId());

        ReportFpo r2 = new ReportFpo();
        r2.setName("Gross Sales By Product Pie Chart");
        r2.setDescription(desc);
        r2.setReportTreeId(rt.getId());
        r2.setPath(
            "../reports/Gadgets/GrossSalesByProductPieChart.jasper");
        r2.setActiveFlag(Boolean.TRUE);
        r2.setReadOnly(Boolean.TRUE);
        r2.setLastChangedUserId(1);
        session.save(r2);
        reportMap.put("Gross Sales By Product Pie Chart", r2.getId());

        ReportFpo r3 = new ReportFpo();
        r3.setName("Gross Sales By Salesperson Bar Graph");
        r3.setDescription(desc);
        r3.setReportTreeId(rt.getId());
        r3.setPath(
            "../reports/Gadgets/GrossSalesBySalespersonBarGraph.jasper");
        r3.setActiveFlag(Boolean.TRUE);
        r3.setReadOnly(Boolean.TRUE);
        r3.setLastChangedUserId(1);
        session.save(r3);
        reportMap.put("Gross Sales By Salesperson Bar Graph", r3.getId());
        
        ReportFpo r4 = new ReportFpo();
        r4.setName("Gross Sales By Salesperson Pie Chart");
        r4.setDescription(desc);
        r4.setReportTreeId(rt.getId());
        r4.setPath(
            "../reports/Gadgets/GrossSalesBySalespersonPieChart.jasper");
        r4.setActiveFlag(Boolean.TRUE);
        r4.setReadOnly(Boolean.TRUE);
        r4.setLastChangedUserId(1);
        session.save(r4);
        reportMap.put("Gross Sales By Salesperson Pie Chart", r4.getId());

        ReportFpo r5 = new ReportFpo();
        r5.setName("MTD Cumulative Sales");
        r5.setDescription(desc);
        r5.setReportTreeId(rt.getId());
        r5.setPath(
            "../reports/Gadgets/MTDCumulativeSales.jasper");
        r5.setActiveFlag(Boolean.TRUE);
        r5.setReadOnly(Boolean.TRUE);
        r5.setLastChangedUserId(1);
        session.save(r5);
        reportMap.put("MTD Cumulative Sales", r5.getId());

        ReportFpo r6 = new ReportFpo();
        r6.setName("MTD Sales Bar Graph");
        r6.setDescription(desc);
        r6.setReportTreeId(rt.getId());
        r6.setPath(
            "../reports/Gadgets/MTDSalesBarGraph.jasper");
        r6.setActiveFlag(Boolean.TRUE);
        r6.setReadOnly(Boolean.TRUE);
        r6.setLastChangedUserId(1);
        session.save(r6);
        reportMap.put("MTD Sales Bar Graph", r6.getId());

        String 
            desc2 = "Displays the number of times inventory is turned over "
            + "during the given date range."; 
            
        // The two turnover charts are saved without reportMap entries, so they get no link rows.
        ReportFpo r7 = new ReportFpo();
        r7.setName("Turnover Bar Graph");
        r7.setDescription(desc2);
        r7.setReportTreeId(rt.getId());
        r7.setPath(
            "../reports/Gadgets/TurnoverBarGraph.jasper");
        r7.setActiveFlag(Boolean.TRUE);
        r7.setReadOnly(Boolean.TRUE);
        r7.setLastChangedUserId(1);
        session.save(r7);

        ReportFpo r8 = new ReportFpo();
        r8.setName("Turnover Pie Chart");
        r8.setDescription(desc2);
        r8.setReportTreeId(rt.getId());
        r8.setPath(
            "../reports/Gadgets/TurnoverPieChart.jasper");
        r8.setActiveFlag(Boolean.TRUE);
        r8.setReadOnly(Boolean.TRUE);
        r8.setLastChangedUserId(1);
        session.save(r8);
    }

    /**
     * Creates the 'Batch' report tree and adds reports for it.
     * @param session The Hibernate Session to use for creating data.
     */
    private static void insertBatch(final Session session) {
        // Batch
        ReportTreeFpo rtBatch = new ReportTreeFpo();
        // Batch folder. Its two sub-folders must be saved after it, because they read its id as
        // their parent.
        rtBatch.setName("Batch");
        rtBatch.setReadOnly(Boolean.TRUE);
        rtBatch.setParentId(companyReportTreeId);
        session.save(rtBatch);

        ReportTreeFpo rtBatByDate = new ReportTreeFpo();
        rtBatByDate.setName("By Date");
        rtBatByDate.setReadOnly(Boolean.TRUE);
        // The parent is the batch folder rather than the company folder, which gives a three-level
        // path from the company folder.
        rtBatByDate.setParentId(rtBatch.getId());
        session.save(rtBatByDate);

        ReportTreeFpo rtBatByOrder = new ReportTreeFpo();
        rtBatByOrder.setName("By Order");
        rtBatByOrder.setReadOnly(Boolean.TRUE);
        rtBatByOrder.setParentId(rtBatch.getId());
        session.save(rtBatByOrder);

        // The batch reports reuse names of reports in other folders, such as packing slip and pick
        // ticket. None of them is put into reportMap, so those keys hold the other folders' ids
        // whatever the call order.
        ReportFpo r1 = new ReportFpo();
        r1.setName("Packing Slip");
        r1.setDescription(
            "Batch By Date - Packing Slip for a selected order. Selecting"
            + " Standard layout will include backorder items."
        );
        r1.setReportTreeId(rtBatByDate.getId());
        r1.setPath("../reports/Batch/ByDate/PackingListByDate.jasper");
        r1.setActiveFlag(Boolean.TRUE);
        r1.setReadOnly(Boolean.TRUE);
        r1.setLastChangedUserId(1);
        session.save(r1);
        
        // Same name as the pick ticket in the By Order sub-folder and in the picking folder. The
        // three are separate rows told apart only by their folder and path.
        ReportFpo rtbd1 = new ReportFpo();
        rtbd1.setName("Pick Ticket");
        rtbd1.setDescription(
            "Batch By Date - A list of Parts to Pick, where to get them, and "
            + "where to put them after picking."
        );
        rtbd1.setReportTreeId(rtBatByDate.getId());
        rtbd1.setPath("../reports/Batch/ByDate/PickTicketByDate.jasper");
        rtbd1.setActiveFlag(Boolean.TRUE);
        rtbd1.setReadOnly(Boolean.TRUE);
        rtbd1.setLastChangedUserId(1);
        session.save(rtbd1);

        ReportFpo rtbd2 = new ReportFpo();
        rtbd2.setName("Sales Order Invoice");
        rtbd2.setDescription(
            "Batch By Date - Ability to view multiple SO Invoices at one time."
        );
        rtbd2.setReportTreeId(rtBatByDate.getId());
        rtbd2.setPath("../reports/Batch/ByDate/SOInvoiceByDate.jasper");
        rtbd2.setActiveFlag(Boolean.TRUE);
        rtbd2.setReadOnly(Boolean.TRUE);
        rtbd2.setLastChangedUserId(1);
        session.save(rtbd2);

        // Saved in the By Order sub-folder. setReportTreeId takes that sub-folder's id, not the
        // batch folder's.
        ReportFpo rtbo1 = new ReportFpo();
        rtbo1.setName("Manufacture Order Traveler");
        rtbo1.setDescription(
            "Batch By Order - Basic Report for Manufacture Orders."
        );
        rtbo1.setReportTreeId(rtBatByOrder.getId());
        rtbo1.setPath("../reports/Batch/ByOrder/MOTravelerByOrder.jasper");
        rtbo1.setActiveFlag(Boolean.TRUE);
        rtbo1.setReadOnly(Boolean.TRUE);
        rtbo1.setLastChangedUserId(1);
        session.save(rtbo1);

        ReportFpo rtbo2 = new ReportFpo();
        rtbo2.setName("Pick Ticket");
        rtbo2.setDescription(
            "Batch By Order - A list of Parts to Pick, where to get them, and "
            + "where to put them after picking."
        );
        rtbo2.setReportTreeId(rtBatByOrder.getId());
        rtbo2.setPath("../reports/Batch/ByOrder/PickTicketByOrder.jasper");
        rtbo2.setActiveFlag(Boolean.TRUE);
        rtbo2.setReadOnly(Boolean.TRUE);
        rtbo2.setLastChangedUserId(1);
        session.save(rtbo2);

        ReportFpo rtbo3 = new ReportFpo();
        rtbo3.setName("Sales Order Invoice");
        rtbo3.setDescription(
            "Batch By Order - Ability to view multiple SO Invoices at one time."
        );
        rtbo3.setReportTreeId(rtBatByOrder.getId());
        rtbo3.setPath("../reports/Batch/ByOrder/SOInvoiceByOrder.jasper");
        rtbo3.setActiveFlag(Boolean.TRUE);
        rtbo3.setReadOnly(Boolean.TRUE);
        rtbo3.setLastChangedUserId(1);
        session.save(rtbo3);

        ReportFpo rtbo4 = new ReportFpo();
        rtbo4.setName("Work Order Traveler");
        rtbo4.setDescription(
            "Batch By Order - Basic Report for Work Orders."
        );
        rtbo4.setReportTreeId(rtBatByOrder.getId());
        rtbo4.setPath("../reports/Batch/ByOrder/WOTravelerByOrder.jasper");
        rtbo4.setActiveFlag(Boolean.TRUE);
        rtbo4.setReadOnly(Boolean.TRUE);
        rtbo4.setLastChangedUserId(1);
        session.save(rtbo4);
    }

    /**
     * Creates the 'Company' report tree. This is the top level report tree
     * for the company level reports.
     * @param session The Hibernate Session to use for creating data.
     */
    private static void insertCompany(final Session session) {
        // Company
        ReportTreeFpo rtCompany = new ReportTreeFpo();
        // Root of the report tree. It is saved without a parent id, and its id becomes the parent
        // of the top-level folders.
        rtCompany.setName("Company");
        rtCompany.setReadOnly(Boolean.TRUE);
        session.save(rtCompany);
        // Stored in the static field that the later folder methods read. Calling those methods
        // before this one would leave the field at 0 on the first run, or at the previous run's
        // value on a later run.
        companyReportTreeId = rtCompany.getId();
    }

    /**
     * Inserts the "Labels" report tree under the company tree together with its
     * label reports, records the ids of some of them in reportMap, and sets the
     * default report of the "Part Label" and "Receiving Label" modules.
     */
    private static void insertLabels(Session sess) {
        // Labels folder with the label and barcode reports. After the flush, it sets the defaults
        // of the part label and receiving label modules.
        final ReportTreeFpo reportTree = new ReportTreeFpo();
        reportTree.setName("Labels");
        // Passes primitive true here and below; this gives the same values the other methods pass
        // as Boolean.TRUE.
        reportTree.setReadOnly(true);
        reportTree.setParentId(companyReportTreeId);
        sess.save(reportTree);

        // Put into reportMap and linked to the customer module at the end of the run, although it
        // lives in this folder.
        ReportFpo customerAddressLabels = new ReportFpo();
        customerAddressLabels.setName("Customer Address Labels");
        customerAddressLabels.setDescription("Customer Address Labels for Avery Labels");
        customerAddressLabels.setReportTreeId(reportTree.getId());
        customerAddressLabels.setPath("../reports/Labels/CustomerAddressLabels.jasper");
        customerAddressLabels.setActiveFlag(true);
        customerAddressLabels.setReadOnly(true);
        customerAddressLabels.setLastChangedUserId(1);
        sess.save(customerAddressLabels);
        reportMap.put("Customer Address Labels", customerAddressLabels.getId());

        ReportFpo locationBarcode = new ReportFpo();
        locationBarcode.setName("Location Barcode");
        locationBarcode.setDescription("Location barcodes for Avery 8160 Labels");
        locationBarcode.setReportTreeId(reportTree.getId());
        locationBarcode.setPath("../reports/Labels/LocationTag.jasper");
        locationBarcode.setActiveFlag(true);
        locationBarcode.setReadOnly(true);
        locationBarcode.setLastChangedUserId(1);
        sess.save(locationBarcode);
        reportMap.put("Location Barcode", locationBarcode.getId());

        ReportFpo locationBarcodeOneOff = new ReportFpo();
        locationBarcodeOneOff.setName("Location Barcode One Off");
        locationBarcodeOneOff.setDescription("Location barcodes for one off labels");
        locationBarcodeOneOff.setReportTreeId(reportTree.getId());
        locationBarcodeOneOff.setPath("../reports/Labels/LocationTagOneOff.jasper");
        locationBarcodeOneOff.setActiveFlag(true);
        locationBarcodeOneOff.setReadOnly(true);
        locationBarcodeOneOff.setLastChangedUserId(1);
        sess.save(locationBarcodeOneOff);
        reportMap.put("Location Barcode One Off", locationBarcodeOneOff.getId());

        // The tag, tracking and tracking-label reports that follow, up to the first part barcode
        // sheet, are saved without reportMap entries and so get no link rows.
        ReportFpo newTags = new ReportFpo();
        newTags.setName("New Tags");
        newTags.setDescription("New Tags for Avery 8160 Labels.");
        newTags.setReportTreeId(reportTree.getId());
        newTags.setPath("../reports/Labels/NewTags.jasper");
        newTags.setActiveFlag(true);
        newTags.setReadOnly(true);
        newTags.setLastChangedUserId(1);
        sess.save(newTags);

        ReportFpo newTagsOneOff = new ReportFpo();
        newTagsOneOff.setName("New Tags One Off");
        newTagsOneOff.setDescription("New tags for one off labels.");
        newTagsOneOff.setReportTreeId(reportTree.getId());
        newTagsOneOff.setPath("../reports/Labels/NewTagsOneOff.jasper");
        newTagsOneOff.setActiveFlag(true);
        newTagsOneOff.setReadOnly(true);
        newTagsOneOff.setLastChangedUserId(1);
        sess.save(newTagsOneOff);

        ReportFpo newTracking = new ReportFpo();
        newTracking.setName("New Tracking");
        newTracking.setDescription("New tracking labels for Avery 8160 Labels");
        newTracking.setReportTreeId(reportTree.getId());
        newTracking.setPath("../reports/Labels/NewTracking.jasper");
        newTracking.setActiveFlag(true);
        newTracking.setReadOnly(true);
        newTracking.setLastChangedUserId(1);
        sess.save(newTracking);

        ReportFpo newTrackingIncremental = new ReportFpo();
        newTrackingIncremental.setName("New Tracking Incremental");
        newTrackingIncremental.setDescription("New Incremental Tracking for Avery 8160 Labels");
        newTrackingIncremental.setReportTreeId(reportTree.getId());
        newTrackingIncremental.setPath("../reports/Labels/NewTrackingIncremental.jasper");
        newTrackingIncremental.setActiveFlag(true);
        newTrackingIncremental.setReadOnly(true);
        newTrackingIncremental.setLastChangedUserId(1);
        sess.save(newTrackingIncremental);

        ReportFpo newTrackingIncrementalOneOff = new ReportFpo();
        newTrackingIncrementalOneOff.setName("New Tracking Incremental One Off");
        newTrackingIncrementalOneOff.setDescription("New Incremental Tracking one off Labels");
        newTrackingIncrementalOneOff.setReportTreeId(reportTree.getId());
        newTrackingIncrementalOneOff.setPath("../reports/Labels/NewTrackingIncrementalOneOff.jasper");
        newTrackingIncrementalOneOff.setActiveFlag(true);
        newTrackingIncrementalOneOff.setReadOnly(true);
        newTrackingIncrementalOneOff.setLastChangedUserId(1);
        sess.save(newTrackingIncrementalOneOff);

        ReportFpo newTrackingOneOff = new ReportFpo();
        newTrackingOneOff.setName("New Tracking One Off");
        newTrackingOneOff.setDescription("New tracking for one off labels.");
        newTrackingOneOff.setReportTreeId(reportTree.getId());
        newTrackingOneOff.setPath("../reports/Labels/NewTrackingOneOff.jasper");
        newTrackingOneOff.setActiveFlag(true);
        newTrackingOneOff.setReadOnly(true);
        newTrackingOneOff.setLastChangedUserId(1);
        sess.save(newTrackingOneOff);

        ReportFpo poPartBarcodesWithTrackingOneOff = new ReportFpo();
        poPartBarcodesWithTrackingOneOff.setName("PO Part Barcodes With Tracking One Off");
        poPartBarcodesWithTrackingOneOff.setDescription("Part Barcodes for one off Labels. Prints one label for each part and distinct tracking value received in a specified Purchase Order. Requires a primary tracking.");
        poPartBarcodesWithTrackingOneOff.setReportTreeId(reportTree.getId());
        poPartBarcodesWithTrackingOneOff.setPath("../reports/Labels/4x6POPartTrackingLabel.jasper");
        poPartBarcodesWithTrackingOneOff.setActiveFlag(true);
        poPartBarcodesWithTrackingOneOff.setReadOnly(true);
        poPartBarcodesWithTrackingOneOff.setLastChangedUserId(1);
        sess.save(poPartBarcodesWithTrackingOneOff);

        ReportFpo woPartBarcodesWithTrackingOneOff = new ReportFpo();
        woPartBarcodesWithTrackingOneOff.setName("WO Part Barcodes With Tracking One Off");
        woPartBarcodesWithTrackingOneOff.setDescription("Part Barcodes for one off Labels. Prints one label for each part and distinct tracking value manufactured in a specified Work Order. Requires a primary tracking.");
        woPartBarcodesWithTrackingOneOff.setReportTreeId(reportTree.getId());
        woPartBarcodesWithTrackingOneOff.setPath("../reports/Labels/4x6WOPartTrackingLabel.jasper");
        woPartBarcodesWithTrackingOneOff.setActiveFlag(true);
        woPartBarcodesWithTrackingOneOff.setReadOnly(true);
        woPartBarcodesWithTrackingOneOff.setLastChangedUserId(1);
        sess.save(woPartBarcodesWithTrackingOneOff);

        // From here, several label reports are put into reportMap. The part, product, location and
        // receiving modules link to them at the end of the run.
        ReportFpo partBarcodesAvery = new ReportFpo();
        partBarcodesAvery.setName("Part Barcodes Avery");
        partBarcodesAvery.setDescription("Part Barcodes for Avery 8160 Labels");
        partBarcodesAvery.setReportTreeId(reportTree.getId());
        partBarcodesAvery.setPath("../reports/Labels/PartBarcodesAvery.jasper");
        partBarcodesAvery.setActiveFlag(true);
        partBarcodesAvery.setReadOnly(true);
        partBarcodesAvery.setLastChangedUserId(1);
        sess.save(partBarcodesAvery);
        reportMap.put("Part Barcodes Avery", partBarcodesAvery.getId());

        ReportFpo partBarcodesAveryByLocation = new ReportFpo();
        partBarcodesAveryByLocation.setName("Part Barcodes By Location Avery");
        partBarcodesAveryByLocation.setDescription("Part Barcodes by Location for Avery 8160 Labels. This will print one label per part per location.");
        partBarcodesAveryByLocation.setReportTreeId(reportTree.getId());
        partBarcodesAveryByLocation.setPath("../reports/Labels/PartBarcodesByLocationAvery.jasper");
        partBarcodesAveryByLocation.setActiveFlag(true);
        partBarcodesAveryByLocation.setReadOnly(true);
        partBarcodesAveryByLocation.setLastChangedUserId(1);
        sess.save(partBarcodesAveryByLocation);
        reportMap.put("Part Barcodes By Location Avery", partBarcodesAveryByLocation.getId());

        ReportFpo partBarcodesWithTrackingAvery = new ReportFpo();
        partBarcodesWithTrackingAvery.setName("Part Barcodes With Tracking Avery");
        partBarcodesWithTrackingAvery.setDescription("Prints part barcodes on Avery 8160 paper. One label will print for each primary part tracking number (or quantity if no tracking exists) from a specific location.");
        partBarcodesWithTrackingAvery.setReportTreeId(reportTree.getId());
        partBarcodesWithTrackingAvery.setPath("../reports/Labels/PartBarcodesWithTrackingAvery.jasper");
        partBarcodesWithTrackingAvery.setActiveFlag(true);
        partBarcodesWithTrackingAvery.setReadOnly(true);
        partBarcodesWithTrackingAvery.setLastChangedUserId(1);
        sess.save(partBarcodesWithTrackingAvery);
        reportMap.put("Part Barcodes With Tracking Avery", partBarcodesWithTrackingAvery.getId());

        ReportFpo partbarcodesWithTrackingOneOff = new ReportFpo();
        partbarcodesWithTrackingOneOff.setName("Part Barcodes With Tracking One Off");
        partbarcodesWithTrackingOneOff.setDescription("Part Barcodes for one off Labels. One label will print for each primary part tracking number (or quantity if no tracking exists) from a specific location.");
        partbarcodesWithTrackingOneOff.setReportTreeId(reportTree.getId());
        partbarcodesWithTrackingOneOff.setPath("../reports/Labels/PartBarcodesWithTrackingOneOff.jasper");
        partbarcodesWithTrackingOneOff.setActiveFlag(true);
        partbarcodesWithTrackingOneOff.setReadOnly(true);
        partbarcodesWithTrackingOneOff.setLastChangedUserId(1);
        sess.save(partbarcodesWithTrackingOneOff);
        reportMap.put("Part Barcodes With Tracking One Off", partbarcodesWithTrackingOneOff.getId());

        ReportFpo partBarcodesByPoAvery = new ReportFpo();
        partBarcodesByPoAvery.setName("Part Barcodes By PO Avery");
        partBarcodesByPoAvery.setDescription("Prints All Product Barcodes for a given PO.  Formatted for Avery 8160 Labels");
        partBarcodesByPoAvery.setReportTreeId(reportTree.getId());
        partBarcodesByPoAvery.setPath("../reports/Labels/PartBarcodesByPOAvery.jasper");
        partBarcodesByPoAvery.setActiveFlag(true);
        partBarcodesByPoAvery.setReadOnly(true);
        partBarcodesByPoAvery.setLastChangedUserId(1);
        sess.save(partBarcodesByPoAvery);
        reportMap.put("Part Barcodes By PO Avery", partBarcodesByPoAvery.getId());

        ReportFpo partBarcodesByPoAveryOneOff = new ReportFpo();
        partBarcodesByPoAveryOneOff.setName("Part Barcodes By PO One Off");
        partBarcodesByPoAveryOneOff.setDescription("Prints All Product Barcodes for a given PO.  Formatted for One Off 2 x 1 labels.");
        partBarcodesByPoAveryOneOff.setReportTreeId(reportTree.getId());
        partBarcodesByPoAveryOneOff.setPath("../reports/Labels/PartBarcodesByPOOneOff.jasper");
        partBarcodesByPoAveryOneOff.setActiveFlag(true);
        partBarcodesByPoAveryOneOff.setReadOnly(true);
        partBarcodesByPoAveryOneOff.setLastChangedUserId(1);
        sess.save(partBarcodesByPoAveryOneOff);
        reportMap.put("Part Barcodes By PO One Off", partBarcodesByPoAveryOneOff.getId());

        // Kept in a variable because its id becomes the part label module's default after the
        // flush.
        ReportFpo partBarcodesOneOff = new ReportFpo();
        partBarcodesOneOff.setName("Part Barcodes One Off");
        partBarcodesOneOff.setDescription("Part barcodes for one-off labels - 2x1. You may be unable to scan this barcode if it becomes too dense. Most scanners can handle a part number of approximately 18 characters.");
        partBarcodesOneOff.setReportTreeId(reportTree.getId());
        partBarcodesOneOff.setPath("../reports/Labels/PartBarcodesOneOff.jasper");
        partBarcodesOneOff.setActiveFlag(true);
        partBarcodesOneOff.setReadOnly(true);
        partBarcodesOneOff.setLastChangedUserId(1);
        sess.save(partBarcodesOneOff);
        reportMap.put("Part Barcodes One Off", partBarcodesOneOff.getId());

        ReportFpo productBarcodesAvery = new ReportFpo();
        productBarcodesAvery.setName("Product Barcodes Avery");
        productBarcodesAvery.setDescription("Product Barcodes for Avery 8160 Labels");
        productBarcodesAvery.setReportTreeId(reportTree.getId());
        productBarcodesAvery.setPath("../reports/Labels/ProductBarcodesAvery.jasper");
        productBarcodesAvery.setActiveFlag(true);
        productBarcodesAvery.setReadOnly(true);
        productBarcodesAvery.setLastChangedUserId(1);
        sess.save(productBarcodesAvery);
        reportMap.put("Product Barcodes Avery", productBarcodesAvery.getId());

        ReportFpo productBarcodesByReceiptAvery = new ReportFpo();
        productBarcodesByReceiptAvery.setName("Product Barcodes By Receipt Avery");
        productBarcodesByReceiptAvery.setDescription("Prints Product Barcodes for items received on a specific date. Formatted for Avery 8160 Labels");
        productBarcodesByReceiptAvery.setReportTreeId(reportTree.getId());
        productBarcodesByReceiptAvery.setPath("../reports/Labels/ProductBarcodesByReceiptAvery.jasper");
        productBarcodesByReceiptAvery.setActiveFlag(true);
        productBarcodesByReceiptAvery.setReadOnly(true);
        productBarcodesByReceiptAvery.setLastChangedUserId(1);
        sess.save(productBarcodesByReceiptAvery);
        reportMap.put("Product Barcodes By Receipt Avery", productBarcodesByReceiptAvery.getId());

        ReportFpo productBarcodesByReceiptOneOff = new ReportFpo();
        productBarcodesByReceiptOneOff.setName("Product Barcodes By Receipt One Off");
        productBarcodesByReceiptOneOff.setDescription("Prints Product Barcodes for items received on a specific date. Formatted for One Off 2 x 1 labels");
        productBarcodesByReceiptOneOff.setReportTreeId(reportTree.getId());
        productBarcodesByReceiptOneOff.setPath("../reports/Labels/ProductBarcodesByReceiptOneOff.jasper");
        productBarcodesByReceiptOneOff.setActiveFlag(true);
        productBarcodesByReceiptOneOff.setReadOnly(true);
        productBarcodesByReceiptOneOff.setLastChangedUserId(1);
        sess.save(productBarcodesByReceiptOneOff);
        reportMap.put("Product Barcodes By Receipt One Off", productBarcodesByReceiptOneOff.getId());

        // The sales-order barcode reports, the plain one-off product report and the single product
        // sheet are saved without reportMap entries.
        ReportFpo productBarcodesBySoAvery = new ReportFpo();
        productBarcodesBySoAvery.setName("Product Barcodes By SO Avery");
        productBarcodesBySoAvery.setDescription("Prints All Product Barcodes for a given SO.  Formatted for Avery 8160 Labels");
        productBarcodesBySoAvery.setReportTreeId(reportTree.getId());
        productBarcodesBySoAvery.setPath("../reports/Labels/ProductBarcodesBySOAvery.jasper");
        productBarcodesBySoAvery.setActiveFlag(true);
        productBarcodesBySoAvery.setReadOnly(true);
        productBarcodesBySoAvery.setLastChangedUserId(1);
        sess.save(productBarcodesBySoAvery);

        ReportFpo productBarcodesBySoOneOff = new ReportFpo();
        productBarcodesBySoOneOff.setName("Product Barcodes By SO One Off");
        productBarcodesBySoOneOff.setDescription("Prints All Product Barcodes for a given SO.  Formatted for One Off 2 x 1 labels");
        productBarcodesBySoOneOff.setReportTreeId(reportTree.getId());
        productBarcodesBySoOneOff.setPath("../reports/Labels/ProductBarcodesBySOOneOff.jasper");
        productBarcodesBySoOneOff.setActiveFlag(true);
        productBarcodesBySoOneOff.setReadOnly(true);
        productBarcodesBySoOneOff.setLastChangedUserId(1);
        sess.save(productBarcodesBySoOneOff);

        ReportFpo productBarcodesOneOff = new ReportFpo();
        productBarcodesOneOff.setName("Product Barcodes One Off");
        productBarcodesOneOff.setDescription("Product Barcodes for one off Labels");
        productBarcodesOneOff.setReportTreeId(reportTree.getId());
        productBarcodesOneOff.setPath("../reports/Labels/ProductBarcodesOneOff.jasper");
        productBarcodesOneOff.setActiveFlag(true);
        productBarcodesOneOff.setReadOnly(true);
        productBarcodesOneOff.setLastChangedUserId(1);
        sess.save(productBarcodesOneOff);

        ReportFpo singlePartBarcodesAvery = new ReportFpo();
        singlePartBarcodesAvery.setName("Single Part Barcodes Avery");
        singlePartBarcodesAvery.setDescription("Part Barcodes for Avery 8160 Labels.");
        singlePartBarcodesAvery.setReportTreeId(reportTree.getId());
        singlePartBarcodesAvery.setPath("../reports/Labels/SinglePartBarcodesAvery.jasper");
        singlePartBarcodesAvery.setActiveFlag(true);
        singlePartBarcodesAvery.setReadOnly(true);
        singlePartBarcodesAvery.setLastChangedUserId(1);
        sess.save(singlePartBarcodesAvery);
        reportMap.put("Single Part Barcodes Avery", singlePartBarcodesAvery.getId());

        ReportFpo singleProductBarcodesAvery = new ReportFpo();
        singleProductBarcodesAvery.setName("Single Product Barcodes Avery");
        singleProductBarcodesAvery.setDescription("Product Barcodes for Avery 8160 Labels");
        singleProductBarcodesAvery.setReportTreeId(reportTree.getId());
        singleProductBarcodesAvery.setPath("../reports/Labels/SingleProductBarcodesAvery.jasper");
        singleProductBarcodesAvery.setActiveFlag(true);
        singleProductBarcodesAvery.setReadOnly(true);
        singleProductBarcodesAvery.setLastChangedUserId(1);
        sess.save(singleProductBarcodesAvery);

        ReportFpo tagBarcodesAvery = new ReportFpo();
        tagBarcodesAvery.setName("Tag Barcodes Avery");
        tagBarcodesAvery.setDescription("Tag Barcodes for Avery 8160 Labels");
        tagBarcodesAvery.setReportTreeId(reportTree.getId());
        tagBarcodesAvery.setPath("../reports/Labels/TagBarcodesAvery.jasper");
        tagBarcodesAvery.setActiveFlag(true);
        tagBarcodesAvery.setReadOnly(true);
        tagBarcodesAvery.setLastChangedUserId(1);
        sess.save(tagBarcodesAvery);
        reportMap.put("Tag Barcodes Avery", tagBarcodesAvery.getId());

        ReportFpo tagBarcodesOneOff = new ReportFpo();
        tagBarcodesOneOff.setName("Tag Barcodes One Off");
        tagBarcodesOneOff.setDescription("Tag Barcodes for one off Labels");
        tagBarcodesOneOff.setReportTreeId(reportTree.getId());
        tagBarcodesOneOff.setPath("../reports/Labels/TagBarcodesOneOff.jasper");
        tagBarcodesOneOff.setActiveFlag(true);
        tagBarcodesOneOff.setReadOnly(true);
        tagBarcodesOneOff.setLastChangedUserId(1);
        sess.save(tagBarcodesOneOff);
        reportMap.put("Tag Barcodes One Off", tagBarcodesOneOff.getId());

        // The 2x4 and 4x6 label reports, the 4x6 packing slip and the vendor address labels are
        // saved without reportMap entries.
        ReportFpo tag2x4LocationBarcodeAvery = new ReportFpo();
        tag2x4LocationBarcodeAvery.setName("2x4 Location Barcode Avery");
        tag2x4LocationBarcodeAvery.setDescription("Location barcodes for 2x4 Avery 8163 Labels");
        tag2x4LocationBarcodeAvery.setReportTreeId(reportTree.getId());
        tag2x4LocationBarcodeAvery.setPath("../reports/Labels/2x4LocationTagAvery.jasper");
        tag2x4LocationBarcodeAvery.setActiveFlag(true);
        tag2x4LocationBarcodeAvery.setReadOnly(true);
        tag2x4LocationBarcodeAvery.setLastChangedUserId(1);
        sess.save(tag2x4LocationBarcodeAvery);

        ReportFpo tag2x4LocationBarcodeOneOff = new ReportFpo();
        tag2x4LocationBarcodeOneOff.setName("2x4 Location Barcode One Off");
        tag2x4LocationBarcodeOneOff.setDescription("Location barcodes for 2x4 One Off Labels");
        tag2x4LocationBarcodeOneOff.setPath("../reports/Labels/2x4LocationTagOneOff.jasper");
        tag2x4LocationBarcodeOneOff.setReportTreeId(reportTree.getId());
        tag2x4LocationBarcodeOneOff.setActiveFlag(true);
        tag2x4LocationBarcodeOneOff.setReadOnly(true);
        tag2x4LocationBarcodeOneOff.setLastChangedUserId(1);
        sess.save(tag2x4LocationBarcodeOneOff);

        ReportFpo barcodes2x4PartAvery = new ReportFpo();
        barcodes2x4PartAvery.setName("2x4 Part Barcodes Avery");
        barcodes2x4PartAvery.setDescription("Part Barcodes for 2x4 Avery 8163 Labels");
        barcodes2x4PartAvery.setReportTreeId(reportTree.getId());
        barcodes2x4PartAvery.setPath("../reports/Labels/2x4PartBarcodesAvery.jasper");
        barcodes2x4PartAvery.setActiveFlag(true);
        barcodes2x4PartAvery.setReadOnly(true);
        barcodes2x4PartAvery.setLastChangedUserId(1);
        sess.save(barcodes2x4PartAvery);

        ReportFpo barcodes2x4PartOneOff = new ReportFpo();
        barcodes2x4PartOneOff.setName("2x4 Part Barcodes One Off");
        barcodes2x4PartOneOff.setDescription("Part Barcodes for 2x4 One Off Labels");
        barcodes2x4PartOneOff.setReportTreeId(reportTree.getId());
        barcodes2x4PartOneOff.setPath("../reports/Labels/2x4PartBarcodesOneOff.jasper");
        barcodes2x4PartOneOff.setActiveFlag(true);
        barcodes2x4PartOneOff.setReadOnly(true);
        barcodes2x4PartOneOff.setLastChangedUserId(1);
        sess.save(barcodes2x4PartOneOff);

        ReportFpo barcodes2x4ProductAvery = new ReportFpo();
        barcodes2x4ProductAvery.setName("2x4 Product Barcodes Avery");
        barcodes2x4ProductAvery.setDescription("Product Barcodes for 2x4 Avery 8163 Labels");
        barcodes2x4ProductAvery.setReportTreeId(reportTree.getId());
        barcodes2x4ProductAvery.setPath("../reports/Labels/2x4ProductBarcodesAvery.jasper");
        barcodes2x4ProductAvery.setActiveFlag(true);
        barcodes2x4ProductAvery.setReadOnly(true);
        barcodes2x4ProductAvery.setLastChangedUserId(1);
        sess.save(barcodes2x4ProductAvery);

        ReportFpo barcodes2x4ProductOneOff = new ReportFpo();
        barcodes2x4ProductOneOff.setName("2x4 Product Barcodes One Off");
        barcodes2x4ProductOneOff.setDescription("Product Barcodes for 2x4 One Off Labels");
        barcodes2x4ProductOneOff.setReportTreeId(reportTree.getId());
        barcodes2x4ProductOneOff.setPath("../reports/Labels/2x4ProductBarcodesOneOff.jasper");
        barcodes2x4ProductOneOff.setActiveFlag(true);
        barcodes2x4ProductOneOff.setReadOnly(true);
        barcodes2x4ProductOneOff.setLastChangedUserId(1);
        sess.save(barcodes2x4ProductOneOff);

        ReportFpo tag4x6LocationBarcodeOneOff = new ReportFpo();
        tag4x6LocationBarcodeOneOff.setName("4x6 Location Barcode One Off");
        tag4x6LocationBarcodeOneOff.setDescription("Location barcodes for 4x6 One Off Labels");
        tag4x6LocationBarcodeOneOff.setReportTreeId(reportTree.getId());
        tag4x6LocationBarcodeOneOff.setPath("../reports/Labels/4x6LocationTagOneOff.jasper");
        tag4x6LocationBarcodeOneOff.setActiveFlag(true);
        tag4x6LocationBarcodeOneOff.setReadOnly(true);
        tag4x6LocationBarcodeOneOff.setLastChangedUserId(1);
        sess.save(tag4x6LocationBarcodeOneOff);

        ReportFpo barcodes4x6PartOneOff = new ReportFpo();
        barcodes4x6PartOneOff.setName("4x6 Part Barcodes One Off");
        barcodes4x6PartOneOff.setDescription("Part Barcodes for 4x6 One Off Labels");
        barcodes4x6PartOneOff.setReportTreeId(reportTree.getId());
        barcodes4x6PartOneOff.setPath("../reports/Labels/4x6PartBarcodesOneOff.jasper");
        barcodes4x6PartOneOff.setActiveFlag(true);
        barcodes4x6PartOneOff.setReadOnly(true);
        barcodes4x6PartOneOff.setLastChangedUserId(1);
        sess.save(barcodes4x6PartOneOff);

        ReportFpo barcodes4x6ProductOneOff = new ReportFpo();
        barcodes4x6ProductOneOff.setName("4x6 Product Barcodes One Off");
        barcodes4x6ProductOneOff.setDescription("Product Barcodes for 4x6 One Off Labels");
        barcodes4x6ProductOneOff.setReportTreeId(reportTree.getId());
        barcodes4x6ProductOneOff.setPath("../reports/Labels/4x6ProductBarcodesOneOff.jasper");
        barcodes4x6ProductOneOff.setActiveFlag(true);
        barcodes4x6ProductOneOff.setReadOnly(true);
        barcodes4x6ProductOneOff.setLastChangedUserId(1);
        sess.save(barcodes4x6ProductOneOff);

        ReportFpo packing4x6LabelReport = new ReportFpo();
        packing4x6LabelReport.setName("Packing Slip 4x6");
        packing4x6LabelReport.setDescription("Print 4x6 Packing Slip Labels");
        packing4x6LabelReport.setReportTreeId(reportTree.getId());
        packing4x6LabelReport.setPath("../reports/Labels/PackingSlip4x6.jasper");
        packing4x6LabelReport.setActiveFlag(true);
        packing4x6LabelReport.setReadOnly(true);
        packing4x6LabelReport.setLastChangedUserId(1);
        sess.save(packing4x6LabelReport);

        ReportFpo vendorAddressLabels = new ReportFpo();
        vendorAddressLabels.setName("Vendor Address Labels");
        vendorAddressLabels.setDescription("Vendor Address Labels for Avery Labels");
        vendorAddressLabels.setReportTreeId(reportTree.getId());
        vendorAddressLabels.setPath("../reports/Labels/VendorAddressLabels.jasper");
        vendorAddressLabels.setActiveFlag(true);
        vendorAddressLabels.setReadOnly(true);
        vendorAddressLabels.setLastChangedUserId(1);
        sess.save(vendorAddressLabels);

        ReportFpo vendorPartBarcodes = new ReportFpo();
        vendorPartBarcodes.setName("Vendor Part Barcodes");
        vendorPartBarcodes.setDescription("Vendor part Barcodes for Avery 8160 Labels");
        vendorPartBarcodes.setReportTreeId(reportTree.getId());
        vendorPartBarcodes.setPath("../reports/Labels/VendorPartBarcodes.jasper");
        vendorPartBarcodes.setActiveFlag(true);
        vendorPartBarcodes.setReadOnly(true);
        vendorPartBarcodes.setLastChangedUserId(1);
        sess.save(vendorPartBarcodes);
        reportMap.put("Vendor Part Barcodes", vendorPartBarcodes.getId());

        ReportFpo vendorPartBarcodesOneOff = new ReportFpo();
        vendorPartBarcodesOneOff.setName("Vendor Part Barcodes One Off");
        vendorPartBarcodesOneOff.setDescription("Vendor part Barcodes for one off Labels");
        vendorPartBarcodesOneOff.setReportTreeId(reportTree.getId());
        vendorPartBarcodesOneOff.setPath("../reports/Labels/VendorPartBarcodesOneOff.jasper");
        vendorPartBarcodesOneOff.setActiveFlag(true);
        vendorPartBarcodesOneOff.setReadOnly(true);
        vendorPartBarcodesOneOff.setLastChangedUserId(1);
        sess.save(vendorPartBarcodesOneOff);
        reportMap.put("Vendor Part Barcodes One Off", vendorPartBarcodesOneOff.getId());

        ReportFpo walmartLabel = new ReportFpo();
        walmartLabel.setName("Walmart Label");
        walmartLabel.setDescription("Standard Walmart shipping label. This label will check for a \"Store #\" custom field on the SO or you can override this by entering a store number in the modify report section.");
        walmartLabel.setReportTreeId(reportTree.getId());
        walmartLabel.setPath("../reports/Labels/WalmartLabel.jasper");
        walmartLabel.setActiveFlag(true);
        walmartLabel.setReadOnly(true);
        walmartLabel.setLastChangedUserId(1);
        sess.save(walmartLabel);

        // Put into reportMap under the name that also identifies the receiving label module. The
        // receiving module links to it, and the label module's default is set to it below.
        ReportFpo receivingLabel = new ReportFpo();
        receivingLabel.setName("Receiving Label");
        receivingLabel.setDescription("Prints a label for all parts received with their tracking information.");
        receivingLabel.setReportTreeId(reportTree.getId());
        receivingLabel.setPath("../reports/Labels/ReceivingLabel.jasper");
        receivingLabel.setActiveFlag(true);
        receivingLabel.setReadOnly(true);
        receivingLabel.setLastChangedUserId(1);
        sess.save(receivingLabel);
        reportMap.put("Receiving Label", receivingLabel.getId());

        // Writes the label inserts before the two module defaults are changed.
        sess.flush();

        // The moduleFpo variable is reused for the second module. Each fetch, set, save and put
        // stays under one key.
        ModuleFpo moduleFpo = moduleMap.get("Part Label");
        moduleFpo.setDefaultReportId(partBarcodesOneOff.getId());
        sess.save(moduleFpo);
        moduleMap.put("Part Label", moduleFpo);
        moduleFpo = moduleMap.get("Receiving Label");
        moduleFpo.setDefaultReportId(receivingLabel.getId());
        sess.save(moduleFpo);
        moduleMap.put("Receiving Label", moduleFpo);
    }

    /**
     * Accounting folder with four reports. Two are put into reportMap, and the adjustment report
     * becomes the accounting module's default.
     */
    private static void insertAccounting(Session fpoHibernateSession) {
        // Insert the parent report tree for Accounting
        ReportTreeFpo reportTree = new ReportTreeFpo();
        reportTree.setName("Accounting");
        reportTree.setReadOnly(Boolean.TRUE);
        reportTree.setParentId(companyReportTreeId);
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
        reportMap.put("Adjustment Report", accountingReport1.getId());

        // ---------- report: COGS By Account Summary ----------
        ReportFpo accountingReport2 = new ReportFpo();
        // Saved without a reportMap entry, as is the default account mapping report next; neither
        // gets a link row.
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
        // Linked to the accounting module at the end of the run, together with the adjustment
        // report and two reports from other folders.
        reportMap.put("Export Summary", accountingReport4.getId());

        // Update the accounting module record with the default report ID
        fpoHibernateSession.flush();
        // The flush just above writes the report inserts before the accounting module's default
        // changes.
        ModuleFpo accounting = moduleMap.get(MODULE_ACCOUNTING);
        accounting.setDefaultReportId(accountingReport1.getId());
        fpoHibernateSession.save(accounting);
        moduleMap.put(MODULE_ACCOUNTING, accounting);
    }

    /**
     * Part folder with ten reports. Five go into reportMap, and the ABC report becomes the part
     * module's default.
     */
    private static void insertPart(Session fpoHibernateSession) {
        // Insert the parent report tree for Part
        ReportTreeFpo reportTree = new ReportTreeFpo();
        reportTree.setName("Part");
        reportTree.setReadOnly(Boolean.TRUE);
        reportTree.setParentId(companyReportTreeId);
        fpoHibernateSession.save(reportTree);

        // ---------- report: ABC Report ----------
        ReportFpo partReport1 = new ReportFpo();
        // Kept as partReport1 because its id is read again after the flush to set the part
        // module's default.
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
        // The average cost, cost over time, part list, reorder points and activity export reports
        // are saved without reportMap entries and get no link rows.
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
        ModuleFpo part = moduleMap.get(MODULE_PART);
        part.setDefaultReportId(partReport1.getId());
        fpoHibernateSession.save(part);
        moduleMap.put(MODULE_PART, part);
    }

    /**
     * Manufacture order folder with six reports. Three go into reportMap, and the method then sets
     * defaults on two modules.
     */
    private static void insertManufactureOrder(Session fpoHibernateSession) {
        // Insert the parent report tree for Manufacture Order
        ReportTreeFpo reportTree = new ReportTreeFpo();
        reportTree.setName("Manufacture Order");
        reportTree.setReadOnly(Boolean.TRUE);
        reportTree.setParentId(companyReportTreeId);
        fpoHibernateSession.save(reportTree);

        // Insert associated reports to report tree for Manufacture Order

        // ---------- report: Manufacture Order Projected Cost ----------
        ReportFpo reportTreeReport1 = new ReportFpo();
        // Same name as a module from insertModules. The id kept here becomes that module's default
        // after the flush.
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
        // Becomes the manufacture order module's default, set from reportTreeReport4 after the
        // flush.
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

        // Production report and production demand are saved without reportMap entries, as is the
        // stage report above.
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
        ModuleFpo moduleMO = moduleMap.get(MODULE_MANUFACTURE_ORDER);
        moduleMO.setDefaultReportId(reportTreeReport4.getId()); // This module is about Manufacture Orders
        fpoHibernateSession.save(moduleMO);
        moduleMap.put(MODULE_MANUFACTURE_ORDER, moduleMO);
        ModuleFpo moduleMOProjectedCost = moduleMap.get("Manufacture Order Projected Cost");
        moduleMOProjectedCost.setDefaultReportId(reportTreeReport1.getId()); // This module is about Manufacture Order Projected Costs
        fpoHibernateSession.save(moduleMOProjectedCost);
        moduleMap.put("Manufacture Order Projected Cost", moduleMOProjectedCost);
    }

    /**
     * Work order folder with eleven reports. Eight go into reportMap, and the method sets defaults
     * on the work order traveler module and the work order module.
     */
    private static void insertWorkOrder(Session fpoHibernateSession) {
        // Insert the parent report tree for Work Order
        ReportTreeFpo reportTree = new ReportTreeFpo();
        reportTree.setName("Work Order");
        reportTree.setReadOnly(Boolean.TRUE);
        reportTree.setParentId(companyReportTreeId);
        fpoHibernateSession.save(reportTree);

        // Insert associated reports to report tree for Work Order

        // ---------- report: Inventory Allocated To Work Orders ----------
        ReportFpo reportTreeReport1 = new ReportFpo();
        // Saved in this folder but linked only to the inventory module at the end of the run.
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
        // Like the consumption, flag, instructions and traveler reports, linked to both the
        // manufacture order and work order modules.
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
        // Kept as reportTreeReport9 because, after the flush, its id becomes the default of the
        // module stored under the same name.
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
        // Put into reportMap under getName(), which returns the name set above, so the key is the
        // same text a literal would give.
        reportMap.put(reportTreeReport11.getName(), reportTreeReport11.getId());

        // Update the Work Order Traveler module record with the default report ID
        fpoHibernateSession.flush();
        // The module stored as Work Order Traveler gets the traveler report, while the work order
        // module below gets the instructions report.
        ModuleFpo workOrderTraveler = moduleMap.get("Work Order Traveler");
        workOrderTraveler.setDefaultReportId(reportTreeReport9.getId());
        fpoHibernateSession.save(workOrderTraveler);
        moduleMap.put("Work Order Traveler", workOrderTraveler);
        // Update the WO related module record with the default report ID
        ModuleFpo moduleWO = moduleMap.get(MODULE_WORK_ORDER);
        moduleWO.setDefaultReportId(reportTreeReport5.getId()); // This module is about Work Orders
        fpoHibernateSession.save(moduleWO);
        moduleMap.put(MODULE_WORK_ORDER, moduleWO);
    }

	/**
	 * Inventory folder with twenty-one reports. Ten go into reportMap, and the method ends with a
	 * flush without setting any module default.
	 */
	private static void insertInventory(final Session session) {
		final ReportTreeFpo reportTree = new ReportTreeFpo();
		reportTree.setName("Inventory");
		reportTree.setReadOnly(Boolean.TRUE);
		reportTree.setParentId(companyReportTreeId);
		session.save(reportTree);

		// Linked to the inventory module at the end of the run.
		final ReportFpo agingReport = new ReportFpo();
		agingReport.setName("Aging Report");
		agingReport.setDescription("Displays the age of inventory.");
		agingReport.setReportTreeId(reportTree.getId());
		agingReport.setPath("../reports/Inventory/AgingReport.jasper");
		agingReport.setActiveFlag(Boolean.TRUE);
		agingReport.setReadOnly(Boolean.TRUE);
		agingReport.setLastChangedUserId(1);
		session.save(agingReport);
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

		// Linked to both the part and inventory modules, as is the location group variant that
		// follows.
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

		// Put into reportMap and linked to the product module rather than the inventory module.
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

		// Put into reportMap, like the historical part cost report at the end, but no link row or
		// default refers to either.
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
		// Writes the inventory inserts. This method sets no module default, so nothing follows the
		// flush.
		session.flush();

	}

	/**
	 * Bill of materials folder with two reports. Both are put into reportMap, and the second
	 * becomes the bill of materials module's default.
	 */
	private static void insertBillOfMaterials(final Session session) {
		final ReportTreeFpo reportTree = new ReportTreeFpo();
		reportTree.setName("Bill of Materials");
		reportTree.setReadOnly(Boolean.TRUE);
		reportTree.setParentId(companyReportTreeId);
		session.save(reportTree);

		// Linked to the part module as well as the bill of materials module.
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
		reportMap.put("Bill of Materials", billOfMaterialsReport.getId());
		session.flush();

		// The folder and this report share the name Bill of Materials. The default is taken from
		// the report variable, not the folder.
		final ModuleFpo billOfMaterials = moduleMap.get(MODULE_BILL_OF_MATERIALS);
		billOfMaterials.setDefaultReportId(billOfMaterialsReport.getId());
		session.save(billOfMaterials);
		moduleMap.put(MODULE_BILL_OF_MATERIALS, billOfMaterials);

	}

	/**
	 * Customer folder with five reports. Three go into reportMap, and the method ends with a flush
	 * without setting a module default.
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

		// Linked to the pricing and product modules, not to the customer module.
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

		// The customer statement and dormant customers reports are saved without reportMap
		// entries, so they get no link rows.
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
		// Writes the customer inserts; the later steps in execute continue on the same session.
		session.flush();

	}
}
