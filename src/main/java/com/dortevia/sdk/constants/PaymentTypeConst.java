/*
 * Payment types with ids 10 to 90 in steps of ten and display names; isCreditCard tests a raw id
 * without needing a constant.
 */
package com.dortevia.sdk.constants;

/**
 * Payment types, stored in the PaymentType table.
 */
public enum PaymentTypeConst {
    CASH(10, "Cash"),
    CHECK(20, "Check"),
    CREDIT_CARD(30, "Credit Card"),
    ECHECK(40, "E-Check"),
    GIFT_CARD(50, "Gift Card"),
    INVOICE(60, "Invoice"),
    ACH(70, "ACH"),
    REFUND(80, "Refund"),
    OTHER(90, "Other");

    private final int id;
    private final String name;

    PaymentTypeConst(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * True for the type ids of card payments.
     */
    public static boolean isCreditCard(int typeId) {
        // Only id 30 passes: E-Check's 40 and Gift Card's 50 both return false.
        return typeId == CREDIT_CARD.getId();
    }
}
