package com.dortevia.dbversioning.creation.dbinsert;

import com.evnt.common.FishbowlModule;
import com.dortevia.fbdata.misc.ModuleFpo;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;

/**
 * Builds the module rows for a new database inside a caller-supplied Hibernate session. It keeps a
 * name-to-record map of what it saved, so the saved row and its map key always share the same name
 * string.
 */
public final class ModuleReportsInsert {

	/**
	 * Names are read from FishbowlModule once, at class initialization. Renaming an enum entry
	 * therefore changes both the stored module name and its map key.
	 */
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
	/**
	 * This is the only constant visible outside this class, so other code can refer to the product
	 * module name without calling FishbowlModule.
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
	
	/**
	 * Stays null until insertModules runs. Each run replaces it with a new map rather than adding
	 * to the old one.
	 */
	private static Map<String, ModuleFpo> moduleMap;	
	
	/**
	 * Saves each module record to the session and registers it in the module map by name.
	 */
	private static void insertModules(Session session) {
		// The map is assigned before any save. If a save throws partway through, the map holds
		// only the entries saved before the failing one, because each put comes after its save.
		moduleMap = new HashMap<String, ModuleFpo>();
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
		
		// Records are saved in the order of this method, not the order of the constant
		// declarations. The dashboard entry sits here between the payment entries.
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
		
		// This name has no FishbowlModule constant. Any lookup in the map must use exactly this
		// spelling, including case and spacing.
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

		// From memo onward, the flag is FALSE. The exceptions are calendar, currency, data and
		// home further down, which go back to TRUE.
		tempModule = new ModuleFpo(MODULE_MEMO, Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put(MODULE_MEMO, tempModule);

		// These literal-named entries are not backed by FishbowlModule. Keep the string passed to
		// the constructor and the map key identical, or a lookup by the saved name will miss.
		tempModule = new ModuleFpo("Payment Receipt", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Payment Receipt", tempModule);

		tempModule = new ModuleFpo("Credit Card Receipt", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Credit Card Receipt", tempModule);

		tempModule = new ModuleFpo("Manufacture Order Projected Cost", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Manufacture Order Projected Cost", tempModule);

		tempModule = new ModuleFpo("Work Order Pick Report", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Work Order Pick Report", tempModule);

		tempModule = new ModuleFpo("Work Order Traveler", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Work Order Traveler", tempModule);

		tempModule = new ModuleFpo("Sales Order Invoice", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Sales Order Invoice", tempModule);
		
		// This entry is placed among the FALSE literal-named entries but uses TRUE, like the other
		// constant-backed modules.
		tempModule = new ModuleFpo(MODULE_CALENDAR, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_CALENDAR, tempModule);
		
		tempModule = new ModuleFpo("Customer Purchase History", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Customer Purchase History", tempModule);

		// The hyphen and spaces are part of the key. Lookups must match them exactly.
		tempModule = new ModuleFpo("Quick Ship - Picking", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Quick Ship - Picking", tempModule);
		
	   	tempModule = new ModuleFpo(MODULE_CURRENCY, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_CURRENCY, tempModule);
		
		tempModule = new ModuleFpo(MODULE_DATA, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_DATA, tempModule);
		
		tempModule = new ModuleFpo(MODULE_HOME, Boolean.TRUE);
		session.save(tempModule);
		moduleMap.put(MODULE_HOME, tempModule);
		
		// The label entries come last and use FALSE, like the other literal-named entries.
		tempModule = new ModuleFpo("Part Label", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Part Label", tempModule);
		
		tempModule = new ModuleFpo("Receiving Label", Boolean.FALSE);
		session.save(tempModule);
		moduleMap.put("Receiving Label", tempModule);
	}
	
}
