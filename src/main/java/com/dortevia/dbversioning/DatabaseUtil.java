/*
 * Static helpers for changing a MySQL schema during version updates. They back up a database
 * through an external mysqldump process, drop, optimize and repair views and tables, and add,
 * retype, rename or drop columns, indexes, foreign keys and tables. Most of these methods build
 * SQL text by concatenation or String.formatted and run it on a Statement created from the
 * caller's connection, and several repeat each schema change on a matching "_aud" table. Existence
 * checks such as checkTableExists and checkTableColumnExists let most mutating methods skip work
 * already done, so repeated runs stay quiet. runPulledQueries resets credentials and removes
 * integration settings in an existing database, and the parameterized overloads at the end bind
 * values through PreparedStatement instead of text.
 */
package com.dortevia.dbversioning;

import com.evnt.common.exceptions.FBException;
import com.evnt.eve.database.DatabaseSettings;
import com.evnt.security.Password;
import com.evnt.util.EnvConst;
import com.evnt.util.Util;
import com.evnt.util.function.SQLExceptionalConsumer;
import com.dortevia.sdk.constants.RecordTypeConst;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.util.DbConfig;
import com.dortevia.util.logging.FBLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.apache.commons.io.IOUtils;
import org.joda.time.DateTime;

/**
 * Not instantiable: the constructor is private and every member is static, so the class keeps no
 * state between calls.
 */
public class DatabaseUtil {

   public static final int MAX_VARCHAR = 256;

   /**
    * Column definition fragments in the form taken as fieldType by addTableColumn, changeFieldType
    * and changeTableColumnName; those methods turn NOT NULL into NULL, and addTableColumn also
    * cuts DEFAULT, before applying them to an _aud table.
    */
   public static final String NUMBER_FORMAT_STR = "decimal(28,9) DEFAULT 0";
   public static final String MONEY_FORMAT_STR = "decimal(28,9) DEFAULT 0 NOT NULL";
   public static final String QUANTITY_FORMAT_STR = "decimal(28,9) DEFAULT 0 NOT NULL";
   public static final String INTEGER_FORMAT_STR = "INT(11) NULL";
   public static final String BOOLEAN_FORMAT_DEF_TRUE_STR = "TINYINT NOT NULL DEFAULT 1";
   /**
    * Unlike the TINYINT boolean forms, this stores a single bit, with default b'0'.
    */
   public static final String BOOLEAN_BIT_DEF_FALSE_STR = "BIT(1) NOT NULL DEFAULT b'0'";
   public static final String BOOLEAN_FORMAT_DEF_FALSE_STR = "TINYINT NOT NULL DEFAULT 0";
   public static final String TIMESTAMP_DEF_NULL_FORMAT_STR = "DATETIME(6) DEFAULT NULL";
   public static final String PROPERTY_DATABASE_FILE_ORIGINAL = "databaseFile";
   public static final String PROPERTY_DATABASE_FILE_BACKUP = "updateBackupFile";

   /**
    * Blocks instantiation of this static helper class.
    */
   private DatabaseUtil() {
   }

   /**
    * Backup the database
    *
    * @param dbSettings - database setting
    * @throws FBException - when the backup cannot be performed
    */
   public static synchronized void doBackup(DatabaseSettings dbSettings) throws FBException {
      // Backup is not supported in a containerized environment
      if (EnvConst.FishbowlContainerized.getBoolean()) {
         throw new FBException("Cannot perform database backup in containerized environment.");
      }
      // The name is the database name plus a minute-resolution timestamp in the pattern
      // yyyy-MM-dd-HH-mm, so two backups of the same database within one minute resolve to the
      // same file path.
      final String backupName = dbSettings.getDbName() + "_" + (new DateTime()).toString("yyyy-MM-dd-HH-mm");
      final String backupFilePath = buildBackupPath(backupName);

      FBLogger.debug("The backup path is : " + backupFilePath);

      // The credentials file is closed by try-with-resources once the dump finishes or fails.
      // Passing its path through --defaults-extra-file keeps the user and password off the
      // mysqldump command line.
      try (CredentialsFile credentialsFile = new CredentialsFile(dbSettings)) {
         // Use database creds to perform the backup
         final Process backupProcess = new ProcessBuilder().command(
                 DbConfig.getMysqlDirPath() + "mysqldump",
                 "--defaults-extra-file=" + credentialsFile.getPath(),
                 "--host=" + dbSettings.getHost(),
                 "--protocol=tcp",
                 "--port=" + dbSettings.getPort(),
                 "--default-character-set=utf8mb4",
                 "--single-transaction=TRUE",
                 "--routines",
                 "--events",
                 "--add-drop-database",
                 "--complete-insert",
                 "--result-file=" + backupFilePath,
                 dbSettings.getDbName()).start();
         // Blocks until mysqldump exits; exitValue below would throw IllegalThreadStateException
         // if the process were still running.
         backupProcess.waitFor();

         // On a non-zero exit the whole stderr text is joined with newlines and appended right
         // after the message. That FBException is not an IOException or InterruptedException, so
         // the file cleanup in the catch below does not run for it.
         if (backupProcess.exitValue() != 0) {
            try (BufferedReader reader =  new BufferedReader(new InputStreamReader(backupProcess.getErrorStream()))) {
               final String error = reader.lines().collect(Collectors.joining("\n"));
               throw new FBException(
                       "There was an unexpected error backing up.  If the problem persists please contact support."
                               + error);
            }
         }
      } catch (IOException | InterruptedException e) {
         FBLogger.error(e.getMessage(), e);
         // Removes whatever partial dump was written; the boolean result of delete is ignored.
         new File(backupFilePath).delete();
         throw new FBException(e.getMessage(), e);
      }
   }

   /**
    * Resolves the backups folder two levels above the working directory. For example, a working
    * directory of /opt/app/server/bin gives /opt/app/server/bin/../../data/backups/<name>.sql.
    * mkdirs also creates missing parents, and a false return ends the backup with FBException
    * before mysqldump starts.
    */
   private static String buildBackupPath(final String backupName) throws FBException {
      final String dataBackupDir = System.getProperty("user.dir") + File.separator + ".." +
              File.separator + ".." + File.separator + "data" + File.separator + "backups";
      final File backupDir = new File(dataBackupDir);

      if (!backupDir.exists()) {
         if (!backupDir.mkdirs()) {
            throw new FBException("Unable to create backup directory.");
         }
      }

      return dataBackupDir + File.separator + backupName + ".sql";
   }

   /**
    * Removes a database name from a line of a SQL backup file
    *
    * @param databaseName - name of database to remove
    * @param line - line of SQL to process
    * @return SQL line without db name
    */
   private static String removeDatabaseName(String databaseName, String line) {
      // Example: for database shop, the line INSERT INTO `shop`.`orders` becomes INSERT INTO
      // `orders`. The (?i) flag makes the match case-insensitive, so `SHOP`. is removed as well,
      // and every occurrence in the line is stripped.
      String databasePrefix = "`" + databaseName + "`.";
      return line.replaceAll("(?i)" + databasePrefix, "");
   }

   /**
    * Copies file at srcFilename to dstFilename
    *
    * @param srcFilename - source file
    * @param dstFilename - destination file
    * @throws IOException - any io error
    */
   public static void copyFiles(String srcFilename, String dstFilename) throws IOException {
      // Opening the FileOutputStream creates or truncates the destination. Both streams are closed
      // by try-with-resources even when the copy fails.
      try (FileInputStream fis = new FileInputStream(srcFilename);
                      FileOutputStream fos = new FileOutputStream(dstFilename)) {
         IOUtils.copy(fis, fos);
      }
   }

   /**
    * Drops all of the views in the database
    *
    * @param connection - database dbConnection
    * @throws DatabaseUpdateException - when the views cannot be dropped
    */
   public static void dropAllViews(Connection connection) throws DatabaseUpdateException {
      try {
         // Each pass re-reads the current view list, so views that could not be dropped on an
         // earlier pass are tried again on the next one.
         final List<String> viewsList = getDroppableViews(connection);
         // An empty list is the base case that ends the recursion.
         if (viewsList.isEmpty()) {
            return;
         }

         for (String viewName : viewsList) {
            // One DROP VIEW per name. Any SQLException ends the whole operation and is wrapped in
            // DatabaseUpdateException below.
            try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                            ResultSet.CONCUR_READ_ONLY)) {
               statement.executeUpdate("DROP VIEW " + viewName);
            }
         }

         // Recursive call to drop new all views until all have been dropped
         dropAllViews(connection);
      } catch (SQLException e) {
         throw new DatabaseUpdateException("Unable to drop all views.", e);
      }

   }

   /**
    * Gets all views that can be dropped
    *
    * @param connection - database dbConnection
    * @return list of droppable views
    * @throws SQLException - any sql exception
    */
   private static List<String> getDroppableViews(Connection connection) throws SQLException {
      // SHOW FULL TABLES returns the name in column 1 and the table type in column 2. The filter
      // keeps only VIEW rows of the connection's current database.
      final String query = "SHOW FULL TABLES WHERE TABLE_TYPE LIKE 'VIEW'";
      final List<String> viewsList = new ArrayList<>();

      try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                      ResultSet rs = statement.executeQuery(query)) {
         while (rs.next()) {
            viewsList.add(rs.getString(1));
         }
         return viewsList;
      }
   }

   /**
    * Creates Custom view in database
    *
    * @param connection - database dbConnection
    * @param viewName name of view
    * @param source the view script source
    * @throws DatabaseUpdateException - when the view cannot be created
    */
   public static void createView(Connection connection, String viewName, String source) throws DatabaseUpdateException {
         // source must be the complete CREATE statement; viewName is used only in the error
         // message.
         try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            statement.executeUpdate(source);
         } catch (SQLException e) {
             throw new DatabaseUpdateException("Unable to create custom view: " + viewName, e);
         }
   }

   /**
    * Runs OPTIMIZE TABLE on each name that SHOW TABLES returns for the connection's current
    * database. Views are included in that list, and one Statement is reused throughout.
    */
   public static void optimizeTables(Connection connection) throws DatabaseUpdateException {
      try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
         // Names are collected and their ResultSet closed before any OPTIMIZE runs, because
         // executing a new query on the same Statement closes its open ResultSet.
         final List<String> tableList = new ArrayList<>();

         try (ResultSet resultSet = statement.executeQuery("SHOW TABLES")) {
            while (resultSet.next()) {
               tableList.add(resultSet.getString(1));
            }
         }

         for (String tableName : tableList) {
            String sql = "OPTIMIZE TABLE " + tableName;
            FBLogger.debug(sql);
            // OPTIMIZE TABLE returns a status result set, hence executeQuery. The result is closed
            // without being read, so per-table status messages are not examined.
            statement.executeQuery(sql).close();
         }

      } catch (SQLException e) {
         throw new DatabaseUpdateException("Unable to optimize tables.", e);
      }
   }

   /**
    * Uses the same collect-then-iterate pattern as optimizeTables, issuing REPAIR TABLE for each
    * name; each status result set is closed unread.
    */
   public static void repairTables(Connection connection) throws DatabaseUpdateException {
      try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
         final List<String> tableList = new ArrayList<>();

         try (ResultSet resultSet = statement.executeQuery("SHOW TABLES")) {
            while (resultSet.next()) {
               tableList.add(resultSet.getString(1));
            }
         }

         for (String tableName : tableList) {
            statement
                    .executeQuery("REPAIR TABLE " + tableName)
                    .close();
         }
      } catch (SQLException e) {
         throw new DatabaseUpdateException("Unable to repair tables.", e);
      }
   }

   /**
    * Works on the database behind the connection in a fixed order: version gate, image table,
    * password reset for user id 1, MFA and SSO fields gated by version, removal of settings keys,
    * then schedules, plugin data and payment gateways.
    */
   public static void runPulledQueries(Connection connection) throws DatabaseUpdateException {
      try (Statement statement = connection.createStatement()) {

         final int databaseVersion;

         try (ResultSet rs = statement.executeQuery("SELECT version FROM DatabaseVersion ORDER BY version DESC LIMIT 0,1")) {
            // Reads only the highest version row. rs.next() is not checked, so an empty
            // DatabaseVersion table makes getInt throw SQLException, which the catch at the end
            // logs and wraps.
            rs.next();
            databaseVersion = rs.getInt("version");

            // Below 66 the method stops before any change is made.
            if (databaseVersion < 66) {
               throw new DatabaseUpdateException("Please update to at least version 15.0 in order to run these queries.");
            }
         }

         // IF NOT EXISTS makes this a no-op when the table is already there. The unique key on
         // (tableName, recordId) allows at most one image row per record of a table.
         String tableQuery =
                         "CREATE TABLE IF NOT EXISTS `image` (\n" +
                         "  `id` bigint(20) NOT NULL AUTO_INCREMENT,\n" +
                         "  `imageFull` longtext,\n" +
                         "  `imageThumbnail` longtext,\n" +
                         "  `recordId` int(11) NOT NULL,\n" +
                         "  `tableName` varchar(150) NOT NULL,\n" +
                         "  `type` varchar(50) NOT NULL,\n" +
                         "  PRIMARY KEY (`id`),\n" +
                         "  UNIQUE KEY `UKs45r03y449yt2s9y2slggulhk` (`tableName`,`recordId`)\n" +
                         ") ENGINE=MyISAM DEFAULT CHARSET=utf8\n";

         statement.executeUpdate(tableQuery);

         // The version chooses how user id 1's password is written. Below 152 a fixed stored value
         // goes into userpwd; otherwise the value comes from Password.hash, and
         // passwordLastModified is also set to NOW().
         if (databaseVersion < 152) {
            statement.executeUpdate("UPDATE sysuser SET userpwd ='ISMvKXpXpadDiUoOSoAfww==' WHERE id = 1");
         } else {
            String hashedPassword = Password.hash("admin");
            statement.executeUpdate("UPDATE sysuser SET userpwd = '" + hashedPassword + "', passwordLastModified = NOW() WHERE id = 1");
         }

         // MFA fields are cleared for every user only from version 185, and SSO fields only from
         // 207. Older versions skip these updates.
         if (databaseVersion >= 185) {
            statement.executeUpdate("UPDATE sysuser SET mfaSecret = '', mfaBypassCounter = 0");
         }

         if (databaseVersion >= 207) {
            statement.executeUpdate("UPDATE sysuser SET ssoEnabled = null, lastSsoLogin = null");
         }
         
         // After setting Acct Type to 'None', each DELETE below removes one settings key. A key
         // that is not present affects zero rows and raises no error.
         statement.executeUpdate("UPDATE sysproperties SET sysvalue = 'None' WHERE syskey = 'Acct Type'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'ldapActive'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'smtpUser'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'smtpServer'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'smtpPW'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'smtpPort'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'SecureEmail'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'FromEmail'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'FromName'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'GoogleAccessToken'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'GoogleRefreshToken'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'GoogleAuthUserName'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'MicrosoftAccessToken'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'MicrosoftRefreshToken'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'MicrosoftAuthUserName'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'MfaRequired'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'MfaBypassLimit'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlEnabled'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlIdpMetadataUrl'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlIdpMetadataXml'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlIdpEntityId'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlIdpSsoUrl'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlSpEntityId'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlRelayUrl'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlInstallationId'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlRelaySecret'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlAttributeEmail'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlJitEnabled'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlJitDefaultGroupId'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlRequireAllUsers'");
         statement.executeUpdate("DELETE FROM sysproperties WHERE syskey = 'samlDisableFbPw'");

         // Deactivates every schedule, removes the rows for one named plugin, and empties
         // paymentGateway.
         statement.executeUpdate("UPDATE fbschedule SET activeFlag = 0");
         statement.executeUpdate("DELETE FROM plugindata WHERE plugin = 'Avalara'");
         statement.executeUpdate("TRUNCATE paymentGateway");

      } catch (SQLException e) {
         // Any SQLException from the steps above is logged and rethrown with the same generic
         // message, whichever statement failed.
         FBLogger.error(e.getMessage(), e);
         throw new DatabaseUpdateException("Unable to access database. Please check the path.", e);
      }
   }

   /**
    * Changes a field type of a column on a table
    *
    * @param connection database connection
    * @param tableName name of the table
    * @param columnName name of the table column
    * @param fieldType new field type for the column
    * @throws SQLException - any sql exception
    */
   public static void changeFieldType(Connection connection,
                               String tableName, String columnName, String fieldType) throws SQLException {
      // Passing columnName as both the old and the new name makes CHANGE COLUMN keep the name and
      // replace only the definition.
      StringBuilder query = buildAlterColumnQuery(tableName, columnName, columnName, fieldType);

      try (Statement statement = connection.createStatement()) {
         statement.executeUpdate(query.toString());
      }

      String auditTableName = tableName + "_aud";
      // The audit copy is altered only when both the _aud table and the column on it exist.
      if (checkTableExists(connection, auditTableName) && checkTableColumnExists(connection, auditTableName, columnName)) {
         // Audit columns are kept nullable. For example, 'decimal(28,9) DEFAULT 0 NOT NULL'
         // becomes 'decimal(28,9) DEFAULT 0 NULL', and String.replace changes every occurrence.
         if (fieldType.contains("NOT NULL")) {
            fieldType = fieldType.replace("NOT NULL", "NULL");
         }
         query = buildAlterColumnQuery(auditTableName, columnName, columnName, fieldType);

         try (Statement statement = connection.createStatement()) {
            statement.executeUpdate(query.toString());
         }
      }
   }

   /**
    * Builds ALTER TABLE t CHANGE COLUMN old new type, with the names inserted as given and
    * unquoted.
    */
   private static StringBuilder buildAlterColumnQuery(String tableName, String oldColumnName, String newColumnName, String fieldType) {
      return new StringBuilder("ALTER TABLE ").append(tableName).append(" CHANGE COLUMN ").append(oldColumnName)
              .append(" ").append(newColumnName).append(" ").append(fieldType);
   }

   /**
    * Add a column to a specific table
    *
    * @param connection database connection
    * @param tableName name of the table
    * @param columnName name of the table column
    * @param fieldType field type for the column
    * @throws SQLException - any sql exception
    */
   public static void addTableColumn(Connection connection, String tableName, String columnName, String fieldType
                              ) throws SQLException {
      StringBuilder query = buildAddColumnQuery(tableName, columnName, fieldType);

      try (Statement statement = connection.createStatement()) {
         statement.executeUpdate(query.toString());
      }

      // Unlike changeFieldType, this does not check for the column on the _aud table. If the
      // column is already there, SQLException is raised after the base table has been altered.
      if (checkTableExists(connection, tableName + "_aud")) {
         if (fieldType.contains("NOT NULL")) {
            fieldType = fieldType.replace("NOT NULL", "NULL");
         }
         // Everything from DEFAULT onward is cut. Traced with MONEY_FORMAT_STR: the step above
         // gives 'decimal(28,9) DEFAULT 0 NULL', and this gives 'decimal(28,9) ', a plain nullable
         // column. BOOLEAN_FORMAT_DEF_TRUE_STR ends as 'TINYINT NULL '.
         if (fieldType.contains("DEFAULT")) {
            fieldType = fieldType.substring(0, fieldType.indexOf("DEFAULT"));
         }
         query = buildAddColumnQuery(tableName + "_aud", columnName, fieldType);

         try (Statement statement = connection.createStatement()) {
            statement.executeUpdate(query.toString());
         }
      }
   }

   /**
    * Builds ALTER TABLE t ADD COLUMN c type, with the names unquoted.
    */
   private static StringBuilder buildAddColumnQuery(String tableName, String columnName, String fieldType) {
      return new StringBuilder("ALTER TABLE ").append(tableName)
         .append(" ADD COLUMN ").append(columnName).append(" ").append(fieldType);
   }

   /**
    * Drops a column, with its foreign keys and indexes, from a table and from its audit table
    *
    * @param connection database connection
    * @param tableName name of the table
    * @param columnName name of the database column
    * @throws SQLException - any sql exception
    */
   public static void dropTableColumn(Connection connection, String tableName, String columnName) throws SQLException {
      // A missing column returns at once, leaving both the table and its audit table untouched.
      if (!checkTableColumnExists(connection, tableName, columnName)) {
         return;
      }

      try (Statement statement = connection.createStatement()) {
         // Foreign keys and then indexes on the column are removed first, since MySQL can refuse
         // DROP COLUMN on a column a foreign key uses.
         dropColumnConstraints(connection, tableName, columnName);
         dropColumnIndexes(connection, tableName, columnName);

         final StringBuilder query = buildDropColumnQuery(tableName, columnName);
         statement.executeUpdate(query.toString());
      }

      // The _aud copy is dropped whenever that table exists, with no column check and no
      // constraint cleanup; a missing column there raises SQLException.
      if (checkTableExists(connection, tableName + "_aud")) {
         final StringBuilder query = buildDropColumnQuery(tableName + "_aud", columnName);
         try (Statement statement = connection.createStatement()) {
            statement.executeUpdate(query.toString());
         }
      }
   }

   /**
    * Looks up foreign keys that use the column, meaning KEY_COLUMN_USAGE rows with a referenced
    * table, in the connection's current catalog. MySQL's concat builds each ALTER TABLE ... DROP
    * FOREIGN KEY statement, which is then run.
    */
   public static void dropColumnConstraints(Connection connection, String tableName, String columnName) throws SQLException {
      final List<String> dropForeignKeyList = new ArrayList<>();
      final String dropForeignKeysQuery = "SELECT concat('ALTER TABLE ', table_name, ' DROP FOREIGN KEY ', constraint_name) FROM information_schema.KEY_COLUMN_USAGE WHERE table_schema = '%s' AND table_name = '%s' AND column_name = '%s' AND referenced_table_name IS NOT NULL"
            .formatted(connection.getCatalog(), tableName, columnName);
      try (
              Statement statement = connection.createStatement();
              ResultSet resultSet = statement.executeQuery(dropForeignKeysQuery)
      ) {
         // All generated statements are read before any runs, because executeUpdate on the same
         // Statement would close the open ResultSet.
         while (resultSet.next()) {
            dropForeignKeyList.add(resultSet.getString(1));
         }

         for (String dropForeignKeyQuery : dropForeignKeyList) {
            statement.executeUpdate(dropForeignKeyQuery);
         }
      }
   }

   /**
    * information_schema.statistics has a row for each column of each index. A composite index that
    * includes the column is therefore dropped as a whole, not narrowed.
    */
   private static void dropColumnIndexes(Connection connection, String tableName, String columnName) throws SQLException {
      final List<String> dropIndexList = new ArrayList<>();
      final String dropIndexesQuery = "SELECT concat('ALTER TABLE ', table_name, ' DROP INDEX ', index_name) FROM information_schema.statistics WHERE table_schema = '%s' AND table_name = '%s' AND column_name = '%s'"
            .formatted(connection.getCatalog(), tableName, columnName);
      try (
              Statement statement = connection.createStatement();
              ResultSet resultSet = statement.executeQuery(dropIndexesQuery)
      ) {
         while (resultSet.next()) {
            dropIndexList.add(resultSet.getString(1));
         }

         for (String dropIndexQuery : dropIndexList) {
            statement.executeUpdate(dropIndexQuery);
         }
      }
   }

   private static StringBuilder buildDropColumnQuery(String tableName, String columnName) {
      return new StringBuilder("ALTER TABLE ").append(tableName)
              .append(" DROP COLUMN ").append(columnName);
   }

   private static StringBuilder buildDropTableQuery(String tableName) {
      return new StringBuilder("DROP TABLE ").append(tableName);
   }

   /**
    * Changes the name of a table column
    *
    * @param connection database connection
    * @param tableName name of the table
    * @param oldColumnName current table column name
    * @param newColumnName new table column name
    * @param fieldType field type for given column
    */
   public static void changeTableColumnName(Connection connection, String tableName, String oldColumnName,
                                     String newColumnName, String fieldType) throws SQLException {
      // CHANGE needs the full column definition, so fieldType must be restated even when only the
      // name changes.
      StringBuilder query = buildChangeColumnNameQuery(tableName, oldColumnName, newColumnName, fieldType);

      try (Statement statement = connection.createStatement()) {
         statement.executeUpdate(query.toString());
      }

      // The audit table is altered whenever it exists, with NOT NULL relaxed to NULL. DEFAULT is
      // kept here, unlike in addTableColumn.
      if (checkTableExists(connection, tableName + "_aud")) {
         if (fieldType.contains("NOT NULL")) {
            fieldType = fieldType.replace("NOT NULL", "NULL");
         }
         query = buildChangeColumnNameQuery(tableName + "_aud", oldColumnName, newColumnName, fieldType);

         try (Statement statement = connection.createStatement()) {
            statement.executeUpdate(query.toString());
         }
      }
   }

   private static StringBuilder buildChangeColumnNameQuery(String tableName, String oldColumnName, String newColumnName, String fieldType) {
      return new StringBuilder("ALTER TABLE ").append(tableName)
         .append(" CHANGE ").append(oldColumnName).append(" ").append(newColumnName).append(" ").append(fieldType);
   }

   /**
    * Check to see if a column exists on a table
    *
    * @param connection database connection
    * @param tableName name of the table
    * @param columnName name of the table column
    * @return true if the column exists, false otherwise
    * @throws SQLException - any sql exception
    */
   public static boolean checkTableColumnExists(Connection connection, String tableName, String columnName) throws SQLException {
      // connection.getCatalog() supplies the current database name, so only that schema is
      // searched. The method returns true when at least one row comes back.
      String query = "SELECT * FROM information_schema.COLUMNS " +
                     "WHERE TABLE_SCHEMA = '%s' " +
                     "AND TABLE_NAME = '%s' " +
                     "AND COLUMN_NAME = '%s'";
      query = query.formatted(connection.getCatalog(), tableName, columnName);

      try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                      ResultSet resultSet = statement.executeQuery(query)) {
         return resultSet.next();
      }
   }

   public static boolean checkTableExists(Connection connection, String tableName) throws SQLException {
      // Lists matching names in the connection's current database only. Views appear in SHOW
      // TABLES too, so a view of that name also counts.
      String query = "SHOW TABLES LIKE '%s'".formatted(tableName);

      try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                      ResultSet resultSet = statement.executeQuery(query)) {
         return resultSet.next();
      }
   }

   /**
    * Values are quoted and escaped by wrapStrForQuery. The method returns true if any index covers
    * the column, whatever its name.
    */
   public static boolean checkIndexExists(Connection connection, String tableName, String columnName) throws SQLException {
      StringBuilder query = new StringBuilder("select distinct index_name\n");
      query.append("from information_schema.statistics\n")
              .append("where table_schema = ").append(wrapStrForQuery(connection.getCatalog(), true)).append("\n")
              .append("and table_name = ").append(wrapStrForQuery(tableName, true)).append("\n")
              .append("and column_name = ").append(wrapStrForQuery(columnName, true));

      try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                      ResultSet resultSet = statement.executeQuery(query.toString())) {
         return resultSet.next();
      }
   }

   /**
    * Narrows the check to a named index: true when statistics has a row for this schema, table,
    * column and index name.
    */
   public static boolean checkIndexExists(Connection connection, String tableName, String columnName, String indexName) throws SQLException {
      StringBuilder query = new StringBuilder("select distinct index_name\n");
      query.append("from information_schema.statistics\n")
              .append("where table_schema = ").append(wrapStrForQuery(connection.getCatalog(), true)).append("\n")
              .append("and table_name = ").append(wrapStrForQuery(tableName, true)).append("\n")
              .append("and column_name = ").append(wrapStrForQuery(columnName, true))
              .append("and index_name = ").append(wrapStrForQuery(indexName, true));

      try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
              ResultSet resultSet = statement.executeQuery(query.toString())) {
         return resultSet.next();
      }
   }

   /**
    * Names are inserted unquoted; if an index of that name already exists, MySQL raises
    * SQLException.
    */
   public static void addColumnIndex(Connection connection, String tableName, String columnName, String indexName) throws SQLException {
      String query = "ALTER TABLE %s ADD INDEX %s (%s)".formatted(tableName, indexName, columnName);

      try (Statement statement = connection.createStatement()) {
         statement.executeUpdate(query);
      }
   }

   /**
    * Example: table sale, column customerId, foreign table customer, column id and indexName
    * Customer produce index FKCustomer_idx and then constraint FKCustomer. Creating the index
    * first gives the foreign key an index to use instead of MySQL adding its own.
    */
   public static void addForeignKeyConstraint(Connection connection, String tableName, String columnName, String foreignTableName, String foreignColumn, String indexName) throws SQLException {
      String indexQuery =
              "ALTER TABLE %s  ADD INDEX FK%s_idx (%s)".formatted(tableName, indexName, columnName);
      String foreignKeyQuery =
              "ALTER TABLE %s ADD CONSTRAINT FK%s  FOREIGN KEY (%s)  REFERENCES %s (%s)  ON DELETE NO ACTION  ON UPDATE NO ACTION"
                      .formatted(tableName, indexName, columnName, foreignTableName, foreignColumn);


      try (Statement statement = connection.createStatement()) {
         statement.executeUpdate(indexQuery);
         statement.executeUpdate(foreignKeyQuery);
      }
   }

   /**
    * Formats a String for database insertion
    *
    * @param dataValue passed data Value
    * @param wrap flag for wrapping extra quotes
    * @return formatted string
    */
   public static String formatString(String dataValue, boolean wrap) {
      // Example: it's with wrap true becomes 'it''s'. Each single quote is written twice, and
      // characters that fail isValidXMLCharacter are dropped. Backslashes are left untouched,
      // unlike in wrapStrForQuery, and a null dataValue throws NullPointerException.
      int length = dataValue.length();
      char[] input = dataValue.toCharArray();
      StringBuilder escaped = new StringBuilder(length + 2);

      if (wrap) {
         escaped.append("'");
      }
      for (int i = 0; i < length; i++) {
         if (input[i] == '\'') {
            escaped.append("'");
         }

         if (isValidXMLCharacter(input[i])) {
            escaped.append(input[i]);
         }
      }

      if (wrap) {
         escaped.append("'");
      }
      return escaped.toString();
   }

   /**
    * Accepts tab, LF, CR and the ranges 0x20–0xD7FF and 0xE000–0xFFFD. The surrogate range
    * 0xD800–0xDFFF and 0xFFFE–0xFFFF are rejected, so both halves of a character beyond U+FFFF,
    * such as an emoji, are removed by formatString.
    */
   private static boolean isValidXMLCharacter(char c) {
      if (c == 0x9 || c == 0xA || c == 0xD) {
         return true;
      }

      if (c < 0x20) {
         return false;
      }

      if (c <= 0xD7FF) {
         return true;
      }

      if (c < 0xE000) {
         return false;
      }

      if (c <= 0xFFFD) {
         return true;
      }

      if (c < 0x10000) {
         return false;
      }

      if (c <= 0x10FFFF) {
         return true;
      }

      return false;
   }

   /**
    * Modify passed str for database queries
    *
    * @param str passed str
    * @param wrap tells whether to wrap the str in quotes
    * @return formatted string
    */
   public static String wrapStrForQuery(String str, boolean wrap) {
      // null becomes '' when wrapped, or empty text when not, so a null value is written as an
      // empty string rather than SQL NULL.
      if(str == null) {
         if(wrap) {
            return "''";
         }
         return "";
      }
      int length = str.length();
      char[] input = str.toCharArray();
      StringBuilder escaped = new StringBuilder(length + 2);

      if(wrap) {
         escaped.append('\'');
      }
      // Example: O'Brien\x with wrap true gives 'O''Brien\\x'. Quotes and backslashes are doubled,
      // matching MySQL's default handling of backslash escapes inside string literals.
      for(int i = 0; i < length; i++) {
         if(input[i] == '\'') {
            escaped.append('\'');
         } else if(input[i] == '\\') {
            escaped.append('\\');
         }
         escaped.append(input[i]);
      }

      if(wrap) {
         escaped.append('\'');
      }
      return escaped.toString();
   }

   /**
    * Uppercases with Locale.US so that default-locale casing rules, such as the Turkish dotted and
    * dotless i, cannot change the name. It queries the rdb$procedures system table and returns
    * true on any matching row.
    */
   public static boolean procedureExists(Connection connection, String procedureName) throws SQLException {
      String query = "SELECT DISTINCT rdb$procedure_name\n" +
              "FROM rdb$procedures\n" +
              "WHERE rdb$procedure_name = '" + procedureName.toUpperCase(Locale.US) + "'";

      try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
              ResultSet.CONCUR_READ_ONLY); ResultSet result = statement.executeQuery(query)) {

         return result.next();
      }
   }

   /**
    * Adds an access right for a new module
    *
    * @param connection database connection
    * @param newAccessRight the new access right for the module
    * @param lookupAccessRight the existing access right to look up
    * @throws SQLException - any sql exception
    */
   public static void addAccessRight(Connection connection, String newAccessRight, String lookupAccessRight) throws SQLException {
      // Copies a permission: every group holding lookupAccessRight gets newAccessRight with view
      // and modify set. An existing row for newAccessRight ends the method, so a rerun adds
      // nothing.
      try (Statement statement = connection.createStatement()) {
         String checkQuery = "SELECT * FROM useraccess WHERE modulename = '%s'".formatted(newAccessRight);
         // Check that new access right does not exist
         try (ResultSet resultSet = statement.executeQuery(checkQuery)) {
            if (resultSet.next()) {
               return;
            }
         }

         // Group ids are gathered before inserting because the one Statement is reused, and
         // running an update would close the open ResultSet.
         final List<Integer> groupIdList = new ArrayList<>();
         String groupIdQuery = "SELECT groupid FROM useraccess WHERE modulename = '%s'".formatted(lookupAccessRight);
         try (ResultSet resultSet = statement.executeQuery(groupIdQuery)) {
            while (resultSet.next()) {
               groupIdList.add(resultSet.getInt("groupid"));
            }
         }

         for (Integer groupId : groupIdList) {
            String insertQuery = "INSERT INTO useraccess (groupid, modulename, viewflag, modifyflag) VALUES (%d, '%s', true, true)"
                    .formatted(groupId, newAccessRight);
            statement.executeUpdate(insertQuery);
         }
      }
   }

   /**
    * Adds an access right for a new module to all users
    *
    * @param connection database connection
    * @param newAccessRight the new access right for the module
    * @throws SQLException - any sql exception
    */
   public static void addAccessRightForAll(Connection connection, String newAccessRight) throws SQLException {
      try (Statement statement = connection.createStatement()) {
         // Check that the new access right does not exist
         String checkQuery = "SELECT * FROM useraccess WHERE modulename = '%s'".formatted(newAccessRight);
         
         try(ResultSet resultSet = statement.executeQuery(checkQuery);){
            if (resultSet.next()) {
               return;
            }
         }

         final List<Integer> groupIdList = new ArrayList<>();
         // One id is read per useraccess row, with no DISTINCT, and one INSERT runs for each id
         // read.
         try (ResultSet resultSet = statement.executeQuery("SELECT groupid FROM useraccess")) {
            while (resultSet.next()) {
               groupIdList.add(resultSet.getInt("groupid"));
            }
          }

         for (Integer groupId : groupIdList) {
            String insertQuery = "INSERT INTO useraccess (groupid, modulename, viewflag, modifyflag) VALUES (%d, '%s', true, true)"
                                 .formatted(groupId, newAccessRight);
            statement.executeUpdate(insertQuery);
         }
      }
   }

   /**
    * Adds report to the database.
    *
    * @param connection database connection
    * @param reportName name of the report
    * @param reportDescription description for the report
    * @param reportPath path for report
    * @param reportTree name of the report tree
    * @param moduleAssociation name of the module
    * @throws SQLException - any sql exception
    */
   public static void addNewReport(Connection connection, String reportName, String reportDescription, String reportPath,
           String reportTree, String moduleAssociation) throws SQLException {
      try (Statement statement = connection.createStatement()) {
         // The name goes into a LIKE pattern as given. Any matching report ends the method before
         // anything is inserted.
         String checkQuery = "SELECT id FROM Report WHERE name LIKE '%s'";
         checkQuery = checkQuery.formatted(reportName);
         // Check that report does not exist
         try(ResultSet resultSet = statement.executeQuery(checkQuery);){
            if (resultSet.next()) {
               return;
            }
         }

         // The report tree id stays 1 when no ReportTree name matches.
         int reportTreeId = 1;

         String treeQuery = "SELECT id FROM ReportTree WHERE name LIKE '%s'";
         treeQuery = treeQuery.formatted(reportTree);
         try(ResultSet resultSet = statement.executeQuery(treeQuery)){
            if (resultSet.next()) {
               reportTreeId = resultSet.getInt("id");
            }
         }

         statement.executeUpdate(createReportAddQuery(reportName, reportDescription, reportTreeId, reportPath));

         // When Util.isEmpty reports the module name as empty, the method stops after the report
         // row has been inserted.
         if (Util.isEmpty(moduleAssociation)) {
            return;
         }

         // The new report's id is found by looking the name up again, not from generated keys; it
         // stays -1 if nothing matches.
         int reportId = -1;
         String reportQuery = "SELECT id FROM Report WHERE name LIKE '%s'";
         reportQuery = reportQuery.formatted(reportName);
         try (ResultSet resultSet = statement.executeQuery(reportQuery)) {
            if (resultSet.next()) {
               reportId = resultSet.getInt("id");
            }
         }

         int moduleId = -1;
         String moduleQuery = "SELECT id FROM Module WHERE name LIKE '%s'";
         moduleQuery = moduleQuery.formatted(moduleAssociation);
         try (ResultSet resultSet = statement.executeQuery(moduleQuery)) {
            if (resultSet.next()) {
               moduleId = resultSet.getInt("id");
            }
         }

         // The link row is written only when both lookups found a positive id.
         if (moduleId <= 0 || reportId <= 0) {
            return;
         }

         String linkQuery = "INSERT INTO ReportToModule (moduleId, reportId) VALUES (%d, %d)"
                 .formatted(moduleId, reportId);
         statement.executeUpdate(linkQuery);
      }
   }

   /**
    * MessageFormat fills {0}–{3}. Example: name Stock, description Levels, tree 12 and path
    * reports/stock.jrxml give VALUES ('Stock', 'Levels', 12, 'reports/stock.jrxml', 1, 1, 1), with
    * activeflag, readOnly and lastChangedUserId fixed at 1. The quotes from wrapStrForQuery are in
    * the arguments, which MessageFormat inserts without parsing them as pattern text.
    */
   public static String createReportAddQuery(String name, String description, int reportTreeId, String path) {
      Object[] arguments = {
              wrapStrForQuery(name, true),
              wrapStrForQuery(description, true),
              reportTreeId,
              wrapStrForQuery(path, true)
      };

      String query = "INSERT INTO Report (name, description, reporttreeid, path, activeflag, readOnly, lastChangedUserId)";
      query += " VALUES ({0}, {1}, {2}, {3}, 1, 1, 1)";

      return MessageFormat.format(query, arguments);
   }

   /**
    * Returns the sysValue of the first row whose sysKey equals the constant's name, or null when
    * no row matches.
    */
   public static String getSystemPropertyConst(Connection connection, SystemPropertyConst sysPropertyConst) throws SQLException {
      try (Statement statement = connection.createStatement();
           ResultSet resultSet = statement.executeQuery("SELECT sysValue FROM SysProperties WHERE sysKey = '" + sysPropertyConst.getName() + "'")
      ) {
         if (resultSet.next()) {
            return resultSet.getString("sysValue");
         } else {
            return null;
         }
      }
   }

   /**
    * Matches the exact name among reports whose userId is NULL. A return of 0 means no such
    * report.
    */
   public static int findReportId(Connection connection, String reportName) throws SQLException {
      String reportQuery = "SELECT id FROM Report WHERE name = %s AND userId IS NULL";
      try (Statement statement = connection.createStatement();
           ResultSet rs = statement.executeQuery(reportQuery.formatted(wrapStrForQuery(reportName, true)));
      ) {
         if (rs.next()) {
            return rs.getInt(1);
         }
      }
      return 0;
   }

   /**
    * Drops a table and its audit table, if they exist
    *
    * @param connection database connection
    * @param tableName name of the table
    * @throws SQLException - any sql exception
    */
   public static void dropTable(Connection connection, String tableName) throws SQLException {
      // A missing base table ends the method, so an _aud table without its base table is left in
      // place.
      if (!checkTableExists(connection, tableName)) {
         return;
      }

      try (Statement statement = connection.createStatement()) {
         final StringBuilder query = buildDropTableQuery(tableName);
         statement.executeUpdate(query.toString());
      }

      if (checkTableExists(connection, tableName + "_aud")) {
         final StringBuilder query = buildDropTableQuery(tableName + "_aud");
         try (Statement statement = connection.createStatement()) {
            statement.executeUpdate(query.toString());
         }
      }
   }

   /**
    * Adds the Custom Field column to the given RecordTypeConst table.
    * @param connection database connection
    * @param recordTypeConst record type whose table gets the column
    */
   public static void addCustomFieldColumn(Connection connection, RecordTypeConst recordTypeConst) throws SQLException {
      // Skips the work when the base table already has customFields. Otherwise it adds a nullable
      // JSON column to both the table and its _aud table, without checking that _aud exists.
      String tableName = recordTypeConst.getTableName();
      String columnName = "customFields";

      if (checkTableColumnExists(connection, tableName, columnName)) {
         return;
      }

      try (Statement statement = connection.createStatement();) {
         statement.executeUpdate("ALTER TABLE `%s` ADD COLUMN `%s` JSON NULL".formatted(tableName, columnName));
         statement.executeUpdate("ALTER TABLE `%s_aud` ADD COLUMN `%s` JSON NULL".formatted(tableName,columnName));
         // Every base row gets an empty JSON object '{}'. The ALTER statements commit implicitly
         // in MySQL, so the explicit commit below covers this UPDATE.
         statement.executeUpdate("UPDATE " + tableName + " SET " + columnName + " = '{}'");
         statement.execute("OPTIMIZE TABLE " + tableName);
         connection.commit();
      }
   }

   /**
    * Runs the raw SQL and reports whether it yields at least one row.
    */
   public static boolean hasResults(Connection connection, String query) throws SQLException {
      try (Statement statement = connection.createStatement(); ResultSet resultSet = statement.executeQuery(query)) {
         return resultSet.next();
      }
   }

   /**
    * Binds each parameter in order to the ? placeholders through setObject, which numbers them
    * from 1, hence i + 1. An empty array runs the query with nothing bound.
    */
   public static boolean hasResults(Connection connection, String query, Object... parameters) throws SQLException {
      try (PreparedStatement statement = connection.prepareStatement(query)) {
         for (int i = 0; i < parameters.length; i++) {
            statement.setObject(i + 1, parameters[i]);
         }
         return statement.executeQuery().next();
      }
   }

   public static void executeUpdate(Connection connection, String updateSql) throws SQLException {
      try (Statement statement = connection.createStatement()) {
         statement.executeUpdate(updateSql);
      }
   }

   /**
    * Returns the affected row count reported by the driver.
    */
   public static int executeUpdate(Connection connection, String query, Object... parameters) throws SQLException {
      try (PreparedStatement statement = connection.prepareStatement(query)) {
         for (int i = 0; i < parameters.length; i++) {
            statement.setObject(i + 1, parameters[i]);
         }
         return statement.executeUpdate();
      }
   }

   /**
    * Delegates with an empty parameter list, so the query must contain no placeholders.
    */
   public static void executeQuery(Connection connection, String query, SQLExceptionalConsumer<ResultSet> consumer) throws SQLException {
      executeQuery(connection, query, Collections.emptyList(), consumer);
   }

   /**
    * The consumer is called once per row on the same ResultSet, already positioned on that row,
    * and is never called when there are no rows. The ResultSet is closed when the loop ends, so
    * the consumer should read only the current row and not keep the object.
    */
   public static void executeQuery(Connection connection, String query, List<Object> parameterList, SQLExceptionalConsumer<ResultSet> consumer) throws SQLException {
      try (PreparedStatement statement = connection.prepareStatement(query)) {
         for (int i = 0; i < parameterList.size(); i++) {
            statement.setObject(i + 1, parameterList.get(i));
         }

         try (ResultSet resultSet = statement.executeQuery()) {
            while (resultSet.next()) {
               consumer.accept(resultSet);
            }
         }
      }
   }
}
