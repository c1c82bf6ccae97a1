/*
 * Upgrades the schema and data to database version 114 by running seven steps in order. The first
 * SQLException stops the run and is logged, then rethrown as a DatabaseUpdateException carrying
 * the release and version from the annotation. Order matters between two steps: the sales-order
 * calendar columns must be added before updateSoCalendarDates copies dates into them. Column
 * additions are guarded by existence checks and committed, while the type changes and date copies
 * run on every execution.
 */
package com.dortevia.dbversioning.versions.fb2018;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 114, fbVersion = "2018.2")
public class Version114 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            fixBiScriptTable();
            addSoCalCategoryColumn();
            addSoCalendarDateColumns();
            updateSoCalendarDates();
            pluginInfoToLongText();
            addCustomerPriorityDefault();
            addLabelReports();
        } catch (SQLException ex) {
            FBLogger.error(ex.getMessage(), ex);
            DatabaseVersion version = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl "
                    + version.fbVersion() + ", version " + version.dbVersion() + ".", ex);
        }
    }

    /**
     * Registers nine label reports in the "Labels" group. There is no existence check in
     * this method.
     */
    private void addLabelReports() throws SQLException {
        String name;
        String description;
        String reportPath;
        name = "2x4 Location Tag Avery";
        description = "Location Labels for 2x4 Avery 8163 Labels";
        reportPath = "../reports/Labels/2x4LocationTagAvery.jasper";
        // All nine calls share the Labels group and a null final argument; only the name,
        // description and .jasper path differ.
        DatabaseUtil.addNewReport(getConnection(), name, description, reportPath, "Labels", null);

        name = "2x4 Location Tag One Off";
        description = "Location Tags for 2x4 One Off Labels";
        reportPath = "../reports/Labels/2x4LocationTagOneOff.jasper";
        DatabaseUtil.addNewReport(getConnection(), name, description, reportPath, "Labels", null);

        name = "2x4 Part Barcodes Avery";
        description = "Part Barcodes for 2x4 Avery 8163 Labels";
        reportPath = "../reports/Labels/2x4PartBarcodesAvery.jasper";
        DatabaseUtil.addNewReport(getConnection(), name, description, reportPath, "Labels", null);

        name = "2x4 Part Barcodes One Off";
        description = "Part Barcodes for 2x4 One Off Labels";
        reportPath = "../reports/Labels/2x4PartBarcodesOneOff.jasper";
        DatabaseUtil.addNewReport(getConnection(), name, description, reportPath, "Labels", null);

        name = "2x4 Product Barcodes Avery";
        description = "Product Barcodes for 2x4 Avery 8163 Labels";
        reportPath = "../reports/Labels/2x4ProductBarcodesAvery.jasper";
        DatabaseUtil.addNewReport(getConnection(), name, description, reportPath, "Labels", null);

        name = "2x4 Product Barcodes One Off";
        description = "Product Barcodes for 2x4 One Off Labels";
        reportPath = "../reports/Labels/2x4ProductBarcodesOneOff.jasper";
        DatabaseUtil.addNewReport(getConnection(), name, description, reportPath, "Labels", null);

        name = "4x6 Location Tag One Off";
        description = "Location Tags for 4x6 One Off Labels";
        reportPath = "../reports/Labels/4x6LocationTagOneOff.jasper";
        DatabaseUtil.addNewReport(getConnection(), name, description, reportPath, "Labels", null);

        name = "4x6 Part Barcodes One Off";
        description = "Part Barcodes for 4x6 One Off Labels";
        reportPath = "../reports/Labels/4x6PartBarcodesOneOff.jasper";
        DatabaseUtil.addNewReport(getConnection(), name, description, reportPath, "Labels", null);

        name = "4x6 Product Barcodes One Off";
        description = "Product Barcodes for 4x6 One Off Labels";
        reportPath = "../reports/Labels/4x6ProductBarcodesOneOff.jasper";
        DatabaseUtil.addNewReport(getConnection(), name, description, reportPath, "Labels", null);
    }

    private void addCustomerPriorityDefault() throws SQLException {
        String table = "customer";
        String field = "defaultPriorityId";

        // Only the column is checked; when it is already there, the foreign key step is skipped as
        // well.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), table, field)) {
            return;
        }

        String fieldType = "INT(11) NULL";

        DatabaseUtil.addTableColumn(getConnection(), table, field, fieldType);
        // Links customer.defaultPriorityId to priority.id under the constraint name
        // customerDefaultPriority. The column is nullable, so customers without a default stay
        // valid.
        DatabaseUtil.addForeignKeyConstraint(getConnection(), table, field, "priority", "id",
                "customerDefaultPriority");
        getConnection().commit();
    }

    private void fixBiScriptTable() throws SQLException {
        String table = "BiScript";
        String field = "dateLastModified";
        String fieldType = "DATETIME(6) DEFAULT NULL";

        // Applied without a check, so this type change runs on every execution.
        DatabaseUtil.changeFieldType(getConnection(), table, field, fieldType);
    }

    private void addSoCalCategoryColumn() throws SQLException {
        String table = "so";
        String field = "calCategoryId";

        if (DatabaseUtil.checkTableColumnExists(getConnection(), table, field)) {
            return;
        }

        String fieldType = "INT(11) NULL";

        DatabaseUtil.addTableColumn(getConnection(), table, field, fieldType);
        // Adds a nullable link from a sales order to a calendar category, with the constraint name
        // soCalCategory.
        DatabaseUtil.addForeignKeyConstraint(getConnection(), table, field, "calcategory", "id", "soCalCategory");
        getConnection().commit();
    }


    /**
     * Only dateCalStart is checked; if it exists, dateCalEnd is not added either.
     */
    private void addSoCalendarDateColumns() throws SQLException {
        String table = "so";
        String field = "dateCalStart";

        if (DatabaseUtil.checkTableColumnExists(getConnection(), table, field)) {
            return;
        }

        String fieldType = "DATETIME(6) DEFAULT NULL";

        DatabaseUtil.addTableColumn(getConnection(), table, field, fieldType);
        DatabaseUtil.addTableColumn(getConnection(), table, "dateCalEnd", fieldType);
        getConnection().commit();
    }

    private void updateSoCalendarDates() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // Copies dateFirstShip into the start column for every row, nulls included,
            // overwriting any earlier value on each run.
            statement.executeUpdate("UPDATE so SET dateCalStart = dateFirstShip");
            // Sets the end to the ship date plus 15 minutes, only where a ship date exists: 09:00
            // gives 09:15. Rows with a null ship date keep their previous end value.
            statement.executeUpdate("UPDATE so SET dateCalEnd = DATE_ADD(dateFirstShip, INTERVAL 15 MINUTE) WHERE dateFirstShip IS NOT NULL");
        }
    }

    private void pluginInfoToLongText() throws SQLException {
        // Widens plugindata.info to LONGTEXT so longer plugin info fits; runs unconditionally.
        DatabaseUtil.changeFieldType(getConnection(), "plugindata", "info", "LONGTEXT");
    }
}
