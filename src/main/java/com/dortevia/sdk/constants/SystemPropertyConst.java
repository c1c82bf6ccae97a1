/*
 * Each setting pairs the key string stored in the table with its default written as text; numbers
 * and flags are also kept as strings, such as "1000" or "false", so a reader must parse them.
 */
package com.dortevia.sdk.constants;

/**
 * Keys of the SysProperties table, with the value a key takes when it is first written.
 */
public enum SystemPropertyConst {
    ACCOUNTING_COSTING_METHOD("Acct Costing Method", "Average"),
    ACCOUNTING_QB_VERSION("QBVersion", "US"),
    ACCOUNTING_EXPORT_FB_ORDER_NUM("ExportOrderNumber", "false"),
    CUSTOMER_AUTO_NUMBER("CustomerAutoNumber", "1000"),
    ENV_FISHBOWL_CONTAINERIZED("EnvContainerized", "false"),
    /**
     * Derived when the enum initializes: CountryConst.US has id 2, so HOME_COUNTRY defaults to
     * "2", and changing that id changes this default.
     */
    HOME_COUNTRY("HomeCountry", String.valueOf(CountryConst.US.getId())),
    IMAGE_DIR("ImageDirectory", "../images/"),
    INVENTORY_REQUIRE_NOTE_ADJUST("InventoryRequireNoteAdjust", "false"),
    INVENTORY_REQUIRE_NOTE_MOVE("InventoryRequireNoteMove", "false"),
    MO_USE_MULTI_FG_STEP("MOUseMultiFGStep", "false"),
    MULTI_CURRENCY("MultiCurrency", "false"),
    POS_TRANSACTION_CARD_REQUIRED_SECURITY_CODE("CardRequiredSecurityCode", "false"),
    USER_PASSWORD_EXPIRE_DAYS("UserPasswordExpireDays", "90"),
    USER_PASSWORD_EXPIRE_ENABLED("UserPasswordExpireEnabled", "false");

    private final String name;
    private final String defaultValue;

    SystemPropertyConst(String name, String defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
