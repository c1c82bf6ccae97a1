/*
 * Collects custom fields by id in a LinkedHashMap, so iteration follows insertion order; adding an
 * id a second time replaces its field but keeps its first position.
 */
package com.dortevia.fbdata;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The custom fields of a record, keyed by custom field id, as held in its customFields JSON column.
 */
public class JsonCustomFields {

    private final Map<Integer, JsonCustomField> fields = new LinkedHashMap<>();

    public void add(int customFieldId, JsonCustomField field) {
        fields.put(customFieldId, field);
    }

    /**
     * Returns the live map itself, not a copy, so changes made through it alter this object.
     */
    public Map<Integer, JsonCustomField> asMap() {
        return fields;
    }
}
