/*
 * Three display modes, each with an id in steps of ten (10, 20, 30) and a display name; no reverse
 * lookup from id is provided.
 */
package com.dortevia.sdk.constants;

/**
 * How a kit and its items show on an order (table kitdisplaytype).
 */
public enum KitDisplayTypeConst {
    KIT_AND_ITEMS(10, "Kit and Items"),
    KIT_ONLY(20, "Kit Only"),
    ITEMS_ONLY(30, "Items Only");

    private final int id;
    private final String name;

    KitDisplayTypeConst(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
