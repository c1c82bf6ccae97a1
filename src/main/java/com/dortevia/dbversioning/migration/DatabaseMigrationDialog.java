/*
 * Runs a one-window Swing tool that moves a Firebird database file into a new MySQL database. At
 * startup the constructor fills the form from the server properties and converts an old
 * dbsettings.xml into dbsettings.properties. The user picks a .fdb file, which also proposes a
 * MySQL name, and enters connection details. OK validates the form, checks the server and the
 * target database, then hands the file path and target settings to DatabaseMigration. finished
 * receives the outcome; on success the server properties and the settings list are rewritten to
 * point at MySQL.
 */
package com.dortevia.dbversioning.migration;

import com.evnt.common.GenericFileFilter;
import com.evnt.eve.database.DatabaseSettings;
import com.evnt.eve.database.MySqlConnectionBuilder;
import com.evnt.eve.database.dbselecttool.DBSelectionIO;
import com.evnt.eve.database.dbselecttool.DatabaseXmlSettings;
import com.evnt.security.Encryptor;
import com.evnt.ui.LookAndFeelManager;
import com.evnt.util.ServerProperties;
import com.dortevia.gui.button.FBButton;
import com.dortevia.gui.misc.IconTitleBorderPanel;
import com.dortevia.gui.textfield.FBPasswordField;
import com.dortevia.gui.textfield.FBTextField;
import com.dortevia.gui.textfield.FBTextFieldInt;
import com.dortevia.gui.util.UtilGui;
import com.dortevia.util.DbConfig;
import com.dortevia.util.PropertyConst;
import com.dortevia.util.logging.FBLogger;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DatabaseMigrationDialog extends JFrame {

    /**
     * Used only to record the SQLException when connecting in testConnection fails.
     */
    private static final Logger LOGGER = FBLogger.getLogger(DatabaseMigrationDialog.class);

    /**
     * Target settings last built by getDatabaseSettings; it is rebuilt from the form fields on
     * each call.
     */
    private DatabaseSettings databaseSettings;
    /**
     * Set only by init, from command-line arguments; stays null otherwise, and then
     * removeOldSettings leaves the settings list untouched.
     */
    private String firebirdDatabaseUrl;

    public DatabaseMigrationDialog() {
        // The look and feel is loaded before initComponents so the components are created under
        // it, and applied again at the end once the form exists.
        LookAndFeelManager lfManager = new LookAndFeelManager(this);
        lfManager.loadLAF();
        UtilGui.setupLicenses();

        initComponents();

        // Prefills the password by decrypting a stored constant; the user can still overwrite it
        // before testing.
        txtPassword.setText(Encryptor.getInstance().decrypt(DbConfig.MY_PW));
        // Enter anywhere in the window triggers OK, which runs the full validate, test and migrate
        // path.
        getRootPane().setDefaultButton(btnOk);

        // If a Firebird URL is already configured, its path is shown and used to propose a MySQL
        // name. Only that exact local prefix is stripped; a URL with a different host or port
        // stays whole in the field.
        if (!com.evnt.util.Util.isEmpty(ServerProperties.getProperty(PropertyConst.DB_URL))) {
            final String dbFilePath = ServerProperties.getProperty(PropertyConst.DB_URL)
                    .replace("jdbc:firebirdsql://localhost:3050/", "");
            txtExistingDatabase.setText(dbFilePath);

            populateDatabaseName(new File(dbFilePath).getName());
        }

        // Runs after the fields are filled; it can end the process when the new settings file
        // cannot be written.
        convertDatabaseSettings();

        lfManager.applyLookAndFeel();
    }

    /**
     * Read by removeOldSettings to find the Firebird entry to drop; null unless init was called.
     */
    public String getFirebirdDatabaseUrl() {
        return firebirdDatabaseUrl;
    }

    public static void main(String[] args) throws Exception {
        // The frame is built and shown on the Swing event thread, and main blocks until that is
        // done.
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                // Silences three noisy loggers before any database code runs.
                FBLogger.turnOffLogging("org.firebirdsql.gds.GDSWarning");
                FBLogger.turnOffLogging("com.mchange.v2.c3p0");
                FBLogger.turnOffLogging("com.mysql.jdbc.exceptions.jdbc4.MySQLSyntaxErrorException");

                DatabaseMigrationDialog databaseMigration = new DatabaseMigrationDialog();
                // init runs after the constructor, so a path given on the command line replaces
                // one read from the DB_URL property.
                if (args.length > 0) {
                    databaseMigration.init(args);
                }
                databaseMigration.setVisible(true);
            }
        });
    }

    public void init(String[] args) {
        firebirdDatabaseUrl = String.join(":", args);
        final String oldDatabasePath = firebirdDatabaseUrl.replace("jdbc:firebirdsql://localhost:3050/", "");
        txtExistingDatabase.setText(oldDatabasePath);

        populateDatabaseName(new File(oldDatabasePath).getName());
    }

    private void convertDatabaseSettings() {
        // Looked up relative to the working directory; when it is absent nothing is converted.
        final File oldDbSettings = new File("dbsettings.xml");
        if (!oldDbSettings.exists()) {
            return;
        }

        final DBSelectionIO dbSelectionIo = new DBSelectionIO();
        final Map<String, DatabaseXmlSettings> databaseSettingsMap = dbSelectionIo.readXML("dbsettings.xml");
        final Set<DatabaseSettings> databaseSettingsList = new HashSet<>();

        // Map keys are ignored; only each value's URL is kept.
        for (Map.Entry<String, DatabaseXmlSettings> entry : databaseSettingsMap.entrySet()) {
            final DatabaseSettings databaseSettings = new DatabaseSettings();

            // Each old XML entry becomes a Firebird entry in dbsettings.properties.
            databaseSettings.setDbName(entry.getValue().getUrl());
            // Every converted entry gets type Firebird, port 3050 and empty host, user and
            // password, with the old URL stored as the database name; removeOldSettings later
            // matches on that name.
            databaseSettings.setType("Firebird");
            databaseSettings.setHost("");
            databaseSettings.setPort(3050);
            databaseSettings.setUsername("");
            databaseSettings.setCleanPassword("");

            databaseSettingsList.add(databaseSettings);
        }

        // On failure the process exits before the delete below, so dbsettings.xml stays and is
        // converted again on the next start.
        if (!DatabaseSettings.saveDatabaseSettingsList(databaseSettingsList)) {
            UtilGui.showMessageDialog("Unable to create the dbsettings.properties.", "Acme Error", JOptionPane.WARNING_MESSAGE);
            System.exit(0);
        }

        // Deleting only after a successful save means the conversion happens once.
        oldDbSettings.delete();
    }

    private void btnExistingActionPerformed() {
        // Default start folder is two levels up from the working directory, then database/data.
        String pathname = System.getProperty("user.dir")
                + File.separator + ".." + File.separator + ".."
                + File.separator + "database"
                + File.separator + "data";

        // A path already in the field takes priority. JFileChooser opens on the parent folder when
        // given a file rather than a directory.
        if (!com.evnt.util.Util.isEmpty(txtExistingDatabase.getText())) {
            pathname = txtExistingDatabase.getText();
        }

        final File databaseDir = new File(pathname);
        final JFileChooser fileChooser = new JFileChooser(databaseDir);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // Only files ending in fdb or FDB are offered.
        fileChooser.setFileFilter(new GenericFileFilter(new String[]{"fdb", "FDB"}, "Firebird Database"));

        final int option = fileChooser.showDialog(this, "Select");
        if (option != JFileChooser.APPROVE_OPTION) {
            return;
        }

        try {
            // If the canonical path cannot be resolved the field keeps its old text, but the name
            // below is still proposed from the chosen file.
            txtExistingDatabase.setText(fileChooser.getSelectedFile().getCanonicalPath());
        } catch (IOException ignore) {}

        populateDatabaseName(fileChooser.getSelectedFile().getName());
    }

    private void populateDatabaseName(final String fileName) {
        // Everything from the last dot onward is cut off and the rest trimmed, so the name is
        // expected to contain a dot. Worked example: "Main's Shop-2.fdb" gives "Main's Shop-2",
        // then "Main's Shop 2", then "Mains Shop 2", and finally "Mains_Shop_2".
        String dbName = fileName.substring(0, fileName.lastIndexOf('.')).trim();

        // Strip the path from the file name, if it exists.
        dbName = dbName.substring(dbName.lastIndexOf(File.separator) + 1);

        // Replace all dashes with spaces before replacing spaces with underscores.
        dbName = dbName.replaceAll("-", " ");

        // Strip any non-alphanumeric or space characters, just in case.
        dbName = dbName.replaceAll("[^\\p{Alnum}\\s_]", "");

        // Replace all spaces with underscores to ensure it's a valid MySQL name.
        dbName = dbName.replaceAll(" ", "_");

        // Only proposes a name; validateData still checks it against letters, digits and
        // underscore.
        txtDatabase.setText(dbName);
    }

    private void btnTestActionPerformed() {
        // Passing true skips the existing-database check, so the connection can be tested before a
        // Firebird file is chosen.
        if (!validateData(true)) {
            return;
        }

        // testConnection may create the target database as a side effect, so a later OK finds it
        // existing and checks that it is empty.
        if (testConnection()) {
            UtilGui.showMessageDialog("Connection Successful", "Database Connection", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Returns true only when the server is at least 5.7 and the target database is either newly
     * created or has no tables. Each failure shows its own message and returns false. Connection
     * and statement are closed by try-with-resources on every path.
     */
    private boolean testConnection() {
        try (final Connection connection = MySqlConnectionBuilder.createHostConnection(txtHost.getText(),
                txtPort.getInt(), txtUsername.getText(), txtPassword.getText());
             final Statement statement = connection.createStatement()) {

            // Verify the server is at least version 5.7
            try (final ResultSet resultSet = statement.executeQuery("SELECT VERSION()")) {
                if (resultSet.next()) {
                    final String version = resultSet.getString(1);

                    // Only the first two dot-separated parts are read. "5.7.31-log" gives major 5
                    // and minor 7, which passes; "5.6.51" fails; "8.0.33" passes on the major
                    // alone.
                    final String[] versionPieces = version.split("\\.");
                    // A version string without a dot cannot yield a minor part and is rejected.
                    if (versionPieces.length < 2) {
                        UtilGui.showMessageDialog("Unable to verify MySQL version. Server must be on 5.7 or greater.",
                                "Database Connection", JOptionPane.ERROR_MESSAGE);
                        return false;
                    }

                    final int majorVersion = Integer.parseInt(versionPieces[0]);
                    final int minorVersion = Integer.parseInt(versionPieces[1]);
                    if (majorVersion < 5 || (majorVersion == 5 && minorVersion < 7)) {
                        UtilGui.showMessageDialog("MySQL server must be version 5.7 or greater.",
                                "Database Connection", JOptionPane.ERROR_MESSAGE);
                        return false;
                    }
                } else {
                    UtilGui.showMessageDialog("Unable to verify MySQL version. Server must be on 5.7 or greater.",
                            "Database Connection", JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            } catch (final SQLException ignore) {
                UtilGui.showMessageDialog("MySQL server must be version 5.7 or greater.",
                        "Database Connection", JOptionPane.ERROR_MESSAGE);
                return false;
            }

            try {
                // Both callers run validateData first, so the name used here matches only letters,
                // digits and underscore. A failing USE is taken to mean the database does not
                // exist yet.
                statement.execute("USE " + txtDatabase.getText());
            } catch (final SQLException ignore) {
                final int result = statement.executeUpdate("CREATE DATABASE " + txtDatabase.getText());
                // A count of zero or less from CREATE DATABASE is treated as failure. An
                // SQLException from this statement is not caught by the inner handler and falls
                // through to the outer catch.
                if (result <= 0) {
                    UtilGui.showMessageDialog("Unable to create database on host " + txtHost.getText() + "",
                            "Database Connection", JOptionPane.ERROR_MESSAGE);
                    return false;
                }

                // A freshly created database is taken to be empty, so the SHOW TABLES check is
                // skipped.
                return true;
            }

            // Ensure the database is empty - there are no tables.
            try (final ResultSet resultSet = statement.executeQuery("SHOW TABLES")) {
                if (resultSet.next()) {
                    UtilGui.showMessageDialog("This database already contains information.",
                            "Database Connection", JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            }
        } catch (final SQLException exception) {
            LOGGER.log(Level.ERROR, exception.getMessage(), exception);

            UtilGui.showMessageDialog("Unable to connect to the MySQL database.",
                    "Database Connection", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        return true;
    }

    /**
     * Order matters: the form must pass validation, including a chosen Firebird file, and the
     * target must pass testConnection before any migration starts.
     */
    private void btnOkActionPerformed() {
        if (!validateData(false)) {
            return;
        }

        if (!testConnection()) {
            return;
        }

        // Called for its side effect of setting the databaseSettings field used on the next line.
        getDatabaseSettings();
        final DatabaseMigration databaseMigration = new DatabaseMigration(txtExistingDatabase.getText(), databaseSettings);
        // The dialog passes itself to the migration.
        databaseMigration.migrateToMySQLDatabase(this);
    }

    /**
     * A null argument means the migration succeeded; a non-null one shows its message and leaves
     * all settings unchanged.
     */
    public void finished(final Throwable failureException) {
        if (failureException != null) {
            UtilGui.showMessageDialog(failureException.getMessage(),
                    "Migration Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Settings are persisted only after a successful migration.
        saveServerProperties();

        UtilGui.showMessageDialog("Database has been migrated.",
                "Migration Success", JOptionPane.INFORMATION_MESSAGE);
    }

    private void saveServerProperties() {
        // Builds the settings again from the current fields rather than reusing the field set
        // before migration.
        final DatabaseSettings dbSettings = getDatabaseSettings();

        ServerProperties.setProperty(PropertyConst.DB_NAME, dbSettings.getDbName());
        ServerProperties.setProperty(PropertyConst.DB_HOST, dbSettings.getHost());
        ServerProperties.setProperty(PropertyConst.DB_PORT, dbSettings.getPort());
        ServerProperties.setProperty(PropertyConst.DB_USERNAME, dbSettings.getUsername());
        ServerProperties.setProperty(PropertyConst.DB_PASSWORD, dbSettings.getPassword());

        // Removing DB_URL stops the constructor from filling in a Firebird path on the next start.
        ServerProperties.removeProperty(PropertyConst.DB_URL);

        ServerProperties.saveProperties();

        // The Firebird entry is removed before the MySQL entry is added, so the list ends with the
        // new target in place of the old source.
        final Set<DatabaseSettings> databaseSettingsList = DatabaseSettings.loadDatabaseSettingsList();
        removeOldSettings(databaseSettingsList);

        databaseSettingsList.add(dbSettings);

        // A failure here only shows a message; the server properties saved above stay changed.
        if (!DatabaseSettings.saveDatabaseSettingsList(databaseSettingsList)) {
            UtilGui.showMessageDialog("Unable to save dbsettings.properties.", "Database Settings",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    private void removeOldSettings(final Set<DatabaseSettings> databaseSettingsList) {
        // Without a command-line URL there is nothing to match, so the list is left as loaded.
        if (com.evnt.util.Util.isEmpty(getFirebirdDatabaseUrl())) {
            return;
        }

        DatabaseSettings oldSettings = null;
        // The comparison ignores case and stops at the first match, so at most one entry is
        // removed. Removal is done after the loop because removing from a HashSet while iterating
        // over it fails.
        for (DatabaseSettings settings : databaseSettingsList) {
            if (getFirebirdDatabaseUrl().equalsIgnoreCase(settings.getDbName())) {
                oldSettings = settings;
                break;
            }
        }

        if (oldSettings != null) {
            databaseSettingsList.remove(oldSettings);
        }
    }

    private void btnCancelActionPerformed() {
        closeDialog();
    }

    private void closeDialog() {
        setVisible(false);
        dispose();

        System.exit(0);
    }

    /**
     * Checks run in form order and stop at the first failure, which shows a message and moves
     * focus. onlyMySql true skips the Firebird file check.
     */
    private boolean validateData(final boolean onlyMySql) {
        if (!onlyMySql && com.evnt.util.Util.isEmpty(txtExistingDatabase.getText())) {
            UtilGui.showMessageDialog("You must select an existing database to migrate.",
                    "Data Validation", JOptionPane.ERROR_MESSAGE);
            txtHost.requestFocusInWindow();
            return false;
        }

        if (com.evnt.util.Util.isEmpty(txtHost.getText())) {
            UtilGui.showMessageDialog("Host is required.",
                    "Data Validation", JOptionPane.ERROR_MESSAGE);
            txtHost.requestFocusInWindow();
            return false;
        }

        if (com.evnt.util.Util.isEmpty(txtPort.getText())) {
            UtilGui.showMessageDialog("Port is required.",
                    "Data Validation", JOptionPane.ERROR_MESSAGE);
            txtPort.requestFocusInWindow();
            return false;
        }

        if (com.evnt.util.Util.isEmpty(txtDatabase.getText())) {
            UtilGui.showMessageDialog("Database is required.",
                    "Data Validation", JOptionPane.ERROR_MESSAGE);
            txtDatabase.requestFocusInWindow();
            return false;
        }

        // Only allow alpha-numeric and underscore characters.
        if (!Pattern.matches("^[a-zA-Z0-9_]+$", txtDatabase.getText())) {
            UtilGui.showMessageDialog("Database name can only contain letters, numbers, and underscore.",
                    "Data Validation", JOptionPane.ERROR_MESSAGE);
            txtDatabase.requestFocusInWindow();
            return false;
        }

        if (com.evnt.util.Util.isEmpty(txtUsername.getText())) {
            UtilGui.showMessageDialog("Username is required.",
                    "Data Validation", JOptionPane.ERROR_MESSAGE);
            txtUsername.requestFocusInWindow();
            return false;
        }

        if (com.evnt.util.Util.isEmpty(txtPassword.getText())) {
            UtilGui.showMessageDialog("Password is required.",
                    "Data Validation", JOptionPane.ERROR_MESSAGE);
            txtPassword.requestFocusInWindow();
            return false;
        }

        return true;
    }

    /**
     * Always returns a new MySQL settings object built from the current fields and stores it in
     * the databaseSettings field. The password goes in through setCleanPassword.
     */
    private DatabaseSettings getDatabaseSettings() {
        databaseSettings = new DatabaseSettings();
        databaseSettings.setType("MySQL");
        databaseSettings.setHost(txtHost.getText());
        databaseSettings.setPort(txtPort.getInt());
        databaseSettings.setDbName(txtDatabase.getText());
        databaseSettings.setUsername(txtUsername.getText());
        databaseSettings.setCleanPassword(txtPassword.getText());

        return databaseSettings;
    }

    /**
     * Builds the window: a Firebird panel with a read-only path field and browse button, a MySQL
     * panel with name, host, port, user, password and a test button, and an OK and Cancel row.
     * Each button listener just forwards to its ActionPerformed method.
     */
    private void initComponents() {
        JPanel dialogPane = new JPanel();
        JPanel pnlContent = new JPanel();
        IconTitleBorderPanel pnlFirebird = new IconTitleBorderPanel();
        JLabel lblFbDatabase = new JLabel();
        txtExistingDatabase = new FBTextField();
        FBButton btnExisting = new FBButton();
        IconTitleBorderPanel pnlMysql = new IconTitleBorderPanel();
        JLabel lblDatabase = new JLabel();
        txtDatabase = new FBTextField();
        JLabel lblHost = new JLabel();
        txtHost = new FBTextField();
        JLabel lblPort = new JLabel();
        txtPort = new FBTextFieldInt();
        JLabel lblUsername = new JLabel();
        txtUsername = new FBTextField();
        JLabel lblPassword = new JLabel();
        txtPassword = new FBPasswordField();
        JButton btnTest = new JButton();
        JPanel pnlButtons = new JPanel();
        btnOk = new JButton();
        JButton btnCancel = new JButton();

        //======== this ========
        setTitle("Acme Database Migration");
        setIconImage(new ImageIcon(getClass().getResource("/com/evnt/client/images/fb32.png")).getImage());
        // Closing the window from the title bar does nothing here; exiting goes through Cancel and
        // closeDialog.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setName("this");
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        //======== dialogPane ========
        {
            dialogPane.setBorder(new EmptyBorder(12, 12, 12, 12));
            dialogPane.setName("dialogPane");
            dialogPane.setLayout(new BorderLayout());

            //======== pnlContent ========
            {
                pnlContent.setName("pnlContent");
                pnlContent.setLayout(new GridBagLayout());
                ((GridBagLayout) pnlContent.getLayout()).columnWidths = new int[]{0, 0};
                ((GridBagLayout) pnlContent.getLayout()).rowHeights = new int[]{0, 0, 0};
                ((GridBagLayout) pnlContent.getLayout()).columnWeights = new double[]{1.0, 1.0E-4};
                ((GridBagLayout) pnlContent.getLayout()).rowWeights = new double[]{0.0, 0.0, 1.0E-4};

                //======== pnlFirebird ========
                {
                    pnlFirebird.setTitle("Firebird Settings");
                    pnlFirebird.setName("pnlFirebird");
                    pnlFirebird.setLayout(new GridBagLayout());
                    ((GridBagLayout) pnlFirebird.getLayout()).columnWidths = new int[]{0, 0, 0, 0};
                    ((GridBagLayout) pnlFirebird.getLayout()).rowHeights = new int[]{0, 0};
                    ((GridBagLayout) pnlFirebird.getLayout()).columnWeights = new double[]{0.0, 1.0, 0.0, 1.0E-4};
                    ((GridBagLayout) pnlFirebird.getLayout()).rowWeights = new double[]{0.0, 1.0E-4};

                    //---- lblFbDatabase ----
                    lblFbDatabase.setText("Existing Database");
                    lblFbDatabase.setName("lblFbDatabase");
                    pnlFirebird.add(lblFbDatabase, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 0, 0, 5), 0, 0));

                    //---- txtExistingDatabase ----
                    txtExistingDatabase.setEditable(false);
                    txtExistingDatabase.setName("txtExistingDatabase");
                    pnlFirebird.add(txtExistingDatabase, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 0, 0, 5), 0, 0));

                    //---- btnExisting ----
                    btnExisting.setIcon(new ImageIcon(getClass().getResource("/icon24/toolbar/findandreplace/find.png")));
                    btnExisting.setName("btnExisting");
                    btnExisting.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            btnExistingActionPerformed();
                        }
                    });
                    pnlFirebird.add(btnExisting, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 0, 0, 0), 0, 0));
                }
                pnlContent.add(pnlFirebird, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(0, 0, 5, 0), 0, 0));

                //======== pnlMysql ========
                {
                    pnlMysql.setTitle("MySQL Settings");
                    pnlMysql.setName("pnlMysql");
                    pnlMysql.setLayout(new GridBagLayout());
                    ((GridBagLayout) pnlMysql.getLayout()).columnWidths = new int[]{0, 0, 0};
                    ((GridBagLayout) pnlMysql.getLayout()).rowHeights = new int[]{0, 0, 0, 0, 0, 0, 0};
                    ((GridBagLayout) pnlMysql.getLayout()).columnWeights = new double[]{0.0, 1.0, 1.0E-4};
                    ((GridBagLayout) pnlMysql.getLayout()).rowWeights = new double[]{0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 1.0E-4};

                    //---- lblDatabase ----
                    lblDatabase.setText("Database:");
                    lblDatabase.setName("lblDatabase");
                    pnlMysql.add(lblDatabase, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 0, 5, 5), 0, 0));

                    //---- txtDatabase ----
                    txtDatabase.setMaxCharacters(64);
                    txtDatabase.setHorizontalAlignment(SwingConstants.TRAILING);
                    txtDatabase.setName("txtDatabase");
                    pnlMysql.add(txtDatabase, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 0, 5, 0), 0, 0));

                    //---- lblHost ----
                    lblHost.setText("Host:");
                    lblHost.setName("lblHost");
                    pnlMysql.add(lblHost, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 0, 5, 5), 0, 0));

                    //---- txtHost ----
                    txtHost.setHorizontalAlignment(SwingConstants.TRAILING);
                    txtHost.setText("localhost");
                    txtHost.setName("txtHost");
                    pnlMysql.add(txtHost, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 0, 5, 0), 0, 0));

                    //---- lblPort ----
                    lblPort.setText("Port:");
                    lblPort.setName("lblPort");
                    pnlMysql.add(lblPort, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 0, 5, 5), 0, 0));

                    //---- txtPort ----
                    txtPort.setInt(3305);
                    // Grouping is turned off so the port is shown without separators.
                    txtPort.setGroupingUsed(false);
                    txtPort.setHorizontalAlignment(SwingConstants.TRAILING);
                    txtPort.setName("txtPort");
                    pnlMysql.add(txtPort, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 0, 5, 0), 0, 0));

                    //---- lblUsername ----
                    lblUsername.setText("Username:");
                    lblUsername.setName("lblUsername");
                    pnlMysql.add(lblUsername, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 0, 5, 5), 0, 0));

                    //---- txtUsername ----
                    txtUsername.setHorizontalAlignment(SwingConstants.TRAILING);
                    txtUsername.setText("root");
                    txtUsername.setName("txtUsername");
                    pnlMysql.add(txtUsername, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 0, 5, 0), 0, 0));

                    //---- lblPassword ----
                    lblPassword.setText("Password:");
                    lblPassword.setName("lblPassword");
                    pnlMysql.add(lblPassword, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 0, 5, 5), 0, 0));

                    //---- txtPassword ----
                    txtPassword.setHorizontalAlignment(SwingConstants.TRAILING);
                    txtPassword.setName("txtPassword");
                    pnlMysql.add(txtPassword, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 0, 5, 0), 0, 0));

                    //---- btnTest ----
                    btnTest.setText("Test Connection");
                    btnTest.setName("btnTest");
                    btnTest.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            btnTestActionPerformed();
                        }
                    });
                    // The test button sits on the right in the second column and does not fill the
                    // row's width.
                    pnlMysql.add(btnTest, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0,
                            GridBagConstraints.EAST, GridBagConstraints.VERTICAL,
                            new Insets(0, 0, 0, 0), 0, 0));
                }
                pnlContent.add(pnlMysql, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(5, 0, 0, 0), 0, 0));
            }
            dialogPane.add(pnlContent, BorderLayout.CENTER);

            //======== pnlButtons ========
            {
                pnlButtons.setBorder(new EmptyBorder(12, 0, 0, 0));
                pnlButtons.setName("pnlButtons");
                pnlButtons.setLayout(new GridBagLayout());
                ((GridBagLayout) pnlButtons.getLayout()).columnWidths = new int[]{0, 85, 80};
                ((GridBagLayout) pnlButtons.getLayout()).columnWeights = new double[]{1.0, 0.0, 0.0};

                //---- btnOk ----
                btnOk.setText("OK");
                btnOk.setName("btnOk");
                btnOk.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        btnOkActionPerformed();
                    }
                });
                pnlButtons.add(btnOk, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(0, 0, 0, 5), 0, 0));

                //---- btnCancel ----
                btnCancel.setText("Cancel");
                btnCancel.setName("btnCancel");
                btnCancel.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        btnCancelActionPerformed();
                    }
                });
                pnlButtons.add(btnCancel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(0, 0, 0, 0), 0, 0));
            }
            dialogPane.add(pnlButtons, BorderLayout.SOUTH);
        }
        contentPane.add(dialogPane, BorderLayout.CENTER);
        setSize(480, 435);
        // A JFrame has no owner, so this centres the window on the screen.
        setLocationRelativeTo(getOwner());
    }

    /**
     * Path of the Firebird file handed to DatabaseMigration on OK.
     */
    private FBTextField txtExistingDatabase;
    private FBTextField txtDatabase;
    private FBTextField txtHost;
    private FBTextFieldInt txtPort;
    private FBTextField txtUsername;
    private FBPasswordField txtPassword;
    /**
     * Kept as a field so the constructor can make it the root pane's default button.
     */
    private JButton btnOk;
}
