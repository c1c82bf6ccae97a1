/*
 * Checks the DatabaseUtil schema helpers on hand-made tables in a fresh TestDatabase: adding and
 * retyping columns together with their audit copies, dropping columns along with their keys and
 * indexes, and granting a new access right to the right groups. Each test builds only the tables
 * it needs with plain SQL, calls the helpers, and reads the result back from information_schema or
 * from the table itself.
 */
package com.dortevia.dbversioning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The schema helpers that every version rests on, on a database of the test's own.
 */
class DatabaseUtilTest {

    private static String columnType(Connection connection, String table, String column) throws SQLException {
        try (Statement statement = connection.createStatement();
             ResultSet rs = statement.executeQuery("SELECT COLUMN_TYPE, IS_NULLABLE, COLUMN_DEFAULT FROM information_schema.COLUMNS"
                     + " WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = '" + table + "' AND COLUMN_NAME = '" + column + "'")) {
            // Gives type, nullability and default joined by spaces, e.g. decimal(28,9) NO
            // 0.000000000, or null when the column is missing; table and column are pasted into
            // the SQL, so only plain names work.
            return rs.next() ? rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) : null;
        }
    }

    @Test
    void addTableColumnAndChangeFieldTypeFollowTheAuditTable() throws Exception {
        try (TestDatabase db = new TestDatabase(); Connection connection = db.connect();
             Statement statement = connection.createStatement()) {
            statement.executeUpdate("CREATE TABLE part (id INT PRIMARY KEY)");
            // part has the audit table part_aud and memo has none, so the same call shows both the
            // audit handling and its absence.
            statement.executeUpdate("CREATE TABLE part_aud (id INT, rev INT)");
            statement.executeUpdate("CREATE TABLE memo (id INT PRIMARY KEY)");

            // As the next assertion shows, MONEY_FORMAT_STR makes a decimal(28,9) NOT NULL column
            // with default 0.
            DatabaseUtil.addTableColumn(connection, "part", "cost", DatabaseUtil.MONEY_FORMAT_STR);
            DatabaseUtil.addTableColumn(connection, "memo", "cost", DatabaseUtil.MONEY_FORMAT_STR);

            assertEquals("decimal(28,9) NO 0.000000000", columnType(connection, "part", "cost"));
            // the audit copy takes the type without NOT NULL and without its default
            assertEquals("decimal(28,9) YES NULL", columnType(connection, "part_aud", "cost"));
            assertEquals("decimal(28,9) NO 0.000000000", columnType(connection, "memo", "cost"));
            // No audit table is created for a table that has none.
            assertFalse(DatabaseUtil.checkTableExists(connection, "memo_aud"));

            // The new type text carries its own default and NOT NULL; unlike addTableColumn, the
            // audit column keeps that default and only drops NOT NULL.
            DatabaseUtil.changeFieldType(connection, "part", "cost", "decimal(20,4) DEFAULT 1 NOT NULL");
            assertEquals("decimal(20,4) NO 1.0000", columnType(connection, "part", "cost"));
            assertEquals("decimal(20,4) YES 1.0000", columnType(connection, "part_aud", "cost"));
        }
    }

    @Test
    void dropTableColumnRemovesItsKeysAndIndexes() throws Exception {
        try (TestDatabase db = new TestDatabase(); Connection connection = db.connect();
             Statement statement = connection.createStatement()) {
            statement.executeUpdate("CREATE TABLE vendor (id INT PRIMARY KEY)");
            // num is also in a unique key, which is no foreign key to drop
            statement.executeUpdate("CREATE TABLE po (id INT PRIMARY KEY, vendorId INT, num VARCHAR(20) UNIQUE)");
            statement.executeUpdate("CREATE TABLE po_aud (id INT, vendorId INT, num VARCHAR(20))");
            // The key is named poVendorIdx, yet the three-argument checkIndexExists finds it by
            // column alone, while the four-argument form also compares the name, as otherIdx
            // shows.
            DatabaseUtil.addForeignKeyConstraint(connection, "po", "vendorId", "vendor", "id", "poVendorIdx");
            DatabaseUtil.addColumnIndex(connection, "po", "num", "poNumIdx");

            assertTrue(DatabaseUtil.checkIndexExists(connection, "po", "vendorId"));
            assertTrue(DatabaseUtil.checkIndexExists(connection, "po", "num", "poNumIdx"));
            assertFalse(DatabaseUtil.checkIndexExists(connection, "po", "num", "otherIdx"));

            // Dropping vendorId must also remove it from po_aud, since both are checked below.
            DatabaseUtil.dropTableColumn(connection, "po", "vendorId");
            DatabaseUtil.dropTableColumn(connection, "po", "num");

            assertFalse(DatabaseUtil.checkTableColumnExists(connection, "po", "vendorId"));
            assertFalse(DatabaseUtil.checkTableColumnExists(connection, "po_aud", "vendorId"));
            // num had two indexes, the UNIQUE one and poNumIdx, and neither may be left.
            assertFalse(DatabaseUtil.checkIndexExists(connection, "po", "num"));
            // a second drop of a missing column is a no-op
            DatabaseUtil.dropTableColumn(connection, "po", "num");
        }
    }

    @Test
    void addAccessRightGoesToTheGroupsHoldingTheLookupRight() throws Exception {
        try (TestDatabase db = new TestDatabase(); Connection connection = db.connect();
             Statement statement = connection.createStatement()) {
            statement.executeUpdate("CREATE TABLE useraccess (id INT AUTO_INCREMENT PRIMARY KEY, groupid INT,"
                    + " modulename VARCHAR(100), viewflag BIT(1), modifyflag BIT(1))");
            statement.executeUpdate("INSERT INTO useraccess (groupid, modulename, viewflag, modifyflag) VALUES"
                    + " (1, 'Sales Order-View', 1, 0), (2, 'Sales Order-View', 1, 0), (3, 'Part-View', 1, 1)");

            // Groups 1 and 2 hold Sales Order-View, so both get the new right with view and modify
            // set, even though their lookup right has modify off.
            DatabaseUtil.addAccessRight(connection, "Dashboard-Sales View", "Sales Order-View");
            // The right now exists, so this call adds nothing, and group 3 does not get it despite
            // holding Part-View.
            DatabaseUtil.addAccessRight(connection, "Dashboard-Sales View", "Part-View");

            List<Integer> groups = new ArrayList<>();
            try (ResultSet rs = statement.executeQuery("SELECT groupid FROM useraccess"
                    + " WHERE modulename = 'Dashboard-Sales View' AND viewflag AND modifyflag ORDER BY groupid")) {
                while (rs.next()) {
                    groups.add(rs.getInt(1));
                }
            }
            // only the groups with the lookup right, and a right that exists is not added again
            assertEquals(List.of(1, 2), groups);
        }
    }
}
