/*
 * Wraps one BigDecimal quantity or rate that cannot be changed, and shares ZERO as a constant.
 */
package com.evnt.util;

import java.math.BigDecimal;

/**
 * A quantity or rate, kept exactly as a decimal.
 */
public final class Quantity {

    public static final Quantity ZERO = new Quantity(BigDecimal.ZERO);

    private final BigDecimal value;

    public Quantity(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal toBigDecimal() {
        return value;
    }

    /**
     * The value as it is written to a decimal column: plain digits, no exponent.
     */
    public String toStringStorageValue() {
        // The scale is kept and any exponent is spelled out, e.g. 0.500 stays "0.500" and 1.5E+2
        // becomes "150"; a null value throws NullPointerException here.
        return value.toPlainString();
    }
}
