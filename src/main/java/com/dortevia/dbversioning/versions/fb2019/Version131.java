/*
 * Brings the database to schema version 131 by running seven independent schema and data changes
 * in a fixed order after the base class's own execute. Each step works through the connection
 * returned by getConnection(), either with raw SQL on a short-lived Statement or through
 * DatabaseUtil helpers. The column-adding steps first check whether the column exists and return
 * early if it does. Any SQLException from a step stops the rest and is rethrown as a
 * DatabaseUpdateException that names the version from the class's annotation.
 */
package com.dortevia.dbversioning.versions.fb2019;

import com.evnt.util.Util;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.CountryConst;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 131, fbVersion = "2019.10")
public class Version131 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        // Steps run strictly in the listed order, so a failure in one step means no later step
        // runs.
        try {
            setDefaultHomeCountry();
            updateAvataxLineName();
            removeCartonTypeIdFromShipCarton();
            addCarrierServiceToReceiptItem();
            doubleSysValueLength();
            addSoCreatedByUserIdColumn();
            removeSysPropertyQboSecretToken();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            // The version numbers come from the annotation at runtime, so for this class the
            // message reads "Unable to update database to Fishbowl 2019.10, version 131."
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void removeSysPropertyQboSecretToken() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // The pattern has no wildcard characters, so LIKE matches only the key text as
            // written.
            statement.executeUpdate("DELETE FROM sysproperties WHERE sysKey LIKE 'QboAccessTokenSecret'");
        }
    }

    private void addSoCreatedByUserIdColumn() throws SQLException {
        String tableName = "So", columnName = "createdByUserId";
        // Returning when the column already exists keeps a rerun from failing on a duplicate
        // column and also skips the foreign key, which would already have been added with it.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }
        // The column is nullable, so existing orders are left with NULL rather than a creator.
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "INT(11) NULL");
        DatabaseUtil.addForeignKeyConstraint(getConnection(), tableName, columnName, "sysUser", "id", "SoCreatedByUserId");
    }

    private void doubleSysValueLength() throws SQLException {
        // The column is redefined on every run, whatever its current type.
        DatabaseUtil.changeFieldType(getConnection(), "SysProperties", "sysValue", "VARCHAR(2048) NOT NULL");
    }

    private void addCarrierServiceToReceiptItem() throws SQLException {
        String tableName = "ReceiptItem", columnName = "carrierServiceId";
        // The early return also skips the backfill below, so a rerun never overwrites values
        // already in place.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) return;
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "INT(11) NULL");
        DatabaseUtil.addForeignKeyConstraint(getConnection(), tableName, columnName, "CarrierService", "id", "ReceiptItemCarrierService");

        // Three backfills fill the new column from the sales order, purchase order and xo header
        // of the linked line, in that order. Each one only touches rows that are still NULL, so a
        // receipt item linked to more than one source keeps the value from the first source that
        // gave a non-null result. A subquery that finds no row yields NULL, which leaves the item
        // open for the next update to try.
        try (Statement statement = getConnection().createStatement()) {
            statement.execute("UPDATE receiptitem\n" +
                    "SET receiptitem.carrierServiceId = (\n" +
                    "   SELECT so.carrierServiceId\n" +
                    "   FROM so\n" +
                    "   INNER JOIN soitem ON so.id = soitem.soId\n" +
                    "   WHERE soItem.id = receiptitem.soItemId\n" +
                    ")\n" +
                    "WHERE receiptitem.soItemId IS NOT NULL\n" +
                    "   AND receiptitem.carrierServiceId IS NULL\n");

            statement.execute("UPDATE receiptitem\n" +
                    "SET receiptitem.carrierServiceId = (\n" +
                    "   SELECT po.carrierServiceId\n" +
                    "   FROM po\n" +
                    "   INNER JOIN poitem ON po.id = poitem.poId\n" +
                    "   WHERE poitem.id = receiptitem.poItemId\n" +
                    ")\n" +
                    "WHERE receiptitem.poItemId IS NOT NULL\n" +
                    "   AND receiptitem.carrierServiceId IS NULL\n");

            statement.execute("UPDATE receiptitem\n" +
                    "SET receiptitem.carrierServiceId = (\n" +
                    "   SELECT xo.carrierServiceId\n" +
                    "   FROM xo\n" +
                    "   INNER JOIN xoitem ON xo.id = xoitem.xoId\n" +
                    "   WHERE xoItem.id = receiptitem.xoItemId\n" +
                    ")\n" +
                    "WHERE receiptitem.xoItemId IS NOT NULL\n" +
                    "   AND receiptitem.carrierServiceId IS NULL\n");
        }
    }

    private void removeCartonTypeIdFromShipCarton() throws SQLException {
        DatabaseUtil.dropTableColumn(getConnection(), "ShipCarton", "CartonTypeId");
    }

    private void updateAvataxLineName() throws SQLException {
        try(Statement statement = getConnection().createStatement()) {
            // Only rows whose name exactly equals 'AvaTax Line' are renamed, and rows already
            // called 'AVATAX' are untouched.
            statement.execute("UPDATE TaxRate SET name = 'AVATAX' WHERE name = 'AvaTax Line'");
        }
    }

    private void setDefaultHomeCountry() throws SQLException {
        // An existing non-empty home country is kept as is, so the property is only inserted when
        // it is absent or empty.
        String dbHomeCountry = DatabaseUtil.getSystemPropertyConst(getConnection(), SystemPropertyConst.HOME_COUNTRY);
        if (!Util.isEmpty(dbHomeCountry)) {
            return;
        }

        try (Statement statement = getConnection().createStatement()) {
            // The country defaults to US and changes only when the ACCOUNTING_QB_VERSION property
            // equals "CA" or "AU" ignoring case; for example "ca" gives the CA id, while any other
            // value or none keeps US.
            int countryId = CountryConst.US.getId();
            String dbCountry = DatabaseUtil.getSystemPropertyConst(getConnection(), SystemPropertyConst.ACCOUNTING_QB_VERSION);

            if ("CA".equalsIgnoreCase(dbCountry)) {
                countryId = CountryConst.CA.getId();
            } else if ("AU".equalsIgnoreCase(dbCountry)) {
                countryId = CountryConst.AU.getId();
            }

            // The country id is stored as text in sysValue, with readAllowed 0 and writeAllowed 1.
            statement.execute("INSERT INTO SysProperties (readAllowed, sysKey, sysValue, writeAllowed) VALUES (0, '" + SystemPropertyConst.HOME_COUNTRY.getName() + "', '" + countryId + "', 1)");
        }
    }
}
