/*
 * An immutable holder whose three strings are fixed at construction and only read back through
 * getters; nothing here checks them for null or empty values.
 */
package com.dortevia.fbdata;

/**
 * One entry of a record's customFields JSON column: the field's name, its value and its type name.
 */
public class JsonCustomField {

    private final String name;
    private final String value;
    private final String type;

    public JsonCustomField(String name, String value, String type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }
}
