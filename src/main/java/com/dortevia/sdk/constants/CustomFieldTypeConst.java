/*
 * Each custom field type carries a numeric id, a short name and a longer description; only LIST,
 * LONG_TEXT and URL have a description that differs from the name. getConstant turns a stored id
 * back into a constant.
 */
package com.dortevia.sdk.constants;

/**
 * Custom field types, stored in the CustomFieldType table.
 */
public enum CustomFieldTypeConst {
    TEXT(1, "Text", "Text"),
    DATE(2, "Date", "Date"),
    MONEY(3, "Money", "Money"),
    QUANTITY(4, "Quantity", "Quantity"),
    COUNT(5, "Count", "Count"),
    CHECKBOX(6, "Checkbox", "Checkbox"),
    LIST(7, "List", "Drop-down list"),
    LONG_TEXT(8, "Long Text", "Long text"),
    URL(9, "URL", "Link to a web address");

    private final int id;
    private final String name;
    private final String description;

    CustomFieldTypeConst(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The type with this id, or null.
     */
    public static CustomFieldTypeConst getConstant(int id) {
        // Scans in declaration order, so 7 gives LIST, while 0 or 10 give null and callers must
        // check for it.
        for (CustomFieldTypeConst value : values()) {
            if (value.getId() == id) {
                return value;
            }
        }
        return null;
    }
}
