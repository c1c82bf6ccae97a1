/*
 * Schedule actions with ids and display names. Declaration order is not id order: PART_COST (90)
 * and EXPIRE_SO (100) come before BACKUP (30), so values() does not list them by id.
 */
package com.dortevia.sdk.constants;

/**
 * Actions that a schedule can run; NONE and ALL are filters, not actions.
 */
public enum ScheduleActionTypeConst {
    NONE(0, "None"),
    PART_COST(90, "Part Cost"),
    EXPIRE_SO(100, "Expire SO"),
    BACKUP(30, "Backup"),
    IMPORT_GATEWAY_PAYMENTS(40, "Import Gateway Payments"),
    ALL(99, "All");

    private final int id;
    private final String name;

    ScheduleActionTypeConst(int id, String name) {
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
