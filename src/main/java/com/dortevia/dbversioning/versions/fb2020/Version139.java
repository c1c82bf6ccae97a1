/*
 * Widens the login and secret columns of paymentgateway, adds totalTax to postSoItem and postSo,
 * and replaces colons in calendar category names. An SQLException stops the remaining steps and is
 * logged and rethrown as a DatabaseUpdateException naming 2020.9 and 139.
 */
package com.dortevia.dbversioning.versions.fb2020;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 139, fbVersion = "2020.9")
public class Version139 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            updatePaymentFpoLengths();
            addTotalTaxColumns();
            fixCalCategoryNames();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + '.', e);
        }
    }

    private void fixCalCategoryNames() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // This applies to every row, so A:B:C becomes A-B-C, and a rerun changes nothing
            // because no colons remain.
            statement.executeUpdate("UPDATE CalCategory SET name = REPLACE(name, ':', '-')");
        }
    }

    private void addTotalTaxColumns() throws SQLException {
        // Only postSoItem is checked, and the column's presence there is taken to mean both tables
        // already have it.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), "postSoItem", "totalTax")) {
            return;
        }

        DatabaseUtil.addTableColumn(getConnection(), "postSoItem", "totalTax", "decimal(28,9) DEFAULT NULL");
        DatabaseUtil.addTableColumn(getConnection(), "postSo", "totalTax", "decimal(28,9) DEFAULT NULL");
    }

    private void updatePaymentFpoLengths() throws SQLException {
        DatabaseUtil.changeFieldType(getConnection(), "paymentgateway", "login", "varchar(2048) DEFAULT NULL");
        DatabaseUtil.changeFieldType(getConnection(), "paymentgateway", "secret", "varchar(2048) DEFAULT NULL");
    }

}
