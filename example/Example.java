/*
 * Reads a job name and MySQL connection values from the command line, fills a DatabaseSettings
 * from them, and runs that one job against the database. The update jobs go through
 * DatabaseUpdater, and the maintenance jobs share one connection from MySqlConnectionBuilder. new
 * and demo go through NewDatabaseController. Any job that finishes without exiting early ends with
 * a fresh needsUpdate check, so the output shows whether changes remain.
 */
import com.dortevia.dbversioning.DatabaseUpdater;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.creation.NewDatabaseController;
import com.dortevia.sdk.constants.CountryConst;
import com.dortevia.sdk.constants.installer.IndustryTypeConst;
import com.dortevia.util.FbiException;
import com.evnt.eve.database.DatabaseSettings;
import com.evnt.eve.database.MySqlConnectionBuilder;

import java.sql.Connection;

/**
 * The library as a caller uses it: builds the DatabaseSettings from the arguments and runs the job
 * that the first argument names. Run with the JDK's source launcher against the built classes:
 *
 * <pre>
 * java -cp target/classes:$(cat target/classpath.txt) example/Example.java JOB HOST PORT DATABASE USER PASSWORD [COUNTRY [COSTING_METHOD]]
 * </pre>
 *
 * JOB is update, update-window, backup, pulled-queries, optimize, repair, new or demo. new creates
 * the database with its default data for COUNTRY (a CountryConst code, US when left out) and
 * COSTING_METHOD (stored when given, e.g. Average); demo creates it with the general industry's
 * demo data instead.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Six arguments are required (the job plus five connection values), with at most two
        // optional ones; anything else exits with status 2 before any connection is made.
        if (args.length < 6 || args.length > 8) {
            System.err.println("usage: Example JOB HOST PORT DATABASE USER PASSWORD [COUNTRY [COSTING_METHOD]]");
            System.exit(2);
        }
        DatabaseSettings settings = new DatabaseSettings();
        settings.setType("MySQL");
        settings.setHost(args[1]);
        // A non-numeric PORT throws NumberFormatException here, before any job starts.
        settings.setPort(Integer.parseInt(args[2]));
        settings.setDbName(args[3]);
        settings.setUsername(args[4]);
        settings.setCleanPassword(args[5]);

        switch (args[0]) {
            // installerUpdate always gets "US" here; the COUNTRY argument is read only by new and
            // demo.
            case "update" -> DatabaseUpdater.installerUpdate(settings, "US");
            case "update-window" -> {
                DatabaseUpdater updater = new DatabaseUpdater(settings, false);
                // updateDatabase runs only when needsUpdate reports pending changes, so an
                // up-to-date database is left untouched.
                if (updater.needsUpdate()) {
                    updater.updateDatabase();
                }
            }
            case "backup" -> DatabaseUtil.doBackup(settings);
            case "pulled-queries", "optimize", "repair" -> {
                // The connection is closed by try-with-resources after the single maintenance
                // call, even when that call throws.
                try (Connection connection = MySqlConnectionBuilder.createDataSource(settings).getConnection()) {
                    switch (args[0]) {
                        case "pulled-queries" -> DatabaseUtil.runPulledQueries(connection);
                        case "optimize" -> DatabaseUtil.optimizeTables(connection);
                        // default can only mean repair, because the outer case admits just these
                        // three job names.
                        default -> DatabaseUtil.repairTables(connection);
                    }
                }
            }
            case "new", "demo" -> {
                // COSTING_METHOD is the eighth argument and COUNTRY the seventh, so giving a
                // costing method needs a country before it; when it is absent, null is passed.
                NewDatabaseController controller = new NewDatabaseController(settings, args.length > 7 ? args[7] : null,
                        CountryConst.valueOf(args.length > 6 ? args[6] : "US"), IndustryTypeConst.GENERAL);
                try {
                    // The second argument is true only for demo; the first is always true and the
                    // third always null.
                    controller.createHibernateMySQLDatabase(true, args[0].equals("demo"), null);
                } catch (FbiException e) {
                    // the source launcher cannot print a trace made on the creation's own thread
                    System.err.println(args[0] + " failed: " + e.getMessage() + " (" + e.getCause() + ")");
                    System.exit(1);
                }
            }
            default -> {
                System.err.println("unknown job: " + args[0]);
                System.exit(2);
            }
        }
        // Reached only when no branch called System.exit; this updater is built with true where
        // update-window passes false.
        System.out.println(args[0] + " done; needs an update: " + new DatabaseUpdater(settings, true).needsUpdate());
    }
}
