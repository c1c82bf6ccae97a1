/*
 * Brings the database to schema version 133 by running thirteen steps in order after the base
 * class's execute. The steps add an account type, access rights and sales order cancel statuses;
 * rename access modules; drop an index and an audit table; add two default columns to Part; strip
 * a prefix from calendar colours; and widen address name columns. Existence checks, INSERT IGNORE
 * and DROP ... IF EXISTS let several steps run again without error, while others run
 * unconditionally. An SQLException from any step stops the rest and is rethrown as a
 * DatabaseUpdateException naming the version from the annotation.
 */
package com.dortevia.dbversioning.versions.fb2020;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.POItemTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 133, fbVersion = "2020.2")
public class Version133 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            addSuspenseAccount();
            addShowPartCostAccessRights();
            addEditDefaultLocations();
            addSpacesToShowPartCost();
            removeUniqueConstraint();
            dropPluginAuditTable();
            addSoCancelledStatus();
            addSoItemCancelledStatus();
            addCancelToSoVoidAccessRight();
            addDefaultPoItemTypeColumn();
            addDefaultOutsourcedReturnItemIdColumn();
            removeXPrefixFromCalendarCategoryColor();
            updateAddressNameSize();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    /**
     * Seven name and attention columns on so, ship, po and xo are redefined as nullable
     * 60-character text on every run.
     */
    private void updateAddressNameSize() throws SQLException {
        DatabaseUtil.changeFieldType(getConnection(), "so", "billToName", "varchar(60) DEFAULT NULL");
        DatabaseUtil.changeFieldType(getConnection(), "so", "shipToName", "varchar(60) DEFAULT NULL");
        DatabaseUtil.changeFieldType(getConnection(), "ship", "shipToName", "varchar(60) DEFAULT NULL");
        DatabaseUtil.changeFieldType(getConnection(), "po", "shipToName", "varchar(60) DEFAULT NULL");
        DatabaseUtil.changeFieldType(getConnection(), "po", "remitToName", "varchar(60) DEFAULT NULL");
        DatabaseUtil.changeFieldType(getConnection(), "xo", "shipToAttn", "varchar(60) DEFAULT NULL");
        DatabaseUtil.changeFieldType(getConnection(), "xo", "fromAttn", "varchar(60) DEFAULT NULL");
    }

    private void removeXPrefixFromCalendarCategoryColor() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // MySQL SUBSTRING is 1-based, so starting at 2 drops only the first character: a
            // stored 'x3A7FCC' becomes '3A7FCC', and values not starting with x are untouched.
            statement.executeUpdate("UPDATE calcategory SET color = SUBSTRING(color, 2) WHERE color LIKE 'x%'");
        }
    }

    private void addDefaultPoItemTypeColumn() throws SQLException {
        String tableName = "Part", columnName = "defaultPoItemTypeId";
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }
        // The default is the PURCHASE item type id, so existing parts pick up that type when the
        // column is added.
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "INT(11) DEFAULT " + POItemTypeConst.PURCHASE.getId() + " AFTER defaultBomId");
        DatabaseUtil.addForeignKeyConstraint(getConnection(), tableName, columnName, "PoItemType", "id", "FKPoItemType");
    }

    private void addDefaultOutsourcedReturnItemIdColumn() throws SQLException {
        String tableName = "Part", columnName = "defaultOutsourcedReturnItemId";
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }
        // Both new Part columns are placed AFTER defaultBomId, so when both are added in this run
        // this one sits directly after defaultBomId, ahead of defaultPoItemTypeId.
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "INT(11) DEFAULT NULL AFTER defaultBomId");

        try (Statement statement = getConnection().createStatement()) {
            // Every part is pointed at itself before the constraint is added, so each value
            // already refers to an existing Part row when the foreign key is checked.
            statement.executeUpdate("UPDATE Part SET defaultOutsourcedReturnItemId = id");
        }

        // The constraint is self-referencing on Part and is built by hand; formatted fills the
        // first %s with the table name and the second with the column name.
        String foreignKeyQuery = "ALTER TABLE %s ADD CONSTRAINT FKOutsourcedReturnItem "
                + " FOREIGN KEY (%s) "
                + " REFERENCES Part (id) "
                + " ON DELETE NO ACTION "
                + " ON UPDATE NO ACTION";

        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate(foreignKeyQuery.formatted(tableName, columnName));
        }
    }

    private void addCancelToSoVoidAccessRight() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            statement.execute("UPDATE UserAccess SET moduleName = 'Sales Order-Delete/Void/Cancel' WHERE moduleName = 'Sales Order-Delete/Void';");
        }
    }

    private void addSoCancelledStatus() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // INSERT IGNORE skips the row when id 85 already exists, so a rerun does not fail on a
            // duplicate key.
            statement.executeUpdate("INSERT IGNORE INTO SoStatus (`id`, `name`) VALUES (85, 'Cancelled')");
        }
    }

    private void addSoItemCancelledStatus() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate("INSERT IGNORE INTO SoItemStatus (`id`, `name`) VALUES (75, 'Cancelled')");
        }
    }

    private void dropPluginAuditTable() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate("DROP TABLE IF EXISTS plugindata_aud");
        }
    }

    private void addSpacesToShowPartCost() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            statement.execute("UPDATE UserAccess SET moduleName = 'Inventory-Show Part Cost' WHERE moduleName = 'Inventory-ShowPartCost';");
        }
    }

    private void addSuspenseAccount() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // The inner try closes the result set before the same Statement runs the insert, and
            // the insert happens only when no account type with id 25 exists yet.
            try (ResultSet resultSet  = statement.executeQuery("SELECT * FROM asaccounttype WHERE id = 25")) {
                if (resultSet.next()) {
                    return;
                }
            }
            statement.execute("INSERT INTO AsAccountType (id, name) VALUES (25, 'Suspense')");
        }
    }

    private void addShowPartCostAccessRights() throws SQLException {
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.PART_SHOW_PART_COST.getAccessRight(), AccessRights.PART_VIEW.getAccessRight());
    }

    private void addEditDefaultLocations() throws SQLException {
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.PART_EDIT_DEFAULT_LOCATIONS.getAccessRight(), AccessRights.PART_EDIT.getAccessRight());
    }

    private void removeUniqueConstraint() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // The index is looked up by name first, so the drop runs only when it is present; the
            // result set is closed together with the Statement.
            ResultSet resultSet = statement.executeQuery(
                    "SHOW INDEX FROM paymentgateway WHERE KEY_NAME = 'UK_3swm0nb3hqrn760cr3phsbkf7'");

            if (resultSet.next()) {
                statement.execute("ALTER TABLE PaymentGateway DROP INDEX UK_3swm0nb3hqrn760cr3phsbkf7;");
            }
        }
    }
}
