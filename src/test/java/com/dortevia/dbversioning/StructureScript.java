/*
 * Builds a test database's tables by running the bundled structure script one statement at a time,
 * then rolls the result back to look like an earlier schema version. loadAt always calls load
 * first, records the requested version in DatabaseVersion, and then applies one undo block per
 * version threshold. The blocks are independent, so a lower version gets every block whose
 * threshold it is under.
 */
package com.dortevia.dbversioning;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes a test's database from the structure script and sets it back to an older version, as an
 * update finds it: its DatabaseVersion row, and some of the changes of the later versions undone.
 */
final class StructureScript {

    private StructureScript() {
    }

    /**
     * Runs src/main/resources/sql/database_structure.sql on the connection's database.
     */
    static void load(Connection connection) throws SQLException, IOException {
        String script;
        try (InputStream in = StructureScript.class.getResourceAsStream("/sql/database_structure.sql")) {
            // Whole-line comments are removed before splitting, so a semicolon inside a comment
            // cannot cut a statement in two. Example: "-- a;b\nCREATE TABLE t (id INT);\n" becomes
            // "\nCREATE TABLE t (id INT);\n", which splits into the statement and a trailing "\n".
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
        }
        try (Statement statement = connection.createStatement()) {
            for (String sql : script.split(";")) {
                // Chunks left blank, such as the text after the last semicolon, are skipped rather
                // than sent to the server.
                if (!sql.isBlank()) {
                    statement.execute(sql);
                }
            }
        }
    }

    /**
     * Loads the structure and sets it back to the version: its one DatabaseVersion row, and below
     * 208 bireport.params back (bireportparameters gone) and postso.exportFailed gone, below 184
     * fbschedule.pluginManaged gone, below 177 every table in utf8mb3.
     */
    static void loadAt(Connection connection, int version) throws SQLException, IOException {
        load(connection);
        try (Statement statement = connection.createStatement()) {
            // The id and the version column both get the requested number, so one call yields
            // exactly one row.
            DatabaseUtil.executeUpdate(connection,
                    "INSERT INTO DatabaseVersion (id, version, altercommand, dateupdated) VALUES (?, ?, 'test', NOW())",
                    version, version);
            // Example: version 180 runs this block and the one below 184 but keeps utf8mb4, while
            // version 210 runs none of the blocks.
            if (version < 208) {
                statement.executeUpdate("DROP TABLE bireportparameters");
                statement.executeUpdate("ALTER TABLE bireport ADD COLUMN params JSON NULL");
                statement.executeUpdate("ALTER TABLE postso DROP COLUMN exportFailed");
            }
            if (version < 184) {
                statement.executeUpdate("ALTER TABLE fbschedule DROP COLUMN pluginManaged");
            }
            if (version < 177) {
                // Every base table of the current schema is gathered into the list before any
                // table is converted; views are left out by the table_type filter.
                List<String> tables = new ArrayList<>();
                DatabaseUtil.executeQuery(connection, "SELECT table_name FROM information_schema.tables"
                        + " WHERE table_schema = SCHEMA() AND table_type = 'BASE TABLE'", rs -> tables.add(rs.getString(1)));
                for (String table : tables) {
                    statement.executeUpdate("ALTER TABLE " + table + " CONVERT TO CHARACTER SET utf8mb3 COLLATE utf8mb3_general_ci");
                }
            }
        }
    }
}
