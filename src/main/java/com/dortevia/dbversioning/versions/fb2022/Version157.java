/*
 * After the inherited update, runs eight independent steps in a fixed order. It adds an access
 * right and moves wallets and gateway rows from one payment gateway name to another. It also
 * registers a part activity export report, drops a country column, deletes a family of UserAccess
 * rows, makes every carrier service editable and rewords a report description. All steps share the
 * connection from getConnection. The first SQLException stops the rest and is logged and rethrown
 * as DatabaseUpdateException carrying this class's annotated versions.
 */
package com.dortevia.dbversioning.versions.fb2022;

import com.evnt.common.AccessRights;
import com.evnt.util.Util;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringJoiner;

@DatabaseVersion(dbVersion = 157, fbVersion = "2022.4")
public class Version157 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            addUserOptionAccessRight();
            migrateCloverConnectWallets();
            migrateCloverJavaClass();
            addPartActivityExportReport();
            dropCountryUpsColumn();
            removeUpsAccessRights();
            carrierServiceWritable();
            changeWipReportDescription();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion version = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException(
                    "Unable to update database to Fishbowl " + version.fbVersion()
                            + ", version " + version.dbVersion() + ".",
                    e
            );
        }
    }

    /**
     * Single quotes inside the texts are doubled to escape them, and each literal carries its own
     * surrounding quotes, so both are concatenated directly. The match is exact, so a description
     * that differs in any character is left alone.
     */
    private void changeWipReportDescription() throws SQLException {
        String oldDescription = "'Generates a summary of the quantity and value of all parts currently in manufacturing locations. Cost values are based on today''s costs.'";
        String newDescription = "'Generates a summary of the quantity and value of all parts that are currently in manufacturing locations, on an open work order, and have been picked. Cost values are based on today''s costs.'";

        String query = "UPDATE Report SET description = " + newDescription + " WHERE description = " + oldDescription;
        DatabaseUtil.executeUpdate(this.getConnection(), query);
    }

    private void carrierServiceWritable() throws SQLException {
        // There is no WHERE clause, so the readOnly flag is cleared on every carrierservice row.
        DatabaseUtil.executeUpdate(this.getConnection(), "UPDATE carrierservice SET readOnly = false");
    }

    private void removeUpsAccessRights() throws SQLException {
        // The trailing % makes this a prefix match on moduleName.
        DatabaseUtil.executeUpdate(this.getConnection(), "DELETE FROM UserAccess WHERE moduleName LIKE 'UPS Ready-%'");
    }

    private void dropCountryUpsColumn() throws SQLException {
        DatabaseUtil.dropTableColumn(this.getConnection(), "CountryConst", "ups");
    }

    private void addPartActivityExportReport() throws SQLException {
        DatabaseUtil.addNewReport(
                this.getConnection(),
                "Part Activity Export",
                "Shows the activity history for a part or all parts. Note: UOM changes only show correctly when all Location Groups are selected",
                "../reports/Part/PartActivityExport.jasper",
                "Part",
                null
        );
    }

    /**
     * Only wallets whose customer has no wallet under the new gateway name are renamed, so no
     * customer gains a second wallet under that name. For example, if customer 7 holds wallet 3
     * under the old name and wallet 9 under the new one, wallet 3 is skipped. A customer holding
     * only wallet 4 under the old name gets it renamed.
     */
    private void migrateCloverConnectWallets() throws SQLException {
        try (Statement statement = this.getConnection().createStatement()) {
            // Get wallet ids where gateway is Card Connect AND users do NOT already have Clover Connect
            ResultSet resultSet = statement.executeQuery("SELECT id FROM wallet WHERE gatewayName = 'Card Connect' AND NOT EXISTS "
                    + "(SELECT 1 FROM wallet w WHERE w.customerId = wallet.customerId AND w.gatewayName = 'Clover Connect')");
            StringJoiner walletIdList = new StringJoiner(",");
            while (resultSet.next()) {
                walletIdList.add(resultSet.getInt(1) + "");
            }

            // An empty id list would produce the invalid clause IN (), so the update is guarded.
            if (!Util.isEmpty(walletIdList)) {
                // Update these wallets
                statement.executeUpdate("UPDATE wallet SET gatewayName = 'Clover Connect' WHERE id IN (" + walletIdList + ")");
            }
        }
    }

    /**
     * Collapses the gateway rows under either name into one. The highest id is kept, every other
     * row under both names is deleted, and the javaClass and name updates then move the remaining
     * row to the new values. For example, rows 2 and 5 leave only row 5. If no row matches,
     * max(id) is SQL NULL and getInt returns 0.
     */
    private void migrateCloverJavaClass() throws SQLException {
        try (Statement statement = this.getConnection().createStatement()) {
            // Get the last id of either gateway
            ResultSet resultSet = statement.executeQuery("SELECT max(id) FROM paymentgateway WHERE name IN ('Card Connect', 'Clover Connect')");
            // An aggregate without GROUP BY yields exactly one row, so the result of next() is not
            // checked.
            resultSet.next();
            int lastId = resultSet.getInt(1);

            // Delete Clover Connect and Card Connect except for last id of above
            statement.execute("DELETE FROM paymentgateway WHERE id <> " + lastId + " AND name IN ('Clover Connect', 'Card Connect')");

            // Update the name and java class of this record to Clover Connect versions
            statement.executeUpdate("UPDATE paymentgateway SET javaClass = 'com.evnt.eve.modules.logic.payment.CloverConnectGateway' WHERE javaClass = 'com.evnt.eve.modules.logic.payment.CardConnectGateway'");
            // The rename runs after the delete, so at most one row under either name is left for
            // it to rename.
            statement.executeUpdate("UPDATE paymentgateway SET name = 'Clover Connect' WHERE name = 'Card Connect'");
        }
    }

    private void addUserOptionAccessRight() throws SQLException {
        DatabaseUtil.addAccessRight(this.getConnection(), AccessRights.USER_OPTIONS.getAccessRight(), AccessRights.USER_EDIT.getAccessRight());
    }
}
