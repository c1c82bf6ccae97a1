package com.dortevia.dbversioning.versions.fb2023;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.PaymentTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

/**
 * Creates:
 * <ul>
 *     <li>
 *         Updates Payment Gateway to 'Fishbowl Payments'
 *         <ul><li>
 *             Payment Gateway entry with java class com.evnt.eve.modules.logic.payment.FishbowlPaymentsGateway
 *         </li></ul>
 *     </li>
 *     <li>
 *         Adds payment method entry ACH
 *     </li>
 *     <li>
 *         Updates Wallet gateway name
 *     </li>
 * </ul>
 */
@DatabaseVersion(dbVersion = 168, fbVersion = "2023.2")
public class Version168 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            updatePaymentGatewayRowsToFishbowlPayments();
            // Both steps match on 'Stax Pay'. Gateway rows and wallet rows are renamed to the same
            // 'Fishbowl Payments' name.
            updateWalletRowsToFishbowlPayments();
            addACHPaymentType();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() +
                    ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void updatePaymentGatewayRowsToFishbowlPayments() throws SQLException {
        DatabaseUtil.executeUpdate(getConnection(), "UPDATE paymentgateway SET javaClass = 'com.evnt.eve.modules.logic.payment.FishbowlPaymentsGateway', name = 'Fishbowl Payments' WHERE name = 'Stax Pay'");
    }

    private void updateWalletRowsToFishbowlPayments() throws SQLException {
        DatabaseUtil.executeUpdate(getConnection(), "UPDATE wallet SET gatewayName = 'Fishbowl Payments' WHERE gatewayName = 'Stax Pay'");
    }

    private void addACHPaymentType() throws SQLException {
        int achId = PaymentTypeConst.ACH.getId();
        String achName = PaymentTypeConst.ACH.getName();

        // INSERT IGNORE keeps an existing paymenttype row with this id as it is instead of
        // failing.
        String insertPaymentType = "INSERT IGNORE INTO paymenttype (id, name) VALUES (?, ?)";
        DatabaseUtil.executeUpdate(getConnection(), insertPaymentType, achId, achName);

        // if an entry with the ACH type id already exists we do nothing
        if (DatabaseUtil.hasResults(getConnection(), "SELECT 1 FROM paymentmethod WHERE typeId = ?", achId)) {
            // A method already linked to the ACH type id means nothing more is added, so reruns do
            // not duplicate it.
            return;
        }

        // if regular payment type ACH already exists we append a number so that a new entry can be added
        if (DatabaseUtil.hasResults(getConnection(), "SELECT 1 FROM paymentmethod WHERE name = ?", achName)) {
            // An existing method with the ACH name is renamed with a numeric suffix, so name X
            // becomes "X (1)". On a constraint violation, such as a clash with an existing name, the
            // loop tries "X (2)", and so on.
            int i = 1;
            while (true) {
                try {
                    String updatePaymentMethod = "UPDATE paymentmethod SET name=CONCAT(name, ' (', ?, ')') WHERE name = ?";
                    DatabaseUtil.executeUpdate(getConnection(), updatePaymentMethod, i, achName);
                    // exit loop if successful
                    break;

                } catch (SQLException e) {
                    if (e.getSQLState() == null || !e.getSQLState().startsWith("23")) {
                        throw e;
                    }
                    i++;
                }
            }
        }

        // The new method is active, not editable, and linked to the ACH type id.
        String insertPaymentMethod = "INSERT INTO paymentmethod (active, editable, name, typeId) VALUES (?, ?, ?, ?)";
        DatabaseUtil.executeUpdate(getConnection(), insertPaymentMethod, true, false, achName, achId);
    }
}
