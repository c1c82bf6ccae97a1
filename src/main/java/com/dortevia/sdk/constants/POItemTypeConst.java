/*
 * Purchase order item types, each an id and a display name; each misc variant sits one above its
 * base type, 11 after 10 and 21 after 20.
 */
package com.dortevia.sdk.constants;

/**
 * Purchase order item types.
 */
public enum POItemTypeConst {
    PURCHASE(10, "Purchase"),
    MISC_PURCHASE(11, "Misc. Purchase"),
    CREDIT_RETURN(20, "Credit Return"),
    MISC_CREDIT(21, "Misc. Credit"),
    OUT_SOURCED(30, "Out Sourced"),
    SHIPPING(40, "Shipping");

    private final int id;
    private final String name;

    POItemTypeConst(int id, String name) {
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
     * Returns values(), a new array on each call.
     */
    public static POItemTypeConst[] getValues() {
        return values();
    }
}
