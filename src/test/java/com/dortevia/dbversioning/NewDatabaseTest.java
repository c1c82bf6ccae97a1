/*
 * Builds new databases with NewDatabaseController for several countries, with and without demo
 * data, and checks what each one contains. The create helper runs the controller together with the
 * checks every country shares, and each test then compares its own COUNTRY_ROWS line and any extra
 * rows. The failure tests connect as a user without the insert right so that the data steps fail,
 * then call databases to see whether the schema was dropped or kept. One test switches a server
 * property on and must switch it off again so that later tests are unaffected.
 */
package com.dortevia.dbversioning;

import static com.dortevia.dbversioning.DatabaseUpdaterTest.assertObjectsCreated;
import static com.dortevia.dbversioning.TestDatabase.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dortevia.dbversioning.creation.NewDatabaseController;
import com.dortevia.sdk.constants.CountryConst;
import com.dortevia.sdk.constants.installer.IndustryTypeConst;
import com.dortevia.util.FbiException;
import com.dortevia.util.PropertyConst;
import com.evnt.eve.database.DatabaseSettings;
import com.evnt.eve.database.MySqlConnectionBuilder;
import com.evnt.util.ServerProperties;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Creating a new database on an empty one, with its default data or with demo data.
 */
class NewDatabaseTest {

    /**
     * One line per database: the QBVersion property, home currency code, tax rate and vendor
     * counts, the liter unit code, and the costing method. CONCAT_WS skips NULL parts, so a
     * missing value would shorten the line rather than show, which is why the costing method goes
     * through IFNULL.
     */
    private static final String COUNTRY_ROWS = "SELECT CONCAT_WS(' ', (SELECT sysValue FROM sysproperties WHERE sysKey = 'QBVersion'),"
            + " (SELECT code FROM currency WHERE homeCurrency), (SELECT COUNT(*) FROM taxrate), (SELECT COUNT(*) FROM vendor),"
            + " (SELECT MAX(code) FROM uom WHERE name IN ('Liter', 'Litre')),"
            + " IFNULL((SELECT sysValue FROM sysproperties WHERE sysKey = 'Acct Costing Method'), 'no costing method'))";

    /**
     * Creates the database with its default data and checks what every country shares: version
     * 208 and no update due, the core and report rows, triggers, procedures and views.
     */
    private static void create(TestDatabase db, String costingMethod, CountryConst country, String countryRows)
            throws Exception {
        // The first two arguments create a new schema and leave out demo data.
        new NewDatabaseController(db.getSettings(), costingMethod, country, IndustryTypeConst.GENERAL)
                .createHibernateMySQLDatabase(true, false, null);

        // A freshly created database must already be at the updater's target, with no update due.
        assertFalse(new DatabaseUpdater(db.getSettings(), true).needsUpdate());
        try (Connection connection = db.connect()) {
            // GROUP_CONCAT returns one row, so the value 208 means databaseversion holds exactly
            // one row.
            assertEquals(List.of("208"), strings(connection, "SELECT GROUP_CONCAT(version) FROM databaseversion"));
            // Each subquery must give a single row, so there is one location group, and the
            // company address must be in UT whatever the country.
            assertEquals(List.of("admin Main UT " + country.getId()), strings(connection, "SELECT CONCAT_WS(' ',"
                    + " (SELECT userName FROM sysuser WHERE id = 1), (SELECT name FROM locationgroup),"
                    + " (SELECT s.code FROM company c JOIN address a ON a.accountId = c.accountId JOIN stateconst s ON s.id = a.stateId),"
                    + " (SELECT sysValue FROM sysproperties WHERE sysKey = 'HomeCountry'))"));
            // every report right and every module's report names a report that is there
            assertEquals(List.of("0 0"), strings(connection, "SELECT CONCAT((SELECT COUNT(*) FROM useraccess"
                    + " WHERE moduleName LIKE 'Report-%' AND SUBSTRING(moduleName, 8) NOT IN (SELECT id FROM report)),"
                    + " ' ', (SELECT COUNT(*) FROM reporttomodule WHERE reportId NOT IN (SELECT id FROM report)))"));
            assertEquals(List.of("Pick Ticket"), strings(connection,
                    "SELECT r.name FROM module m JOIN report r ON r.id = m.defaultReportId WHERE m.name = 'Picking'"));
            // The country-specific line, compared whole, so any part missing or extra fails the
            // test.
            assertEquals(List.of(countryRows), strings(connection, COUNTRY_ROWS));
            assertObjectsCreated(connection);
        }
    }

    static List<String> databases(TestDatabase db) throws SQLException {
        DatabaseSettings settings = db.getSettings();
        // Connects to the host without choosing a database, so the listing works whether or not
        // the test database still exists; an empty list means it was dropped.
        try (Connection connection = MySqlConnectionBuilder.createHostConnection(settings.getHost(), settings.getPort(),
                settings.getUsername(), settings.getCleanPassword())) {
            return strings(connection, "SHOW DATABASES LIKE '" + settings.getDbName() + "'");
        }
    }

    @Test
    void newDatabaseForTheUnitedStates() throws Exception {
        try (TestDatabase db = new TestDatabase()) {
            // FIFO ends up as the Acct Costing Method property, the last word of the line.
            create(db, "FIFO", CountryConst.US, "US USD 1 0 L FIFO");
            try (Connection connection = db.connect()) {
                // an inventory log's lot number, as the tracking summary gives it
                DatabaseUtil.executeUpdate(connection, "INSERT INTO tiinventorylog (inventoryLogId, partTrackingId, info)"
                        + " SELECT 1, id, 'L-7' FROM parttracking WHERE abbr = 'Lot#'");
                // The view shows the tracking abbreviation, a colon and the logged value.
                assertEquals(List.of("Lot#: L-7"), strings(connection, "SELECT trackValue FROM invlogtrackingsummary"));
            }
        }
    }

    @Test
    void newDatabaseForAustralia() throws Exception {
        try (TestDatabase db = new TestDatabase()) {
            // A null costing method stores no property, so the line ends with the placeholder;
            // Australia also gets 20 tax rates and one vendor.
            create(db, null, CountryConst.AU, "AU AUD 20 1 L no costing method");
            try (Connection connection = db.connect()) {
                // rates are fractions: GST on imports is 10 %, as GST is
                assertEquals(List.of("IMPC 0.1", "IMPG 0.1"), strings(connection,
                        "SELECT CONCAT_WS(' ', code, rate) FROM taxrate WHERE code IN ('IMPC', 'IMPG') ORDER BY code"));
            }
        }
    }

    @Test
    void newDatabaseForAnyOtherCountry() throws Exception {
        try (TestDatabase db = new TestDatabase()) {
            // For GB the expected QBVersion is CA while the currency is GBP, and an empty costing
            // method leaves the property unset, as null does.
            create(db, "", CountryConst.GB, "CA GBP 1 2 L no costing method");
        }
    }

    @Test
    void newDatabaseWithTheEntitiesTables() throws Exception {
        // The property is removed in finally so that later tests in the same JVM do not inherit
        // it.
        ServerProperties.setProperty(PropertyConst.DB_NEW_HIBERNATE, true);
        try (TestDatabase db = new TestDatabase()) {
            create(db, "FIFO", CountryConst.US, "US USD 1 0 L FIFO");
            try (Connection connection = db.connect()) {
                // Hibernate made the tables: the structure script's bireport has no entity
                assertEquals(List.of("0"), strings(connection,
                        "SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = SCHEMA() AND table_name = 'bireport'"));
            }
        } finally {
            ServerProperties.removeProperty(PropertyConst.DB_NEW_HIBERNATE);
        }
    }

    /**
     * Creates the database as a user that may build the schema but not write rows, so that the
     * default inserts or the demo script fail, and gives the message of the FbiException.
     */
    private static String createWithoutInsertRight(TestDatabase db, boolean newDatabase, boolean includeDemoData)
            throws Exception {
        DatabaseSettings settings = db.getSettings();
        // The process id keeps the user name unique across test processes that share a server.
        String user = "dbv_noinsert_" + ProcessHandle.current().pid();
        db.serverUpdate("CREATE USER " + user + "@'%'");
        try {
            // The grants cover tables, views, indexes and triggers but not INSERT, so creation
            // gets past the schema and fails when it writes rows.
            db.serverUpdate("GRANT SELECT, CREATE, DROP, ALTER, INDEX, CREATE VIEW, TRIGGER ON " + settings.getDbName()
                    + ".* TO " + user + "@'%'");
            NewDatabaseController controller = new NewDatabaseController(db.settingsFor(user), null, CountryConst.US,
                    IndustryTypeConst.GENERAL);
            // Only the exception's message is returned, and the user is dropped in finally
            // whatever happens.
            return assertThrows(FbiException.class,
                    () -> controller.createHibernateMySQLDatabase(newDatabase, includeDemoData, null)).getMessage();
        } finally {
            db.serverUpdate("DROP USER " + user + "@'%'");
        }
    }

    @Test
    void aFailingCreationDropsANewDatabaseAndKeepsAnOldOne() throws Exception {
        // The same failure runs once with newDatabase true and once with false, each on a fresh
        // TestDatabase.
        for (boolean newDatabase : new boolean[] {true, false}) {
            try (TestDatabase db = new TestDatabase()) {
                assertEquals("Unable to insert default values to the database.", createWithoutInsertRight(db, newDatabase, false));
                // With newDatabase true the schema is gone afterwards; with false it is still
                // listed.
                assertEquals(newDatabase ? List.of() : List.of(db.getSettings().getDbName()), databases(db));
            }
        }
    }

    @Test
    void newDatabaseWithDemoData() throws Exception {
        try (TestDatabase db = new TestDatabase()) {
            // The second true adds the demo data on top of a new schema.
            new NewDatabaseController(db.getSettings(), null, CountryConst.US, IndustryTypeConst.GENERAL)
                    .createHibernateMySQLDatabase(true, true, null);

            assertFalse(new DatabaseUpdater(db.getSettings(), true).needsUpdate());
            try (Connection connection = db.connect()) {
                assertEquals(List.of("208"), strings(connection, "SELECT GROUP_CONCAT(version) FROM databaseversion"));
                // the part: 25 on hand on its tag at the stock location, 5 of them on the issued sales order
                assertEquals(List.of("BRK-100 Stock 2 25 5"), strings(connection, "SELECT CONCAT_WS(' ', part.num,"
                        + " location.name, qohview.tagNum, ROUND(qohview.qty), ROUND(totals.qtyAllocated)) FROM qohview"
                        + " JOIN part ON part.id = qohview.partId JOIN location ON location.id = qohview.locationId"
                        + " JOIN qtyinventorytotals totals ON totals.partId = part.id AND totals.locationGroupId = qohview.locationGroupId"));
                // Each subquery must give a single row, so the demo data has one customer contact,
                // one vendor contact, one user and one group membership.
                assertEquals(List.of("Mountain Cycles Peak Parts Supply admin Administrators"), strings(connection,
                        "SELECT CONCAT_WS(' ', (SELECT custName FROM customercontactview), (SELECT vendorName FROM vendorcontactview),"
                        + " (SELECT userName FROM sysuser), (SELECT name FROM usergroup JOIN usergrouprel ON groupId = usergroup.id))"));
                assertObjectsCreated(connection);
            }
        }
    }

    @Test
    void aFailingDemoScriptDropsTheNewDatabase() throws Exception {
        try (TestDatabase db = new TestDatabase()) {
            // The schema is built and then the demo script fails, and the new database must still
            // be dropped.
            assertEquals("Unable to insert demo data to the database.", createWithoutInsertRight(db, true, true));
            assertEquals(List.of(), databases(db));
        }
    }
}
