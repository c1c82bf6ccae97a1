/*
 * Tests the database updater against throwaway test databases. Most tests load the structure
 * script at an older version and seed rows that one version step must handle. They then run either
 * the static installer entry point or an updater instance, and query the schema, data and files to
 * see what the steps did. Shared helpers check the created triggers, routines and views, and list
 * files by glob in the backup and log folders two levels above the working directory. The window
 * test registers an AWT listener before the update and removes it on the event thread afterwards.
 */
package com.dortevia.dbversioning;

import static com.dortevia.dbversioning.TestDatabase.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.dbversioning.versions.fb2019.Version129;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The update jobs on databases made from the structure script and set back to an older version.
 */
class DatabaseUpdaterTest {

    /**
     * Relative to the working directory, so the tests must run from a folder two levels below the
     * server root.
     */
    private static final Path LOGS = Paths.get("..", "..", "logs");
    /**
     * New backups are found by comparing a glob listing taken before the update with one taken
     * after it.
     */
    static final Path BACKUPS = Paths.get("..", "..", "data", "backups");

    /**
     * Runs once before any test; createDirectories does not fail if the folder already exists, so
     * repeated runs are fine.
     */
    @BeforeAll
    static void serverFolders() throws IOException {
        // a server's folder has its logs beside it; Version177 lists renamed values there
        Files.createDirectories(LOGS);
    }

    /**
     * Returns the full path strings of the entries directly in the folder whose file name matches
     * the glob.
     */
    static List<String> files(Path folder, String glob) throws IOException {
        // A missing folder yields an empty list instead of an exception, so a listing taken before
        // any backup exists still works.
        if (!Files.isDirectory(folder)) {
            return List.of();
        }
        // Try-with-resources closes the directory stream that Files.list keeps open.
        try (Stream<Path> list = Files.list(folder)) {
            // The glob is matched against the file name only, so "db_*.sql" matches "db_7.sql"
            // wherever the folder is.
            return list.filter(path -> path.getFileSystem().getPathMatcher("glob:" + glob).matches(path.getFileName()))
                    .map(Path::toString).collect(Collectors.toList());
        }
    }

    /**
     * Triggers, procedures and views are there: the one trigger, the four routines, the 49 views.
     */
    static void assertObjectsCreated(Connection connection) throws SQLException {
        // LOWER makes the comparison independent of name case, and SCHEMA() limits the query to
        // the connection's current database.
        assertEquals(List.of("update_tracking_nums"), strings(connection,
                "SELECT LOWER(trigger_name) FROM information_schema.triggers WHERE trigger_schema = SCHEMA()"));
        // ORDER BY 1 sorts on the single column, so the list has a fixed order to compare with.
        assertEquals(List.of("createlist", "customfieldbyid", "customfieldbyname", "dropforeignkeysfromtable"), strings(connection,
                "SELECT LOWER(routine_name) FROM information_schema.routines WHERE routine_schema = SCHEMA() ORDER BY 1"));
        // The partcount view is left out because one test creates it itself, so the count is 49
        // with or without that view.
        assertEquals(List.of("49"), strings(connection, "SELECT COUNT(*) FROM information_schema.views"
                + " WHERE table_schema = SCHEMA() AND table_name <> 'partcount'"));
    }

    @Test
    void installerUpdateBringsA169DatabaseTo208() throws Exception {
        // The resources close in reverse order: statement, then connection, then the test
        // database.
        try (TestDatabase db = new TestDatabase(); Connection connection = db.connect();
             Statement statement = connection.createStatement()) {
            StructureScript.loadAt(connection, 169);
            // Two users, so the expected parameter rows checked further down come out one per
            // user.
            statement.executeUpdate("INSERT INTO sysuser (id, mfaSecret) VALUES (1, ''), (2, '')");
            statement.executeUpdate("INSERT INTO usergroup (id) VALUES (1)");
            statement.executeUpdate("INSERT INTO usergrouprel (userId, groupId) VALUES (2, 1)");
            // The old params column holds JSON; after the update its "from" value must be found in
            // bireportparameters.
            statement.executeUpdate("INSERT INTO bireport (id, params) VALUES (1, '{\"from\": \"2026-01-01\"}')");
            // This access level must read 'View' after the update.
            statement.executeUpdate("INSERT INTO bireportaccess (biReportId, userGroupId, accessLevel) VALUES (1, 1, 'Edit Settings')");
            // equal under utf8mb4_unicode_ci, not under utf8mb3_general_ci: the conversion collides
            statement.executeUpdate("INSERT INTO integratedapp (name) VALUES ('Strasse'), ('Straße')");
            // A custom view outside the structure script; it must survive the re-creation of views
            // and still answer its query.
            statement.executeUpdate("CREATE VIEW partcount AS SELECT COUNT(*) AS parts FROM part");
            // Snapshot of the existing backups, so the one written by this update can be isolated
            // by difference.
            List<String> backupsBefore = files(BACKUPS, db.getSettings().getDbName() + "_*.sql");
            // This instance only reports needsUpdate before and after; the update itself runs
            // through installerUpdate with the same settings.
            DatabaseUpdater updater = new DatabaseUpdater(db.getSettings(), true);
            assertTrue(updater.needsUpdate());

            DatabaseUpdater.installerUpdate(db.getSettings(), "US");

            assertFalse(updater.needsUpdate());
            // rangeClosed gives the 40 strings "169" to "208": the starting row is kept and each
            // applied version adds one row.
            assertEquals(IntStream.rangeClosed(169, 208).mapToObj(String::valueOf).collect(Collectors.toList()),
                    strings(connection, "SELECT version FROM databaseversion ORDER BY version"));
            // The row with id 208 is the last one applied; its altercommand must end with a space
            // and the expected label.
            assertTrue(strings(connection, "SELECT altercommand FROM databaseversion WHERE id = 208").get(0).endsWith(" v2026.10"));
            // Version177: every table in utf8mb4, one of the colliding names renamed and listed
            assertEquals(List.of("utf8mb4_unicode_ci"), strings(connection, "SELECT DISTINCT table_collation"
                    + " FROM information_schema.tables WHERE table_schema = SCHEMA() AND table_type = 'BASE TABLE'"));
            // Renamed values get a leading '|'; exactly one of the two colliding names must have
            // been renamed.
            List<String> renamed = strings(connection, "SELECT name FROM integratedapp WHERE name LIKE '|%'");
            assertEquals(1, renamed.size());
            // The expected CSV line is table, column, old value, new value; for "|Straße" it is
            // "integratedapp,name,Straße,|Straße".
            String line = "integratedapp,name," + renamed.get(0).substring(1) + "," + renamed.get(0);
            // Every matching CSV is searched, since the log file's name is not known in advance.
            boolean listed = false;
            for (String csv : files(LOGS, "character_set_conversion_changes_*.csv")) {
                listed |= Files.readAllLines(Paths.get(csv)).contains(line);
            }
            assertTrue(listed, line);
            // the undone changes made again: Version184, Version208
            assertTrue(DatabaseUtil.checkTableColumnExists(connection, "fbschedule", "pluginManaged"));
            assertTrue(DatabaseUtil.checkTableColumnExists(connection, "postso", "exportFailed"));
            // The params column is dropped once its contents are moved.
            assertFalse(DatabaseUtil.checkTableColumnExists(connection, "bireport", "params"));
            // Joins report id, user id and the JSON "from" field into one string; ORDER BY userId
            // fixes the order.
            assertEquals(List.of("1:1:2026-01-01", "1:2:2026-01-01"), strings(connection, "SELECT CONCAT(biReportId, ':', userId,"
                    + " ':', JSON_VALUE(parameters, '$.from')) FROM bireportparameters ORDER BY userId"));
            assertEquals(List.of("View"), strings(connection, "SELECT accessLevel FROM bireportaccess"));
            // triggers, procedures and views re-created, the custom view kept
            assertObjectsCreated(connection);
            assertEquals(List.of("0"), strings(connection, "SELECT parts FROM partcount"));
            // the backup, written by mysqldump before the update
            List<String> backups = files(BACKUPS, db.getSettings().getDbName() + "_*.sql");
            // Removes the backups that existed before, so exactly one new file must remain.
            backups.removeAll(backupsBefore);
            assertEquals(1, backups.size());
            String dump = Files.readString(Paths.get(backups.get(0)));
            // The dump was taken before the update, so it still holds the old bireport table with
            // its params column.
            assertTrue(dump.contains("CREATE TABLE `bireport`") && dump.contains("`params` longtext"), "dump of the old database");
        }
    }

    @Test
    void updateWithItsWindowRunsTheVersionsAboveTheCurrentOne() throws Exception {
        try (TestDatabase db = new TestDatabase(); Connection connection = db.connect();
             Statement statement = connection.createStatement()) {
            // Only the versions above 205 may run.
            StructureScript.loadAt(connection, 205);
            // Version204 counts in-transit locations as available; at 205 it must not run again
            statement.executeUpdate("INSERT INTO location (typeId, countedAsAvailable) VALUES (50, 0)");
            // A copy-on-write list, because the listener adds on the AWT event thread while the
            // test thread reads.
            List<JDialog> opened = new CopyOnWriteArrayList<>();
            // Counts only the opening of a JDialog whose content pane is the progress bar, so
            // other windows are ignored.
            AWTEventListener listener = event -> {
                if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof JDialog dialog
                        && dialog.getContentPane() instanceof DatabaseUpdateProgressBar) {
                    opened.add(dialog);
                }
            };
            // Registered before the update, so the opening event cannot be missed.
            Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.WINDOW_EVENT_MASK);
            DatabaseUpdater updater = new DatabaseUpdater(db.getSettings(), false);
            assertTrue(updater.needsUpdate());

            updater.updateDatabase();

            // invokeAndWait runs after the events already queued, so a pending WINDOW_OPENED is
            // recorded before the assertions.
            SwingUtilities.invokeAndWait(() -> Toolkit.getDefaultToolkit().removeAWTEventListener(listener));
            assertEquals(1, opened.size(), "the progress window was shown");
            // isDisplayable turns false once the dialog is disposed.
            assertFalse(opened.get(0).isDisplayable(), "and disposed at the end");
            assertFalse(updater.needsUpdate());
            // The starting row 205 is kept, and only 206 to 208 are added.
            assertEquals(List.of("205", "206", "207", "208"),
                    strings(connection, "SELECT version FROM databaseversion ORDER BY version"));
            // "+ 0" turns the column into a number, so the value reads as "0".
            assertEquals(List.of("0"), strings(connection, "SELECT countedAsAvailable + 0 FROM location"));
            assertTrue(DatabaseUtil.checkTableColumnExists(connection, "postso", "exportFailed"));
            assertObjectsCreated(connection);
        }
    }

    @Test
    void aFailingBackupClosesTheWindow() throws Exception {
        try (TestDatabase db = new TestDatabase(); Connection connection = db.connect()) {
            StructureScript.loadAt(connection, 205);
            // a user who may read the database but not dump its events
            String user = "dbv_readonly_" + ProcessHandle.current().pid();
            db.serverUpdate("CREATE USER " + user + "@'%'");
            try {
                // SELECT only, on the test database alone.
                db.serverUpdate("GRANT SELECT ON " + db.getSettings().getDbName() + ".* TO " + user + "@'%'");
                DatabaseUpdateException e = assertThrows(DatabaseUpdateException.class,
                        () -> new DatabaseUpdater(db.settingsFor(user), false).updateDatabase());

                assertTrue(e.getMessage().contains("Unable to backup database."), e.getMessage());
                // No progress dialog may still be showing once the backup has failed.
                assertFalse(Arrays.stream(Window.getWindows()).anyMatch(window -> window.isShowing()
                        && window instanceof JDialog dialog && dialog.getContentPane() instanceof DatabaseUpdateProgressBar));
            } finally {
                // In finally, so the user is dropped even when an assertion fails.
                db.serverUpdate("DROP USER " + user + "@'%'");
            }
        }
    }

    @Test
    void aFailingVersionIsRolledBackAndTheObjectsAreStillCreated() throws Exception {
        try (TestDatabase db = new TestDatabase(); Connection connection = db.connect();
             Statement statement = connection.createStatement()) {
            // At 179, Version180 is the first step to run.
            StructureScript.loadAt(connection, 179);
            // Version180 adds its reports, then inserts pabaseamounttype 8: taken, so it fails
            statement.executeUpdate("INSERT INTO pabaseamounttype (id, name) VALUES (8, 'Taken')");

            DatabaseUpdateException e = assertThrows(DatabaseUpdateException.class,
                    () -> DatabaseUpdater.installerUpdate(db.getSettings(), "US"));

            // The message names the version that failed.
            assertTrue(e.getMessage().contains("Unable to update to database version 2024.6"), e.getMessage());
            // No row is recorded for the failed step, and no later version ran.
            assertEquals(List.of("179"), strings(connection, "SELECT version FROM databaseversion"));
            // The reports Version180 added were rolled back with it.
            assertEquals(List.of(), strings(connection, "SELECT name FROM report"));
            // Triggers, routines and views are still created after the failure.
            assertObjectsCreated(connection);
        }
    }

    @Test
    void version129MovesIssuedWorkOrdersToEnteredBeforeIssuedGoes() throws Exception {
        try (TestDatabase db = new TestDatabase(); Connection connection = db.connect();
             Statement statement = connection.createStatement()) {
            // Loads the full structure with no version set back; Version129 is then run on its
            // own.
            StructureScript.load(connection);
            // the work order statuses and the state audit table as a 2019.5 database has them
            statement.executeUpdate("INSERT INTO wostatus (id, name) VALUES (10, 'Entered'), (20, 'Issued'), (30, 'Building'), (40, 'Fulfilled')");
            statement.executeUpdate("CREATE TABLE stateconst_aud (id INT, rev INT, name VARCHAR(30))");
            // Work order 1 is Issued (20) and work order 2 is Building (30).
            statement.executeUpdate("INSERT INTO wo (id, num, statusId) VALUES (1, '1:001', 20), (2, '1:002', 30)");
            Version129 version = new Version129();
            // The connection must be set before execute.
            version.setConnection(connection);

            version.execute();

            // Work order 1 must now point at Entered, and work order 2's status must be named
            // Started.
            assertEquals(List.of("1 Entered", "2 Started"), strings(connection, "SELECT CONCAT(wo.id, ' ', wostatus.name)"
                    + " FROM wo LEFT JOIN wostatus ON wostatus.id = wo.statusId ORDER BY wo.id"));
        }
    }

    @Test
    void theVersionChecksRefuseWhatTheyCannotUpdate() throws Exception {
        try (TestDatabase db = new TestDatabase(); Connection connection = db.connect();
             Statement statement = connection.createStatement()) {
            // An empty version table and no structure script, to drive each refusal in turn.
            statement.executeUpdate("CREATE TABLE databaseversion (id INT PRIMARY KEY, version INT,"
                    + " altercommand VARCHAR(256), dateupdated DATETIME)");
            DatabaseUpdater updater = new DatabaseUpdater(db.getSettings(), true);

            // With no version row, the check fails outright.
            assertEquals("Unable to update database.\nUnable to check for database version.",
                    assertThrows(DatabaseUpdateException.class, updater::updateDatabase).getMessage());
            // Version 92 is below what can be updated directly, so migration is required first.
            statement.executeUpdate("INSERT INTO databaseversion (id, version) VALUES (92, 92)");
            assertTrue(assertThrows(DatabaseUpdateException.class, updater::updateDatabase).getMessage()
                    .contains("needs to be migrated before you can update"));
            // 209 is above the target of 208, so installerUpdate refuses.
            statement.executeUpdate("UPDATE databaseversion SET id = 209, version = 209");
            assertEquals("Unable to update database.\nYour database version is newer than the version you are trying to update to.",
                    assertThrows(DatabaseUpdateException.class, () -> DatabaseUpdater.installerUpdate(db.getSettings(), "US"))
                            .getMessage());
            // Null settings are rejected before any connection is made.
            assertEquals("You must provide a database URL to be updated.",
                    assertThrows(DatabaseUpdateException.class, () -> DatabaseUpdater.installerUpdate(null, "US")).getMessage());

            // a database at its target is left as it is, with no backup
            statement.executeUpdate("UPDATE databaseversion SET id = 208, version = 208");
            // At the target version, updateDatabase returns without doing anything.
            assertFalse(updater.needsUpdate());
            updater.updateDatabase();
            // No file for this database exists, so no backup was written.
            assertEquals(List.of(), files(BACKUPS, db.getSettings().getDbName() + "_*.sql"));
        }
    }
}
