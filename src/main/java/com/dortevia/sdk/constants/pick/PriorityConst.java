/*
 * Five priorities whose ids rise by ten as priority falls, so a smaller id means more urgent; each
 * has a numbered display name such as "3-Normal".
 */
package com.dortevia.sdk.constants.pick;

import java.util.List;

/**
 * Priorities of picks and customers (table priority).
 */
public enum PriorityConst {
    HIGHEST(10, "1-Highest"),
    HIGH(20, "2-High"),
    NORMAL(30, "3-Normal"),
    LOW(40, "4-Low"),
    LOWEST(50, "5-Lowest");

    private final int id;
    private final String name;

    PriorityConst(int id, String name) {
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
     * The priorities a new database starts with, highest first.
     */
    public static List<PriorityConst> getDefaultList() {
        // List.of returns an unmodifiable list, so adding or removing elements throws.
        return List.of(HIGHEST, HIGH, NORMAL, LOW, LOWEST);
    }
}
