/*
 * Converts every base table in the current schema to utf8mb4 with the utf8mb4_unicode_ci
 * collation, and repairs rows whose values collide once that collation applies. convertToUtf8mb4
 * runs one ALTER per table. When the ALTER fails with a duplicate-key error, findDuplicateValues
 * parses the error message, looks up the columns of the reported key and finds the rows that
 * collide. Each resulting DuplicateValue rewrites its row, and then the ALTER is retried. Each
 * successful rewrite is appended to the shared changeList, which writeChangedFieldsToFile saves as
 * CSV. All queries and updates go through the one Connection passed to the constructor.
 */
package com.dortevia.dbversioning;

import com.evnt.util.StringRowData;
import com.dortevia.util.logging.FBLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

public class CharsetCollationUpdater {
    /**
     * MySQL/MariaDB error code for a duplicate entry on a unique key. Only this code starts the
     * repair path; any other error from the ALTER propagates.
     */
    private static final int ERROR_DUPLICATE_KEY = 1062;
    /**
     * MySQL/MariaDB error code for a value too long for its column. replaceDuplicateValue answers
     * it by shortening the replacement.
     */
    private static final int ERROR_DATA_TOO_LONG = 1406;

    private final Connection connection;
    private final Pattern duplicateErrorRegex;
    /**
     * Holds each DuplicateValue whose UPDATE succeeded, appended from inside
     * replaceDuplicateValue. It is read only by writeChangedFieldsToFile.
     */
    private final List<DuplicateValue> changeList;

    public CharsetCollationUpdater(Connection connection) {
        this.connection = connection;

        // The table qualifier is optional, so "for key 'name'" and "for key 'tbl.name'" both leave
        // the bare key name in group "key". The value may be empty: MariaDB's in-place ALTER
        // reports "Duplicate entry ''", and findValue then looks through every row.
        duplicateErrorRegex = Pattern
                .compile(".*Duplicate entry '(?<value>.*)' for key '(?:(?<table>.+)\\.)?(?<key>.+)'");
        changeList = new ArrayList<>();
    }

    /**
     * Runs each table's ALTER until it succeeds, repairing colliding rows between attempts. A
     * non-duplicate error, an unrepairable duplicate, or the same duplicate reported twice in a
     * row ends the method with an exception.
     */
    public void convertToUtf8mb4() throws SQLException, DatabaseUpdateException {
        // This is declared outside the table loop, so the no-progress check below also spans table
        // boundaries. It only remembers the most recently replaced value.
        DuplicateValue previousDuplicateValue = null;
        List<Pair<String, String>> conversionList = getConversionQueries();

        for (Pair<String, String> conversion : conversionList) {
            String table = conversion.getLeft();
            String conversionUpdate = conversion.getRight();
            FBLogger.info("Converting character set of table: " + table);

            // Retries the same ALTER after each round of repairs. The loop exits only through the
            // break on success or through a thrown exception.
            while (true) {
                try {
                    DatabaseUtil.executeUpdate(connection, conversionUpdate);
                    break;
                } catch (SQLException e) {
                    if (e.getErrorCode() != ERROR_DUPLICATE_KEY) {
                        throw e;
                    }

                    // findDuplicateValues never returns an empty list: it either finds at least
                    // one row or throws. Because of that, each pass here either rewrites something
                    // or ends the method.
                    for (DuplicateValue duplicateValue : findDuplicateValues(e, table)) {
                        // Rethrows if the row just reported equals the one last replaced. Equality
                        // ignores newValue, so this means the rewrite did not clear the error, and
                        // retrying would loop forever.
                        if (Objects.equals(duplicateValue, previousDuplicateValue)) {
                            throw e;
                        } else {
                            duplicateValue.replaceDuplicateValue();
                            previousDuplicateValue = duplicateValue;
                        }
                    }
                }
            }
        }
    }

    private List<Pair<String, String>> getConversionQueries() throws SQLException {
        // Builds the ALTER text inside SQL, one row per table. table_type = 'BASE TABLE' excludes
        // views, which cannot be converted.
        String query = "SELECT\n" +
                "   table_name,\n" +
                "   CONCAT('ALTER TABLE ', table_name, ' CONVERT TO CHARACTER SET utf8mb4 COLLATE utf8mb4_unicode_ci')\n" +
                "FROM information_schema.tables\n" +
                "WHERE table_schema = SCHEMA() AND table_type = 'BASE TABLE'\n";

        return new DatabaseExecutionBuilder(connection, query)
                .executeQuery(resultSet -> Pair.of(resultSet.getString(1), resultSet.getString(2)));
    }

    /**
     * Returns the rows to rewrite for the duplicate-key error e on table, or throws
     * DatabaseUpdateException if none can be identified. The key name comes from the message, and
     * the key's columns come from information_schema.
     */
    public List<DuplicateValue> findDuplicateValues(SQLException e, String table)
            throws SQLException, DatabaseUpdateException {
        Matcher matcher = duplicateErrorRegex.matcher(e.getMessage());

        // If the message does not match the pattern, control skips to the exception at the end.
        if (matcher.find()) {
            String errorMessageValue = matcher.group("value");
            String key = matcher.group("key");

            // Returns one row per column of the named index in this table, each paired with the
            // column's data type. The count of rows decides which search strategy follows.
            String columnQuery = "SELECT\n" +
                    "   STATISTICS.COLUMN_NAME,\n" +
                    "   COLUMNS.DATA_TYPE\n" +
                    "FROM information_schema.STATISTICS\n" +
                    "INNER JOIN information_schema.COLUMNS\n" +
                    "    ON COLUMNS.TABLE_SCHEMA = STATISTICS.TABLE_SCHEMA\n" +
                    "    AND COLUMNS.TABLE_NAME = STATISTICS.TABLE_NAME\n" +
                    "    AND COLUMNS.COLUMN_NAME = STATISTICS.COLUMN_NAME\n" +
                    "WHERE STATISTICS.INDEX_NAME = ?\n" +
                    "    AND STATISTICS.TABLE_NAME = ?\n" +
                    "    AND STATISTICS.TABLE_SCHEMA = SCHEMA()\n";

            List<Pair<String, String>> columnList = new DatabaseExecutionBuilder(connection, columnQuery)
                    .withParameter(key)
                    .withParameter(table)
                    .executeQuery(resultSet -> Pair.of(resultSet.getString(1), resultSet.getString(2)));

            // For a single-column key, the value quoted in the error message is used to find the
            // row by prefix match.
            if (columnList.size() == 1) {
                for (Pair<String, String> columnAndType : columnList) {
                    String column = columnAndType.getLeft();
                    String type = columnAndType.getRight();

                    // Only varchar columns are repaired. A single non-varchar column falls through
                    // to the exception.
                    if (!type.equalsIgnoreCase("varchar")) {
                        continue;
                    }

                    // Returns null when no row both starts with the quoted value and collides with
                    // another row. In that case the exception below is thrown.
                    Pair<Long, String> idAndValue = findValue(table, column, errorMessageValue);

                    if (idAndValue != null) {
                        return Collections.singletonList(
                                new DuplicateValue(idAndValue.getLeft(), idAndValue.getRight(), key, table, column));
                    }
                }
            } else if (columnList.size() > 1) {
                // For a composite key, the quoted value is not used. Each varchar column is tried
                // in turn, and the rows that collide on it must match exactly on every other key
                // column.
                for (Pair<String, String> columnAndType : columnList) {
                    String column = columnAndType.getLeft();
                    String type = columnAndType.getRight();

                    if (!type.equalsIgnoreCase("varchar")) {
                        continue;
                    }

                    // The other columns are excluded by case-insensitive name comparison, the same
                    // way type is compared.
                    List<String> otherColumns = columnList.stream()
                            .map(Pair::getLeft)
                            .filter(col -> !col.equalsIgnoreCase(column))
                            .collect(Collectors.toList());

                    List<Pair<Long, String>> valueList = findValuesBruteForce(table, column, otherColumns);

                    if (valueList.isEmpty()) {
                        continue;
                    }

                    // The first varchar column that yields any collision wins. Every colliding row
                    // found on that column is returned for rewriting.
                    return valueList.stream()
                            .map(idAndValue -> new DuplicateValue(idAndValue.getLeft(), idAndValue.getRight(), key, table, column))
                            .collect(Collectors.toList());
                }
            }
        }

        // Reached when the message does not parse, the key has no columns in this table, none of
        // its columns is varchar, or no colliding row was found.
        throw new DatabaseUpdateException("Unable to parse database output. Cannot perform needed conversion.", e);
    }

    /**
     * Finds one row whose column starts with the error value and that equals another row under
     * <charset>_unicode_ci while differing under <charset>_general_ci. Returns its id and stored
     * value, or null.
     */
    private Pair<Long, String> findValue(String table, String column, String errorMessageValue)
            throws SQLException, DatabaseUpdateException {
        String charsetQuery = "SELECT CHARACTER_SET_NAME\n" +
                "FROM INFORMATION_SCHEMA.COLUMNS\n" +
                "WHERE COLUMNS.TABLE_SCHEMA = SCHEMA()\n" +
                "    AND COLUMNS.TABLE_NAME = ?\n" +
                "    AND COLUMNS.COLUMN_NAME = ?\n" +
                "LIMIT 1\n";

        // Looks up the column's current character set. It is used to name the two collations
        // compared in the collision query.
        String charset = new DatabaseExecutionBuilder(connection, charsetQuery)
                .withParameter(table)
                .withParameter(column)
                .executeQuery(resultSet -> resultSet.getString(1))
                .stream()
                .findFirst()
                .orElse("");

        // This is a cheap check that some row starts with the value before the self-join below is
        // run.
        String valueQuery = "SELECT id\n" +
                "FROM `" + table + "`\n" +
                "WHERE `" + column + "` LIKE CONCAT(?, '%')";
        // Puts a backslash before each backslash, % and _ so they match literally in LIKE, then
        // turns each ? into the single-character wildcard. For example, "a_b?" becomes "a\_b_",
        // which with the trailing % matches "a_bX" and "a_bXYZ".
        String escapedValue = errorMessageValue.replaceAll("[\\\\%_]", "\\\\$0").replace('?', '_');

        List<Long> idList = new DatabaseExecutionBuilder(connection, valueQuery)
                .withParameter(escapedValue)
                .executeQuery(resultSet -> resultSet.getLong(1));

        // If no row has the prefix, the collision query is skipped.
        if (idList.isEmpty()) {
            return null;
        }

        // Candidates are the rows matching the same LIKE pattern, and LIMIT 1 means at most one row
        // is returned even when several collide.
        String collisionQuery = "SELECT DISTINCT\n" +
                "    x.id,\n" +
                "    x.`" + column + "`\n" +
                "FROM `" + table + "` x\n" +
                "CROSS JOIN `" + table + "` y\n" +
                "WHERE x.id != y.id\n" +
                "    AND x.`" + column + "` LIKE CONCAT(?, '%')\n" +
                "    AND x.`" + column + "` COLLATE " + charset + "_unicode_ci =  y.`" + column + "` COLLATE " + charset + "_unicode_ci\n" +
                "    AND x.`" + column + "` COLLATE " + charset + "_general_ci != y.`" + column + "` COLLATE " + charset + "_general_ci\n" +
                "LIMIT 1";

        // x is the row with the prefix, and y is any other row that collides with it only under
        // the new-style collation. At most one pair is returned.
        List<Pair<Long, String>> valueList = new DatabaseExecutionBuilder(connection, collisionQuery)
                .withParameter(escapedValue)
                .executeQuery(resultSet -> Pair.of(resultSet.getLong(1), resultSet.getString(2)));

        if (!valueList.isEmpty()) {
            return valueList.get(0);
        }

        return null;
    }

    /**
     * Returns the id and value of every row that collides on column with an earlier row, where the
     * earlier row also has equal values in all otherColumns. No prefix filter from the error
     * message is applied.
     */
    private List<Pair<Long, String>> findValuesBruteForce(String table, String column, List<String> otherColumns)
            throws SQLException {
        String charsetQuery = "SELECT CHARACTER_SET_NAME\n" +
                "FROM INFORMATION_SCHEMA.COLUMNS\n" +
                "WHERE COLUMNS.TABLE_SCHEMA = SCHEMA()\n" +
                "    AND COLUMNS.TABLE_NAME = ?\n" +
                "    AND COLUMNS.COLUMN_NAME = ?\n" +
                "LIMIT 1\n";

        // This is the same charset lookup as in findValue. It names the collations used in the
        // self-join.
        String charset = new DatabaseExecutionBuilder(connection, charsetQuery)
                .withParameter(table)
                .withParameter(column)
                .executeQuery(resultSet -> resultSet.getString(1))
                .stream()
                .findFirst()
                .orElse("");

        // x.id < y.id reports only the higher id of each colliding pair, so one row keeps its
        // value. For example, colliding ids 3, 5 and 7 yield 5 and 7. DISTINCT stops 7 from
        // appearing twice.
        String bruteforceQuery = "SELECT DISTINCT\n" +
                "    y.id,\n" +
                "    y.`" + column + "`\n" +
                "FROM `" + table + "` x\n" +
                "CROSS JOIN `" + table + "` y\n" +
                "WHERE x.id < y.id\n" +
                "    AND x.`" + column + "` COLLATE " + charset + "_unicode_ci =  y.`" + column + "` COLLATE " + charset + "_unicode_ci\n" +
                "    AND x.`" + column + "` COLLATE " + charset + "_general_ci != y.`" + column + "` COLLATE " + charset + "_general_ci\n" +
                "    AND " + otherColumns.stream()
                .map(otherColumn -> "x.`" + otherColumn + "` = y.`" + otherColumn + "`")
                .collect(Collectors.joining("\n    AND "));

        // The whole table is cross-joined with itself, so the cost grows with the square of its
        // row count.
        return new DatabaseExecutionBuilder(connection, bruteforceQuery)
                .executeQuery(resultSet -> Pair.of(resultSet.getLong(1), resultSet.getString(2)));
    }

    /**
     * Writes one CSV line per recorded change, plus a header line, and returns the file path.
     * Returns null when nothing was changed.
     */
    public Path writeChangedFieldsToFile() throws IOException {
        if (changeList.isEmpty()) {
            return null;
        }

        // The name has only minute resolution. Files.newOutputStream with no options truncates an
        // existing file, so two runs within the same minute overwrite each other's log.
        String timestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd-HH-mm").format(LocalDateTime.now());
        // The path is relative to the process working directory, two levels up, under logs. The
        // directory must already exist for the write to succeed.
        Path outputFile = Paths.get("..", "..", "logs", "character_set_conversion_changes_" + timestamp + ".csv");

        try (OutputStream out = Files.newOutputStream(outputFile)) {
            // getHeader does not depend on instance fields, so taking it from the first entry is
            // enough.
            StringRowData header = changeList.get(0).getHeader();
            out.write(header.toString().getBytes(StandardCharsets.UTF_8));
            out.write('\n');

            for (DuplicateValue duplicateValue : changeList) {
                StringRowData rowData = duplicateValue.toRowData();
                out.write(rowData.toString().getBytes(StandardCharsets.UTF_8));
                out.write('\n');
            }

            out.flush();
            FBLogger.info("Character set conversion changes logged to " + outputFile.toAbsolutePath());
        }

        return outputFile;
    }

    /*
     * Inner class to simplify having to pass around duplicate value parameters
     */
    class DuplicateValue {
        /**
         * Primary key of the row to rewrite. The UPDATE targets it by the id column.
         */
        long id;
        String value;
        String key;
        String table;
        String column;
        /**
         * Set by replaceDuplicateValue. It holds the value finally stored, and is null until that
         * method runs.
         */
        String newValue;

        private DuplicateValue(long id, String value, String key, String table, String column) {
            this.id = id;
            this.value = value;
            this.key = key;
            this.table = table;
            this.column = column;
        }

        /**
         * Rewrites the row's column with a value that fits the column and does not violate the
         * unique key. The change is recorded in the enclosing changeList only once the UPDATE
         * succeeds.
         */
        public void replaceDuplicateValue() throws SQLException {
            FBLogger.warn("Conversion error detected for value '" + value + "'.");
            // The first attempt prefixes a single "|". For example, "abc" becomes "|abc".
            newValue = "|" + value;

            // Each failed UPDATE adjusts newValue and retries. Only an error other than too-long
            // or duplicate ends the loop, by rethrowing it.
            while (true) {
                try {
                    String collisionFixUpdate = "UPDATE `" + table + "`\n" +
                            "SET `" + column + "` = ?\n" +
                            "WHERE id = ?";
                    new DatabaseExecutionBuilder(connection, collisionFixUpdate)
                            .withParameter(newValue)
                            .withParameter(id)
                            .executeUpdate();

                    // This adds to the outer instance's list, so the entry is later written out by
                    // writeChangedFieldsToFile.
                    changeList.add(this);
                    FBLogger.warn("Replacing duplicate value '" + value + "' with '" + newValue + "'.");
                    break;
                } catch (SQLException e) {
                    // Trace for "abc" in a 3-character column: "|abc" is too long and becomes
                    // "|ab". If that is a duplicate, it becomes "||ab", which is too long and
                    // becomes "||a".
                    if (e.getErrorCode() == ERROR_DATA_TOO_LONG) {
                        /*
                         * A field was too small to hold the new replacement value - Chop off the last character
                         * to keep trying the replacement value
                         */
                        newValue = newValue.substring(0, newValue.length() - 1);
                    } else if (e.getErrorCode() == ERROR_DUPLICATE_KEY) {
                        /*
                         * If we keep getting duplicate value errors, just keep adding more to the replacement
                         * value until we get to let it through
                         */
                        newValue = "|" + newValue;
                    } else {
                        FBLogger.error(e.getMessage(), e);
                        throw e;
                    }

                    // Trace for "a" in a 1-character column: "|a" is too long and becomes "|".
                    // That is all padding, so it is replaced by one random UUID character.
                    if (newValue.codePoints().allMatch(c -> c == '|')) {
                        /*
                         * Once we've gotten down to nothing but the padding characters, start replacing
                         * the original with a random UUID
                         */
                        int length = newValue.length();
                        newValue = UUID.randomUUID().toString();
                        // A UUID string is 36 characters. It is cut to the length the padding had
                        // reached, so it fits wherever the last attempt nearly fit.
                        newValue = newValue.substring(0, Math.min(newValue.length(), length));
                    }
                }
            }
        }

        /**
         * Column names shared by the CSV header line and each row's named fields.
         */
        public StringRowData getHeader() {
            return new StringRowData(new String[]{"Table", "Column", "Old Value", "New Value"});
        }

        /**
         * Starts from an empty row and assigns each value by column name, using the header's
         * names.
         */
        public StringRowData toRowData() {
            StringRowData rowData = new StringRowData(new String[0]);
            rowData.setColumnNames(getHeader());
            rowData.set("Table", table);
            rowData.set("Column", column);
            rowData.set("Old Value", value);
            rowData.set("New Value", newValue);

            return rowData;
        }

        @Override
        public boolean equals(Object o) {
            // newValue is deliberately not compared. That lets convertToUtf8mb4 recognise the same
            // row and value being reported again after a rewrite.
            if (o == null || getClass() != o.getClass()) return false;
            DuplicateValue that = (DuplicateValue) o;
            return id == that.id &&
                    Objects.equals(value, that.value) &&
                    Objects.equals(key, that.key) &&
                    Objects.equals(table, that.table) &&
                    Objects.equals(column, that.column);
        }

        @Override
        public int hashCode() {
            // Hashes the same fields that equals compares, excluding newValue, so the two stay
            // consistent.
            return Objects.hash(id, value, key, table, column);
        }
    }
}
