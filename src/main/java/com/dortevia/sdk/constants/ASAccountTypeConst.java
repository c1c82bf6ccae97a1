/*
 * Maps each account type to a fixed numeric id and a display name, both read through getters.
 * There is no lookup from id to constant, so a caller holding only an id must scan values().
 */
package com.dortevia.sdk.constants;

/**
 * Types of the accounts in the chart of accounts (table asaccounttype).
 */
public enum ASAccountTypeConst {
    BANK(10, "Bank"),
    ACCOUNTS_RECEIVABLE(20, "Accounts Receivable"),
    /**
     * SUSPENSE takes 25, which breaks the steps of ten used by the others, so ids are not evenly
     * spaced.
     */
    SUSPENSE(25, "Suspense"),
    OTHER_CURRENT_ASSET(30, "Other Current Asset"),
    FIXED_ASSET(40, "Fixed Asset"),
    OTHER_ASSET(50, "Other Asset"),
    ACCOUNTS_PAYABLE(60, "Accounts Payable"),
    CREDIT_CARD(70, "Credit Card"),
    OTHER_CURRENT_LIABILITY(80, "Other Current Liability"),
    LONG_TERM_LIABILITY(90, "Long Term Liability"),
    EQUITY(100, "Equity"),
    INCOME(110, "Income"),
    COST_OF_GOODS_SOLD(120, "Cost of Goods Sold"),
    EXPENSE(130, "Expense"),
    OTHER_INCOME(140, "Other Income"),
    OTHER_EXPENSE(150, "Other Expense");

    private final int id;
    private final String name;

    ASAccountTypeConst(int id, String name) {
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
