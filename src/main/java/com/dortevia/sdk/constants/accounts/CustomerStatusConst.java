/*
 * Five customer statuses with ids 10 to 50 and display names; the three HOLD constants differ by
 * what is held: sales, shipment or all.
 */
package com.dortevia.sdk.constants.accounts;

/**
 * Customer statuses (table customerstatus).
 */
public enum CustomerStatusConst {
    NORMAL(10, "Normal"),
    PREFERRED(20, "Preferred"),
    HOLD_SALES(30, "Hold Sales"),
    HOLD_SHIPMENT(40, "Hold Shipment"),
    HOLD_ALL(50, "Hold All");

    private final int id;
    private final String name;

    CustomerStatusConst(int id, String name) {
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
