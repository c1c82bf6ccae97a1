/*
 * Brings a MariaDB/MySQL database schema up to a target version id by running versioned update
 * classes that are found by scanning the classpath. updateDatabase reads the current version from
 * the version table and checks that it lies in an accepted range. It then backs the database up
 * when allowed, saves the definitions of views that are not built-in view classes, and drops
 * triggers, procedures and all views. Each pending version runs on its own connection and is
 * committed with a new version row; built-in triggers, procedures and views are then recreated for
 * the version reached, and the saved custom views are restored. Progress goes to a Swing dialog
 * with an elapsed-time thread, or in text-only mode to a system property that is cleared when the
 * run ends.
 */
package com.dortevia.dbversioning;

import com.evnt.common.exceptions.FBException;
import com.evnt.eve.database.DatabaseSettings;
import com.evnt.eve.database.MySqlConnectionBuilder;
import com.evnt.util.DateUtil;
import com.evnt.util.EnvConst;
import com.evnt.util.Util;
import com.dortevia.dbversioning.procedures.FishbowlProcedure;
import com.dortevia.dbversioning.triggers.FishbowlTrigger;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.dbversioning.views.FishbowlView;
import com.dortevia.util.logging.FBLogger;

import java.awt.Dimension;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

import org.mariadb.jdbc.MariaDbDataSource;
import org.reflections.Reflections;

public class DatabaseUpdater {

    /**
     * Highest schema version id. needsUpdate and databaseNeedsUpdate compare the stored version
     * with it, and the DatabaseSettings constructor uses it as the update target.
     */
    public static final int LATEST_VERSION_ID = 208;
    public static final String LATEST_FISHBOWL_VERSION = "2026.10";
    
    public static final String PROPERTY_COMPANY_NAME = "company.name";
    public static final String PROPERTY_COUNTRY = "country";
    /**
     * Name of the system property that carries the current step text whenever no progress pane is
     * in use.
     */
    public static final String PROPERTY_PROGRESS_MESSAGE = "progressMessage";

    /**
     * Lowest stored version id the updater accepts; databaseNeedsUpdate rejects anything below it
     * and asks for an earlier migration first.
     */
    private static final int MIN_UPDATABLE_VERSION_ID = 93;         // 16.14

    /**
     * Source of every connection used here: the main update connection, one fresh connection per
     * version step, and the short-lived ones in setCompany and getCurrentVersion.
     */
    private MariaDbDataSource mysqlDataSource;
    private DatabaseSettings dbSettings;

    private boolean textOnly;
    /**
     * Inclusive upper bound for the version classes runVersionUpdate will apply: a class whose id
     * equals it is applied, and one above it is skipped.
     */
    private int updateToVersion;

    /**
     * Chains to the three-argument constructor with a null data source, then builds the data
     * source from dbSettings. Only this constructor stores dbSettings, which backupDatabase hands
     * to the backup.
     */
    public DatabaseUpdater(DatabaseSettings dbSettings, boolean textOnly) {
        this(null, textOnly, LATEST_VERSION_ID);
        this.dbSettings = dbSettings;
        mysqlDataSource = MySqlConnectionBuilder.createDataSource(dbSettings);
    }
    
    /**
     * Leaves dbSettings null, so getDbSettings returns null for updaters built this way.
     */
    public DatabaseUpdater(MariaDbDataSource mysqlDataSource, boolean textOnly, int updateToVersion) {
        this.mysqlDataSource = mysqlDataSource;
        this.textOnly = textOnly;
        this.updateToVersion = updateToVersion;
    }

    public MariaDbDataSource getMysqlDataSource() {
        return mysqlDataSource;
    }

    public DatabaseSettings getDbSettings() {
        return dbSettings;
    }

    /**
     * Whether we're running from the installer - no Swing UI.
     * @return true if only text
     */
    private boolean isTextOnly() {
        return textOnly;
    }

    /**
     * Update the database only to the specified version.
     *
     * @return version id
     */
    private int getUpdateToVersion() {
        return updateToVersion;
    }

    /**
     * Records the company name, then runs the update only when databaseNeedsUpdate passes. Every
     * exception, including its own DatabaseUpdateException, is rewrapped with an "Unable to update
     * database." prefix and the original as its cause.
     */
    public void updateDatabase() throws DatabaseUpdateException {

        // Seeds the progress property so that a reader sees an empty message, not a leftover one,
        // before the first step reports.
        System.setProperty(PROPERTY_PROGRESS_MESSAGE, "");

        try {
            // Runs before the version check, so the company property is set even when the update
            // is then refused.
            setCompany();

            if (databaseNeedsUpdate()) {
                // The version is read again here instead of being reused from databaseNeedsUpdate,
                // which costs one more query.
                updateDatabase(getCurrentVersion());
            }
        } catch (Exception e) {
            throw new DatabaseUpdateException("Unable to update database.\n" + e.getMessage(), e);
        } finally {
            // Runs on success and on failure, so no progress text outlives the run.
            System.clearProperty(PROPERTY_PROGRESS_MESSAGE);
        }
    }

    /**
     * Publishes the name from the first Company row as a system property. With no row, the
     * property keeps whatever value it had. A NULL name makes System.setProperty throw
     * NullPointerException, and the catch turns that into "Unknown", as it does for any connection
     * or query failure.
     */
    private void setCompany() {
        try (Connection connection = getMysqlDataSource().getConnection();
             Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            try (ResultSet resultSet = stmt.executeQuery("Select name from Company")) {
                if (resultSet.next()) {
                    System.setProperty(PROPERTY_COMPANY_NAME, resultSet.getString("name"));
                }
            }
        } catch (Exception ignore) {
            System.setProperty(PROPERTY_COMPANY_NAME, "Unknown");
        }
    }

    /**
     * Validates the stored version before any change is made. Example with updateToVersion 208: a
     * stored 0 throws the cannot-check error, 90 throws the migration message, 150 returns true,
     * 208 returns false, and 209 throws the newer-than-target error.
     */
    private boolean databaseNeedsUpdate() throws DatabaseUpdateException {
        int currentVersionId = getCurrentVersion();

        // getCurrentVersion returns 0 for an empty version table, so such a database ends the run
        // here.
        if (currentVersionId == 0) {
            throw new DatabaseUpdateException("Unable to check for database version.");
        }

        // Accepted range is MIN_UPDATABLE_VERSION_ID <= current <= updateToVersion. The return
        // below compares with LATEST_VERSION_ID instead, so a database already at a lower
        // updateToVersion still reports true and runVersionUpdate then finds nothing to apply.
        if (currentVersionId > getUpdateToVersion()) {
            throw new DatabaseUpdateException("Your database version is newer than the version you are trying to update to.");
        }

        if (currentVersionId < MIN_UPDATABLE_VERSION_ID) { // 16.14
            throw new DatabaseUpdateException("Your Fishbowl Database needs to be migrated before you can update." +
                                              " Please update to version 16.14 before attempting this update.");
        }

        return currentVersionId < LATEST_VERSION_ID;
    }

    /**
     * Update the database up to the configured version.
     *
     * @param currentVersionId
     *      the database's current version id
     *
     * @throws DatabaseUpdateException
     *      when something happens
     */
    private void updateDatabase(int currentVersionId) throws DatabaseUpdateException {
        // The dialog and the timer thread exist only when the run is not text-only. Otherwise both
        // stay null, and every cleanup block tests the dialog before touching them.
        JDialog dialog = null;
        Thread timerThread = null;
        // Created in every mode but initialised only for the dialog. Each later step writes to the
        // pane when isInitialized() is true and to the progress system property otherwise.
        final DatabaseUpdateProgressBar newContentPane = new DatabaseUpdateProgressBar();
        if (!isTextOnly()) {
            dialog = new JDialog((Frame) null, "Fishbowl Database Updater");

            dialog.setIconImage(new ImageIcon(getClass().getResource("/logos/fb16.png")).getImage());
            dialog.setPreferredSize(new Dimension(300, 300));
            // The user cannot close the window while schema changes are running; code hides and
            // disposes it when the work ends.
            dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

            newContentPane.init();
            newContentPane.setOpaque(true);
            dialog.setContentPane(newContentPane);

            dialog.pack();
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

            // Background ticker that keeps the elapsed time moving while this thread is busy with
            // SQL.
            timerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Thread t = Thread.currentThread();
                    long startTime = System.currentTimeMillis();
                    // Refreshes the elapsed time once a second; the loop ends when this thread
                    // is interrupted, as updateDatabase's finally does.
                    while (!t.isInterrupted()) {
                        long nowTime = System.currentTimeMillis();
                        newContentPane.setElapsed(DateUtil.formatElapsedTime(nowTime - startTime));
                        try {
                            TimeUnit.SECONDS.sleep(1);
                        } catch (InterruptedException interrupted) {
                            // An interrupt during sleep clears the interrupt flag, so the flag is
                            // set again here. Without this the loop test would stay true and the
                            // thread would never stop.
                            t.interrupt();
                        }
                    }
                }
            });
            timerThread.start();
        }

        if (newContentPane.isInitialized()) {
            newContentPane.setText("Backing up database.");
        } else {
            System.setProperty(PROPERTY_PROGRESS_MESSAGE, "Backing up database.");
        }

        // The backup is skipped when running containerized or when the development flag string
        // contains skipUpdateBackup. Otherwise a failed backup aborts the run before anything is
        // dropped.
        if (!EnvConst.FishbowlContainerized.getBoolean() && !EnvConst.FishbowlDev.getString().contains("skipUpdateBackup")) {
            try {
                backupDatabase();
            } catch (DatabaseUpdateException | RuntimeException e) {
                // The outer finally is not yet active here, so the dialog and timer have to be
                // torn down before the exception is rethrown.
                if (dialog != null) {
                    dialog.setVisible(false);
                    dialog.dispose();
                    timerThread.interrupt();
                }
                throw e;
            }
        }

        MariaDbDataSource dataSource = getMysqlDataSource();
        try (Connection connection = dataSource.getConnection()) {
            // The drops and re-creates run on this connection, whose commit() is called once near
            // the end. The version steps use their own connections and commit separately.
            connection.setAutoCommit(false);

            if (newContentPane.isInitialized()) {
                newContentPane.setText("Dropping all triggers.");
            } else {
                System.setProperty(PROPERTY_PROGRESS_MESSAGE, "Dropping all triggers.");
            }

            // Must run before dropAllViews below. It saves the SQL of every view that is not
            // built-in, and that saved text is the only way to rebuild those views after every
            // view is dropped.
            Map<String, String> customViewMap = getCustomViewMap(connection, currentVersionId);

            // Drops select by currentVersionId, the schema as it stands now, while the re-creates
            // in the finally select by the version reached.
            dropTriggers(currentVersionId, connection);

            if (newContentPane.isInitialized()) {
                newContentPane.setText("Triggers removed.");
                newContentPane.setText("Dropping all procedures.");
            } else {
                System.setProperty(PROPERTY_PROGRESS_MESSAGE, "Dropping all procedures.");
            }

            dropProcedures(currentVersionId, connection);

            if (newContentPane.isInitialized()) {
                newContentPane.setText("Procedures removed.");
                newContentPane.setText("Dropping all views.");
            } else {
                System.setProperty(PROPERTY_PROGRESS_MESSAGE, "Dropping all views.");
            }

            // Removes every view, custom ones included; the custom ones come back from
            // customViewMap later.
            DatabaseUtil.dropAllViews(connection);

            // Stays at currentVersionId unless runVersionUpdate returns normally; the rebuild in
            // the finally uses this value.
            int lastUpdatedVersion = currentVersionId;
            DatabaseUpdateException originalException = null;

            try {
                // The steps take connections from the same data source, so their commits do not
                // wait for this connection's commit below.
                lastUpdatedVersion = runVersionUpdate(currentVersionId, dataSource, newContentPane);
            } catch (DatabaseUpdateException e) {
                // Kept so that an error during the rebuild cannot hide the version failure; the
                // catch below and the check after it rethrow this exception first.
                originalException = e;
                throw e;
            } finally {
                // The rebuild runs whether or not the version steps succeeded, so a failed step
                // does not leave the database without its triggers, procedures and views.
                try {
                    if (newContentPane.isInitialized()) {
                        newContentPane.setText("Creating triggers.");
                    } else {
                        System.setProperty(PROPERTY_PROGRESS_MESSAGE, "Creating triggers.");
                    }

                    // Uses lastUpdatedVersion, so triggers introduced by an applied step are
                    // created here even though the drop, based on currentVersionId, skipped them.
                    // Example: a trigger introduced at 207, a start at 205 and a finish at 208
                    // give no drop but a create.
                    createTriggers(lastUpdatedVersion, connection);

                    if (newContentPane.isInitialized()) {
                        newContentPane.setText("Triggers created.");
                        newContentPane.setText("Creating views.");
                    } else {
                        System.setProperty(PROPERTY_PROGRESS_MESSAGE, "Creating views.");
                    }

                    createProcedures(lastUpdatedVersion, connection);

                    if (newContentPane.isInitialized()) {
                        newContentPane.setText("Procedures created.");
                    }

                    createViews(lastUpdatedVersion, connection);

                    if (newContentPane.isInitialized()) {
                        newContentPane.setText("Views created.");
                    }

                    // A DatabaseUpdateException for a custom view is logged and reported inside
                    // createCustomViews, not thrown, so this step does not abort the rebuild.
                    if (!customViewMap.isEmpty()) {
                        if (newContentPane.isInitialized()) {
                            newContentPane.setText("Creating custom views.");
                        } else {
                            System.setProperty(PROPERTY_PROGRESS_MESSAGE, "Creating custom views.");
                        }

                        createCustomViews(newContentPane, connection, customViewMap);

                        if (newContentPane.isInitialized()) {
                            newContentPane.setText("Custom views created.");
                        }
                    }

                    if (newContentPane.isInitialized()) {
                        newContentPane.setText("Creating procedures.");
                    } else {
                        System.setProperty(PROPERTY_PROGRESS_MESSAGE, "Creating procedures.");
                    }
                } catch (DatabaseUpdateException e) {
                    // When a version step has already failed, a rebuild failure is dropped in
                    // favour of the step's error; otherwise the rebuild failure is rethrown.
                    if (originalException != null) {
                        throw originalException;
                    } else {
                        throw e;
                    }
                }

                // Rethrows the version error after a rebuild that succeeded, so control never
                // reaches the commit.
                if (originalException != null) {
                    throw originalException;
                }
            }

            // Reached only when the version steps and the rebuild all succeeded.
            connection.commit();
        } catch (SQLException e) {
            // SQLExceptions from this connection's setup, view capture, drops or commit become a
            // connection error; DatabaseUpdateExceptions pass through unchanged.
            throw new DatabaseUpdateException("Unable to maintain a database connection.", e);
        } finally {
            // Closes the dialog and stops the elapsed-time thread on every outcome.
            if (dialog != null) {
                dialog.setVisible(false);
                dialog.dispose();
                timerThread.interrupt();
            }
        }
    }

    /**
     * Maps the name of each database view whose upper-cased name is not a built-in view for
     * currentVersionId to its CREATE VIEW text. All names are gathered before any SHOW CREATE VIEW
     * runs, because running another query on the same Statement closes the ResultSet still being
     * read.
     */
    private Map<String, String> getCustomViewMap(Connection connection,
                                     int currentVersionId) throws SQLException, DatabaseUpdateException {
        List<String> fishbowlViewList = getFishbowlViewNames(currentVersionId);
        Map<String, String> customViewMap = new HashMap<>();
        List<String> viewNameList = new ArrayList<>();

        try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            // This is a session setting on the shared update connection, so ANSI mode stays in
            // force for every later statement on that connection, not just this capture.
            statement.executeUpdate("SET sql_mode = 'ANSI'");

            String listViewsQuery = "SHOW FULL TABLES WHERE TABLE_TYPE LIKE 'VIEW'";
            try (ResultSet rs = statement.executeQuery(listViewsQuery)) {
                while (rs.next()) {
                    String viewName = rs.getString(1);

                    // Both sides are upper-cased with Locale.US, so a case difference between the
                    // stored name and the class's name does not make a built-in view look custom.
                    if (!fishbowlViewList.contains(viewName.toUpperCase(Locale.US))) {
                        viewNameList.add(viewName);
                    }
                }
            }

            for (String viewName : viewNameList) {
                String showCreateViewQuery = "SHOW CREATE VIEW " + viewName;
                try (ResultSet rs = statement.executeQuery(showCreateViewQuery)) {
                    if (rs.next()) {
                        // Column 2 of SHOW CREATE VIEW holds the CREATE VIEW statement; column 1
                        // holds the view name.
                        customViewMap.put(viewName, rs.getString(2));
                    }
                } catch (SQLException e) {
                    if (e.getErrorCode() == 1267) { // illegal mix of collations
                        try {
                            // Retries with the general collation for the session. The finally then
                            // sets utf8mb4_unicode_ci whatever the session used before, even when
                            // the retry fails.
                            new DatabaseExecutionBuilder(connection, "SET NAMES utf8mb4 COLLATE utf8mb4_general_ci").executeUpdate();
                            new DatabaseExecutionBuilder(connection, showCreateViewQuery).executeQuery(resultSet -> customViewMap.put(viewName, resultSet.getString(2)));
                        } finally {
                            new DatabaseExecutionBuilder(connection, "SET NAMES utf8mb4 COLLATE utf8mb4_unicode_ci").executeUpdate();
                        }
                    } else {
                        // Any other error aborts the capture, and through updateDatabase the whole
                        // run, before anything is dropped.
                        throw e;
                    }
                }
            }
        }

        return customViewMap;
    }

    /**
     * Applies, in ascending order, each version class whose dbVersion is above currentVersionId
     * and at most updateToVersion, and returns the id of the last one committed. Example: stored
     * 205, target 208 and classes for 204 to 209 give runs of 206, 207 and 208 and a return of
     * 208; with nothing pending it returns currentVersionId.
     */
    private int runVersionUpdate(int currentVersionId,
                                 MariaDbDataSource connectionPool,
                                 DatabaseUpdateProgressBar progressPane) throws DatabaseUpdateException {
        // Scan the versions package
        Reflections reflections = new Reflections("com.dortevia.dbversioning.versions");

        // Get all subtypes of UpdateVersion in the entire package
        Set<Class<? extends UpdateVersion>> versions = reflections.getSubTypesOf(UpdateVersion.class);

        // Order by version id number, by default it is ascending
        TreeMap<Integer, String> versionMap = new TreeMap<>();

        // Loop through the versions
        for (Class<? extends UpdateVersion> version : versions) {
            // Get the class annotation
            DatabaseVersion dbVersion = version.getAnnotation(DatabaseVersion.class);

            // Only do updates newer than the current version
            if ( (currentVersionId < dbVersion.dbVersion()) &&
                 (getUpdateToVersion() >= dbVersion.dbVersion()) ) {
                // Keyed by dbVersion, so two classes with the same id leave only one entry and
                // only one of them runs.
                versionMap.put(dbVersion.dbVersion(), version.getName());
            }
        }

        int lastUpdatedVersion = currentVersionId;
        // Declared outside the loop so that the catch and the finally can roll back and close the
        // step in progress.
        Connection  connection  = null;

        if (progressPane.isInitialized()) {
            // Sets the progress range to the number of steps; updatesComplete below counts toward
            // it.
            progressPane.setPossibleUpdates(versionMap.size());
        }

        try {
            int     updatesComplete = 0;

            // Loop through each version map entry
            for (Map.Entry<Integer, String> entry : versionMap.entrySet()) {
                // Create the pooled connection
                connection = connectionPool.getConnection();
                // Each version commits on its own, so an earlier step stays applied when a later
                // one fails.
                connection.setAutoCommit(false);

                // Get the class
                Class clazz = Class.forName(entry.getValue());

                // Get the annotation
                DatabaseVersion versionInfo = (DatabaseVersion)clazz.getAnnotation(DatabaseVersion.class);

                // Create an instance of the class
                UpdateVersion updateVersion = (UpdateVersion)clazz.getConstructor().newInstance();
                // The update class gets this step's connection, the same one the version row and
                // the commit below use.
                updateVersion.setConnection(connection);
                updateVersion.setTextOnly(isTextOnly());

                // Messages and the label use the annotation's fbVersion, while ordering and the
                // stored row use dbVersion.
                String startingMessage = "Starting update for " + versionInfo.fbVersion() + ".";
                if (progressPane.isInitialized()) {
                    progressPane.setText(startingMessage);
                } else {
                    System.setProperty(PROPERTY_PROGRESS_MESSAGE, startingMessage);
                }

                // Execute the version update
                try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
                    updateVersion.execute();

                    // Add on the new version
                    String sql = "INSERT INTO DatabaseVersion (id, version, altercommand, dateupdated) " +
                                 "VALUES (%d, %d, '%s', current_timestamp)";
                    // Example: dbVersion 205 puts 205 in both id and version, and puts the label
                    // prefix plus fbVersion in altercommand.
                    String formattedQuery = sql.formatted(versionInfo.dbVersion(), versionInfo.dbVersion(), "Fishbowl v" + versionInfo.fbVersion());
                    stmt.executeUpdate(formattedQuery);

                    connection.commit();

                    // lastUpdatedVersion moves to the step's id only after the commit has
                    // returned.
                    lastUpdatedVersion = versionInfo.dbVersion();
                    updatesComplete++;

                    if (progressPane.isInitialized()) {
                        progressPane.setText("Completed update for " + versionInfo.fbVersion() + ".", updatesComplete);
                    }
                } catch (SQLException | DatabaseUpdateException e) {
                    // Rollback the changes
                    connection.rollback();
                    if (progressPane.isInitialized()) {
                        progressPane.setText("Failed update for " + versionInfo.fbVersion() + ".");
                    }
                    // DatabaseUpdateException is not among the outer catch's types, so this
                    // exception passes straight out, and the finally closes the connection on the
                    // way.
                    throw new DatabaseUpdateException("Unable to update to database version " + versionInfo.fbVersion(), e);
                }

                // Close the connection
                connection.close();
            }
        } catch (SQLException | ClassNotFoundException | NoSuchMethodException |
                 InvocationTargetException | IllegalAccessException | InstantiationException e) {
            // If the rollback itself throws, that failure is ignored and the original error is
            // still reported.
            try {
                if ((connection != null) && (!connection.isClosed())) {
                    connection.rollback();
                }
            } catch (SQLException ignore) {
                // The connection is still closed in the outer finally.
            }
            // Reflection failures, such as a missing class, no public no-argument constructor or a
            // constructor that throws, land here along with connection errors.
            throw new DatabaseUpdateException("Unable to determine database versions available for update.", e);
        } finally {
            try {
                if ((connection != null) && (!connection.isClosed())) {
                    connection.close();
                }
            } catch (SQLException ignore) {
            }
        }

        return lastUpdatedVersion;
    }

    /**
     * Instantiates each trigger class introduced at or before currentVersionId and calls
     * dropTrigger on the shared connection, in ascending createOrder. Two classes with the same
     * createOrder leave one entry, so only one of them is dropped.
     */
    private void dropTriggers(int currentVersionId, Connection connection) throws DatabaseUpdateException {
        // Scan the triggers package
        Reflections reflections = new Reflections("com.dortevia.dbversioning.triggers");

        // Get all subtypes of FishbowlTrigger in the entire package
        Set<Class<? extends FishbowlTrigger>> triggerClasses = reflections.getSubTypesOf(FishbowlTrigger.class);

        // Order by create order, ascending
        TreeMap<Integer, String> triggerMap = new TreeMap<>();

        // Loop through the triggers
        for (Class<? extends FishbowlTrigger> triggerClass : triggerClasses) {
            // Get the class annotation
            IntroduceVersion introduceVersion = triggerClass.getAnnotation(IntroduceVersion.class);

            // Only do triggers that are valid for this version
            if (currentVersionId >= introduceVersion.introducedVersionId()) {
                triggerMap.put(introduceVersion.createOrder(), triggerClass.getName());
            }
        }

        // Loop through each trigger map entry
        for (Map.Entry<Integer, String> entry : triggerMap.entrySet()) {
            try {
                // Get the class
                Class clazz = Class.forName(entry.getValue());

                // Create an instance of the class
                FishbowlTrigger trigger = (FishbowlTrigger) clazz.getConstructor().newInstance();
                trigger.setConnection(connection);
                trigger.dropTrigger();
            } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException |
                     IllegalAccessException | InstantiationException e) {
                throw new DatabaseUpdateException("Unable to create trigger: " + entry.getValue(), e);
            }
        }
    }

    /**
     * Same selection as dropTriggers but with no create order. Keys 1, 2, 3 follow the iteration
     * order of the scanned class set, so each matching class gets its own entry and none is lost
     * to a duplicate key.
     */
    private void dropProcedures(int currentVersionId, Connection connection) throws DatabaseUpdateException {
        // Scan the procedures package
        Reflections reflections = new Reflections("com.dortevia.dbversioning.procedures");

        // Get all subtypes of FishbowlProcedure in the entire package
        Set<Class<? extends FishbowlProcedure>> procedureClasses = reflections.getSubTypesOf(FishbowlProcedure.class);

        // Keyed by the order the procedures were found
        TreeMap<Integer, String> procedureMap = new TreeMap<>();

        // Loop through the procedures
        for (Class<? extends FishbowlProcedure> procedureClass : procedureClasses) {
            // Get the class annotation
            IntroduceVersion introduceVersion = procedureClass.getAnnotation(IntroduceVersion.class);

            // Only do procedures that are valid for this version
            if (currentVersionId >= introduceVersion.introducedVersionId()) {
                // size() + 1 is always the next unused key; for example, after two puts the third
                // class gets key 3.
                procedureMap.put(procedureMap.size() + 1, procedureClass.getName());
            }
        }

        // Loop through each procedure map entry
        for (Map.Entry<Integer, String> entry : procedureMap.entrySet()) {
            try {
                // Get the class
                Class clazz = Class.forName(entry.getValue());

                // Create an instance of the class
                FishbowlProcedure procedure = (FishbowlProcedure) clazz.getConstructor().newInstance();
                procedure.setConnection(connection);
                procedure.dropProcedure();
            } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException |
                     IllegalAccessException | InstantiationException e) {
                throw new DatabaseUpdateException("Unable to create procedure: " + entry.getValue(), e);
            }
        }
    }

    /**
     * Mirror of dropTriggers that calls createTrigger. updateDatabase calls it with the version
     * reached, not the starting one.
     */
    private void createTriggers(int currentVersionId, Connection connection) throws DatabaseUpdateException {
        // Scan the triggers package
        Reflections reflections = new Reflections("com.dortevia.dbversioning.triggers");

        // Get all subtypes of FishbowlTrigger in the entire package
        Set<Class<? extends FishbowlTrigger>> triggerClasses = reflections.getSubTypesOf(FishbowlTrigger.class);

        // Order by create order, ascending
        TreeMap<Integer, String> triggerMap = new TreeMap<>();

        // Loop through the triggers
        for (Class<? extends FishbowlTrigger> triggerClass : triggerClasses) {
            // Get the class annotation
            IntroduceVersion introduceVersion = triggerClass.getAnnotation(IntroduceVersion.class);

            // Only do triggers that are valid for this version
            if (currentVersionId >= introduceVersion.introducedVersionId()) {
                triggerMap.put(introduceVersion.createOrder(), triggerClass.getName());
            }
        }

        // Loop through each trigger map entry
        for (Map.Entry<Integer, String> entry : triggerMap.entrySet()) {
            try {
                // Get the class
                Class clazz = Class.forName(entry.getValue());

                // Create an instance of the class
                FishbowlTrigger trigger = (FishbowlTrigger) clazz.getConstructor().newInstance();
                trigger.setConnection(connection);
                trigger.createTrigger();
            } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException |
                     IllegalAccessException | InstantiationException e) {
                throw new DatabaseUpdateException("Unable to create trigger: " + entry.getValue(), e);
            }
        }
    }

    /**
     * Same scan and keying as dropProcedures, calling createProcedure for each class introduced at
     * or before the given version.
     */
    private void createProcedures(int currentVersionId, Connection connection) throws DatabaseUpdateException {
        // Scan the procedures package
        Reflections reflections = new Reflections("com.dortevia.dbversioning.procedures");

        // Get all subtypes of FishbowlProcedure in the entire package
        Set<Class<? extends FishbowlProcedure>> procedureClasses = reflections.getSubTypesOf(FishbowlProcedure.class);

        // Keyed by the order the procedures were found
        TreeMap<Integer, String> procedureMap = new TreeMap<>();

        // Loop through the procedures
        for (Class<? extends FishbowlProcedure> procedureClass : procedureClasses) {
            // Get the class annotation
            IntroduceVersion introduceVersion = procedureClass.getAnnotation(IntroduceVersion.class);

            // Only do procedures that are valid for this version
            if (currentVersionId >= introduceVersion.introducedVersionId()) {
                procedureMap.put(procedureMap.size() + 1, procedureClass.getName());
            }
        }

        // Loop through each procedure map entry
        for (Map.Entry<Integer, String> entry : procedureMap.entrySet()) {
            try {
                // Get the class
                Class clazz = Class.forName(entry.getValue());

                // Create an instance of the class
                FishbowlProcedure procedure = (FishbowlProcedure) clazz.getConstructor().newInstance();
                procedure.setConnection(connection);
                procedure.createProcedure();
            } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException |
                     IllegalAccessException | InstantiationException e) {
                throw new DatabaseUpdateException("Unable to create procedure: " + entry.getValue(), e);
            }
        }
    }

    /**
     * Creates each built-in view for the given version in createOrder, passing that version to the
     * view object before createView is called.
     */
    private void createViews(int currentVersionId, Connection connection) throws DatabaseUpdateException {
        // Views valid for this version, in create order
        TreeMap<Integer, String> viewMap = getViewsForVersions(currentVersionId);

        // Loop through each view map entry
        for (String viewName : viewMap.values()) {
            try {
                // Get the class
                Class clazz = Class.forName(viewName);

                // Create an instance of the class
                FishbowlView view = (FishbowlView)clazz.getConstructor().newInstance();
                view.setConnection(connection);
                view.setVersion(currentVersionId);
                view.createView();
            } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException |
                     IllegalAccessException | InstantiationException e) {
                throw new DatabaseUpdateException("Unable to create view: " + viewName, e);
            }
        }
    }

    /**
     * Same annotation filter as getFishbowlViewNames; a later class with an equal createOrder
     * replaces an earlier one in the map.
     */
    private TreeMap<Integer, String> getViewsForVersions(int currentVersionId) {
        // Scan the views package
        Reflections reflections = new Reflections("com.dortevia.dbversioning.views");

        // Get all subtypes of FishbowlView in the entire package
        Set<Class<? extends FishbowlView>> viewList = reflections.getSubTypesOf(FishbowlView.class);

        // Order by create order, ascending
        TreeMap<Integer, String> viewMap = new TreeMap<>();

        // Loop through the views
        for (Class<? extends FishbowlView> view : viewList) {
            // Get the class annotation
            IntroduceVersion introduceVersion = view.getAnnotation(IntroduceVersion.class);

            // Only do views that are valid for this version
            if (currentVersionId >= introduceVersion.introducedVersionId()) {
                viewMap.put(introduceVersion.createOrder(), view.getName());
            }
        }

        return viewMap;
    }

    /**
     * Restores the saved custom views one by one. A DatabaseUpdateException is logged and shown on
     * the pane when the pane is initialised, and the loop goes on, so one broken view neither
     * stops the others nor fails the update.
     */
    private void createCustomViews(DatabaseUpdateProgressBar newContentPane,
                                   Connection connection,
                                   Map<String, String> customViewMap) {

        for (Map.Entry<String, String> entry : customViewMap.entrySet()) {
            try {
                DatabaseUtil.createView(connection, entry.getKey(), entry.getValue());
            } catch (DatabaseUpdateException e) {
                FBLogger.error("Unable to create view: " + entry.getKey() + "\n" + e.getMessage(), e);
                if (newContentPane.isInitialized()) {
                    newContentPane.setText(e.getMessage());
                }
            }
        }
    }

    /**
     * Builds the upper-cased names of the built-in views for currentVersionId by instantiating
     * each class and reading getViewName; getCustomViewMap treats every other view as custom.
     */
    private List<String> getFishbowlViewNames(int currentVersionId) throws DatabaseUpdateException {
        // Scan the views package
        Reflections reflections = new Reflections("com.dortevia.dbversioning.views");

        // Get all subtypes of FishbowlView in the entire package
        Set<Class<? extends FishbowlView>> viewList = reflections.getSubTypesOf(FishbowlView.class);

        // Order by create order, ascending
        TreeMap<Integer, String> viewMap = new TreeMap<>();

        // Loop through the views
        for (Class<? extends FishbowlView> view : viewList) {
            // Get the class annotation
            IntroduceVersion introduceVersion = view.getAnnotation(IntroduceVersion.class);

            // Only do views that are valid for this version
            if (currentVersionId >= introduceVersion.introducedVersionId()) {
                viewMap.put(introduceVersion.createOrder(), view.getName());
            }
        }

        List<String> viewNameList = new ArrayList<>();
        // Loop through each view map entry
        for (Map.Entry<Integer, String> entry : viewMap.entrySet()) {
            try {
                // Get the class
                Class clazz = Class.forName(entry.getValue());

                // Create an instance of the class
                FishbowlView view = (FishbowlView) clazz.getConstructor().newInstance();

                // Locale.US keeps upper-casing independent of the default locale and matches the
                // same call in getCustomViewMap.
                viewNameList.add(view.getViewName().toUpperCase(Locale.US));
            } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException |
                     IllegalAccessException | InstantiationException e) {
                throw new DatabaseUpdateException("Unable to get view information: " + entry.getValue(), e);
            }
        }

        return viewNameList;
    }

    private void backupDatabase() throws DatabaseUpdateException {
        try {
            // Only FBException is translated. The backup reads getDbSettings(), which holds a
            // value only when the DatabaseSettings constructor was used.
            DatabaseUtil.doBackup(getDbSettings());
        } catch (FBException e) {
            throw new DatabaseUpdateException("Unable to backup database.", e);
        }
    }

    /**
     * See if the database has updates available.
     *
     * @return true if updates are available
     * @throws DatabaseUpdateException
     *      when something happens
     */
    public boolean needsUpdate() throws DatabaseUpdateException {
        // Compares with LATEST_VERSION_ID, not updateToVersion, and makes no range checks; an
        // empty version table yields 0 and therefore true.
        return getCurrentVersion() < LATEST_VERSION_ID;
    }

    private int getCurrentVersion() throws DatabaseUpdateException {
        // MAX over a table always yields one row. On an empty table the value is SQL NULL, which
        // getInt returns as 0, the same value as the fallback below.
        try (Connection connection = getMysqlDataSource().getConnection()) {
            try (Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
                try (ResultSet resultSet = stmt.executeQuery("SELECT MAX(version) AS versionId FROM databaseVersion")) {
                    if (resultSet.next()) {
                        return resultSet.getInt("versionId");
                    }
                }
            }
            return 0;
        } catch (SQLException e) {
            // Any connection or query failure is wrapped here; databaseNeedsUpdate and needsUpdate
            // let it propagate.
            throw new DatabaseUpdateException("Unable to check for database version.", e);
        }
    }

    /**
     * Use this method in the installer to update the Fishbowl Mysql database from a prior version.
     *
     * @param dbSettings
     *      the connection information for MySql
     *
     * @throws DatabaseUpdateException
     *      if there is an issue
     */
    public static void installerUpdate(DatabaseSettings dbSettings, String country) throws DatabaseUpdateException {
        // A blank country defaults to US. The country property is set before the null check, so it
        // is set even when the call then fails.
        if (Util.isEmpty(country)) {
            country = "US";
        }

        System.setProperty(DatabaseUpdater.PROPERTY_COUNTRY, country);

        if (dbSettings == null) {
            throw new DatabaseUpdateException("You must provide a database URL to be updated.");
        }

        // Installer runs are always text-only and target LATEST_VERSION_ID. The two-argument
        // constructor keeps dbSettings, which the backup needs.
        DatabaseUpdater updater = new DatabaseUpdater(dbSettings, true);
        updater.updateDatabase();
    }
}
