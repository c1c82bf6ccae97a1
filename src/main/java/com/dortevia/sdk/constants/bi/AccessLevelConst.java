/*
 * Three access levels with ids 0, 10 and 20 and display names; NONE is a real constant with id 0,
 * not the absence of one.
 */
package com.dortevia.sdk.constants.bi;

/**
 * Access levels of BI reports.
 */
public enum AccessLevelConst {
    NONE(0, "None"),
    VIEW(10, "View"),
    EDIT(20, "Edit");

    private final int id;
    private final String name;

    AccessLevelConst(int id, String name) {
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
