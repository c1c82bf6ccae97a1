/*
 * Purchase order statuses, each a numeric id and display name, declared in rising id order; the
 * gaps are uneven, with PENDING_APPROVAL at 15 and SHIPPED at 55.
 */
package com.dortevia.sdk.constants;

/**
 * Purchase order statuses (table postatus).
 */
public enum POStatusConst {
    BID_REQUEST(10, "Bid Request"),
    PENDING_APPROVAL(15, "Pending Approval"),
    ISSUED(20, "Issued"),
    PICKING(30, "Picking"),
    PARTIAL(40, "Partial"),
    PICKED(50, "Picked"),
    SHIPPED(55, "Shipped"),
    FULFILLED(60, "Fulfilled"),
    CLOSED_SHORT(70, "Closed Short"),
    VOID(80, "Void"),
    HISTORICAL(95, "Historical");

    private final int id;
    private final String name;

    POStatusConst(int id, String name) {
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
     * Each call returns a new array from values(), in declaration order.
     */
    public static POStatusConst[] getValues() {
        return values();
    }
}
