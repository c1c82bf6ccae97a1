/*
 * Ten location types with ids from 10 to 100 in steps of ten, each with a display name.
 */
package com.dortevia.sdk.constants;

/**
 * Location types.
 */
public enum LocationTypeConst {
    STOCK(10, "Stock"),
    SHIPPING(20, "Shipping"),
    RECEIVING(30, "Receiving"),
    INSPECTION(40, "Inspection"),
    IN_TRANSIT(50, "In Transit"),
    CONSIGNMENT(60, "Consignment"),
    MANUFACTURING(70, "Manufacturing"),
    STORE_FRONT(80, "Store Front"),
    VENDOR(90, "Vendor"),
    LOCKED(100, "Locked");

    private final int id;
    private final String name;

    LocationTypeConst(int id, String name) {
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
     * Returns values(), which is a fresh array on every call in declaration order, so a caller may
     * change the array without affecting the enum.
     */
    public static LocationTypeConst[] getValues() {
        return values();
    }
}
