/*
 * Each brand pairs a display name with a regular expression matched against the whole card number;
 * detect tries the brands in declaration order and returns the first match.
 */
package com.dortevia.sdk.constants.payment;

/**
 * Card brands, told apart by the leading digits of the card number.
 */
public enum CreditCardType {
    AMERICAN_EXPRESS("American Express", "3[47].*"),
    DISCOVER("Discover", "6(011|5).*"),
    MASTERCARD("MasterCard", "(5[1-5]|2[2-7]).*"),
    VISA("Visa", "4.*"),
    /**
     * OTHER must stay last: its pattern matches any string, so a brand declared after it could
     * never be detected.
     */
    OTHER("Other", ".*");

    private final String name;
    private final String numberPattern;

    CreditCardType(String name, String numberPattern) {
        this.name = name;
        this.numberPattern = numberPattern;
    }

    public String getName() {
        return name;
    }

    /**
     * The brand of a card number; OTHER when no brand's prefix matches.
     */
    public static CreditCardType detect(String cardNumber) {
        for (CreditCardType type : values()) {
            if (cardNumber.matches(type.numberPattern)) {
                return type;
            }
        }
        return OTHER;
    }
}
