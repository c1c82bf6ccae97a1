/*
 * Each record type binds a numeric id to a display name, a table name, a module name and whether
 * its records carry custom fields. getConst turns a stored id back into a constant; the other
 * members only read the fixed fields.
 */
package com.dortevia.sdk.constants;

/**
 * Record types: the tables that records, custom fields and links refer to.
 */
public enum RecordTypeConst {
    /**
     * Ids are signed and follow no order, so nothing can be inferred from their size; the code
     * here uses them only in getConst's equality test.
     */
    BOM(1705436292, "BOM", "bom", "Bill of Materials", true),
    COMPANY(-776196226, "Company", "company", "Company", true),
    CUSTOMER(2142022944, "Customer", "customer", "Customer", true),
    MO(-217859456, "MO", "mo", "Manufacture Order", true),
    PART(-2003201472, "Part", "part", "Part", true),
    PO(397076832, "PO", "po", "Purchase Order", true),
    /**
     * Item types share their parent's module name, so PO and PO_ITEM both report Purchase Order;
     * the module name alone does not identify a record type.
     */
    PO_ITEM(-1200586080, "PO Item", "poitem", "Purchase Order", true),
    PRODUCT(97022306, "Product", "product", "Product", true),
    RMA(1424804368, "RMA", "rma", "RMA", true),
    SO(1012013120, "SO", "so", "Sales Order", true),
    SO_ITEM(1002104832, "SO Item", "soitem", "Sales Order", true),
    SHIP(-2018340896, "Ship", "ship", "Shipping", true),
    /**
     * Table names can differ from display names: USER's table is sysuser.
     */
    USER(-104438700, "User", "sysuser", "User", true),
    VENDOR(-850561568, "Vendor", "vendor", "Vendor", true),
    WO(-1031383360, "WO", "wo", "Work Order", true),
    PICK(-910618880, "Pick", "pick", "Picking", true),
    BOM_ITEM(322343754, "BOM Item", "bomitem", "Bill of Materials", true),
    XO(605251168, "Transfer Order", "xo", "Transfer Order", true),
    BOM_INSTRUCTION_ITEM(40400710, "BOM Instruction Item", "bominstructionitem", "Bill of Materials", true),
    WO_INSTRUCTION(-123456789, "WO Instruction", "woinstruction", "Work Order", true),
    LOCATION(-1559972096, "Location", "location", "Location", true),
    /**
     * SHIP_ITEM is the only constant whose hasCustomFields is false.
     */
    SHIP_ITEM(-1410215552, "Ship Item", "shipitem", "Shipping", false);

    private final int id;
    private final String name;
    private final String tableName;
    private final String moduleName;
    private final boolean hasCustomFields;

    RecordTypeConst(int id, String name, String tableName, String moduleName, boolean hasCustomFields) {
        this.id = id;
        this.name = name;
        this.tableName = tableName;
        this.moduleName = moduleName;
        this.hasCustomFields = hasCustomFields;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTableName() {
        return tableName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public boolean hasCustomFields() {
        return hasCustomFields;
    }

    /**
     * The record type with this id, or null.
     */
    public static RecordTypeConst getConst(int id) {
        // Scans linearly and returns the first constant with an equal id; an id that no constant
        // has yields null.
        for (RecordTypeConst value : values()) {
            if (value.getId() == id) {
                return value;
            }
        }
        return null;
    }
}
