/*
 * Drives the migration window's OK button through three rejections, each read back from the
 * message it shows: an empty database name, a name with a hyphen, and a MySQL database that
 * already has a table. The last case needs a real server account, which is created with a password
 * and removed in a finally block even when an assertion fails.
 */
package com.dortevia.dbversioning.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.TestDatabase;

import java.sql.Connection;

import org.junit.jupiter.api.Test;

/**
 * The checks that the migration window makes on its fields when OK is pressed, before it migrates.
 */
class DatabaseMigrationDialogTest {

    /** A MySQL user of the test's own: the window takes no empty password. */
    private static final String USER = "dbv_migration";
    private static final String PASSWORD = "migration-test";

    @Test
    void checksItsFieldsAndTheMySqlDatabase() throws Exception {
        try (TestDatabase used = new TestDatabase();
             MigrationWindow window = MigrationWindow.start("/data/shop.fdb")) {
            window.fill("txtDatabase", "");
            window.press("btnOk");
            assertEquals("Database is required.", MigrationWindow.answerMessage());

            window.fill("txtDatabase", "my-shop");
            window.press("btnOk");
            assertEquals("Database name can only contain letters, numbers, and underscore.", MigrationWindow.answerMessage());

            try (Connection connection = used.connect()) {
                // One table is enough to make the database count as holding information.
                DatabaseUtil.executeUpdate(connection, "CREATE TABLE part (id INT)");
            }
            String host = used.getSettings().getHost();
            // IF NOT EXISTS keeps a user left over from an interrupted run from failing this step.
            used.serverUpdate("CREATE USER IF NOT EXISTS '" + USER + "'@'" + host + "' IDENTIFIED BY '" + PASSWORD + "'");
            try {
                // Access is granted only on the test's own database, which is the one the window
                // is pointed at.
                used.serverUpdate("GRANT ALL ON " + used.getSettings().getDbName() + ".* TO '" + USER + "'@'" + host + "'");
                window.fill("txtDatabase", used.getSettings().getDbName());
                window.fill("txtHost", host);
                window.fill("txtPort", String.valueOf(used.getSettings().getPort()));
                window.fill("txtUsername", USER);
                window.fill("txtPassword", PASSWORD);
                window.press("btnOk");
                assertEquals("This database already contains information.", MigrationWindow.answerMessage());
            } finally {
                // Dropped here because TestDatabase.close removes only the database, not server
                // users.
                used.serverUpdate("DROP USER '" + USER + "'@'" + host + "'");
            }
        }
    }
}
