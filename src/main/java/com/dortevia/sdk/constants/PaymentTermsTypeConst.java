package com.dortevia.sdk.constants;

/**
 * Payment terms types.
 */
public enum PaymentTermsTypeConst {
    CCD(10, "CCD"),
    COD(20, "COD"),
    NET_DAYS(30, "Net Days"),
    DATE_DRIVEN(40, "Date Driven"),
    DAYS_AFTER_EOM(50, "Days After EOM");

    private final int id;
    private final String name;

    PaymentTermsTypeConst(int id, String name) {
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
