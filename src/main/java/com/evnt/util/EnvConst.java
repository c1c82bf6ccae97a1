/*
 * Reads each setting from the process environment on every call, using the constant's name() as
 * the variable name, so renaming a constant changes which variable is read.
 */
package com.evnt.util;

/**
 * Settings read from environment variables named as the entries are.
 */
public enum EnvConst {
    FishbowlContainerized("false"),
    FishbowlDev("");

    private final String defaultValue;

    EnvConst(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * The variable's value, or the entry's default when it is not set.
     */
    public String getString() {
        String value = System.getenv(name());
        return value == null ? defaultValue : value;
    }

    public boolean getBoolean() {
        // True only for the text "true" in any letter case; any other value, such as "yes" or "1",
        // gives false.
        return Boolean.parseBoolean(getString());
    }
}
