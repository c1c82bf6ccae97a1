/*
 * Builds a throwaway Firebird database for one migration test and removes it afterwards. create
 * makes a world-writable temporary folder and runs isql-fb to create the file through the server.
 * Over one connection without auto-commit it then creates the TABLES, inserts the sample rows and
 * lets Hibernate's schema update add the entity tables and columns, committing after each stage.
 * Hibernate reads the schema over its own data source, so the earlier stages must be committed
 * before it runs. close deletes the whole folder, and create calls it itself when any stage fails.
 */
package com.dortevia.dbversioning.migration;

import com.dortevia.dbversioning.DatabaseUtil;
import com.evnt.eve.spring.Firebird21Dialect;
import com.evnt.util.Money;
import com.evnt.util.Quantity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import jakarta.persistence.Column;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.reflections.Reflections;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.hibernate5.LocalSessionFactoryBuilder;

/**
 * An old Firebird database for one migration test, made through the local Firebird 3 server
 * (localhost:3050, SYSDBA) in a folder of its own that the server's user can write to, and deleted
 * with that folder on close. It holds the tables that {@code DatabaseValidation} checks and that
 * {@code DatabaseMigration.updateFirebirdTables} alters, in their old form, with a few rows:
 * {@code DatabaseVersion} up to the version asked for, and a duplicate part number ("Widget" and
 * "WIDGET", ids 4 and 9) that the validation makes unique. It also holds the table of every entity
 * that the migration copies (those under {@code com.dortevia.fbdata}), as Hibernate's schema update
 * makes them through {@code Firebird21Dialect}, with every entity column set: each one that the
 * rows above leave empty gets two rows, and the rows above get a value where they have none.
 */
public final class OldFirebirdDatabase implements AutoCloseable {

    /** SYSDBA's password on the test server: the value of {@code DatabaseMigration.FIREBIRD_PASSWORD}. */
    public static final String PASSWORD = "<FIREBIRD_PASSWORD>";

    /**
     * The leading space lets the type be appended straight after a column name, as in "name" +
     * VARCHAR giving "name VARCHAR(60)".
     */
    private static final String VARCHAR = " VARCHAR(60)";
    private static final String INTEGER = " INTEGER";

    /** Each table's columns after its id; reportToModule, which has no id yet, is made apart. */
    private static final String[][] TABLES = {
        {"address", "addressName" + VARCHAR, "accountId" + INTEGER},
        {"accountGroup", "name" + VARCHAR},
        {"asAccount", "name" + VARCHAR},
        {"assocPrice", "productId" + INTEGER, "assocPriceTypeId" + INTEGER},
        {"assocPriceType", "name" + VARCHAR},
        {"bom", "num" + VARCHAR},
        {"bomItemGroup", "name" + VARCHAR, "bomId" + INTEGER},
        {"calCategory", "name" + VARCHAR, "parentId" + INTEGER},
        {"carrier", "name" + VARCHAR},
        {"carrierService", "name" + VARCHAR, "code" + VARCHAR, "carrierId" + INTEGER},
        {"cartonType", "name" + VARCHAR},
        {"countryConst", "name" + VARCHAR, "abbreviation" + VARCHAR},
        {"currency", "name" + VARCHAR},
        {"customer", "name" + VARCHAR, "number" + VARCHAR, "parentId" + INTEGER},
        {"customerParts", "productId" + INTEGER, "customerId" + INTEGER},
        {"customField", "name" + VARCHAR, "tableId" + INTEGER},
        {"customList", "name" + VARCHAR},
        {"customListItem", "name" + VARCHAR, "listId" + INTEGER},
        {"dataExport", "name" + VARCHAR, "sql" + VARCHAR},
        {"DatabaseVersion", "version" + INTEGER, "alterCommand" + VARCHAR, "dateUpdated TIMESTAMP"},
        {"defaultLocation", "partId" + INTEGER, "locationGroupId" + INTEGER},
        {"fbSchedule", "name" + VARCHAR, "lastChangedUserId" + INTEGER},
        {"fobPoint", "name" + VARCHAR},
        {"integratedApp", "name" + VARCHAR},
        {"itemAdjust", "name" + VARCHAR, "incomeAsAccountId" + INTEGER, "expenseAsAccountId" + INTEGER},
        {"location", "name" + VARCHAR, "locationGroupId" + INTEGER},
        {"locationGroup", "name" + VARCHAR},
        {"mo", "num" + VARCHAR},
        {"module", "name" + VARCHAR},
        {"part", "num" + VARCHAR, "rev" + VARCHAR, "cogsAccountId" + INTEGER, "inventoryAccountId" + INTEGER, "adjustmentAccountId" + INTEGER,
            "varianceAccountId" + INTEGER, "scrapAccountId" + INTEGER},
        {"partCost", "partId" + INTEGER},
        {"partReorder", "partId" + INTEGER, "locationGroupId" + INTEGER},
        {"partToTracking", "partId" + INTEGER, "partTrackingId" + INTEGER},
        {"partTracking", "name" + VARCHAR},
        {"paymentGateway", "name" + VARCHAR},
        {"paymentMethod", "name" + VARCHAR},
        {"paymentTerms", "name" + VARCHAR},
        {"pick", "num" + VARCHAR},
        {"pluginData", "plugin" + VARCHAR, "groupName" + VARCHAR, "key" + VARCHAR},
        {"pluginProperties", "plugin" + VARCHAR, "key" + VARCHAR},
        {"po", "num" + VARCHAR},
        {"poItem", "poId" + INTEGER},
        {"posTransaction", "change DOUBLE PRECISION", "amount DOUBLE PRECISION", "soId" + INTEGER, "depositToAccountId" + INTEGER},
        {"pricingRule", "name" + VARCHAR},
        {"product", "num" + VARCHAR, "incomeAccountId" + INTEGER},
        {"productToTree", "productId" + INTEGER, "productTreeId" + INTEGER},
        {"productTree", "name" + VARCHAR, "parentId" + INTEGER},
        {"qbClass", "name" + VARCHAR, "parentId" + INTEGER},
        {"quickList", "name" + VARCHAR, "customerId" + INTEGER},
        {"receiptItem", "partId" + INTEGER},
        {"register", "name" + VARCHAR},
        {"report", "name" + VARCHAR, "reportTreeId" + INTEGER, "lastChangedUserId" + INTEGER},
        {"reportTree", "name" + VARCHAR, "parentId" + INTEGER, "userId" + INTEGER},
        {"rma", "num" + VARCHAR},
        {"ship", "num" + VARCHAR},
        {"shippingImport", "ignore SMALLINT"},
        {"shipTerms", "name" + VARCHAR},
        {"so", "num" + VARCHAR, "residentialFlag SMALLINT"},
        {"stateConst", "name" + VARCHAR, "code" + VARCHAR, "countryConstId" + INTEGER},
        {"sysProperties", "sysKey" + VARCHAR},
        {"sysUser", "userName" + VARCHAR},
        {"tag", "num" + VARCHAR, "partId INTEGER NOT NULL"},
        {"taxRate", "name" + VARCHAR, "taxAccountId" + INTEGER},
        {"uom", "name" + VARCHAR, "code" + VARCHAR},
        {"uomConversion", "toUomId" + INTEGER, "fromUomId" + INTEGER},
        {"upsAccount", "number" + VARCHAR},
        {"upsCod", "name" + VARCHAR},
        {"userGroup", "name" + VARCHAR},
        {"userGroupRel", "userId" + INTEGER, "groupId" + INTEGER},
        {"userProperties", "userId" + INTEGER, "userKey" + VARCHAR},
        {"userToLg", "userId" + INTEGER, "locationGroupId" + INTEGER},
        {"vendor", "name" + VARCHAR},
        {"vendorCostRule", "name" + VARCHAR, "vendorId" + INTEGER, "partId" + INTEGER},
        {"vendorParts", "partId" + INTEGER, "vendorId" + INTEGER, "uomId" + INTEGER},
        {"wo", "num" + VARCHAR},
        {"woAssignedUsers", "userId" + INTEGER, "woId" + INTEGER},
        {"woItem", "woId" + INTEGER},
        {"xo", "num" + VARCHAR},
    };

    /**
     * Owned by this object and deleted as a whole by close, with anything else the test writes
     * into it.
     */
    private final Path folder;
    private final Path file;

    private OldFirebirdDatabase(Path folder) {
        this.folder = folder;
        // The database file always has the fixed name shop.fdb inside the folder.
        this.file = folder.resolve("shop.fdb");
    }

    /**
     * Makes the database with its tables and rows, its highest {@code DatabaseVersion} being
     * {@code version}.
     */
    public static OldFirebirdDatabase create(int version) throws IOException, InterruptedException, SQLException {
        Path folder = Files.createTempDirectory("old-firebird");
        // The Firebird server creates and writes the file as its own user, not as the test's user,
        // so the folder must be writable by everyone; this works only on a file system with POSIX
        // permissions, otherwise it throws UnsupportedOperationException.
        Files.setPosixFilePermissions(folder, PosixFilePermissions.fromString("rwxrwxrwx"));
        OldFirebirdDatabase database = new OldFirebirdDatabase(folder);
        // Any failure from here on deletes the folder, with any half-made file, before the
        // exception is passed on; RuntimeException is caught too, so reflection or Hibernate
        // errors also clean up.
        try {
            database.createFile();
            // One connection serves all three stages. Each commit makes its stage durable and
            // visible before the next begins, above all before Hibernate's separate connection
            // inspects the schema.
            try (Connection connection = database.connect()) {
                database.createTables(connection);
                connection.commit();
                database.insertRows(connection, version);
                connection.commit();
                database.addEntityTables(connection);
                connection.commit();
            }
            return database;
        } catch (IOException | InterruptedException | SQLException | RuntimeException e) {
            database.close();
            throw e;
        }
    }

    /** The database file's path, as the migration window takes it. */
    public String getPath() {
        return file.toString();
    }

    /** The URL that {@code DatabaseMigration.createConnection} and the validation take. */
    public String getUrl() {
        // Firebird's own "host/port:path" form, which isql-fb also takes in the CREATE DATABASE
        // script.
        return "localhost/3050:" + file;
    }

    /** A connection as SYSDBA, without auto-commit. */
    public Connection connect() throws SQLException {
        // The jdbc:firebirdsql form puts host:port before the file path; callers must commit,
        // since auto-commit is off.
        Connection connection = DriverManager.getConnection(jdbcUrl(), "SYSDBA", PASSWORD);
        connection.setAutoCommit(false);
        return connection;
    }

    /** The tables of the entities that the migration copies, as the workers take them. */
    public static Set<Class<?>> entityTables() {
        // Scans the classpath on every call and gives every class under that package prefix that
        // carries @Table.
        return new Reflections("com.dortevia.fbdata").getTypesAnnotatedWith(Table.class);
    }

    /** Deletes the folder with the database and whatever the test left beside it. */
    @Override
    public void close() throws IOException {
        try (Stream<Path> paths = Files.walk(folder)) {
            // Reverse order puts each path after everything beneath it, so files and subfolders
            // are deleted before the folder that holds them, and the folder itself last.
            for (Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(path);
            }
        }
    }

    private void createFile() throws IOException, InterruptedException {
        Path script = folder.resolve("create.sql");
        // The script names the server URL, so the server rather than isql-fb creates the file,
        // with 8192-byte pages and UTF8 as the default character set.
        Files.writeString(script, "CREATE DATABASE '" + getUrl() + "' USER 'SYSDBA' PASSWORD '" + PASSWORD
                + "' PAGE_SIZE 8192 DEFAULT CHARACTER SET UTF8;\n", StandardCharsets.UTF_8);
        // isql-fb must be on the PATH; error output is merged into the standard output, so a
        // failure message carries whatever it printed.
        Process isql = new ProcessBuilder("isql-fb", "-q", "-i", script.toString()).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so the process cannot stall on a full
        // pipe.
        String output = new String(isql.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Both the exit code and the file's existence are checked, since either alone may not show
        // a failed creation.
        if (isql.waitFor() != 0 || !Files.exists(file)) {
            throw new IOException("isql-fb could not create " + file + ": " + output);
        }
        // Only reached on success; after a failure the script stays in the folder until close
        // deletes it.
        Files.delete(script);
    }

    private void createTables(Connection connection) throws SQLException {
        try (Statement statement = connection.createStatement()) {
            for (String[] table : TABLES) {
                // Every table gets an integer primary key id first; for example {"carrier", "name
                // VARCHAR(60)"} becomes CREATE TABLE carrier (id INTEGER NOT NULL PRIMARY KEY,
                // name VARCHAR(60)).
                StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table[0]).append(" (id INTEGER NOT NULL PRIMARY KEY");
                for (int column = 1; column < table.length; column++) {
                    sql.append(", ").append(table[column]);
                }
                statement.executeUpdate(sql.append(')').toString());
            }
            // Without a primary key this table can hold the identical rows inserted below.
            statement.executeUpdate("CREATE TABLE reportToModule (reportId INTEGER, moduleId INTEGER)");
        }
    }

    private void insertRows(Connection connection, int version) throws SQLException {
        String versionSql = "INSERT INTO DatabaseVersion (id, version, alterCommand, dateUpdated) VALUES (?, ?, ?, CURRENT_TIMESTAMP)";
        // Two version rows, 92 and the one asked for; create(95), for example, leaves versions 92
        // and 95.
        DatabaseUtil.executeUpdate(connection, versionSql, 1, 92, "v92");
        DatabaseUtil.executeUpdate(connection, versionSql, 2, version, "v" + version);
        DatabaseUtil.executeUpdate(connection, "INSERT INTO sysUser (id, userName) VALUES (?, ?)", 1, "jsmith");
        DatabaseUtil.executeUpdate(connection, "INSERT INTO sysUser (id, userName) VALUES (?, ?)", 2, "mjones");
        String partSql = "INSERT INTO part (id, num, rev, cogsAccountId) VALUES (?, ?, ?, ?)";
        DatabaseUtil.executeUpdate(connection, partSql, 0, "NONE", "", 0);
        // These two part numbers differ only in case; tag 2 below points at part 4.
        DatabaseUtil.executeUpdate(connection, partSql, 4, "Widget", "A", 1);
        DatabaseUtil.executeUpdate(connection, partSql, 9, "WIDGET", "B", 1);
        DatabaseUtil.executeUpdate(connection, "INSERT INTO tag (id, num, partId) VALUES (?, ?, ?)", 1, "1", 0);
        DatabaseUtil.executeUpdate(connection, "INSERT INTO tag (id, num, partId) VALUES (?, ?, ?)", 2, "2", 4);
        DatabaseUtil.executeUpdate(connection, "INSERT INTO product (id, num, incomeAccountId) VALUES (?, ?, ?)", 0, "NONE", 0);
        DatabaseUtil.executeUpdate(connection, "INSERT INTO product (id, num, incomeAccountId) VALUES (?, ?, ?)", 1, "Widget", 1);
        DatabaseUtil.executeUpdate(connection, "INSERT INTO asAccount (id, name) VALUES (?, ?)", 0, "None");
        DatabaseUtil.executeUpdate(connection, "INSERT INTO asAccount (id, name) VALUES (?, ?)", 1, "Sales");
        DatabaseUtil.executeUpdate(connection, "INSERT INTO upsCod (id, name) VALUES (?, ?)", 0, "None");
        String moduleSql = "INSERT INTO reportToModule (reportId, moduleId) VALUES (?, ?)";
        // The pair (1, 1) is inserted twice on purpose, next to (1, 2), giving reportToModule an
        // exact duplicate row.
        DatabaseUtil.executeUpdate(connection, moduleSql, 1, 1);
        DatabaseUtil.executeUpdate(connection, moduleSql, 1, 1);
        DatabaseUtil.executeUpdate(connection, moduleSql, 1, 2);
        DatabaseUtil.executeUpdate(connection, "INSERT INTO report (id, name, reportTreeId) VALUES (?, ?, ?)", 1, "Sales", 1);
        DatabaseUtil.executeUpdate(connection, "INSERT INTO fbSchedule (id, name) VALUES (?, ?)", 1, "Nightly");
        // residentialFlag 1 is the value the migration carries into shipToResidential.
        DatabaseUtil.executeUpdate(connection, "INSERT INTO so (id, num, residentialFlag) VALUES (?, ?, ?)", 1, "S1", 1);
        DatabaseUtil.executeUpdate(connection, "INSERT INTO poItem (id, poId) VALUES (?, ?)", 1, 1);
        String paymentSql = "INSERT INTO posTransaction (id, change, amount, soId) VALUES (?, ?, ?, ?)";
        // Two payments on so 1, one with change 0.0 and one with 0.5, stored as DOUBLE PRECISION.
        DatabaseUtil.executeUpdate(connection, paymentSql, 1, 0.0, 10.0, 1);
        DatabaseUtil.executeUpdate(connection, paymentSql, 2, 0.5, 5.5, 1);
        DatabaseUtil.executeUpdate(connection, "INSERT INTO pluginProperties (id, plugin, key) VALUES (?, ?, ?)", 1, "shop", "colour");
        DatabaseUtil.executeUpdate(connection, "INSERT INTO pluginData (id, plugin, groupName, key) VALUES (?, ?, ?, ?)",
                1, "shop", "general", "colour");
    }

    private String jdbcUrl() {
        return "jdbc:firebirdsql://localhost:3050/" + file;
    }

    private void addEntityTables(Connection connection) throws SQLException {
        // Hibernate opens its own connection through this data source, which is why create commits
        // the earlier stages first.
        LocalSessionFactoryBuilder builder = new LocalSessionFactoryBuilder(new DriverManagerDataSource(jdbcUrl(), "SYSDBA", PASSWORD));
        builder.scanPackages("com.dortevia.fbdata");
        builder.setProperty("hibernate.dialect", Firebird21Dialect.class.getName());
        // "update" creates the entity tables that are missing and adds the missing entity columns
        // to the tables made above, dropping nothing; building the session factory runs it, and
        // closing the factory releases its connections.
        builder.setProperty("hibernate.hbm2ddl.auto", "update");
        builder.buildSessionFactory().close();

        for (Class<?> entity : entityTables()) {
            String table = entity.getAnnotation(Table.class).name();
            List<String> columns = new ArrayList<>();
            List<Field> fields = new ArrayList<>();
            // Only the class's own fields are read, not inherited ones. columns and fields stay
            // parallel lists, so index i in one matches index i in the other.
            for (Field field : entity.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null || field.isAnnotationPresent(Id.class)) {
                    // a name that Hibernate quotes (`name`) takes Firebird's quotes
                    columns.add(column != null ? column.name().replace('`', '"') : field.getName());
                    fields.add(field);
                }
            }
            // A table that already got rows from insertRows only has its empty columns filled;
            // every other entity table gets two new rows.
            if (DatabaseUtil.hasResults(connection, "SELECT 1 FROM " + table)) {
                // the rows made above: the entity's columns that they leave empty get a value
                for (int column = 0; column < columns.size(); column++) {
                    // Id columns are left alone, and only NULL values are replaced with the row-1
                    // sample, so values set in insertRows stay. For example,
                    // part.inventoryAccountId, empty in all three parts, becomes 1 for an Integer
                    // field.
                    if (!fields.get(column).isAnnotationPresent(Id.class)) {
                        DatabaseUtil.executeUpdate(connection, "UPDATE " + table + " SET " + columns.get(column) + " = ? WHERE "
                                + columns.get(column) + " IS NULL", sample(fields.get(column), 1));
                    }
                }
                continue;
            }
            // columns.size() - 1 copies of "?, " plus a last "?"; three columns give "?, ?, ?". An
            // entity with no mapped column would make repeat throw IllegalArgumentException.
            String sql = "INSERT INTO " + table + " (" + String.join(", ", columns) + ") VALUES ("
                    + "?, ".repeat(columns.size() - 1) + "?)";
            // Rows 1 and 2 take every value from sample, so integer ids and foreign keys both
            // become 1 and 2 and point at rows of the same numbers.
            for (int row = 1; row <= 2; row++) {
                List<Object> values = new ArrayList<>();
                for (Field field : fields) {
                    values.add(sample(field, row));
                }
                DatabaseUtil.executeUpdate(connection, sql, values.toArray());
            }
        }
        try (Statement statement = connection.createStatement()) {
            // the migration renames residentialFlag to this column: an old database has none
            statement.executeUpdate("ALTER TABLE so DROP shipToResidential");
        }
    }

    /**
     * A value of the field's type for the given row; strings fit in ten characters and in their
     * column, custom fields are a JSON object.
     */
    private static Object sample(Field field, int row) {
        Class<?> type = field.getType();
        // Checked before the type, so a field named customFields always gets JSON whatever its
        // type.
        if (field.getName().equals("customFields")) {
            return "{\"" + row + "\": {\"name\": \"Colour\", \"value\": \"red\"}}";
        } else if (type == String.class) {
            // The first eight letters of the field name plus the row, then cut to the @Column
            // length; "description" in row 2 gives "descript2", and a length of 5 gives "descr".
            // Any String field that reaches this branch needs @Column, or getAnnotation returns
            // null.
            String value = field.getName().substring(0, Math.min(8, field.getName().length())) + row;
            return value.substring(0, Math.min(value.length(), field.getAnnotation(Column.class).length()));
        } else if (type == Boolean.class || type == boolean.class) {
            // Row 1 gives true and row 2 gives false, so both values occur.
            return row == 1;
        } else if (type == java.util.Date.class) {
            return new Timestamp(System.currentTimeMillis());
        } else if (type == Double.class || type == Money.class || type == Quantity.class) {
            // Double, Money and Quantity fields get 1.25 in row 1 and 2.25 in row 2.
            return new BigDecimal(row + ".25");
        }
        // Every other type, integers included, gets the row number as an Integer.
        return row;
    }
}
