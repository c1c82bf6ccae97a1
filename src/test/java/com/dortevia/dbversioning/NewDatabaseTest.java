package com.dortevia.dbversioning;

import static com.dortevia.dbversioning.DatabaseUpdaterTest.assertObjectsCreated;
import static com.dortevia.dbversioning.DatabaseUpdaterTest.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dortevia.dbversioning.creation.NewDatabaseController;
import com.dortevia.sdk.constants.CountryConst;
import com.dortevia.sdk.constants.installer.IndustryTypeConst;
import com.dortevia.util.FbiException;
import com.evnt.eve.database.DatabaseSettings;
import com.evnt.eve.database.MySqlConnectionBuilder;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Creating a new database on an empty one, with its default data.
 */
class NewDatabaseTest {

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
        new NewDatabaseController(db.getSettings(), costingMethod, country, IndustryTypeConst.GENERAL)
                .createHibernateMySQLDatabase(true, false, null);

        assertFalse(new DatabaseUpdater(db.getSettings(), true).needsUpdate());
        try (Connection connection = db.connect()) {
            assertEquals(List.of("208"), strings(connection, "SELECT GROUP_CONCAT(version) FROM databaseversion"));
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
            assertEquals(List.of(countryRows), strings(connection, COUNTRY_ROWS));
            assertObjectsCreated(connection);
        }
    }

    static List<String> databases(TestDatabase db) throws SQLException {
        DatabaseSettings settings = db.getSettings();
        try (Connection connection = MySqlConnectionBuilder.createHostConnection(settings.getHost(), settings.getPort(),
                settings.getUsername(), settings.getCleanPassword())) {
            return strings(connection, "SHOW DATABASES LIKE '" + settings.getDbName() + "'");
        }
    }

    @Test
    void newDatabaseForTheUnitedStates() throws Exception {
        try (TestDatabase db = new TestDatabase()) {
            create(db, "FIFO", CountryConst.US, "US USD 1 0 L FIFO");
        }
    }

    @Test
    void newDatabaseForAustralia() throws Exception {
        try (TestDatabase db = new TestDatabase()) {
            create(db, null, CountryConst.AU, "AU AUD 20 1 L no costing method");
        }
    }

    @Test
    void newDatabaseForAnyOtherCountry() throws Exception {
        try (TestDatabase db = new TestDatabase()) {
            create(db, "", CountryConst.GB, "CA GBP 1 2 L no costing method");
        }
    }

    /**
     * A user that may build the schema but not write rows makes the default inserts fail: a new
     * database is dropped, one that existed before is kept, and the caller gets an FbiException.
     */
    @Test
    void aFailingCreationDropsANewDatabaseAndKeepsAnOldOne() throws Exception {
        for (boolean newDatabase : new boolean[] {true, false}) {
            try (TestDatabase db = new TestDatabase()) {
                DatabaseSettings settings = db.getSettings();
                String user = "dbv_noinsert_" + ProcessHandle.current().pid();
                db.serverUpdate("CREATE USER " + user + "@'%'");
                try {
                    db.serverUpdate("GRANT SELECT, CREATE, DROP, ALTER, INDEX, CREATE VIEW, TRIGGER ON " + settings.getDbName()
                            + ".* TO " + user + "@'%'");
                    DatabaseSettings userSettings = new DatabaseSettings();
                    userSettings.setHost(settings.getHost());
                    userSettings.setPort(settings.getPort());
                    userSettings.setDbName(settings.getDbName());
                    userSettings.setUsername(user);
                    userSettings.setCleanPassword("");
                    NewDatabaseController controller = new NewDatabaseController(userSettings, null, CountryConst.US,
                            IndustryTypeConst.GENERAL);

                    FbiException e = assertThrows(FbiException.class,
                            () -> controller.createHibernateMySQLDatabase(newDatabase, false, null));
                    assertEquals("Unable to insert default values to the database.", e.getMessage());
                    assertEquals(newDatabase ? List.of() : List.of(settings.getDbName()), databases(db));
                } finally {
                    db.serverUpdate("DROP USER " + user + "@'%'");
                }
            }
        }
    }
}
