/*
 * Lists the work order statuses with fixed ids and display names; the ids skip 20, so use getId,
 * not ordinal(), to get a status's number.
 */
package com.dortevia.sdk.constants.wo;

/**
 * Work order statuses.
 */
public enum WOStatusConst {
    ENTERED(10, "Entered"),
    STARTED(30, "Started"),
    FULFILLED(40, "Fulfilled");

    private final int id;
    private final String name;

    WOStatusConst(int id, String name) {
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
