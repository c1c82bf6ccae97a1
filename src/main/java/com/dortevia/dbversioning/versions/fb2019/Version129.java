/*
 * Upgrades to database version 129 in six ordered steps. It sets the Total Includes Tax properties
 * to false unless the accounting version is AU, and sets the state name columns to VARCHAR(60). It
 * copies one POS system property to a new key, moves orders off work order status 20 before
 * deleting it, renames status 30 to Started, and adds the Available To Build report. Any
 * SQLException is logged and rethrown as DatabaseUpdateException.
 */
package com.dortevia.dbversioning.versions.fb2019;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.sdk.constants.wo.WOStatusConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 129, fbVersion = "2019.6")
public class Version129 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {

        super.execute();

        try {
            falsifyTotalIncludesTax();
            lengthenStateName();
            setPosShowDiffPriceAfterSaveSystemProperty();
            removeWoStatusIssuedStatus();
            renameWoStatusBuildingToStarted();
            addAvailableToBuildReport();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            final DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void addAvailableToBuildReport() throws SQLException {

        // Uses the Manufacture Order module name and a null last argument.
        DatabaseUtil.addNewReport(this.getConnection(),
                "Available To Build",
                "Allows user to see the number of bill of materials per location that are available to build with current available inventory.",
                "../reports/ManufactureOrder/AvailableToBuild.jasper",
                "Manufacture Order",
                null);

    }

    private void renameWoStatusBuildingToStarted() throws SQLException {

        try (Statement statement = this.getConnection().createStatement()) {
            // Only the name of row 30 changes, so work orders holding status 30 keep it.
            statement.executeUpdate("""
                    UPDATE woStatus SET name = 'Started' WHERE id = 30""");
        }

    }

    private void removeWoStatusIssuedStatus() throws SQLException {

        // Work orders still issued go back to Entered, as Version124 gave them their instructions,
        // then the woStatus row with id 20 goes.
        DatabaseUtil.executeUpdate(this.getConnection(), """
                UPDATE wo SET statusId = ? WHERE statusId = 20""", WOStatusConst.ENTERED.getId());
        // The delete runs after the reassignment, so no work order still holds status id 20 once
        // the row is gone.
        try (Statement statement = this.getConnection().createStatement()) {
            statement.executeUpdate("""
                    DELETE FROM woStatus WHERE id = 20""");
        }

    }

    private void setPosShowDiffPriceAfterSaveSystemProperty() throws SQLException {

        try (Statement statement = this.getConnection().createStatement()) {
            // Copies the value of showDifferenceInPriceAfterSave to a new
            // showDiffInPriceAfterSaveSo key, with read and write allowed and an empty owner. If
            // the source key is absent nothing is inserted, and IGNORE makes MySQL skip, not fail
            // on, a row that would break a unique key.
            statement.executeUpdate("""
                    INSERT IGNORE INTO `sysproperties` (`dateLastModified`, `owner`, `readAllowed`, `sysKey`, `sysValue`, `writeAllowed`)
                    SELECT CURRENT_TIMESTAMP, '', b'1', 'showDiffInPriceAfterSaveSo', `sysprop`.`sysValue`, b'1'
                    FROM `sysproperties` `sysprop`
                    WHERE `sysprop`.`sysKey` = 'showDifferenceInPriceAfterSave'""");
        }

    }

    private void lengthenStateName() throws SQLException {

        try (Statement statement = this.getConnection().createStatement()) {
            // The main and audit tables change together; the audit column stays nullable.
            statement.executeUpdate("""
                    ALTER TABLE `stateconst` MODIFY COLUMN `name` VARCHAR(60) NOT NULL""");
            statement.executeUpdate("""
                    ALTER TABLE `stateconst_aud` MODIFY COLUMN `name` VARCHAR(60) DEFAULT NULL""");
        }

    }

    private void falsifyTotalIncludesTax() throws SQLException {

        String qbVersion = DatabaseUtil.getSystemPropertyConst(this.getConnection(), SystemPropertyConst.ACCOUNTING_QB_VERSION);

        // A null version falls through, so the update runs; only an AU value, in any letter case,
        // skips it.
        if (qbVersion != null && qbVersion.equalsIgnoreCase("AU")) {
            return;
        }

        try (Statement statement = this.getConnection().createStatement()) {
            // Sets the three named tax properties to the string 'false'; a key with no row is
            // simply unmatched.
            statement.executeUpdate("update sysproperties set sysValue = 'false' where sysKey in ('Total Includes Tax PO', 'Total Includes Tax POS', 'Total Includes Tax SO')");
        }

    }

}
