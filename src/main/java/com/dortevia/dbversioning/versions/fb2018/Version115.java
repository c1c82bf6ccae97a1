/*
 * Upgrades to database version 115 by running four steps in order, stopping at the first
 * SQLException, which is logged and rethrown as a DatabaseUpdateException. It adds the refund
 * payment type from the SDK constants when its id is absent, and copies a sales-order payment
 * right into a credit-card refund right. It also backfills missing revision users and turns on
 * showing the wallet CVV only where wallets and a required card security code are already enabled.
 */
package com.dortevia.dbversioning.versions.fb2018;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.PaymentTypeConst;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 115, fbVersion = "2018.3")
public class Version115 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            createRefundPaymentType();
            addCreditCardRefundAccessRight();
            updateRevisionLastUser();
            updateShowWalletCVV();
        } catch (SQLException ex) {
            FBLogger.error(ex.getMessage(), ex);
            DatabaseVersion version = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl "
                    + version.fbVersion() + ", version " + version.dbVersion() + ".", ex);
        }
    }

    private void updateRevisionLastUser() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // Assigns user id 1 to every revision with no modifying user; rows that already have
            // one are untouched.
            statement.executeUpdate("UPDATE revInfo SET modifiedUserId = 1 WHERE modifiedUserId IS NULL");
        }
    }

    /**
     * Both properties must be present and equal to true, ignoring case; a missing row or any other
     * value returns early without inserting.
     */
    private void updateShowWalletCVV() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // get current values
            try (ResultSet rs = statement.executeQuery("SELECT sysValue FROM SysProperties WHERE sysKey = 'UseWallets'")) {
                // Only the first matching row is read.
                if (!rs.next()) {
                    return;
                } else {
                    if (!"true".equalsIgnoreCase(rs.getString(1))) {
                        return;
                    }
                }
            }

            // The property key comes from the SDK constant's name, concatenated into the query
            // text.
            try (ResultSet rs = statement.executeQuery("SELECT sysValue FROM SysProperties WHERE sysKey = '" + SystemPropertyConst.POS_TRANSACTION_CARD_REQUIRED_SECURITY_CODE.getName() + "'")) {
                if (!rs.next()) {
                    return;
                } else {
                    if (!"true".equalsIgnoreCase(rs.getString(1))) {
                        return;
                    }
                }
            }

            // Stores the flag as both readable and writable.
            statement.execute("INSERT INTO SysProperties (readAllowed, sysKey, sysValue, writeAllowed) VALUES (1, 'ShowWalletCvv', 'true', 1)");

        }
    }

    private void addCreditCardRefundAccessRight() throws SQLException {
        DatabaseUtil.addAccessRight(getConnection(), "Sales Order-Refund Credit Card", "Sales Order-Payment");
    }

    private void createRefundPaymentType() throws SQLException {
       try (Statement statement = getConnection().createStatement()) {
           // Skips the insert when a row with the refund id already exists; the name is not
           // compared.
           try (ResultSet rs = statement.executeQuery("SELECT id FROM PaymentType WHERE id = " + PaymentTypeConst.REFUND.getId())) {
               if (rs.next()) {
                   return;
               }
           }

           // String.formatted puts the constant's id in place of %d and its name, wrapped in
           // quotes, in place of %s.
           statement.executeUpdate("INSERT INTO PaymentType (id, name) VALUES (%d, '%s')"
                   .formatted(PaymentTypeConst.REFUND.getId(), PaymentTypeConst.REFUND.getName()));
       }
    }
}
