/*
 * Part types with numeric ids and display names; LABOR and OVERHEAD take 21 and 22 beside SERVICE
 * at 20, and the rest step by ten up to MISC at 80.
 */
package com.dortevia.sdk.constants;

/**
 * Part types (table parttype).
 */
public enum PartTypeConst {
    INVENTORY(10, "Inventory"),
    SERVICE(20, "Service"),
    LABOR(21, "Labor"),
    OVERHEAD(22, "Overhead"),
    NON_INVENTORY(30, "Non-Inventory"),
    INTERNAL_USE(40, "Internal Use"),
    CAPITAL_EQUIPMENT(50, "Capital Equipment"),
    SHIPPING(60, "Shipping"),
    TAX(70, "Tax"),
    MISC(80, "Misc");

    private final int id;
    private final String name;

    PartTypeConst(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a fresh array of all ten constants in declaration order.
     */
    public static PartTypeConst[] getValues() {
        return values();
    }
}
