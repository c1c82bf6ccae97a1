package com.dortevia.dbversioning.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.TestDatabase;
import com.evnt.eve.database.DatabaseSettings;
import com.evnt.eve.database.MySqlConnectionBuilder;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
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

/**
 * The migration as the window starts it: {@code DatabaseMigration.migrateToMySQLDatabase} with the
 * window as its parent, on an old Firebird database and an empty MySQL database.
 */
class DatabaseMigrationTest {

    /** Tables that the workers mark done without copying them. */
    private static final Set<String> NOT_COPIED = Set.of("revinfo", "issuablestatus", "guiproperties");

    /** The old database's images, as the server's folders keep them beside its working directory. */
    private static final Path OLD_IMAGES = Paths.get("../../database/images");
    private static final Path IMAGES = Paths.get("../images");

    @AfterEach
    void removeWrittenFiles() throws Exception {
        Files.deleteIfExists(Paths.get("server.properties"));
        Files.deleteIfExists(Paths.get("dbsettings.properties"));
        FileUtils.deleteDirectory(OLD_IMAGES.toFile());
        FileUtils.deleteDirectory(IMAGES.toFile());
    }

    @Test
    void migratesTheFirebirdDatabaseAndPointsTheSettingsAtMySql() throws Exception {
        try (OldFirebirdDatabase firebird = OldFirebirdDatabase.create(95);
             TestDatabase mysql = new TestDatabase();
             MigrationWindow window = start(firebird, mysql.getSettings())) {
            Files.createDirectories(OLD_IMAGES.resolve("shop.fdb/Part"));
            Files.writeString(OLD_IMAGES.resolve("shop.fdb/Part/4.jpg"), "jpeg");
            new DatabaseMigration(firebird.getPath(), mysql.getSettings()).migrateToMySQLDatabase(window.window());

            assertEquals("Database has been migrated.", MigrationWindow.answerMessage());
            assertEquals("jpeg", Files.readString(IMAGES.resolve(mysql.getSettings().getDbName()).resolve("Part/4.jpg")));

            // every entity table's rows, as the progress window counts them and as MySQL holds them
            Map<String, Integer> firebirdCounts = counts(firebird.connect());
            Map<String, Integer> mysqlCounts = counts(mysql.connect());
            List<Object[]> rows = MigrationWindow.progressRows();
            assertEquals(firebirdCounts.size(), rows.size());
            for (Object[] row : rows) {
                String table = (String) row[0];
                int expected = NOT_COPIED.contains(table) ? 0 : firebirdCounts.get(table);
                assertTrue(expected > 0 || NOT_COPIED.contains(table), table);
                assertEquals(List.of(expected, expected, "Done"), List.of(row[1], row[2], row[3]), table);
                // Version100 adds its version row and the EnablePipeline property to the copied rows
                int added = table.equals("databaseversion") || table.equals("sysproperties") ? 1 : 0;
                assertEquals(expected + added, mysqlCounts.get(table), table);
            }

            try (Connection connection = mysql.connect()) {
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM DatabaseVersion WHERE version = 100"));
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM sysproperties WHERE sysKey = 'EnablePipeline'"));
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM DatabaseVersion WHERE version = 95"));
                // the validation renamed user 1 after fixing the duplicate part number
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM sysuser WHERE id = 1 AND userName = 'admin'"));
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM information_schema.VIEWS WHERE TABLE_SCHEMA = ?",
                        mysql.getSettings().getDbName()));
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM DUAL WHERE @@GLOBAL.foreign_key_checks = 1"));
            }
            try (Connection connection = firebird.connect()) {
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT changeGiven FROM posTransaction WHERE id = 2"));
            }
            try (Stream<Path> backups = Files.list(Paths.get(firebird.getPath()).resolveSibling("old"))) {
                assertEquals(2, backups.count());
            }

            Properties server = new Properties();
            try (InputStream in = Files.newInputStream(Paths.get("server.properties"))) {
                server.load(in);
            }
            assertEquals(mysql.getSettings().getDbName(), server.getProperty("DatabaseName"));
            assertEquals("3306", server.getProperty("DatabasePort"));
            assertFalse(server.containsKey("DatabaseURL"));
            assertTrue(DatabaseSettings.loadDatabaseSettingsList().contains(mysql.getSettings()));
        }
    }

    @Test
    void aTableThatFailsDropsTheNewDatabase() throws Exception {
        try (OldFirebirdDatabase firebird = OldFirebirdDatabase.create(95);
             TestDatabase mysql = new TestDatabase();
             MigrationWindow window = start(firebird, mysql.getSettings())) {
            try (Connection connection = firebird.connect()) {
                // longer than MySQL's countryconst.abbreviation takes
                DatabaseUtil.executeUpdate(connection, "UPDATE countryConst SET abbreviation = ? WHERE id = 1", "ABBREVIATED");
                connection.commit();
            }
            new DatabaseMigration(firebird.getPath(), mysql.getSettings()).migrateToMySQLDatabase(window.window());

            assertEquals("Error migrating the data. See logs for details.", MigrationWindow.answerMessage());
            assertTrue(MigrationWindow.progressRows().stream().anyMatch(row -> row[0].equals("countryconst") && row[3].equals("Error")));
            DatabaseSettings settings = mysql.getSettings();
            try (Connection connection = MySqlConnectionBuilder.createHostConnection(settings.getHost(), settings.getPort(),
                    settings.getUsername(), settings.getCleanPassword())) {
                assertFalse(DatabaseUtil.hasResults(connection, "SHOW DATABASES LIKE '" + settings.getDbName() + "'"));
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM DUAL WHERE @@GLOBAL.foreign_key_checks = 1"));
            }
            assertFalse(Files.exists(Paths.get("server.properties")));
        }
    }

    /** The window, started on the Firebird file, with the MySQL fields filled from the settings. */
    private static MigrationWindow start(OldFirebirdDatabase firebird, DatabaseSettings settings) throws Exception {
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
        try (connection; Statement statement = connection.createStatement()) {
            for (Class<?> entity : OldFirebirdDatabase.entityTables()) {
                String table = entity.getAnnotation(Table.class).name();
                try (ResultSet rs = statement.executeQuery("SELECT COUNT(*) FROM " + table)) {
                    rs.next();
                    counts.put(table, rs.getInt(1));
                }
            }
        }
        return counts;
    }
}
