/*
 * Names the transfer order types, pairing each with a fixed numeric id and a display name that the
 * two getters return unchanged.
 */
package com.dortevia.sdk.constants.to;

/**
 * Transfer order types; ALL is a filter, not a type.
 */
public enum TOTypeConst {
    SHIP(10, "Ship"),
    PULL(20, "Pull"),
    PUSH(30, "Push"),
    ALL(99, "All");

    private final int id;
    private final String name;

    TOTypeConst(int id, String name) {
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
