/*
 * Runs each DatabaseUtil helper once against a fresh TestDatabase, which every test opens with a
 * connection and statement in one try block so that all are closed afterwards. A test first loads
 * the structure script with load or loadAt, inserts only the rows the helper touches, then calls
 * the helper and reads the outcome back through TestDatabase.strings. The backup test lists the
 * backups folder and the files helper that DatabaseUpdaterTest also uses, and the procedure test
 * needs two databases at once to show that the procedure stays within its own schema.
 */
package com.dortevia.dbversioning;

import static com.dortevia.dbversioning.DatabaseUpdaterTest.BACKUPS;
import static com.dortevia.dbversioning.DatabaseUpdaterTest.files;
import static com.dortevia.dbversioning.TestDatabase.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.dbversioning.creation.NewDatabaseController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.mindrot.jbcrypt.BCrypt;

/**
 * The helpers that a caller runs on a database: backup, pulled queries, optimize and repair, and
 * the procedure that drops a table's foreign keys.
 */
class DatabaseHelpersTest {

    @Test
    void doBackupWritesADumpUnderDataBackups() throws Exception {
        try (TestDatabase db = new TestDatabase(); Connection connection = db.connect();
             Statement statement = connection.createStatement()) {
            StructureScript.load(connection);
            statement.executeUpdate("INSERT INTO company (name) VALUES ('Acme Tools')");

            // doBackup gets the settings, not the open connection, and the test expects exactly
            // one dump named after the database, so any other dump under that name would break the
            // count.
            DatabaseUtil.doBackup(db.getSettings());

            List<String> dumps = files(BACKUPS, db.getSettings().getDbName() + "_*.sql");
            assertEquals(1, dumps.size());
            String text = Files.readString(Paths.get(dumps.get(0)));
            // Both the schema and the inserted row must appear, so the dump holds data as well as
            // structure.
            assertTrue(text.contains("CREATE TABLE `sysuser`") && text.contains("'Acme Tools'"), dumps.get(0));
        }
    }

    @Test
    void runPulledQueriesResetsTheAdminAndClearsSettingsAndSchedules() throws Exception {
        try (TestDatabase db = new TestDatabase(); Connection connection = db.connect();
             Statement statement = connection.createStatement()) {
            // Every table the pulled queries change is present at version 208, as the inserts
            // below need.
            StructureScript.loadAt(connection, 208);
            statement.executeUpdate("INSERT INTO sysuser (id, userPwd, email, ssoEnabled, lastSsoLogin, mfaSecret, mfaBypassCounter)"
                    + " VALUES (1, 'old', 'admin@example.com', 1, NOW(), 'SECRET', 3)");
            statement.executeUpdate("INSERT INTO sysproperties (sysKey, sysValue) VALUES ('smtpServer', 'mail.example.com'),"
                    + " ('samlEnabled', 'true'), ('Acct Type', 'QuickBooks'), ('HomeCountry', '2')");
            statement.executeUpdate("INSERT INTO fbschedule (activeFlag) VALUES (1), (1)");
            statement.executeUpdate("INSERT INTO plugindata (plugin) VALUES ('Avalara'), ('File Storage')");
            statement.executeUpdate("INSERT INTO paymentgateway (id) VALUES (1)");

            DatabaseUtil.runPulledQueries(connection);

            // CONCAT_WS skips NULL arguments, so SET::0:NULL means passwordLastModified was set,
            // mfaSecret became an empty string rather than NULL, the bypass counter became 0 and
            // ssoEnabled became NULL.
            assertEquals(List.of("SET::0:NULL"), strings(connection, "SELECT CONCAT_WS(':',"
                    + " IF(passwordLastModified IS NULL, 'UNSET', 'SET'), mfaSecret, mfaBypassCounter, IFNULL(ssoEnabled, 'NULL'))"
                    + " FROM sysuser"));
            String hash = strings(connection, "SELECT userPwd FROM sysuser").get(0);
            // The new password must be a bcrypt hash with the 2a prefix and cost 10 that matches
            // the text admin.
            assertTrue(hash.startsWith("$2a$10$") && BCrypt.checkpw("admin", hash), hash);
            // Only Acct Type and HomeCountry remain, with Acct Type reset to None; the smtpServer
            // and samlEnabled keys are deleted.
            assertEquals(List.of("Acct Type=None", "HomeCountry=2"),
                    strings(connection, "SELECT CONCAT(sysKey, '=', sysValue) FROM sysproperties ORDER BY sysKey"));
            // Adding 0 turns the flag into a number that strings can read; both schedules must end
            // inactive.
            assertEquals(List.of("0", "0"), strings(connection, "SELECT activeFlag + 0 FROM fbschedule"));
            // Of the two plugin rows only File Storage stays, and every payment gateway row is
            // deleted.
            assertEquals(List.of("File Storage"), strings(connection, "SELECT plugin FROM plugindata"));
            assertEquals(List.of("0"), strings(connection, "SELECT COUNT(*) FROM paymentgateway"));
        }
    }

    @Test
    void optimizeAndRepairGoThroughEveryTableAndView() throws Exception {
        try (TestDatabase db = new TestDatabase(); Connection connection = db.connect();
             Statement statement = connection.createStatement()) {
            StructureScript.load(connection);
            // A view and a MyISAM table sit beside the script's tables, so both helpers must get
            // through views and another engine without an error or lost rows.
            statement.executeUpdate("CREATE VIEW partcount AS SELECT COUNT(*) AS parts FROM part");
            statement.executeUpdate("CREATE TABLE memo (id INT PRIMARY KEY, note TEXT) ENGINE=MyISAM");
            statement.executeUpdate("INSERT INTO memo VALUES (1, 'kept')");

            DatabaseUtil.optimizeTables(connection);
            DatabaseUtil.repairTables(connection);

            assertEquals(List.of("kept"), strings(connection, "SELECT note FROM memo"));
            // Once the connection is closed every statement fails, and each helper must wrap that
            // in DatabaseUpdateException with its own message; closing it again at the end of the
            // try block is a no-op under JDBC.
            connection.close();
            assertEquals("Unable to optimize tables.",
                    assertThrows(DatabaseUpdateException.class, () -> DatabaseUtil.optimizeTables(connection)).getMessage());
            assertEquals("Unable to repair tables.",
                    assertThrows(DatabaseUpdateException.class, () -> DatabaseUtil.repairTables(connection)).getMessage());
        }
    }

    @Test
    void dropForeignKeysFromTableKeepsAnotherDatabasesKeys() throws Exception {
        // Both databases get a po table with an identically named foreign key, so dropping keys in
        // one must leave the other's untouched.
        try (TestDatabase db = new TestDatabase(); TestDatabase other = new TestDatabase();
             Connection connection = db.connect(); Connection otherConnection = other.connect();
             Statement statement = connection.createStatement()) {
            // SCHEMA() limits this query to the foreign keys of the connection's own database.
            String foreignKeys = "SELECT 1 FROM information_schema.table_constraints"
                    + " WHERE table_schema = SCHEMA() AND constraint_type = 'FOREIGN KEY'";
            for (Connection each : List.of(connection, otherConnection)) {
                DatabaseUtil.executeUpdate(each, "CREATE TABLE vendor (id INT PRIMARY KEY)");
                DatabaseUtil.executeUpdate(each, "CREATE TABLE po (id INT PRIMARY KEY, vendorId INT)");
                DatabaseUtil.addForeignKeyConstraint(each, "po", "vendorId", "vendor", "id", "PoVendor");
            }
            // Only the first database gets the procedures, and the CALL runs there.
            NewDatabaseController.createProcedures(connection);

            statement.execute("CALL DropForeignKeysFromTable('po')");

            assertFalse(DatabaseUtil.hasResults(connection, foreignKeys));
            assertTrue(DatabaseUtil.hasResults(otherConnection, foreignKeys));
        }
    }
}
