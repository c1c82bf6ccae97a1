/*
 * Enumerates the program's modules, each with a display name. getName supplies the prefix that
 * AccessRights joins to a right label, so these names become part of the stored rights text.
 */
package com.evnt.common;

/**
 * The program's modules; a module's name prefixes its access rights ("Sales Order-View").
 */
public enum FishbowlModule {
    ACCOUNTING("Accounting"),
    BOM("Bill of Materials"),
    CALENDAR("Calendar"),
    CARRIER("Carrier"),
    COMPANY("Company"),
    CONSIGNMENT("Consignment"),
    CURRENCY("Currency"),
    CUSTOMER("Customer"),
    CUSTOM_FIELD("Custom Field"),
    DASHBOARD_USER("User Dashboard"),
    DATA_EXPORT("Data"),
    DISCOUNT("Discount"),
    FISHBOWL_PAYMENTS("Payments"),
    HOME("Home"),
    IMPORT_EXPORT("Import Export"),
    INVENTORY("Inventory"),
    LOCATION("Location"),
    LOCATION_GROUP("Location Group"),
    MEMO("Memo"),
    MO("Manufacture Order"),
    MONITOR("Monitor"),
    PART("Part"),
    PAYMENT_TERMS("Payment Terms"),
    PAYMENT_VIEWER("Payment Viewer"),
    PICK("Picking"),
    PO("Purchase Order"),
    POS("Checkout"),
    PRICING("Pricing Rule"),
    PRODUCT("Product"),
    PROPERTY("Property"),
    QB_CLASS("Class"),
    RECEIVING("Receiving"),
    REPORTS("Reports"),
    RMA("RMA"),
    SCHEDULE("Scheduling"),
    SHIP("Shipping"),
    SO("Sales Order"),
    TAX_RATE("Tax Rate"),
    TRANSFER_ORDER("Transfer Order"),
    UOM("Unit of Measure"),
    USER("User"),
    USER_GROUP("User Group"),
    VENDOR("Vendor"),
    WORK_ORDER("Work Order");

    /**
     * The display name often differs from the constant, e.g. QB_CLASS is "Class" and POS is
     * "Checkout"; AccessRights builds its text from this field, not from name().
     */
    private final String name;

    FishbowlModule(String name) {
        this.name = name;
    }

    /**
     * Editing a name here changes the text of every right in that module, so "Sales Order-View",
     * for example, would no longer match what is stored.
     */
    public String getName() {
        return name;
    }
}
