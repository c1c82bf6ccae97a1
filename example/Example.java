import com.dortevia.dbversioning.DatabaseUpdater;
import com.dortevia.dbversioning.DatabaseUtil;
import com.evnt.eve.database.DatabaseSettings;
import com.evnt.eve.database.MySqlConnectionBuilder;

import java.sql.Connection;

/**
 * The library as a caller uses it: builds the DatabaseSettings from the arguments and runs the job
 * that the first argument names. Run with the JDK's source launcher against the built classes:
 *
 * <pre>
 * java -cp target/classes:$(cat target/classpath.txt) example/Example.java JOB HOST PORT DATABASE USER PASSWORD
 * </pre>
 *
 * JOB is update, update-window, backup, pulled-queries, optimize or repair.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        if (args.length != 6) {
            System.err.println("usage: Example JOB HOST PORT DATABASE USER PASSWORD");
            System.exit(2);
        }
        DatabaseSettings settings = new DatabaseSettings();
        settings.setType("MySQL");
        settings.setHost(args[1]);
        settings.setPort(Integer.parseInt(args[2]));
        settings.setDbName(args[3]);
        settings.setUsername(args[4]);
        settings.setCleanPassword(args[5]);

        switch (args[0]) {
            case "update" -> DatabaseUpdater.installerUpdate(settings, "US");
            case "update-window" -> {
                DatabaseUpdater updater = new DatabaseUpdater(settings, false);
                if (updater.needsUpdate()) {
                    updater.updateDatabase();
                }
            }
            case "backup" -> DatabaseUtil.doBackup(settings);
            case "pulled-queries", "optimize", "repair" -> {
                try (Connection connection = MySqlConnectionBuilder.createDataSource(settings).getConnection()) {
                    switch (args[0]) {
                        case "pulled-queries" -> DatabaseUtil.runPulledQueries(connection);
                        case "optimize" -> DatabaseUtil.optimizeTables(connection);
                        default -> DatabaseUtil.repairTables(connection);
                    }
                }
            }
            default -> {
                System.err.println("unknown job: " + args[0]);
                System.exit(2);
            }
        }
        System.out.println(args[0] + " done; needs an update: " + new DatabaseUpdater(settings, true).needsUpdate());
    }
}
