/*
 * Adds five columns for database version 106: a deposit account on paymentMethod, outsourced part
 * number and description on PoItem, an outsourced cost on ReceiptItem and a carrier service on XO.
 * Each step returns early when its column is already present. Otherwise it adds the column, adds a
 * foreign key where one is needed and commits on the connection from getConnection(). The two
 * PoItem steps then backfill their new column from existing fields. An SQLException is logged and
 * rethrown as a DatabaseUpdateException naming the annotated versions.
 */
package com.dortevia.dbversioning.versions.fb2017;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 106, fbVersion = "2017.7")
public class Version106 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            addDepositAccountColumn();
            addOutsourcedPartNumber();
            addOutsourcedPartDescription();
            addReceiptOutsourcedCost();
            addCarrierServiceToXo();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion ver = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + ver.fbVersion() +
                ", version " + ver.dbVersion() + ".", e);
        }
    }

    /**
     * Links paymentMethod to an asAccount row through a nullable depositAccountId, with the
     * foreign key named depositAccount; nothing is done when the column is already there.
     */
    private void addDepositAccountColumn() throws SQLException {
        String tableName = "paymentMethod";
        String columnName = "depositAccountId";
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "INT(11) NULL");
        DatabaseUtil.addForeignKeyConstraint(getConnection(), tableName, columnName, "asAccount", "id", "depositAccount");
        getConnection().commit();
    }

    private void addOutsourcedPartNumber() throws SQLException {
        String tableName = "PoItem";
        String columnName = "outsourcedPartNumber";
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "varchar(70) DEFAULT NULL");
        // The commit lands the new column before the backfill below runs.
        getConnection().commit();

        try (Statement statement = getConnection().createStatement()) {
            // The backfill runs only on the pass that created the column, because the early return
            // skips it otherwise. It copies partNum for rows whose typeId is 30 and leaves every
            // other row at the column's NULL default.
            statement.executeUpdate("UPDATE poItem SET outsourcedPartNumber = partNum WHERE typeId = 30");
        }
    }

    private void addOutsourcedPartDescription() throws SQLException {
        String tableName = "PoItem";
        String columnName = "outsourcedPartDescription";
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "varchar(256) DEFAULT NULL");
        getConnection().commit();

        try (Statement statement = getConnection().createStatement()) {
            // This follows the same pattern as the part number: description is copied for typeId
            // 30 rows only, once, right after the column is added.
            statement.executeUpdate("UPDATE poItem SET outsourcedPartDescription = description WHERE typeId = 30");
        }
    }

    private void addReceiptOutsourcedCost() throws SQLException {
        String tableName = "ReceiptItem";
        String columnName = "outsourcedCost";
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }
        // Being NOT NULL with DEFAULT 0, the column gives every existing receipt item an
        // outsourced cost of 0 rather than NULL.
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "decimal(28,9) DEFAULT 0 NOT NULL");
        getConnection().commit();
    }

    private void addCarrierServiceToXo() throws SQLException {
        String tableName = "XO";
        String columnName = "carrierServiceId";
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }
        // XO gets a nullable carrierServiceId, tied by the carrierService foreign key to
        // CarrierService.id.
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "INT(11) NULL");
        DatabaseUtil.addForeignKeyConstraint(getConnection(), tableName, columnName, "CarrierService", "id", "carrierService");
        getConnection().commit();
    }
}
