/*
 * Applies database version 143 by running six steps in a fixed order inside one try block:
 * purchase-order approval rights, a Pending Approval status, a Po column for the issuing user, two
 * sales-order payment rights, removal of the constraints on SoItemToMoItem, and pointing the
 * shipping module at the Shipping Invoice report. The first SQLException aborts the remaining
 * steps. It is logged, then rethrown as a DatabaseUpdateException naming the versions read from
 * the DatabaseVersion annotation.
 */
package com.dortevia.dbversioning.versions.fb2021;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 143, fbVersion = "2021.3")
public class Version143 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            addPoApprovalAccessRight();
            addPendingApprovalPoStatus();

            addColumnPoIssuedByUserId();

            addPaymentAccessRights();

            removeDependenciesForSoItemToMoItemTable();

            shippingInvoicePrinting();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void shippingInvoicePrinting() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // Rename first: the next statement selects modules by the new name, so it also picks
            // up rows already called Shipping Invoice.
            statement.executeUpdate("UPDATE Module SET name = 'Shipping Invoice' WHERE name = 'Shipping Label'");
            // The subquery takes the report with userId NULL, and LIMIT 1 keeps it to one value
            // when several match; if none matches, reportId is set to NULL.
            statement.executeUpdate(
                    "UPDATE Module SET reportId = (SELECT id FROM Report WHERE name = 'Shipping Invoice' "
                            + "AND userId IS NULL LIMIT 1) "
                            + "WHERE name = 'Shipping Invoice'"
            );
        }
    }

    private void addPaymentAccessRights() throws SQLException {
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.SO_PAYMENT_DEPOSIT_ACCOUNT.getAccessRight(),
                AccessRights.SO_PAYMENT.getAccessRight() //parent
        );
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.SO_PAYMENT_DATE.getAccessRight(),
                AccessRights.SO_PAYMENT.getAccessRight() //parent
        );
    }

    private void removeDependenciesForSoItemToMoItemTable() throws SQLException {
        Connection connection = getConnection();
        String tableName = "SoItemToMoItem";
        // Returns at once when the table is absent.
        if (!DatabaseUtil.checkTableExists(connection, tableName)) {
            return;
        }

        // Both link columns lose their constraints; Version151 later drops the table itself.
        DatabaseUtil.dropColumnConstraints(connection, tableName, "soItemId");
        DatabaseUtil.dropColumnConstraints(connection, tableName, "moItemId");
    }

    private void addColumnPoIssuedByUserId() throws SQLException {
        Connection connection = getConnection();
        String tableName = "Po";
        String columnName = "issuedByUserId";

        // The column and its foreign key to SysUser are added together, so an existing column
        // means both are skipped.
        if (DatabaseUtil.checkTableColumnExists(connection, tableName, columnName)) {
            return;
        }

        DatabaseUtil.addTableColumn(connection, tableName, columnName, "int (11) DEFAULT NULL");
        DatabaseUtil.addForeignKeyConstraint(connection, tableName, columnName, "SysUser", "id", "FKPoIssuedByUser");
    }

    private void addPendingApprovalPoStatus() throws SQLException {
        // Widening name to varchar(20) first makes room for the 16-character 'Pending Approval'.
        DatabaseUtil.changeFieldType(getConnection(), "PoStatus", "name", "varchar(20) NOT NULL");

        try (Statement statement = getConnection().createStatement()) {
            // INSERT IGNORE leaves an existing row with id 15 in place instead of failing, so a
            // rerun raises no error.
            statement.executeUpdate(
                    "INSERT IGNORE INTO PoStatus (`id`, `name`) VALUES (15, 'Pending Approval')"
            );
        }
    }

    private void addPoApprovalAccessRight() throws SQLException {
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.PO_APPROVE_ORDERS.getAccessRight(),
                AccessRights.PO_ISSUE.getAccessRight() //parent
        );
    }
}
