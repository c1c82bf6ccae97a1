/*
 * Maps each server setting to its text key in the properties file and to the text used when that
 * key is missing. Every default is a string, so callers parse numbers and flags themselves.
 * ServerProperties looks values up by getKey and falls back to getDefaultValue.
 */
package com.dortevia.util;

/**
 * Keys of the server properties file, each with the value used when the file does not set it.
 */
public enum PropertyConst {
    DB_NEW_HIBERNATE("DatabaseNewHibernate", "false"),
    DB_URL("DatabaseURL", ""),
    DB_NAME("DatabaseName", ""),
    DB_HOST("DatabaseHost", ""),
    DB_PORT("DatabasePort", ""),
    DB_USERNAME("DatabaseUsername", ""),
    DB_PASSWORD("DatabasePassword", ""),
    HIBERNATE_POOL_MIN_SIZE("HibernatePoolMinSize", "1"),
    HIBERNATE_POOL_MAX_SIZE("HibernatePoolMaxSize", "20"),
    HIBERNATE_POOL_TIMEOUT("HibernatePoolTimeout", "300"),
    HIBERNATE_POOL_IDLE_TEST_PERIOD("HibernatePoolIdleTestPeriod", "100"),
    HIBERNATE_POOL_TEST_CONNECTION_CHECKIN("HibernatePoolTestConnectionCheckin", "true"),
    HIBERNATE_POOL_TEST_CONNECTION_CHECKOUT("HibernatePoolTestConnectionCheckout", "false"),
    HIBERNATE_QUERY_TIMEOUT("HibernateQueryTimeout", "600000"),
    HIBERNATE_CHAR_ENCODING("HibernateCharEncoding", "UTF-8");

    /**
     * The file holds this text, not the constant's name, so renaming a constant leaves existing
     * files readable, but changing this text does not.
     */
    private final String key;
    private final String defaultValue;

    PropertyConst(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The key under which the value is kept in the properties file.
     */
    public String getKey() {
        return key;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
