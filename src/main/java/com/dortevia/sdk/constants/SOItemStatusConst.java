/*
 * Sales order item statuses with ids and display names; the build stages AWAITING_BUILD, BUILDING
 * and BUILT take 11, 12 and 14, between ENTERED and PICKING.
 */
package com.dortevia.sdk.constants;

/**
 * Sales order item statuses (table soitemstatus).
 */
public enum SOItemStatusConst {
    ENTERED(10, "Entered"),
    AWAITING_BUILD(11, "Awaiting Build"),
    BUILDING(12, "Building"),
    BUILT(14, "Built"),
    PICKING(20, "Picking"),
    PARTIAL(30, "Partial"),
    PICKED(40, "Picked"),
    FULFILLED(50, "Fulfilled"),
    CLOSED_SHORT(60, "Closed Short"),
    /**
     * VOIDED (70) and CANCELLED (75) are kept as separate ids.
     */
    VOIDED(70, "Voided"),
    CANCELLED(75, "Cancelled"),
    HISTORICAL(95, "Historical");

    private final int id;
    private final String name;

    SOItemStatusConst(int id, String name) {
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
