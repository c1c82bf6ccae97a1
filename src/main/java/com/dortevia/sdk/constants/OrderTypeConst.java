/*
 * Four order kinds with ids 10 to 40 and short display names identical to their constant names; no
 * lookup from id exists.
 */
package com.dortevia.sdk.constants;

/**
 * Order types that receipts, picks and shipments belong to.
 */
public enum OrderTypeConst {
    PO(10, "PO"),
    SO(20, "SO"),
    WO(30, "WO"),
    TO(40, "TO");

    private final int id;
    private final String name;

    OrderTypeConst(int id, String name) {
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
