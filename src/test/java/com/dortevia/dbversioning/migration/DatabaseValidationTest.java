/*
 * Runs the Firebird validation directly, with one progress dialog shared by all tests; it is built
 * once on the Swing event thread before the tests and closed after them. One test expects fixable
 * duplicates to be repaired in place. The other expects a version that is too old, and then a
 * duplicate that cannot be renamed, each to be rejected with FbiException.
 */
package com.dortevia.dbversioning.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.util.FbiException;

import java.sql.Connection;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The checks that the migration makes on the old Firebird database before it alters it.
 */
class DatabaseValidationTest {

    /**
     * Static because BeforeAll and AfterAll run static methods and all the tests share one dialog.
     */
    private static MigrationWindow window;
    private static MigrationProgressDialog progress;

    @BeforeAll
    static void openProgressWindow() throws Exception {
        window = MigrationWindow.start();
        // invokeAndWait builds the dialog on the event thread and returns only once it exists, so
        // the first test never sees null.
        SwingUtilities.invokeAndWait(() -> progress = new MigrationProgressDialog(window.window()));
    }

    @AfterAll
    static void closeProgressWindow() throws Exception {
        progress.showOkButton(); // stops its timer
        window.close();
    }

    @Test
    void fixesDuplicatesThatItCanMakeUnique() throws Exception {
        try (OldFirebirdDatabase firebird = OldFirebirdDatabase.create(95)) {
            // Validation reads the database through its URL and may rewrite rows in it, which the
            // checks below read back.
            DatabaseValidation.validateFirebirdDatabase(firebird.getUrl(), progress);

            try (Connection connection = firebird.connect()) {
                // Parts 4 and 9 carry these numbers once the duplicates are fixed.
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM part WHERE id = 4 AND num = 'Widget-4'"));
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM part WHERE id = 9 AND num = 'WIDGET-9'"));
                // a fixed duplicate makes user 1 the admin
                assertTrue(DatabaseUtil.hasResults(connection, "SELECT 1 FROM sysUser WHERE id = 1 AND userName = 'admin'"));
            }
        }
    }

    @Test
    void rejectsAnOldVersionAndDuplicatesThatItCannotFix() throws Exception {
        // Version 92 is below what the migration accepts.
        try (OldFirebirdDatabase firebird = OldFirebirdDatabase.create(92)) {
            FbiException old = assertThrows(FbiException.class,
                    () -> DatabaseValidation.validateFirebirdDatabase(firebird.getUrl(), progress));
            assertEquals("Database cannot be migrated to MySQL. You must already be on 16.14.", old.getMessage());

            try (Connection connection = firebird.connect()) {
                // Raising row 2 to 93 gets past the version check, as the different message from
                // the next call shows.
                DatabaseUtil.executeUpdate(connection, "UPDATE DatabaseVersion SET version = ? WHERE id = ?", 93, 2);
                // the plugin's key is kept as it is: a second row with it cannot be renamed
                DatabaseUtil.executeUpdate(connection, "INSERT INTO pluginData (id, plugin, groupName, key) VALUES (?, ?, ?, ?)",
                        2, "shop", "general", "colour");
                // Committed so that the validation's own connection sees the new row.
                connection.commit();
            }
            FbiException duplicate = assertThrows(FbiException.class,
                    () -> DatabaseValidation.validateFirebirdDatabase(firebird.getUrl(), progress));
            // Only the first line is fixed; the details after the line break are not compared.
            assertTrue(duplicate.getMessage().startsWith("Database cannot be migrated to MySQL.\n"), duplicate.getMessage());
        }
    }
}
