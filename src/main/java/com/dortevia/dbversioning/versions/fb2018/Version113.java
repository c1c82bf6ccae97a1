/*
 * Upgrades the schema and data to database version 113. execute runs seven steps in a fixed order
 * inside one try block. The first SQLException stops the remaining steps, is logged, and is
 * rethrown as a DatabaseUpdateException naming the release and version read from the class
 * annotation. Most steps first check the existing table, index or row, or write values that a
 * second run leaves unchanged; the pipeline column drops and the access-right copy carry no check
 * here.
 */
package com.dortevia.dbversioning.versions.fb2018;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 113, fbVersion = "2018.1")
public class Version113 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            createBiScriptTables();
            createPosCreditReturnAccess();
            fixPosViewAccessName();
            fixReportDescriptionWithSalesPointName();
            removePipelineStuff();
            addIndexesForImageTable();
            addPoCalCategory();
        } catch (SQLException ex) {
            FBLogger.error(ex.getMessage(), ex);
            DatabaseVersion version = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl "
                    + version.fbVersion() + ", version " + version.dbVersion() + ".", ex);
        }
    }

    /**
     * Adds the PO calendar category unless a row named PO already exists; with no wildcard in the
     * pattern, LIKE acts as a plain equality test on the name.
     */
    private void addPoCalCategory() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            try (ResultSet rs = statement.executeQuery("SELECT id FROM calcategory WHERE name LIKE 'PO'")) {
                if (rs.next()) {
                    return;
                }
            }
            // Reuses the statement only after the query's result set has been closed by its try
            // block. The row takes the fixed id 10 under parent 1, is marked read-only, and has
            // user 1 as last changer.
            statement.executeUpdate(
                    "INSERT INTO calcategory (id, color, dateCreated, dateLastModified, lastChangedUserId, name, parentID, readOnly) VALUES " +
                            "(10, 'a82929', NOW(), NOW(), 1, 'PO', 1, 1)");
        }
    }

    /**
     * Adds one single-column index on tableName and one on recordId of the image table, each only
     * when the named index is not found, so a rerun adds nothing.
     */
    private void addIndexesForImageTable() throws SQLException {
        String table = "image";

        String field = "tableName";
        String index = "idx_image_tableName";
        if (!DatabaseUtil.checkIndexExists(getConnection(), table, field, index)) {
            DatabaseUtil.addColumnIndex(getConnection(), table, field, index);
        }

        field = "recordId";
        index = "idx_image_recordId";
        if (!DatabaseUtil.checkIndexExists(getConnection(), table, field, index)) {
            DatabaseUtil.addColumnIndex(getConnection(), table, field, index);
        }
    }

    private void removePipelineStuff() throws SQLException {
        DatabaseUtil.dropTableColumn(getConnection(), "Customer", "pipelineAccountNum");
        DatabaseUtil.dropTableColumn(getConnection(), "Address", "pipelineContactNum");
    }

    /**
     * Rewrites every report description, replacing each occurrence of 'Sales Point' with
     * 'Checkout'. Text without the phrase is unchanged, and a second run finds nothing to replace.
     */
    private void fixReportDescriptionWithSalesPointName() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate("UPDATE report SET description = replace(description, 'Sales Point', 'Checkout')");
        }
    }

    // update pos access value from Checkout-Access to Checkout-View
    private void fixPosViewAccessName() throws SQLException {
        // Touches only rows that still hold the old name, so rerunning changes nothing.
        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate("UPDATE useraccess SET moduleName = 'Checkout-View' WHERE moduleName = 'Checkout-Access'");
        }
    }

    // add the 'Checkout-Credit Return' access right, based on Checkout-Access
    private void createPosCreditReturnAccess() throws SQLException {
        DatabaseUtil.addAccessRight(getConnection(), "Checkout-Credit Return", "Checkout-Access");
    }

    // create new BiScript table and its audit table
    private void createBiScriptTables() throws SQLException {
        // Only the main table is checked: if biScript exists, the audit table is not created
        // either, so the audit table is only created in the same run as biScript.
        if (DatabaseUtil.checkTableExists(getConnection(), "biScript")) {
            return;
        }

        String createTable = "CREATE TABLE `biScript` (\n" +
                "  `id` int(11) NOT NULL AUTO_INCREMENT,\n" +
                "  `active` bit(1) DEFAULT NULL,\n" +
                "  `data` longtext,\n" +
                "  `dateLastModified` datetime(6) DEFAULT NULL,\n" +
                "  `description` longtext,\n" +
                "  `name` varchar(64) NOT NULL,\n" +
                "  `note` longtext,\n" +
                "  `readOnly` bit(1) DEFAULT NULL,\n" +
                "  `internalName` varchar(64) DEFAULT NULL,\n" +
                "  `typeId` int(11) NOT NULL,\n" +
                "  PRIMARY KEY (`id`),\n" +
                "  UNIQUE KEY `UKqq9aeiku8w2vxm8sx4251dnt7` (`name`, `typeId`)\n" +
                ") ENGINE=InnoDB DEFAULT CHARSET=utf8\n";

        // Audit rows are keyed by record id plus revision, and REV must reference an existing
        // revinfo id, so revinfo has to exist before this statement runs.
        String auditCreateTable = "CREATE TABLE `biScript_aud` (\n" +
                "  `id` int(11) NOT NULL,\n" +
                "  `REV` bigint(20) NOT NULL,\n" +
                "  `REVTYPE` tinyint(4) DEFAULT NULL,\n" +
                "  `active` bit(1) DEFAULT NULL,\n" +
                "  `data` longtext,\n" +
                "  `description` longtext,\n" +
                "  `name` varchar(64) DEFAULT NULL,\n" +
                "  `note` longtext,\n" +
                "  `readOnly` bit(1) DEFAULT NULL,\n" +
                "  `internalName` varchar(64) DEFAULT NULL,\n" +
                "  `typeId` int(11) DEFAULT NULL,\n" +
                "  PRIMARY KEY (`id`,`REV`),\n" +
                "  KEY `FKqpcpk3a5c8ug395etdo6b06va` (`REV`),\n" +
                "  CONSTRAINT `FKqpcpk3a5c8ug395etdo6b06va` FOREIGN KEY (`REV`) REFERENCES `revinfo` (`id`)\n" +
                ") ENGINE=InnoDB DEFAULT CHARSET=utf8\n";

        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate(createTable);
            statement.executeUpdate(auditCreateTable);
            // Commits both CREATE statements through the shared connection.
            getConnection().commit();
        }
    }
}
