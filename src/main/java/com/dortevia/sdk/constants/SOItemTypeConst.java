/*
 * Sales order item types, each a numeric id and display name. Related kinds share a decade: sales
 * are 10 to 12, credits 20 and 21, and discounts 30 and 31, while the remaining types step by ten
 * up to 100.
 */
package com.dortevia.sdk.constants;

/**
 * Sales order item types.
 */
public enum SOItemTypeConst {
    SALE(10, "Sale"),
    MISC_SALE(11, "Misc. Sale"),
    DROP_SHIP(12, "Drop Ship"),
    CREDIT_RETURN(20, "Credit Return"),
    MISC_CREDIT(21, "Misc. Credit"),
    DISCOUNT_PERCENTAGE(30, "Discount Percentage"),
    DISCOUNT_AMOUNT(31, "Discount Amount"),
    SUBTOTAL(40, "Subtotal"),
    ASSOC_PRICE(50, "Assoc. Price"),
    SHIPPING(60, "Shipping"),
    TAX(70, "Tax"),
    KIT(80, "Kit"),
    NOTE(90, "Note"),
    BOM_CONFIGURATION_ITEM(100, "BOM Configuration Item");

    private final int id;
    private final String name;

    SOItemTypeConst(int id, String name) {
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
