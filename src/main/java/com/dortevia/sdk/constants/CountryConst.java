/*
 * Each country carries a numeric id, a display name and a two-letter code equal to its constant
 * name, which IndustryDatabase uses to name per-country scripts. Ids do not follow declaration
 * order: AU has 16 while NZ has 4.
 */
package com.dortevia.sdk.constants;

/**
 * Countries, stored in the Country table.
 */
public enum CountryConst {
    US(2, "United States", "US"),
    CA(3, "Canada", "CA"),
    AU(16, "Australia", "AU"),
    NZ(4, "New Zealand", "NZ"),
    GB(5, "United Kingdom", "GB"),
    MX(6, "Mexico", "MX"),
    ZA(7, "South Africa", "ZA");

    private final int id;
    private final String name;
    private final String code;

    CountryConst(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
