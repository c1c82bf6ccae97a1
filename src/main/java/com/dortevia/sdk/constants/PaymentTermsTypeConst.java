/*
 * Five payment terms kinds, each with an id from 10 to 50 in steps of ten and an abbreviated or
 * spelled-out display name.
 */
package com.dortevia.sdk.constants;

/**
 * Payment terms types.
 */
public enum PaymentTermsTypeConst {
    NET_DAYS(10, "Net Days"),
    COD(20, "COD"),
    CIA(30, "CIA"),
    CCD(40, "CCD"),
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
