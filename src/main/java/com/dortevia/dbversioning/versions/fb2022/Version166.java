package com.dortevia.dbversioning.versions.fb2022;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

/**
 * Creates:
 * <ul>
 *     <li>Sales Order Summary Export report</li>
 *     <li>updates account property UseWallets to UseCardOnFile</li>
 *     <li>updates account property ShowWalletCvv to ShowCardOnFileCvv</li>
 *     <li>updates payment type named "Wallet" to "Card on File"</li>
 *     <li>updates access right from Customer-Wallet to Customer-Card on File</li>
 *     <li>renames walletPayment table to cardOnFile, if it exists</li>
 * </ul>
 */
@DatabaseVersion(dbVersion = 166, fbVersion = "2022.12")
public class Version166 extends UpdateVersion  {

    @Override
    public void execute() throws DatabaseUpdateException {
        // The base update runs first, before any of this version's own changes.
        super.execute();

        try {
            addSalesOrderSummaryExportReport();
            updateWalletRelatedTables();

        } catch (SQLException e) {
            // Any SQL failure is logged with its stack trace, then rethrown with the release and
            // schema version read from @DatabaseVersion, so the message always matches the
            // annotation.
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " +
                    versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() +
                    ".", e);
        }
    }

    private void addSalesOrderSummaryExportReport() throws SQLException {
        DatabaseUtil.addNewReport(getConnection(),
                "Sales Order Summary Export", //reportName
                "This report is formatted for exporting. It is too wide to be printed on standard paper. Prints a summary of sales orders issued during the time window given; no taxes are included.", //description
                "../reports/SalesOrder/SalesOrderSummaryExport.jasper", //fileName
                "Sales Order", //moduleName
                null); //moduleType
    }

    /**
     * Each UPDATE matches only the old value, so a second run changes no rows. If no old row
     * exists, nothing happens.
     */
    private void updateWalletRelatedTables() throws SQLException {
        // Update properties
        DatabaseUtil.executeUpdate(getConnection(), "UPDATE sysproperties SET sysKey = 'UseCardOnFile' WHERE sysKey = 'UseWallets'");
        DatabaseUtil.executeUpdate(getConnection(), "UPDATE sysproperties SET sysKey = 'ShowCardOnFileCvv' WHERE sysKey = 'ShowWalletCvv'");

        // Update payment type
        DatabaseUtil.executeUpdate(getConnection(), "UPDATE paymenttype SET name = 'Card on File' WHERE name = 'Wallet'");

        // Update access rights
        DatabaseUtil.executeUpdate(getConnection(), "UPDATE useraccess SET moduleName = 'Customer-Card on File' WHERE moduleName = 'Customer-Wallet'");

        // Rename walletPayment table
        if (DatabaseUtil.checkTableExists(getConnection(), "walletpayment")) {
            // The rename runs only when the table check finds walletpayment. Databases without
            // that table skip it.
            DatabaseUtil.executeUpdate(getConnection(), "ALTER TABLE WalletPayment RENAME TO cardonfile");
        }
    }
}
