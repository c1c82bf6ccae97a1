/*
 * Each costing method carries an id from 1 to 4 and a display name; an id converts back to a
 * constant only by scanning values().
 */
package com.dortevia.sdk.constants;

/**
 * Inventory costing methods.
 */
public enum CostingMethodConst {
    CM_AVERAGE(1, "Average"),
    CM_FIFO(2, "FIFO"),
    CM_LIFO(3, "LIFO"),
    CM_STANDARD(4, "Standard");

    private final int id;
    private final String name;

    CostingMethodConst(int id, String name) {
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
