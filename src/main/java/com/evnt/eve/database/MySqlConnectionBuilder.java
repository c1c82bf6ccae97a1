/*
 * Opens database access from the URL form that DbConfig builds: either a data source bound to the
 * database the settings name, or a DriverManager connection to the server with no database chosen.
 */
package com.evnt.eve.database;

import com.dortevia.util.DbConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.mariadb.jdbc.MariaDbDataSource;

/**
 * Connections to the MySQL (MariaDB) server.
 */
public final class MySqlConnectionBuilder {

    private MySqlConnectionBuilder() {
    }

    /**
     * A data source for the database that the settings name.
     */
    public static MariaDbDataSource createDataSource(DatabaseSettings dbSettings) {
        try {
            MariaDbDataSource dataSource = new MariaDbDataSource(
                    DbConfig.getJdbcUrl(dbSettings.getHost(), dbSettings.getPort(), dbSettings.getDbName()));
            dataSource.setUser(dbSettings.getUsername());
            // The driver gets the plain password, not the encrypted text that getPassword returns.
            dataSource.setPassword(dbSettings.getCleanPassword());
            return dataSource;
        } catch (SQLException e) {
            // Rethrown unchecked, so callers need no throws clause but must expect
            // IllegalArgumentException for settings the driver rejects.
            throw new IllegalArgumentException("Invalid database settings: " + e.getMessage(), e);
        }
    }

    /**
     * A connection to the server alone, with no database selected.
     */
    public static Connection createHostConnection(String host, int port, String username, String password)
            throws SQLException {
        return DriverManager.getConnection(DbConfig.getJdbcUrl(host, port, ""), username, password);
    }
}
