/*
 * Brings the schema to version 119's successor, 120: it renames module and access entries,
 * reshapes biReport, adds a biReport access table with its audit table, and adds a published flag
 * to biScript. It then creates a biReport row for each active page script. execute runs the seven
 * steps in order on the connection from getConnection(); any SQLException stops the rest and is
 * logged, then rethrown as a DatabaseUpdateException carrying the annotation's version numbers.
 * The order matters. The inserts in addPublishedToBiScript leave out the id and rely on the
 * AUTO_INCREMENT that modifyBiReportTable adds. The access table's foreign key also points at
 * biReport.
 */
package com.dortevia.dbversioning.versions.fb2018;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.CustomFieldTypeConst;
import com.dortevia.sdk.constants.bi.BiScriptTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

@DatabaseVersion(dbVersion = 120, fbVersion = "2018.8")
public class Version120 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            updateModuleNames();
            modifyBiReportTable();
            addBiReportAccessTable();
            addPublishedToBiScript();
            addPricingRuleAccessRight();
            unrequireCheckboxCustomFields();
            updateDashboardAccessRights();
        } catch (SQLException ex) {
            FBLogger.error(ex.getMessage(), ex);
            final DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", ex);
        }
    }

    private void updateDashboardAccessRights() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // Moves existing user access entries from the old dashboard module name to the new
            // one. Rows under any other name are left alone.
            statement.executeUpdate("UPDATE useraccess SET modulename = 'Dashboard-BI Report' WHERE modulename = 'Dashboard-BI Script'");
        }
    }

    private void unrequireCheckboxCustomFields() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // Clears the required flag on every custom field of the checkbox type; fields of other
            // types keep their setting.
            statement.executeUpdate("UPDATE customField SET required = FALSE WHERE customFieldTypeId = " + CustomFieldTypeConst.CHECKBOX.getId());
        }
    }

    private void updateModuleNames() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // LIKE with no wildcard characters matches only the whole value 'Accounting', as the
            // column's collation compares it. Longer names are not touched.
            statement.executeUpdate("UPDATE module SET name = 'Accounting Integration' WHERE name LIKE 'Accounting'");
        }
    }

    private void addBiReportAccessTable() throws SQLException {
        // When biReportAccess exists, this whole step is skipped, including its audit table.
        if (DatabaseUtil.checkTableExists(this.getConnection(), "biReportAccess")) {
            return;
        }

        // The unique index allows only one row, and so one access level, per user group and report
        // pair.
        final String tableQuery =
                "CREATE TABLE `biReportAccess` (\n" +
                        "  `id` BIGINT NOT NULL AUTO_INCREMENT,\n" +
                        "  `userGroupId` INT NOT NULL,\n" +
                        "  `biReportId` INT NOT NULL,\n" +
                        "  `accessLevel` VARCHAR(45) NOT NULL,\n" +
                        "  PRIMARY KEY (`id`),\n" +
                        "  UNIQUE INDEX `uk_biAccessUserReport` (`userGroupId`, `biReportId`),\n" +
                        "  INDEX `fk_biAccessUserGroup_idx` (`userGroupId` ASC),\n" +
                        "  INDEX `fk_biAccessReport_idx` (`biReportId` ASC),\n" +
                        "  CONSTRAINT `fk_biAccessUserGroup` FOREIGN KEY (`userGroupId`) REFERENCES `usergroup` (`id`),\n" +
                        "  CONSTRAINT `fk_biAccessReport` FOREIGN KEY (`biReportId`) REFERENCES `biReport` (`id`)\n" +
                        ") ENGINE=InnoDB DEFAULT CHARSET=utf8\n";

        // Besides id and REV, the audit table records REVTYPE, and its data columns are nullable.
        final String auditQuery =
                "CREATE TABLE `biReportAccess_aud` (\n" +
                        "  `id` INT(11) NOT NULL,\n" +
                        "  `REV` BIGINT(20) NOT NULL,\n" +
                        "  `REVTYPE` TINYINT DEFAULT NULL,\n" +
                        "  `userGroupId` INT DEFAULT NULL,\n" +
                        "  `biReportId` INT DEFAULT NULL,\n" +
                        "  `accessLevel` VARCHAR(45) DEFAULT NULL,\n" +
                        "  PRIMARY KEY (`id`, `REV`),\n" +
                        "  KEY `FKqpcpk3a5c8uggbfd7b06va` (`REV`),\n" +
                        "  CONSTRAINT `FKqpcpk3a5c8uggbfd7b06va` FOREIGN KEY (`REV`) REFERENCES `revinfo` (`id`)\n" +
                        ") ENGINE=InnoDB DEFAULT CHARSET=utf8\n";

        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate(tableQuery);
            statement.executeUpdate(auditQuery);
            getConnection().commit();
        }
    }

    private void addPricingRuleAccessRight() throws SQLException {
        // Passes the new right's name first and an existing right's name second.
        DatabaseUtil.addAccessRight(getConnection(),
                "Sales Order-Apply Pricing Rules",
                "Sales Order-PriceOverride"
        );
    }

    private void modifyBiReportTable() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // AUTO_INCREMENT on id lets the rows inserted later in this version omit the id.
            statement.executeUpdate("ALTER TABLE `bireport` MODIFY `id` INT(11) NOT NULL AUTO_INCREMENT");
            // The data column changes from JSON to LONGTEXT in both the table and its audit table,
            // so the two stay alike.
            statement.execute("ALTER TABLE `bireport` CHANGE COLUMN `data` `data` LONGTEXT NULL DEFAULT NULL");
            statement.execute("ALTER TABLE `bireport_aud` CHANGE COLUMN `data` `data` LONGTEXT NULL DEFAULT NULL");
            // The column check makes adding REVTYPE a one-time change; a later run finds it and
            // skips the ALTER.
            if (!DatabaseUtil.checkTableColumnExists(this.getConnection(), "bireport_aud", "revtype")) {
                statement.executeUpdate("ALTER TABLE `bireport_aud` ADD COLUMN `REVTYPE` TINYINT NULL DEFAULT NULL AFTER `REV`");
            }
        }
    }

    private void addPublishedToBiScript() throws SQLException {
        // add column published to biScript when missing, then migrate existing biScript pages
        if (!DatabaseUtil.checkTableColumnExists(this.getConnection(), "biScript", "published")) {
            // Committed before the UPDATE below, which sets the new published column.
            DatabaseUtil.addTableColumn(getConnection(), "biScript", "published", "TINYINT NOT NULL DEFAULT 0");
            getConnection().commit();
        }

        List<BiScript> scriptList = new ArrayList<>();

        try (Statement statement = getConnection().createStatement()) {
            // mark all current active pages-scripts as published,
            statement.executeUpdate("UPDATE biscript SET published = TRUE WHERE typeId = " + BiScriptTypeConst.PAGE.getId() + " AND active = TRUE");

            // and create a list of them to populate the biReport table
            final String query = "SELECT id, name, description from biscript WHERE typeId = " + BiScriptTypeConst.PAGE.getId() + " AND active = TRUE"
                    + " AND NOT EXISTS (SELECT 1 FROM bireport WHERE bireport.biscriptid = biscript.id)";
            // The rows are copied into BiScript objects so the result set and statement are closed
            // before any inserts run.
            try (ResultSet result = statement.executeQuery(query)) {
                while (result.next()) {
                    scriptList.add(new BiScript(result));
                }
            }
        }

        // populate biReport table with an entry for each published script
        for (BiScript biScript : scriptList) {
            // data and params stay null, widget takes its default of 0, and id comes from
            // AUTO_INCREMENT. If two listed scripts share a name, the unique key on name fails the
            // second insert, and that failure ends execute.
            final String insertQuery = "INSERT INTO `bireport`(`biscriptid`, `name`, `description`, `datelastmodified`) VALUE (?, ? ,?, NOW())";
            try (PreparedStatement preparedStatement = getConnection().prepareStatement(insertQuery)) {
                preparedStatement.setInt(1, biScript.id);
                preparedStatement.setString(2, biScript.name);
                preparedStatement.setString(3, biScript.description);
                preparedStatement.execute();
            }
        }
    }

    /**
     * Holds the id, name and description of one selected biScript row until it is inserted into
     * biReport.
     */
    private class BiScript {
        protected int id;
        protected String name;
        protected String description;

        public BiScript(ResultSet resultSet) throws SQLException {
            // getInt returns 0 for SQL NULL, while getString returns null, which the insert then
            // stores as NULL.
            this.id = resultSet.getInt("id");
            this.name = resultSet.getString("name");
            this.description = resultSet.getString("description");
        }
    }
}
