/*
 * Sales order statuses in rising id order with display names; ids jump from IN_PROGRESS at 25 to
 * FULFILLED at 60, and no reverse lookup is provided.
 */
package com.dortevia.sdk.constants;

/**
 * Sales order statuses.
 */
public enum SOStatusConst {
    ESTIMATE(10, "Estimate"),
    ISSUED(20, "Issued"),
    IN_PROGRESS(25, "In Progress"),
    FULFILLED(60, "Fulfilled"),
    CLOSED_SHORT(70, "Closed Short"),
    VOIDED(80, "Voided"),
    CANCELLED(85, "Cancelled"),
    EXPIRED(90, "Expired"),
    HISTORICAL(95, "Historical");

    private final int id;
    private final String name;

    SOStatusConst(int id, String name) {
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
