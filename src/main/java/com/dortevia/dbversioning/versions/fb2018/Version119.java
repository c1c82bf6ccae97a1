/*
 * Brings the schema to version 119: it rewrites report labels, creates the biReport table with its
 * audit table, converts vendor part last costs when multi-currency is on, and drops the report
 * security tables. execute runs the inherited step first and then the four private steps in a
 * fixed order, all on the connection from getConnection(). The first SQLException stops the
 * remaining steps and is logged. It is then rethrown as a DatabaseUpdateException whose message
 * carries the dbVersion and fbVersion from this class's annotation.
 */
package com.dortevia.dbversioning.versions.fb2018;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 119, fbVersion = "2018.7")
public class Version119 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            // The steps run in sequence and a failure stops the ones after it. Nothing here undoes
            // changes already made by earlier steps.
            updateReportNames();
            createBiReportTable();
            updateVendorPartsLastCost();
            dropReportSecurityTable();
        } catch (SQLException ex) {
            FBLogger.error(ex.getMessage(), ex);
            // Reads this class's own annotation, so the message reports values such as "2018.7"
            // and 119 without repeating them in code.
            final DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", ex);
        }
    }

    private void dropReportSecurityTable() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // IF EXISTS turns each drop into a no-op when the table is already gone, so running
            // this again does not fail.
            statement.execute("DROP TABLE IF EXISTS reportSecurity");
            statement.execute("DROP TABLE IF EXISTS reportSecurity_aud");
        }
    }

    private void updateVendorPartsLastCost() throws SQLException {
        final String multiCurrencyStr =
                DatabaseUtil.getSystemPropertyConst(getConnection(), SystemPropertyConst.MULTI_CURRENCY);
        // parseBoolean gives true only for "true" in any letter case. A null or any other value
        // gives false and skips the cost conversion.
        boolean isMultiCurrencyEnabled = Boolean.parseBoolean(multiCurrencyStr);

        if (!isMultiCurrencyEnabled) {
            return;
        }

        try (Statement statement = getConnection().createStatement()) {
            // Divides each vendor part's last cost by the vendor's own rate, or by the currency
            // table's rate when the vendor rate is 0, and rounds to 9 decimals. For example, 12.5
            // / 1.25 gives 10; with a vendor rate of 0 and a currency rate of 0.8 it gives 15.625.
            // The INNER JOINs leave out parts whose vendor has no matching currency row.
            String query = "UPDATE vendor\n" +
                    "INNER JOIN vendorParts ON vendorParts.vendorId = vendor.id\n" +
                    "INNER JOIN currency ON currency.id = vendor.currencyId\n" +
                    "SET vendorParts.lastCost = ROUND(vendorParts.lastCost / IF(vendor.currencyRate = 0, currency.rate, vendor.currencyRate), 9)\n";
            statement.executeUpdate(query);
        }
    }

    private void createBiReportTable() throws SQLException {
        // Only the presence of biReport is checked, so when it exists the audit table is not
        // created here either.
        if (DatabaseUtil.checkTableExists(this.getConnection(), "biReport")) {
            return;
        }

        // The foreign key needs biScript to exist already. The unique key on name rejects a second
        // report with the same non-null name.
        final String tableQuery =
                "CREATE TABLE `biReport` (\n" +
                        "  `id` INT(11) NOT NULL,\n" +
                        "  `biScriptId` INT(11) NOT NULL,\n" +
                        "  `data` JSON NULL,\n" +
                        "  `params` JSON NULL,\n" +
                        "  `name` VARCHAR(64) DEFAULT NULL,\n" +
                        "  `description` longtext,\n" +
                        "  `widget` TINYINT NULL DEFAULT 0,\n" +
                        "  `dateLastModified` datetime(6) DEFAULT NULL,\n" +
                        "  PRIMARY KEY (`id`),\n" +
                        "  UNIQUE KEY `UKqq9aeidsb8w2vxm8sx3498dnt7` (`name`),\n" +
                        "  CONSTRAINT `FKqpcpk3a5chegdrf5etdo6b06va` FOREIGN KEY (`biScriptId`) REFERENCES `biScript` (`id`)\n" +
                        ") ENGINE=InnoDB DEFAULT CHARSET=utf8\n";

        // Audit rows are keyed by report id plus REV, and REV must match a revinfo row. Every
        // other column is nullable, so partial snapshots are accepted.
        final String auditQuery =
                "CREATE TABLE `biReport_aud` (\n" +
                        "  `id` INT(11) NOT NULL,\n" +
                        "  `REV` bigint(20) NOT NULL,\n" +
                        "  `biScriptId` INT(11) DEFAULT NULL,\n" +
                        "  `data` JSON NULL,\n" +
                        "  `params` JSON NULL,\n" +
                        "  `name` VARCHAR(64) DEFAULT NULL,\n" +
                        "  `description` longtext,\n" +
                        "  `widget` TINYINT DEFAULT NULL,\n" +
                        "  PRIMARY KEY (`id`, `REV`),\n" +
                        "  KEY `FKqpcpk3a5c8ugvdsdo6b06va` (`REV`),\n" +
                        "  CONSTRAINT `FKqpcpk3a5c8ugvdsdo6b06va` FOREIGN KEY (`REV`) REFERENCES `revinfo` (`id`)\n" +
                        ") ENGINE=InnoDB DEFAULT CHARSET=utf8\n";

        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate(tableQuery);
            statement.executeUpdate(auditQuery);
            getConnection().commit();
        }
    }

    private void updateReportNames() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // MySQL REPLACE is case-sensitive, so each spelling of the old label needs its own
            // statement. None of the updates has a WHERE clause; rows without a match keep their
            // text.
            statement.executeUpdate("UPDATE report SET description = REPLACE(description, 'Location Labels', 'Location barcodes')");
            statement.executeUpdate("UPDATE report SET description = REPLACE(description, 'Location Tags', 'Location barcodes')");
            statement.executeUpdate("UPDATE report SET description = REPLACE(description, 'Location tags', 'Location barcodes')");
            // Because this matches the singular "Location Tag", a name such as "Location Tags"
            // also becomes "Location Barcodes".
            statement.executeUpdate("UPDATE report SET name = REPLACE(name, 'Location Tag', 'Location Barcode')");
        }
    }
}
