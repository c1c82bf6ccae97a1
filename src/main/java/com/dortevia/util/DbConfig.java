/*
 * Holds static settings for reaching the database: where the client programs are found, and how a
 * JDBC URL for the MariaDB driver is put together.
 */
package com.dortevia.util;

/**
 * Where the MySQL clients live and how a MySQL database is addressed.
 */
public final class DbConfig {

    /**
     * The stored default MySQL password, encrypted; empty when none is stored.
     */
    public static final String MY_PW = "";

    private DbConfig() {
    }

    /**
     * Folder of the mysql and mysqldump clients, ending with a separator; "" takes them from the
     * PATH.
     */
    public static String getMysqlDirPath() {
        return "";
    }

    /**
     * The session uses utf8mb4_unicode_ci, the collation of the tables (Version177) and of the
     * custom field functions, so that text literals in the views compare with their results.
     */
    public static String getJdbcUrl(String host, int port, String database) {
        return "jdbc:mariadb://" + host + ":" + port + "/" + database + "?connectionCollation=utf8mb4_unicode_ci";
    }
}
