/*
 * Pairs each export kind with a numeric id from 1 to 3 and a display name; no reverse lookup
 * exists, so matching an id means scanning values().
 */
package com.dortevia.sdk.constants;

/**
 * Kinds of accounting export (table accountingexporttype).
 */
public enum AccountingExportTypeConst {
    STANDARD_EXPORT(1, "Standard Export"),
    MARK_AS_POSTED(2, "Mark as Posted"),
    REPOST(3, "Repost");

    private final int id;
    private final String name;

    AccountingExportTypeConst(int id, String name) {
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
