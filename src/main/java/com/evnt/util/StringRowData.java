/*
 * Holds one row of text values, filled by position when built or by column name once
 * setColumnNames has copied a header row, and toString writes it as one CSV line. set needs that
 * header first: columnNames starts empty, so until then every name is rejected.
 */
package com.evnt.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A row of text values, addressed by position or by the column names taken from a header row.
 * toString gives the row as one comma-separated line, quoting values that need it.
 */
public class StringRowData {

    private final List<String> values;
    private List<String> columnNames = new ArrayList<>();

    public StringRowData(String[] values) {
        this.values = new ArrayList<>(Arrays.asList(values));
    }

    /**
     * Takes the column names from the values of a header row.
     */
    public void setColumnNames(StringRowData header) {
        columnNames = new ArrayList<>(header.values);
    }

    public void set(String columnName, String value) {
        // indexOf returns the first match, so with duplicate header names only the first such
        // column is ever set.
        int index = columnNames.indexOf(columnName);
        if (index < 0) {
            throw new IllegalArgumentException("Unknown column: " + columnName);
        }
        // A row shorter than the header is padded with nulls, which toString writes as empty
        // fields; setting index 5 on a three-value row grows it to six values.
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
    }

    @Override
    public String toString() {
        return values.stream().map(StringRowData::quote).collect(Collectors.joining(","));
    }

    private static String quote(String value) {
        if (value == null) {
            return "";
        }
        // A value with a comma, quote or line break is wrapped in quotes with inner quotes
        // doubled, so a"b becomes "a""b".
        if (value.contains(",") || value.contains("\"") || value.contains("\n") || value.contains("\r")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }
}
