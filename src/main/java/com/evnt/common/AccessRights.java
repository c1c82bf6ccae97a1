/*
 * Enumerates the access rights, each tied to a FishbowlModule and a right label. The stored text
 * is built from the module's display name and the label, so only the two together identify a
 * right; the label alone repeats across modules, as "View" does under several. Constants are
 * grouped by module and sorted by name, and getModuleRightsList returns them in that order, so
 * where a new constant is inserted decides its position in that list.
 */
package com.evnt.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Access rights, stored in UserGroupRights as "<module name>-<right>".
 */
public enum AccessRights {
    /**
     * MO_WO_* and WO_* are different rights: MO_WO_EDIT is stored as "Manufacture Order-WO Edit",
     * while WO_EDIT is stored as "Work Order-Edit".
     */
    DASHBOARD_INVENTORY_VIEW(FishbowlModule.DASHBOARD_USER, "Inventory View"),
    DASHBOARD_MANUFACTURING_VIEW(FishbowlModule.DASHBOARD_USER, "Manufacturing View"),
    DASHBOARD_PRODUCTION_SCHEDULING_VIEW(FishbowlModule.DASHBOARD_USER, "Production Scheduling View"),
    DASHBOARD_PURCHASING_VIEW(FishbowlModule.DASHBOARD_USER, "Purchasing View"),
    DASHBOARD_SALES_VIEW(FishbowlModule.DASHBOARD_USER, "Sales View"),
    IMPORT_EXPORT_LOCATION_RENAMING_EXPORT(FishbowlModule.IMPORT_EXPORT, "Location Renaming Export"),
    IMPORT_EXPORT_LOCATION_RENAMING_IMPORT(FishbowlModule.IMPORT_EXPORT, "Location Renaming Import"),
    IMPORT_EXPORT_USER_GROUP_RIGHTS_EXPORT(FishbowlModule.IMPORT_EXPORT, "User Group Rights Export"),
    IMPORT_EXPORT_USER_GROUP_RIGHTS_IMPORT(FishbowlModule.IMPORT_EXPORT, "User Group Rights Import"),
    IMPORT_EXPORT_VIEW(FishbowlModule.IMPORT_EXPORT, "View"),
    INVENTORY_ADD(FishbowlModule.INVENTORY, "Add"),
    INVENTORY_CYCLE(FishbowlModule.INVENTORY, "Cycle"),
    INVENTORY_EDIT(FishbowlModule.INVENTORY, "Edit"),
    INVENTORY_OPTIONS(FishbowlModule.INVENTORY, "Options"),
    INVENTORY_SCRAP(FishbowlModule.INVENTORY, "Scrap"),
    INVENTORY_SHOW_PART_COST(FishbowlModule.INVENTORY, "Show Part Cost"),
    INVENTORY_VIEW(FishbowlModule.INVENTORY, "View"),
    MO_ALLOW_FINISHED_GOOD_EXCESS_QTY(FishbowlModule.MO, "Allow Finished Good Excess Qty"),
    MO_COST_VIEW(FishbowlModule.MO, "Cost View"),
    MO_EDIT(FishbowlModule.MO, "Edit"),
    MO_VIEW(FishbowlModule.MO, "View"),
    MO_WO_ASSIGN_USERS(FishbowlModule.MO, "WO Assign Users"),
    MO_WO_EDIT(FishbowlModule.MO, "WO Edit"),
    MO_WO_FINISH(FishbowlModule.MO, "WO Finish"),
    MO_WO_START(FishbowlModule.MO, "WO Start"),
    MO_WO_VOID(FishbowlModule.MO, "WO Void"),
    PART_EDIT(FishbowlModule.PART, "Edit"),
    PART_EDIT_DEFAULT_LOCATIONS(FishbowlModule.PART, "Edit Default Locations"),
    PART_EDIT_UOM(FishbowlModule.PART, "Edit UOM"),
    PART_SHOW_PART_COST(FishbowlModule.PART, "Show Part Cost"),
    PART_VIEW(FishbowlModule.PART, "View"),
    PO_APPROVE_ORDERS(FishbowlModule.PO, "Approve Orders"),
    PO_AUTO_PO(FishbowlModule.PO, "Auto PO"),
    PO_CLOSE_SHORT(FishbowlModule.PO, "Close Short"),
    PO_DELETE(FishbowlModule.PO, "Delete"),
    PO_DUPLICATE(FishbowlModule.PO, "Duplicate"),
    PO_EDIT(FishbowlModule.PO, "Edit"),
    PO_EDIT_CUSTOM_FIELDS(FishbowlModule.PO, "Edit Custom Fields"),
    PO_EDIT_PO_NUM(FishbowlModule.PO, "Edit PO Num"),
    PO_ISSUE(FishbowlModule.PO, "Issue"),
    PO_OPTIONS(FishbowlModule.PO, "Options"),
    PO_OTHERS_PO(FishbowlModule.PO, "Others PO"),
    PO_VIEW(FishbowlModule.PO, "View"),
    PO_VIEW_CUSTOM_FIELD_TAB(FishbowlModule.PO, "View Custom Field Tab"),
    PO_VOID(FishbowlModule.PO, "Void"),
    RECEIVING_EDIT_RECEIPT_ITEM_LOCATION(FishbowlModule.RECEIVING, "Edit Receipt Item Location"),
    RECEIVING_EDIT_RECEIVE_DATE(FishbowlModule.RECEIVING, "Edit Receive Date"),
    RECEIVING_FULFILLMENT(FishbowlModule.RECEIVING, "Fulfillment"),
    RECEIVING_ITEM_FULFILLMENT(FishbowlModule.RECEIVING, "Item Fulfillment"),
    RECEIVING_ITEM_RECEIVE(FishbowlModule.RECEIVING, "Item Receive"),
    RECEIVING_ITEM_RECONCILE(FishbowlModule.RECEIVING, "Item Reconcile"),
    RECEIVING_RECEIVE(FishbowlModule.RECEIVING, "Receive"),
    RECEIVING_RECONCILE(FishbowlModule.RECEIVING, "Reconcile"),
    SHIP_EDIT_BATCH_SHIP_DATE(FishbowlModule.SHIP, "Edit Batch Ship Date"),
    SHIP_SHIP(FishbowlModule.SHIP, "Ship"),
    SO_CLOSE_SHORT(FishbowlModule.SO, "Close Short"),
    SO_DELETE(FishbowlModule.SO, "Delete"),
    SO_DUPLICATE(FishbowlModule.SO, "Duplicate"),
    SO_EDIT(FishbowlModule.SO, "Edit"),
    SO_EDIT_SO_NUM(FishbowlModule.SO, "Edit SO Num"),
    SO_INVENTORY(FishbowlModule.SO, "Inventory"),
    SO_ISSUE(FishbowlModule.SO, "Issue"),
    SO_OPTIONS(FishbowlModule.SO, "Options"),
    SO_OTHERS_SO(FishbowlModule.SO, "Others SO"),
    SO_PAYMENT(FishbowlModule.SO, "Payment"),
    SO_PAYMENT_DATE(FishbowlModule.SO, "Payment Date"),
    SO_PAYMENT_DEPOSIT_ACCOUNT(FishbowlModule.SO, "Payment Deposit Account"),
    SO_PAYMENT_TERMS(FishbowlModule.SO, "Payment Terms"),
    SO_PRICE_OVERRIDE(FishbowlModule.SO, "Price Override"),
    SO_QUICK_FULFILL(FishbowlModule.SO, "Quick Fulfill"),
    SO_VIEW(FishbowlModule.SO, "View"),
    SO_VIEW_CUSTOM_FIELD_TAB(FishbowlModule.SO, "View Custom Field Tab"),
    SO_VOID(FishbowlModule.SO, "Void"),
    USER_EDIT(FishbowlModule.USER, "Edit"),
    USER_OPTIONS(FishbowlModule.USER, "Options"),
    WO_ALLOW_FINISHED_GOOD_EXCESS_QTY(FishbowlModule.WORK_ORDER, "Allow Finished Good Excess Qty"),
    WO_ASSIGN_USERS(FishbowlModule.WORK_ORDER, "Assign Users"),
    WO_EDIT(FishbowlModule.WORK_ORDER, "Edit"),
    WO_FINISH(FishbowlModule.WORK_ORDER, "Finish"),
    WO_RESET(FishbowlModule.WORK_ORDER, "Reset"),
    WO_START(FishbowlModule.WORK_ORDER, "Start"),
    WO_VIEW(FishbowlModule.WORK_ORDER, "View");

    /**
     * There is no getter; outside code reaches a right's module only by filtering with
     * getModuleRightsList.
     */
    private final FishbowlModule module;
    /**
     * The label after the hyphen, e.g. "Edit PO Num" for PO_EDIT_PO_NUM.
     */
    private final String right;

    AccessRights(FishbowlModule module, String right) {
        this.module = module;
        this.right = right;
    }

    /**
     * Builds the text on each call from the module's getName, e.g. PO_EDIT_PO_NUM gives "Purchase
     * Order-Edit PO Num". Changing a module name or a label changes this text, and the text then
     * no longer matches rights already stored.
     */
    public String getAccessRight() {
        return module.getName() + "-" + right;
    }

    /**
     * The rights of one module, in declaration order.
     */
    public static List<AccessRights> getModuleRightsList(FishbowlModule module) {
        // Returns a new list on every call, so callers may change it freely; each call makes one
        // full pass over values().
        List<AccessRights> rights = new ArrayList<>();
        for (AccessRights accessRight : values()) {
            // Enum constants are singletons, so == compares them. A null module matches nothing,
            // and a module with no rights, such as ACCOUNTING, gives an empty list.
            if (accessRight.module == module) {
                rights.add(accessRight);
            }
        }
        // Example: DASHBOARD_USER gives the five DASHBOARD_* rights, with Inventory View first and
        // Sales View last.
        return rights;
    }
}
