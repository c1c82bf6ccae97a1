/*
 * Two script kinds, PAGE with id 10 and SCRIPT with id 20, each with a display name.
 */
package com.dortevia.sdk.constants.bi;

/**
 * BI script types.
 */
public enum BiScriptTypeConst {
    PAGE(10, "Page"),
    SCRIPT(20, "Script");

    private final int id;
    private final String name;

    BiScriptTypeConst(int id, String name) {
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
