/*
 * Gives each test a uniquely named database on a MySQL-protocol server and removes it when closed,
 * for use with try-with-resources. Server-level statements go through a new host connection with
 * no database selected, while connect() opens a connection to the test's own database from the
 * shared settings.
 */
package com.dortevia.dbversioning;

import com.evnt.eve.database.DatabaseSettings;
import com.evnt.eve.database.MySqlConnectionBuilder;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

/**
 * A database of its own on the local MariaDB for one test: made on creation, dropped on close.
 * Host, port, user and password come from the system properties db.host, db.port, db.user and
 * db.password (127.0.0.1, 3306, root, empty).
 */
public class TestDatabase implements AutoCloseable {

    /**
     * Counts instances in this JVM. Joined with the process id, it keeps names apart across tests
     * and across concurrent test processes; for example, the second instance in process 4120 is
     * dbv_test_4120_2.
     */
    private static int counter;

    private final DatabaseSettings settings = new DatabaseSettings();

    public TestDatabase() throws SQLException {
        settings.setType("MySQL");
        settings.setHost(System.getProperty("db.host", "127.0.0.1"));
        settings.setPort(Integer.parseInt(System.getProperty("db.port", "3306")));
        settings.setUsername(System.getProperty("db.user", "root"));
        settings.setCleanPassword(System.getProperty("db.password", ""));
        settings.setDbName("dbv_test_" + ProcessHandle.current().pid() + "_" + (++counter));
        // Clears a leftover database of the same name from an earlier run before creating it.
        serverUpdate("DROP DATABASE IF EXISTS " + settings.getDbName());
        // Created as utf8mb4; StructureScript.loadAt converts the tables to utf8mb3 when an older
        // version needs it.
        serverUpdate("CREATE DATABASE " + settings.getDbName() + " CHARACTER SET utf8mb4 COLLATE utf8mb4_unicode_ci");
    }

    public DatabaseSettings getSettings() {
        return settings;
    }

    /** These settings for another user of the server, one with an empty password. */
    public DatabaseSettings settingsFor(String user) {
        // Only host, port, database name, user and password are copied; the type set in the
        // constructor is not.
        DatabaseSettings userSettings = new DatabaseSettings();
        userSettings.setHost(settings.getHost());
        userSettings.setPort(settings.getPort());
        userSettings.setDbName(settings.getDbName());
        userSettings.setUsername(user);
        userSettings.setCleanPassword("");
        return userSettings;
    }

    public Connection connect() throws SQLException {
        // Each call builds a data source from the settings and returns a new connection that the
        // caller must close.
        return MySqlConnectionBuilder.createDataSource(settings).getConnection();
    }

    public void serverUpdate(String sql) throws SQLException {
        try (Connection connection = MySqlConnectionBuilder.createHostConnection(settings.getHost(), settings.getPort(),
                settings.getUsername(), settings.getCleanPassword());
             Statement statement = connection.createStatement()) {
            statement.executeUpdate(sql);
        }
    }

    /** The first column of each row that the query gives, as text. */
    public static List<String> strings(Connection connection, String query) throws SQLException {
        return new DatabaseExecutionBuilder(connection, query).executeQuery(rs -> rs.getString(1));
    }

    @Override
    public void close() throws SQLException {
        // IF EXISTS lets close succeed even when the code under test has already dropped the
        // database.
        serverUpdate("DROP DATABASE IF EXISTS " + settings.getDbName());
    }
}
