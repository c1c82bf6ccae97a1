/*
 * Two kit item choices, REQUIRED with id 10 and OPTIONAL with id 20, each with a display name read
 * through getName.
 */
package com.dortevia.sdk.constants;

/**
 * Whether an item of a kit must be taken (table kititemtype).
 */
public enum KitItemTypeConst {
    REQUIRED(10, "Required"),
    OPTIONAL(20, "Optional");

    private final int id;
    private final String name;

    KitItemTypeConst(int id, String name) {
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
