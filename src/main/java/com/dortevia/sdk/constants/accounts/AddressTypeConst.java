/*
 * Five address types with ids 10 to 50 in steps of ten and display names; mapping an id back to a
 * constant means scanning values().
 */
package com.dortevia.sdk.constants.accounts;

/**
 * Address types (table addresstype).
 */
public enum AddressTypeConst {
    SHIP_TO(10, "Ship To"),
    BILL_TO(20, "Bill To"),
    REMIT_TO(30, "Remit To"),
    HOME(40, "Home"),
    MAIN_OFFICE(50, "Main Office");

    private final int id;
    private final String name;

    AddressTypeConst(int id, String name) {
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
