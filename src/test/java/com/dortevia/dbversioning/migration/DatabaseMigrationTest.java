/*
 * Runs the full Firebird-to-MySQL migration against a seeded old database and a new MySQL
 * database, then checks what each side and the working directory hold afterwards. The success test
 * compares per-table row counts from the progress window with counts taken from both databases,
 * spot-checks migrated values, and reads the server.properties the migration writes. The failure
 * tests check that the error message is shown, that the half-built MySQL database is gone and that
 * no settings file is written. removeWrittenFiles deletes what each test leaves in the working
 * directory, so the tests do not depend on their order.
 */
package com.dortevia.dbversioning.migration;

import static com.dortevia.dbversioning.TestDatabase.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.TestDatabase;
import com.dortevia.sdk.constants.PartTypeConst;
import com.dortevia.util.PropertyConst;
import com.evnt.eve.database.DatabaseSettings;
import com.evnt.eve.database.MySqlConnectionBuilder;
import com.evnt.util.ServerProperties;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Stream;

import jakarta.persistence.Table;

import org.apache.commons.io.FileUtils;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The migration as the window starts it: {@code DatabaseMigration.migrateToMySQLDatabase} with the
 * window as its parent, on an old Firebird database and an empty MySQL database.
 */
class DatabaseMigrationTest {

    /** Tables that the workers mark done without copying them. */
    private static final Set<String> NOT_COPIED = Set.of("revinfo", "issuablestatus", "guiproperties");

    /** The old database's images, as the server's folders keep them beside its working directory. */
    private static final Path OLD_IMAGES = Paths.get("../../database/images");
    /**
     * The migrated images, under a folder named after the MySQL database, as the check on
     * Part/4.jpg shows.
     */
    private static final Path IMAGES = Paths.get("../images");

    @AfterEach
    void removeWrittenFiles() throws Exception {
        // The parameterized test sets this property; removing it keeps the other tests on the
        // default.
        ServerProperties.removeProperty(PropertyConst.DB_NEW_HIBERNATE);
        // The success test writes both files into the working directory; deleteIfExists tolerates
        // the failure tests, which write none.
        Files.deleteIfExists(Paths.get("server.properties"));
        Files.deleteIfExists(Paths.get("dbsettings.properties"));
        FileUtils.deleteDirectory(OLD_IMAGES.toFile());
        FileUtils.deleteDirectory(IMAGES.toFile());
    }

    /** With DatabaseNewHibernate the MySQL tables come from the entities, else from the structure script. */
    @ParameterizedTest(name = "DatabaseNewHibernate={0}")
    @ValueSource(booleans = {false, true})
    void migratesTheFirebirdDatabaseAndPointsTheSettingsAtMySql(boolean newHibernate) throws Exception {
        ServerProperties.setProperty(PropertyConst.DB_NEW_HIBERNATE, newHibernate);
        // The resources close in reverse order: the window first, then the MySQL database is
        // dropped, then the Firebird database is closed.
        try (OldFirebirdDatabase firebird = OldFirebirdDatabase.create(95);
             TestDatabase mysql = new TestDatabase();
             MigrationWindow window = start(firebird, mysql.getSettings())) {
            try (Connection connection = firebird.connect()) {
                addOrders(connection);
            }
            // The old images sit in a folder named like the Firebird file, and the migration is
            // expected to move them to IMAGES under the MySQL name.
            Files.createDirectories(OLD_IMAGES.resolve("shop.fdb/Part"));
            Files.writeString(OLD_IMAGES.resolve("shop.fdb/Part/4.jpg"), "jpeg");
            // The window serves only as the parent; the database path and the MySQL settings come
            // from the constructor.
            new DatabaseMigration(firebird.getPath(), mysql.getSettings()).migrateToMySQLDatabase(window.window());

            assertEquals("Database has been migrated.", MigrationWindow.answerMessage());
            assertEquals("jpeg", Files.readString(IMAGES.resolve(mysql.getSettings().getDbName()).resolve("Part/4.jpg")));

            // every entity table's rows, as the progress window counts them and as MySQL holds them
            Map<String, Integer> firebirdCounts = counts(firebird.connect());
            // counts closes each connection it is given, so each side gets a newly opened one.
            Map<String, Integer> mysqlCounts = counts(mysql.connect());
            // Each progress row holds the table name, two counts and a status, read here as
            // indexes 0 to 3.
            List<Object[]> rows = MigrationWindow.progressRows();
            // There is one progress row per entity table, so a table cannot be skipped unnoticed.
            assertEquals(firebirdCounts.size(), rows.size());
            for (Object[] row : rows) {
                String table = (String) row[0];
                // NOT_COPIED holds lowercase names, so the row's name is lowercased before the
                // lookup.
                boolean copied = !NOT_COPIED.contains(table.toLowerCase());
                int expected = copied ? firebirdCounts.get(table) : 0;
                // A copied table must have seeded rows, so an empty table cannot pass by matching
                // zero with zero; a table that is not copied expects 0 in both counts.
                assertTrue(expected > 0 || !copied, table);
                assertEquals(List.of(expected, expected, "Done"), List.of(row[1], row[2], row[3]), table);
                // Version100 adds its version row and the EnablePipeline property to the copied rows
                int added = table.equals("databaseversion") || table.equals("sysproperties") ? 1 : 0;
                // Example: if Firebird's databaseversion has 3 rows, MySQL must have 4, the extra
                // one being the version 100 row.
                assertEquals(expected + added, mysqlCounts.get(table), table);
            }

            try (Connection connection = mysql.connect()) {
                // the customer, part, product and orders with their values, and a tag's part
                assertEquals(List.of("Alpine Bikes|C-100|Pays on time|{\"7\": \"gold\"}"), strings(connection,
                        "SELECT CONCAT_WS('|', name, number, note, customFields) FROM customer WHERE id = 10"));
                assertEquals(List.of("Sprocket|Rear sprocket|10"), strings(connection,
                        "SELECT CONCAT_WS('|', num, description, typeId) FROM part WHERE id = 10"));
                assertEquals(List.of("SPR-1|Sprocket, 40 teeth|10"), strings(connection,
                        "SELECT CONCAT_WS('|', num, description, partId) FROM product WHERE id = 10"));
                // shipToResidential + 0 turns the stored flag into the number 1 that
                // residentialFlag held. Decimals come back with nine places, so 1.5 reads
                // 1.500000000.
                assertEquals(List.of("S100|10|Alpine Bikes|1|1.500000000"), strings(connection,
                        "SELECT CONCAT_WS('|', num, customerId, shipToName, shipToResidential + 0, currencyRate) FROM so WHERE id = 10"));
                // The timestamp keeps microsecond places in MySQL, so 09:30:00 reads
                // 09:30:00.000000.
                assertEquals(List.of("10|10|3.000000000|Gift wrap|2026-03-01 09:30:00.000000"), strings(connection,
                        "SELECT CONCAT_WS('|', soId, productId, qtyToFulfill, note, dateScheduledFulfillment) FROM soitem WHERE id = 10"));
                assertEquals(List.of("P100|1 Chain Way"), strings(connection, "SELECT CONCAT_WS('|', num, remitAddress) FROM po WHERE id = 10"));
                assertEquals(List.of("10|10|4.000000000|2.500000000"), strings(connection,
                        "SELECT CONCAT_WS('|', poId, partId, qtyToFulfill, mcUnitCost) FROM poitem WHERE id = 10"));
                // Tag 2 and part 4 are not seeded here; they come with the old database and show
                // that rows beyond addOrders are copied too.
                assertEquals(List.of("4"), strings(connection, "SELECT partId FROM tag WHERE id = 2"));
                // The step added without a BOM instruction keeps a null link.
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM woinstruction WHERE id = 10 AND bomInstructionItemId IS NULL"));
                // Both version rows are present: 95 copied from Firebird and 100 added by the
                // migration.
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM DatabaseVersion WHERE version = 100"));
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM sysproperties WHERE sysKey = 'EnablePipeline'"));
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM DatabaseVersion WHERE version = 95"));
                // the validation renamed user 1 after fixing the duplicate part number
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM sysuser WHERE id = 1 AND userName = 'admin'"));
                // At least one view exists in the new schema.
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM information_schema.VIEWS WHERE TABLE_SCHEMA = ?",
                        mysql.getSettings().getDbName()));
                // Global foreign key checks are on again once the migration ends.
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM DUAL WHERE @@GLOBAL.foreign_key_checks = 1"));
            }
            try (Connection connection = firebird.connect()) {
                // The old database keeps posTransaction 2 readable with its changeGiven column
                // after the migration.
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT changeGiven FROM posTransaction WHERE id = 2"));
            }
            // Two backup files end up in an old folder beside the Firebird file.
            try (Stream<Path> backups = Files.list(Paths.get(firebird.getPath()).resolveSibling("old"))) {
                assertEquals(2, backups.count());
            }

            // server.properties is read as the migration wrote it in the working directory; it
            // must name the MySQL database and port and carry no DatabaseURL.
            Properties server = new Properties();
            try (InputStream in = Files.newInputStream(Paths.get("server.properties"))) {
                server.load(in);
            }
            assertEquals(mysql.getSettings().getDbName(), server.getProperty("DatabaseName"));
            // Compared as text because Properties holds strings; the MySQL database is expected on
            // port 3306.
            assertEquals("3306", server.getProperty("DatabasePort"));
            assertFalse(server.containsKey("DatabaseURL"));
            // The saved settings list must hold settings equal to the ones the test used.
            assertTrue(DatabaseSettings.loadDatabaseSettingsList().contains(mysql.getSettings()));
        }
    }

    @Test
    void aTableThatFailsDropsTheNewDatabase() throws Exception {
        // TestDatabase.close uses DROP DATABASE IF EXISTS, so closing still works after the
        // migration has dropped the database.
        try (OldFirebirdDatabase firebird = OldFirebirdDatabase.create(95);
             TestDatabase mysql = new TestDatabase();
             MigrationWindow window = start(firebird, mysql.getSettings())) {
            try (Connection connection = firebird.connect()) {
                // longer than MySQL's countryconst.abbreviation takes
                DatabaseUtil.executeUpdate(connection, "UPDATE countryConst SET abbreviation = ? WHERE id = 1", "ABBREVIATED");
                // Committed so that the migration's own connection sees the longer value.
                connection.commit();
            }
            new DatabaseMigration(firebird.getPath(), mysql.getSettings()).migrateToMySQLDatabase(window.window());

            assertEquals("Error migrating the data. See logs for details.", MigrationWindow.answerMessage());
            // The failing table is marked Error in the progress window.
            assertTrue(MigrationWindow.progressRows().stream().anyMatch(row -> row[0].equals("countryconst") && row[3].equals("Error")));
            DatabaseSettings settings = mysql.getSettings();
            // Uses a host connection with no database selected, because the database under test
            // should no longer exist.
            try (Connection connection = MySqlConnectionBuilder.createHostConnection(settings.getHost(), settings.getPort(),
                    settings.getUsername(), settings.getCleanPassword())) {
                // The LIKE pattern is the database name; no match means the migration dropped it
                // after the failure.
                assertFalse(DatabaseUtil.hasResults(connection, "SHOW DATABASES LIKE '" + settings.getDbName() + "'"));
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM DUAL WHERE @@GLOBAL.foreign_key_checks = 1"));
            }
            // No settings file is written, so the server keeps pointing at its old database.
            assertFalse(Files.exists(Paths.get("server.properties")));
        }
    }

    @Test
    void aFailureOutsideTheTablesIsReportedToo() throws Exception {
        // Started without a Firebird path, because no real database is used.
        try (MigrationWindow window = MigrationWindow.start()) {
            // a file name without its folder
            new DatabaseMigration("shop.fdb", new DatabaseSettings()).migrateToMySQLDatabase(window.window());

            // A failure before any table is copied produces the same message as a failing table.
            assertEquals("Error migrating the data. See logs for details.", MigrationWindow.answerMessage());
        }
    }

    /** A customer, a part, its product, a sales order with an item, a purchase order with an item and a step. */
    private static void addOrders(Connection connection) throws SQLException {
        // Every seeded row has id 10 and links to the others by that id, which the checks on MySQL
        // rely on.
        DatabaseUtil.executeUpdate(connection, "INSERT INTO customer (id, name, number, note, customFields) VALUES (?, ?, ?, ?, ?)",
                10, "Alpine Bikes", "C-100", "Pays on time", "{\"7\": \"gold\"}");
        DatabaseUtil.executeUpdate(connection, "INSERT INTO part (id, num, rev, description, typeId) VALUES (?, ?, ?, ?, ?)",
                10, "Sprocket", "A", "Rear sprocket", PartTypeConst.INVENTORY.getId());
        DatabaseUtil.executeUpdate(connection, "INSERT INTO product (id, num, description, partId) VALUES (?, ?, ?, ?)",
                10, "SPR-1", "Sprocket, 40 teeth", 10);
        // residentialFlag is the Firebird column that the check on so reads back as
        // shipToResidential.
        DatabaseUtil.executeUpdate(connection, "INSERT INTO so (id, num, customerId, shipToName, residentialFlag, currencyRate)"
                + " VALUES (?, ?, ?, ?, ?, ?)", 10, "S100", 10, "Alpine Bikes", 1, 1.5);
        DatabaseUtil.executeUpdate(connection, "INSERT INTO soItem (id, soId, productId, qtyToFulfill, note, dateScheduledFulfillment,"
                + " priceLocked) VALUES (?, ?, ?, ?, ?, ?, ?)", 10, 10, 10, 3, "Gift wrap", Timestamp.valueOf("2026-03-01 09:30:00"), 0);
        DatabaseUtil.executeUpdate(connection, "INSERT INTO po (id, num, remitAddress) VALUES (?, ?, ?)", 10, "P100", "1 Chain Way");
        DatabaseUtil.executeUpdate(connection, "INSERT INTO poItem (id, poId, partId, qtyToFulfill, mcUnitCost) VALUES (?, ?, ?, ?, ?)",
                10, 10, 10, 4, 2.5);
        // a work order step that no BOM instruction made
        DatabaseUtil.executeUpdate(connection, "INSERT INTO woInstruction (id, woId, name, sortOrder, qtyReady, qtyFulfilled)"
                + " VALUES (?, ?, ?, ?, ?, ?)", 10, 1, "Assemble", 1, 0, 0);
        // The inserts are committed together, so the migration, using its own connection, sees all
        // of them.
        connection.commit();
    }

    /** The window, started on the Firebird file, with the MySQL fields filled from the settings. */
    private static MigrationWindow start(OldFirebirdDatabase firebird, DatabaseSettings settings) throws Exception {
        // Fills every MySQL field from the test's settings, so the window holds the same target
        // the migration is given.
        MigrationWindow window = MigrationWindow.start(firebird.getPath());
        window.fill("txtDatabase", settings.getDbName());
        window.fill("txtHost", settings.getHost());
        window.fill("txtPort", String.valueOf(settings.getPort()));
        window.fill("txtUsername", settings.getUsername());
        window.fill("txtPassword", settings.getCleanPassword());
        return window;
    }

    /** The row count of each entity table, by its table name. */
    private static Map<String, Integer> counts(Connection connection) throws SQLException {
        Map<String, Integer> counts = new HashMap<>();
        // The connection is closed along with the statement, so callers pass a newly opened one
        // and never reuse it.
        try (connection; Statement statement = connection.createStatement()) {
            for (Class<?> entity : OldFirebirdDatabase.entityTables()) {
                // Table names come from each entity's Table annotation, and the same names key the
                // progress rows.
                String table = entity.getAnnotation(Table.class).name();
                try (ResultSet rs = statement.executeQuery("SELECT COUNT(*) FROM " + table)) {
                    // COUNT(*) always returns one row, so next() is called without checking its
                    // result.
                    rs.next();
                    counts.put(table, rs.getInt(1));
                }
            }
        }
        return counts;
    }
}
