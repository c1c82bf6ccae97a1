/*
 * Three issue rules with ids 1 to 3 and display names, ordered from least to most payment needed:
 * always, partially paid, paid in full.
 */
package com.dortevia.sdk.constants.customer;

/**
 * When a customer's orders may be issued, by payment (table issuablestatus).
 */
public enum IssuableStatusConst {
    ALWAYS(1, "Always"),
    PARTIALLY_PAID(2, "Partially Paid"),
    PAID_IN_FULL(3, "Paid in Full");

    private final int id;
    private final String name;

    IssuableStatusConst(int id, String name) {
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
