/*
 * Three kit entry kinds with ids 10, 20 and 30 and display names; ALT_PRODUCT's name is spelled
 * out in full.
 */
package com.dortevia.sdk.constants;

/**
 * Kit item types.
 */
public enum KitTypeConst {
    ITEM(10, "Item"),
    CHOICE(20, "Choice"),
    ALT_PRODUCT(30, "Alternate Product");

    private final int id;
    private final String name;

    KitTypeConst(int id, String name) {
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
