/*
 * Nine kinds of contact detail with ids 10 to 90 in steps of ten and display names; the enum
 * exposes only these two fields, with no lookup from id.
 */
package com.dortevia.sdk.constants.accounts;

/**
 * Kinds of contact information kept with an address (table contacttype).
 */
public enum AddressInformationTypeConst {
    HOME(10, "Home"),
    WORK(20, "Work"),
    MOBILE(30, "Mobile"),
    FAX(40, "Fax"),
    MAIN(50, "Main"),
    EMAIL(60, "Email"),
    PAGER(70, "Pager"),
    WEB(80, "Web"),
    OTHER(90, "Other");

    private final int id;
    private final String name;

    AddressInformationTypeConst(int id, String name) {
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
