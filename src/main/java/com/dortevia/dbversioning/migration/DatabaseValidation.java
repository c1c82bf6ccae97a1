package com.dortevia.dbversioning.migration;

import com.evnt.security.Encryptor;
import com.evnt.util.FbiMessage;
import com.evnt.util.Util;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.util.FbiException;
import com.dortevia.util.logging.FBLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handles checks and operations that are necessary to validate a Firebird database and prepare it for migration. 
 */
public class DatabaseValidation {

  private static final Encryptor ENCRYPTOR = Encryptor.getInstance();
  private static final Logger LOGGER = FBLogger.getLogger(DatabaseValidation.class);
  /**
   * These are encrypted candidate passwords. Each one is decrypted and tried in order when
   * resetting the SYSDBA password.
   */
  private static final String[] FB_PW_GENS = new String[]{
      "Z0mZ0eFerinAxlE2Bzx/yg==",
      "18EgOfhbQ9Lm84Oyt4IQnw==",
      "qKCgZDIfRMHgUIkOrPFweg==",
      "zzTrwYcBJalWiulguvJ19Obzg7K3ghCf",
      "h4QMPgK2raKO2vIi0L2q5PBqHRa/wvmm",
  };

  /**
   * The class has no instances, and all access goes through the static methods.
   */
  private DatabaseValidation() {
    //hidden
  }

  /**
   * Checks the compatibility of the current Firebird database with a MySQL database.<br>
   * Also sets the SYSDBA password to be the standard cloud password.<br>
   * Sets the username of the user with id 1 to "admin" when duplicates were found and fixed.<br>
   * Throws an exception if the current database is below v16.14, or if there are 
   * problems and duplicates that cannot be fixed within Firebird. Duplications and
   * issues that can be fixed within Firebird are fixed, logged and reported.<br>
   * @param databaseUrl String
   * @param dlgProgress MigrationProgressDialog
   * @exception FbiException
   */
  public static void validateFirebirdDatabase(String databaseUrl, MigrationProgressDialog dlgProgress) throws FbiException {
    //reset the Firebird password to the standard for the cloud
    resetFirebirdDatabasePassword(databaseUrl);

    // This must run after resetFirebirdDatabasePassword, because it connects with the password
    // that method sets.
    try (Connection connection = DatabaseMigration.createConnection(databaseUrl, DatabaseMigration.FIREBIRD_PASSWORD)) {
      // With auto-commit off, updates from a duplicate check that fails partway are rolled back
      // by that check before it throws.
      connection.setAutoCommit(false);

      //Check Firebird database version
      try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
        try (ResultSet rs = statement.executeQuery("SELECT MAX(version) AS version FROM DatabaseVersion")) {
          if (rs.next()) {
            // An empty DatabaseVersion still returns one row, with a NULL MAX. getInt reads that
            // NULL as 0, so the database is rejected with the 16.14 message.
            if (rs.getInt("version") < 93) {//93 = 16.14
              throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Database cannot be migrated to MySQL. You must already be on 16.14.");
            }
          } else {
            throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Database cannot be migrated to MySQL.");
          }
        }
      }

      //Checks for data that cannot be migrated to MySQL
      String migrationIssues = checkMigrationIssues(connection);

      //Check for alarming issues to report to the user
      if (!Util.isEmpty(migrationIssues)) {
        // migrationIssues is non-empty when any table was fixed. User 1 is then renamed, whichever
        // table was involved.
        try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
          //set the username of user 1 to 'admin'
          statement.executeUpdate("UPDATE SysUser SET userName = 'admin' WHERE id = 1");
          // Commits the rename together with anything still pending on this connection.
          connection.commit();
        }
        //do not throw; notify the user but continue the migration
        String message = "Duplicate data was found and fixed. \nThe following data was changed:\n" + migrationIssues;
        // This is logged at ERROR level even though the migration continues.
        LOGGER.log(Level.ERROR, message);
        dlgProgress.addText(message);
      }
    } catch (SQLException e) {
      LOGGER.log(Level.ERROR, e.getMessage(), e);
      // Only SQL errors from this method's own statements are wrapped here. A failed duplicate
      // check throws its own FbiException.
      throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Database cannot be migrated to MySQL.\n" + e.getMessage(), e);
    }
  }

  /**
   * Checks specific tables and fields in Firebird for duplicate data that cannot be migrated to MySQL.<br><br>
   * 
   * If a check has no field to update, a duplicate throws an exception to stop the database migration.<br><br>
   * 
   * Otherwise the duplicate data is updated to make it unique and the migration continues. The
   * duplication is reported to the user so this can be addressed in MySQL after the migration is complete.<br>
   * @param connection Connection
   * @return String
   * @exception FbiException
   */
  private static String checkMigrationIssues(Connection connection) throws FbiException {
    StringBuilder migrationIssues = new StringBuilder();
    // Calls with a fifth argument fix duplicates by renaming that column. Calls without one abort
    // the migration on the first duplicate found. Fixes from checks that ran earlier are already
    // committed by then.
    migrationIssues.append(checkTableDupes(connection, "address name (addressName-accountId)", "address", "addressname || '-' || accountid", "addressname"));
    migrationIssues.append(checkTableDupes(connection, "BOM (num)", "bom", "num", "num"));
    migrationIssues.append(checkTableDupes(connection, "user (userName)", "sysuser", "username", "username"));
    migrationIssues.append(checkTableDupes(connection, "product (num)", "product", "num", "num"));
    migrationIssues.append(checkTableDupes(connection, "location (name-locationGroupId)", "location", "name || '-' || locationGroupId", "name"));
    migrationIssues.append(checkTableDupes(connection, "plugin data (plugin-groupName-key)", "plugindata", "plugin || '-' || groupName || '-' || key"));
    migrationIssues.append(checkTableDupes(connection, "customer group (name)", "accountgroup", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "ASAccount (name)", "asaccount", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "payment method (name)", "paymentmethod", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "QB Class (name-parentId)", "qbclass", "name || '-' || parentId", "name"));
    migrationIssues.append(checkTableDupes(connection, "country (name)", "countryconst", "name", "name"));
    // Each check commits before the next one starts. A second check on the same table therefore
    // sees the renames made by the first.
    migrationIssues.append(checkTableDupes(connection, "country (abbreviation)", "countryconst", "abbreviation", "abbreviation"));
    migrationIssues.append(checkTableDupes(connection, "state (name-countryConstId)", "stateconst", "name || '-' || countryConstId", "name"));
    migrationIssues.append(checkTableDupes(connection, "state (code-countryConstId)", "stateconst", "code || '-' || countryConstId", "code"));
    migrationIssues.append(checkTableDupes(connection, "custom list (name)", "customlist", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "custom list item (name-listId)", "customlistitem", "name || '-' || listId", "name"));
    migrationIssues.append(checkTableDupes(connection, "customer (name-parentId)", "customer", "name || '-' || parentId", "name"));
    migrationIssues.append(checkTableDupes(connection, "customer number (number)", "customer", "number", "number"));
    migrationIssues.append(checkTableDupes(connection, "customer part (productId-customerId)", "customerparts", "productId || '-' || customerId"));
    migrationIssues.append(checkTableDupes(connection, "data export (name)", "dataexport", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "integrated app (name)", "integratedapp", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "part to tracking (partId-partTrackingId)", "parttotracking", "partId || '-' || partTrackingId"));
    migrationIssues.append(checkTableDupes(connection, "part tracking (name)", "parttracking", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "tag (num)", "tag", "num"));
    migrationIssues.append(checkTableDupes(connection, "transfer order (num)", "xo", "num", "num"));
    migrationIssues.append(checkTableDupes(connection, "BOM item group (name-bomId)", "bomitemgroup", "name || '-' || bomId", "name"));
    migrationIssues.append(checkTableDupes(connection, "manufacture order (num)", "mo", "num", "num"));
    migrationIssues.append(checkTableDupes(connection, "work order assigned users (userId-woId)", "woassignedusers", "userId || '-' || woId"));
    migrationIssues.append(checkTableDupes(connection, "work order (num)", "wo", "num", "num"));
    migrationIssues.append(checkTableDupes(connection, "calendar category (name-parentId)", "calcategory", "name || '-' || parentId", "name"));
    migrationIssues.append(checkTableDupes(connection, "database version (version)", "databaseversion", "version", "version"));
    migrationIssues.append(checkTableDupes(connection, "module (name)", "module", "name"));
    migrationIssues.append(checkTableDupes(connection, "UOM conversion (toUomId-fromUomId)", "uomconversion", "toUomId || '-' || fromUomId"));
    migrationIssues.append(checkTableDupes(connection, "UOM (name)", "uom", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "UOM (code)", "uom", "code", "code"));
    migrationIssues.append(checkTableDupes(connection, "part cost (partId)", "partcost", "partId"));
    migrationIssues.append(checkTableDupes(connection, "part (num)", "part", "num", "num"));
    migrationIssues.append(checkTableDupes(connection, "part reorder (partId-locationGroupId)", "partreorder", "partId || '-' || locationGroupId"));
    migrationIssues.append(checkTableDupes(connection, "payment gateway (name)", "paymentgateway", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "pick (num)", "pick", "num", "num"));
    migrationIssues.append(checkTableDupes(connection, "plugin properties (plugin-key)", "pluginproperties", "plugin || '-' || key"));
    migrationIssues.append(checkTableDupes(connection, "product to tree (productId-productTreeId)", "producttotree", "productId || '-' || productTreeId"));
    migrationIssues.append(checkTableDupes(connection, "product tree (name-parentId)", "producttree", "name || '-' || parentId", "name"));
    migrationIssues.append(checkTableDupes(connection, "purchase order (num)", "po", "num", "num"));
    migrationIssues.append(checkTableDupes(connection, "report (name-reportTreeId)", "report", "name || '-' || reportTreeId", "name"));
    migrationIssues.append(checkTableDupes(connection, "report tree (parentId-name-userId)", "reporttree", "parentId || '-' || name || '-' || userId", "name"));
    migrationIssues.append(checkTableDupes(connection, "associated price (productId-assocPriceTypeId)", "assocprice", "productId || '-' || assocPriceTypeId"));
    migrationIssues.append(checkTableDupes(connection, "associated price type (name)", "assocpricetype", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "discount (name)", "itemadjust", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "pricing rule (name)", "pricingrule", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "quick list (name-customerId)", "quicklist", "name || '-' || customerId", "name"));
    migrationIssues.append(checkTableDupes(connection, "register (name)", "register", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "RMA (num)", "rma", "num", "num"));
    migrationIssues.append(checkTableDupes(connection, "sales order (num)", "so", "num", "num"));
    migrationIssues.append(checkTableDupes(connection, "currency (name)", "currency", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "default location (partId-locationGroupId)", "defaultlocation", "partId || '-' || locationGroupId"));
    migrationIssues.append(checkTableDupes(connection, "schedule (name)", "fbschedule", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "location group (name)", "locationgroup", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "payment terms (name)", "paymentterms", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "ship terms (name)", "shipterms", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "system properties (sysKey)", "sysproperties", "syskey"));
    migrationIssues.append(checkTableDupes(connection, "tax rate (name)", "taxrate", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "user group (name)", "usergroup", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "user group relation (userId-groupId)", "usergrouprel", "userId || '-' || groupId"));
    migrationIssues.append(checkTableDupes(connection, "user properties (userId-userKey)", "userproperties", "userId || '-' || userKey"));
    migrationIssues.append(checkTableDupes(connection, "user to location group (userId-locationGroupId)", "usertolg", "userId || '-' || locationGroupId"));
    migrationIssues.append(checkTableDupes(connection, "carrier (name)", "carrier", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "carrier service (name-carrierId)", "carrierservice", "name || '-' || carrierId", "name"));
    migrationIssues.append(checkTableDupes(connection, "carrier service (code-carrierId)", "carrierservice", "code || '-' || carrierId", "code"));
    migrationIssues.append(checkTableDupes(connection, "carton type (name)", "cartontype", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "FOB point (name)", "fobpoint", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "ship (num)", "ship", "num", "num"));
    migrationIssues.append(checkTableDupes(connection, "UPS account (number)", "upsaccount", "number", "number"));
    migrationIssues.append(checkTableDupes(connection, "vendor cost rule (name-vendorId-partId)", "vendorcostrule", "name || '-' || vendorId || '-' || partId", "name"));
    migrationIssues.append(checkTableDupes(connection, "vendor (name)", "vendor", "name", "name"));
    migrationIssues.append(checkTableDupes(connection, "vendor part (partId-vendorId-uomId)", "vendorparts", "partId || '-' || vendorId || '-' || uomId"));
    migrationIssues.append(checkTableDupes(connection, "custom field (name-tableId)", "customfield", "name || '-' || tableId", "name"));
    return migrationIssues.toString();
  }

  /**
   * Checks for duplicates in the table field and handles them if necessary.
   * @param connection Connection
   * @param message String
   * @param table String
   * @param field String
   * @return String
   * @exception FbiException
   */
  private static String checkTableDupes(Connection connection, String message, String table, String field) throws FbiException {
    return checkTableDupes(connection, message, table, field, null);
  }

  /**
   * Checks for duplicates in the table field and makes the rows unique by appending "-" and the
   * row id to the update field. Or if the update field is null, then an exception is thrown instead.
   * @param connection Connection
   * @param message String
   * @param table String
   * @param field String
   * @param updateField String
   * @exception FbiException
   * @return String
   */
  private static String checkTableDupes(Connection connection, String message, String table, String field, String updateField) throws FbiException {
    try (Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
      try (ResultSet rs = statement.executeQuery(buildDupeCheck(table, field))) {
        StringBuilder issues = new StringBuilder();
        List<String> sqlUpdates = new ArrayList<>();
        while (rs.next()) {
          // The reported value is the folded, uppercased key, not the stored text. For example,
          // "Café" and "cafe" are both reported as "CAFE".
          issues.append(rs.getString(1)).append("\n");
          // All updates are built before any runs. Running them while iterating would change rows
          // the open result set was grouped from.
          sqlUpdates.add(buildDupeUpdate(table, field, updateField, rs.getString(1)));
        }
        
        if (Util.isEmpty(issues)) {//everything's fine
          return "";
        }
        
        // No column was named to fix duplicates in, so the details go only to the log and the user
        // gets a generic message.
        if (updateField == null) {//don't update, report to the user
          LOGGER.log(Level.ERROR, "\nDuplicate " + message + ":\n" + issues);
          throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Database cannot be migrated to MySQL.\nContact the Fishbowl database support team.");
        }

        //update dupe values in order to make them unique
        for (String sqlUpdate : sqlUpdates) {
          // Every row in a duplicate group gets its own id appended, including the first one. For
          // example, two "WIDGET" parts with ids 4 and 9 become "WIDGET-4" and "WIDGET-9". Any
          // SQLException here is handled by the catch below.
          statement.executeUpdate(sqlUpdate);
        }
        // Committing per table lets a later check on the same table see these renames.
        connection.commit();
        
        //report to user
        return "\nDuplicate " + message + ":\n" + issues;
      }
    } catch (SQLException e) {
      LOGGER.log(Level.ERROR, e.getMessage(), e);
      // SQL errors stop the migration. Updates from this check that are still pending are undone.
      try {
        connection.rollback();
      } catch (SQLException ex) {
        LOGGER.log(Level.ERROR, ex.getMessage(), ex);
      }
      throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Database cannot be migrated to MySQL.\n" + e.getMessage(), e);
    }
  }

  /**
   * Builds an update string to update the duplicate records.
   * @param table String
   * @param field String
   * @param updateField String
   * @param dupeValue String
   * @return String
   */
  private static String buildDupeUpdate(String table, String field, String updateField, String dupeValue) {
    // The WHERE clause must use the same folded expression as buildDupeCheck, so it matches
    // exactly the rows that were grouped.
    field = foldAccents(field);
    // Only updateField gets the suffix, even for composite keys. Because id is unique per row, the
    // composite becomes unique too.
    return "UPDATE " + table + "\nSET " + updateField + " = " + updateField + " || '-' || id"
        + "\nWHERE UPPER(" + field + ") = " + DatabaseUtil.wrapStrForQuery(dupeValue, true) + ";";
  }

  /**
   * Builds a select string to identify duplicate records.
   * @param table String
   * @param field String
   * @return String
   */
  private static String buildDupeCheck(String table, String field) {
    // Case and the accents listed in foldAccents are folded. Values that differ only in
    // those count as the same key, so "Café" and "CAFE" are duplicates.
    field = foldAccents(field);
    // Both sides of a composite key are folded the same way. If any part is NULL, the whole
    // concatenation is NULL, and COUNT(field) ignores NULLs. Such rows are never reported, and no
    // group value read back is ever null.
    return "SELECT UPPER(" + field + ")\nFROM " + table
        + "\nGROUP BY UPPER(" + field + ")\nHAVING COUNT(" + field + ") > 1";
  }

  /**
   * Wraps the field in replace calls that map accented characters to their plain letters.
   * @param field String
   * @return String
   */
  private static String foldAccents(String field) {
    // The calls nest, so the first replace is innermost. Lower and upper case are mapped
    // separately because UPPER is applied outside this expression. Accented letters not listed
    // here are left as they are.
    field = "replace(" + field + ", 'à', 'a')";
    field = "replace(" + field + ", 'á', 'a')";
    field = "replace(" + field + ", 'â', 'a')";
    field = "replace(" + field + ", 'ã', 'a')";
    field = "replace(" + field + ", 'ä', 'a')";
    field = "replace(" + field + ", 'å', 'a')";
    field = "replace(" + field + ", 'À', 'A')";
    field = "replace(" + field + ", 'Á', 'A')";
    field = "replace(" + field + ", 'Â', 'A')";
    field = "replace(" + field + ", 'Ã', 'A')";
    field = "replace(" + field + ", 'Ä', 'A')";
    field = "replace(" + field + ", 'Å', 'A')";
    field = "replace(" + field + ", 'è', 'e')";
    field = "replace(" + field + ", 'é', 'e')";
    field = "replace(" + field + ", 'ê', 'e')";
    field = "replace(" + field + ", 'ë', 'e')";
    field = "replace(" + field + ", 'È', 'E')";
    field = "replace(" + field + ", 'É', 'E')";
    field = "replace(" + field + ", 'Ê', 'E')";
    field = "replace(" + field + ", 'Ë', 'E')";
    field = "replace(" + field + ", 'ì', 'i')";
    field = "replace(" + field + ", 'í', 'i')";
    field = "replace(" + field + ", 'î', 'i')";
    field = "replace(" + field + ", 'ï', 'i')";
    field = "replace(" + field + ", 'Ì', 'I')";
    field = "replace(" + field + ", 'Í', 'I')";
    field = "replace(" + field + ", 'Î', 'I')";
    field = "replace(" + field + ", 'Ï', 'I')";
    field = "replace(" + field + ", 'ò', 'o')";
    field = "replace(" + field + ", 'ó', 'o')";
    field = "replace(" + field + ", 'ô', 'o')";
    field = "replace(" + field + ", 'õ', 'o')";
    field = "replace(" + field + ", 'ö', 'o')";
    field = "replace(" + field + ", 'Ò', 'O')";
    field = "replace(" + field + ", 'Ó', 'O')";
    field = "replace(" + field + ", 'Ô', 'O')";
    field = "replace(" + field + ", 'Õ', 'O')";
    field = "replace(" + field + ", 'Ö', 'O')";
    field = "replace(" + field + ", 'ù', 'u')";
    field = "replace(" + field + ", 'ú', 'u')";
    field = "replace(" + field + ", 'û', 'u')";
    field = "replace(" + field + ", 'ü', 'u')";
    field = "replace(" + field + ", 'Ù', 'U')";
    field = "replace(" + field + ", 'Ú', 'U')";
    field = "replace(" + field + ", 'Û', 'U')";
    field = "replace(" + field + ", 'Ü', 'U')";
    field = "replace(" + field + ", 'ñ', 'n')";
    field = "replace(" + field + ", 'Ñ', 'N')";
    field = "replace(" + field + ", 'ý', 'y')";
    field = "replace(" + field + ", 'ÿ', 'y')";
    field = "replace(" + field + ", 'Ý', 'Y')";
    field = "replace(" + field + ", 'Ÿ', 'Y')";
    field = "replace(" + field + ", 'ç', 'c')";
    field = "replace(" + field + ", 'Ç', 'C')";
    return field;
  }

  /**
   * Resets the Firebird SYSDBA password to the standard cloud password.
   * @param databaseUrl String
   */
  private static void resetFirebirdDatabasePassword(String databaseUrl) {
    databaseUrl = databaseUrl.replace("jdbc:firebirdsql://", "").replaceFirst("/", ":").replaceFirst(":", "/");
    // Every entry is tried, even after one succeeds. Connection and ALTER failures are swallowed,
    // so this method never reports whether the reset worked. If none worked, the connection in
    // validateFirebirdDatabase is what fails. An entry that Encryptor cannot decode (its decrypt
    // gives null) is skipped, as the driver does not take a null password.
    for (String fbPwGen : FB_PW_GENS) {
      String fbPassword = ENCRYPTOR.decrypt(fbPwGen);
      if (fbPassword == null) {
        continue;
      }
      try (Connection connection = DatabaseMigration.createConnection(databaseUrl, fbPassword)) {
        try (Statement statement = connection.createStatement()) {
          statement.executeUpdate("ALTER USER sysdba PASSWORD '" + DatabaseMigration.FIREBIRD_PASSWORD + "'");
        }
      } catch (SQLException e) {/* try the next password */
      }
    }
  }
}
