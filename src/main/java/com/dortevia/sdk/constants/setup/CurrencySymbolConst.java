/*
 * Each currency carries its symbol-column id, the two-letter code of its home country, a display
 * name and an ISO code. getConstantByCountry is the only lookup, keyed on the country code.
 */
package com.dortevia.sdk.constants.setup;

/**
 * Currencies a database can hold, with the country whose home currency each is. The id is what
 * the currency table keeps in its symbol column.
 */
public enum CurrencySymbolConst {
    AUSTRALIA(4, "AU", "Australian Dollar", "AUD"),
    CANADA(13, "CA", "Canadian Dollar", "CAD"),
    MEXICO(53, "MX", "Mexican Peso", "MXN"),
    NEW_ZEALAND(57, "NZ", "New Zealand Dollar", "NZD"),
    SOUTH_AFRICA(74, "ZA", "South African Rand", "ZAR"),
    UNITED_KINGDOM(88, "GB", "British Pound", "GBP"),
    UNITED_STATES(91, "US", "US Dollar", "USD");

    private final int id;
    /**
     * Holds the same codes as CountryConst.getCode, for example "GB" for the United Kingdom, which
     * lets a country be matched to its currency.
     */
    private final String countryCode;
    private final String name;
    private final String code;

    CurrencySymbolConst(int id, String countryCode, String name, String code) {
        this.id = id;
        this.countryCode = countryCode;
        this.name = name;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The ISO 4217 code, e.g. "USD".
     */
    public String getCode() {
        return code;
    }

    /**
     * The home currency of the country with this two-letter code, or null when none is known.
     */
    public static CurrencySymbolConst getConstantByCountry(String countryCode) {
        for (CurrencySymbolConst value : values()) {
            // Matches case-insensitively, so "gb" finds UNITED_KINGDOM; a null or unknown code
            // such as "FR" matches nothing and yields null.
            if (value.countryCode.equalsIgnoreCase(countryCode)) {
                return value;
            }
        }
        return null;
    }
}
