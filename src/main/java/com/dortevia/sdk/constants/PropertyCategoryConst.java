/*
 * Five settings groups numbered 1 to 5 with display names; each constant exposes only its id and
 * name, with no reverse lookup.
 */
package com.dortevia.sdk.constants;

/**
 * Groups of the settings (table propertycategory).
 */
public enum PropertyCategoryConst {
    GENERAL(1, "General"),
    ACCOUNTING(2, "Accounting"),
    INVENTORY(3, "Inventory"),
    ORDERS(4, "Orders"),
    DASHBOARD(5, "Dashboard");

    private final int id;
    private final String name;

    PropertyCategoryConst(int id, String name) {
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
