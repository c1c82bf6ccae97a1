package com.dortevia.dbversioning.creation.dbinsert;

import com.evnt.common.FishbowlModule;
import com.dortevia.fbdata.misc.ModuleFpo;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;

/**
 * A final class with only a private constructor and static state. execute() gives reportMap a new
 * map on every call, but it never resets moduleMap or companyReportTreeId. Those two keep whatever
 * an earlier run left until a step overwrites them.
 */
public final class ModuleReportsInsert {
	public static final String NO_RIGHTS = "No Rights";

	/** ModuleFpo Names */
	private static final String MODULE_COMPANY = FishbowlModule.COMPANY.getName();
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
	 * These names carry the MODULE_ prefix but are fixed report titles, not FishbowlModule names.
	 * Several share their exact text with public constants below. For example, this one matches
	 * MANUFACTURE_ORDER_PROJECTED_COST, and MODULE_SHIPPING_INVOICE matches SHIPPING_INVOICE.
	 * Equal text means an equal key in reportMap, so editing only one of a pair splits what used
	 * to be a single entry.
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
	 * Same text as MODULE_MANUFACTURE_ORDER_PROJECTED_COST above. Keep the two in step.
	 */
	public static final String MANUFACTURE_ORDER_PROJECTED_COST = "Manufacture Order Projected Cost";
	public static final String MANUFACTURE_ORDER_TRAVELER = "Manufacture Order Traveler";
	public static final String AVAILABLE_TO_BUILD = "Available To Build";
	public static final String WORK_ORDER_CONSUMPTION = "Work Order Consumption";
	public static final String WORK_ORDER_FLAG = "Work Order Flag";
	public static final String WORK_ORDER_INSTRUCTIONS = "Work Order Instructions";
	public static final String WORK_ORDER_REPORT = "Work Order Report";
	/**
	 * Same text as MODULE_WORK_ORDER_TRAVELER above.
	 */
	public static final String WORK_ORDER_TRAVELER = "Work Order Traveler";
	public static final String PRODUCTION_YIELD = "Production Yield";
	public static final String AGING_REPORT = "Aging Report";
	public static final String FORECAST_REPORT = "Forecast Report";
	public static final String WORK_ORDER_FORECAST_REPORT = "Work Order Forecast Report";
	private static final String PART_COST_HISTORY_REPORT = "Historical Part Cost Report";
	/**
	 * Same text as TREE_BILL_OF_MATERIALS. If both are used as reportMap keys, they land on one
	 * entry, and the later put replaces the earlier value.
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
	 * Same text as MODULE_RECEIVING_LABEL above.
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
	 * Same text as MODULE_CUSTOMER_PURCHASE_HISTORY above.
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
	 * Same text as MODULE_SHIPPING_INVOICE above.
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
	 * Names for report tree nodes. TREE_BILL_OF_MATERIALS repeats the text of
	 * BILL_OF_MATERIALS_REPORT, so the two cannot be told apart by string.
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
	 * Keyed by report or tree name strings. A HashMap keeps one value per key, so constants with
	 * equal text share a slot, and the last put wins. execute() hands back this same instance, not
	 * a copy.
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
	 * No instances. All work goes through the static execute().
	 */
	private ModuleReportsInsert() { }

	/** Runs every insert step in order and returns the report map */
	@SuppressWarnings("deprecation")
	public static Map<String, Integer> execute(Session session) {
		// Starts each run with an empty map. A map returned by an earlier call is not cleared; it
		// is simply no longer the one this class writes to.
		reportMap = new HashMap<>();
		// The steps pass nothing to each other except the session. Whatever one step needs from
		// another travels through the static fields, so this call order is the only thing that
		// decides which step sees which values. Check those fields before moving a call.
		insertModules(session);
		insertCompany(session);
		insertLabels(session);
		insertAccounting(session);
		insertBillOfMaterials(session);
		insertCustomer(session);
		insertInventory(session);
		insertManufactureOrder(session);
		insertWorkOrder(session);
		insertPart(session);
		insertBatch(session);
		insertGadgets(session);
		insertOther(session);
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
		// Runs last, after every other insert step has had its turn.
		insertModuleToReports(session);

		//calling flush and returning the reportMap
		session.flush();
		// Returns the live static map. A caller that changes it also changes what this class holds
		// until the next execute() replaces it.
		return reportMap;
	}

}
