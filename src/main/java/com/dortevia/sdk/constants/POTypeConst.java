/*
 * Two purchase order types, STANDARD with id 10 and DROP_SHIP with id 20; getValues returns a new
 * array of both in that order.
 */
package com.dortevia.sdk.constants;

/**
 * Purchase order types (table potype).
 */
public enum POTypeConst {
    STANDARD(10, "Standard"),
    DROP_SHIP(20, "Drop Ship");

    private final int id;
    private final String name;

    POTypeConst(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static POTypeConst[] getValues() {
        return values();
    }
}
