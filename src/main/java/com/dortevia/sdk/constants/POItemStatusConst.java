/*
 * Purchase order item statuses with numeric ids and display names. Ids rise with declaration order
 * but unevenly: SHIPPED takes 45 between PICKED and FULFILLED, and HISTORICAL takes 95.
 */
package com.dortevia.sdk.constants;

/**
 * Purchase order item statuses (table poitemstatus).
 */
public enum POItemStatusConst {
    ENTERED(10, "Entered"),
    PICKING(20, "Picking"),
    PARTIAL(30, "Partial"),
    PICKED(40, "Picked"),
    SHIPPED(45, "Shipped"),
    FULFILLED(50, "Fulfilled"),
    CLOSED_SHORT(60, "Closed Short"),
    VOID(70, "Void"),
    HISTORICAL(95, "Historical");

    private final int id;
    private final String name;

    POItemStatusConst(int id, String name) {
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
     * Returns a new copy of values() on every call.
     */
    public static POItemStatusConst[] getValues() {
        return values();
    }
}
