/*
 * Wraps one BigDecimal amount that cannot be changed, and shares ZERO as a constant.
 */
package com.evnt.util;

import java.math.BigDecimal;

/**
 * An amount of money, kept exactly as a decimal.
 */
public final class Money {

    public static final Money ZERO = new Money(BigDecimal.ZERO);

    private final BigDecimal amount;

    public Money(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal toBigDecimal() {
        return amount;
    }

    /**
     * The amount as it is written to a decimal column: plain digits, no exponent.
     */
    public String toStringStorageValue() {
        // toPlainString keeps the scale and drops any exponent, e.g. 1E+3 gives "1000" and 2.50
        // gives "2.50"; a null amount throws NullPointerException here.
        return amount.toPlainString();
    }
}
