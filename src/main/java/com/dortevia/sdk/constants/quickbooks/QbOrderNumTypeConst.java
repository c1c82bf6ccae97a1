/*
 * Three choices of number with ids 10, 20 and 30 and display names; an id maps back to a constant
 * only by scanning values().
 */
package com.dortevia.sdk.constants.quickbooks;

/**
 * Which order number an accounting export uses.
 */
public enum QbOrderNumTypeConst {
    QB_NUMBER(10, "QuickBooks Number"),
    FB_ORDER(20, "Order Number"),
    FB_INVOICE(30, "Invoice Number");

    private final int id;
    private final String name;

    QbOrderNumTypeConst(int id, String name) {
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
