/*
 * Brings the database to schema version 134 with two steps run in order after the base class's
 * execute: a receiving access right for editing receipt item locations is added through
 * DatabaseUtil, and a report is renamed. An SQLException from either step stops the update and is
 * rethrown as a DatabaseUpdateException naming the version from the annotation.
 */
package com.dortevia.dbversioning.versions.fb2020;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 134, fbVersion = "2020.3")
public class Version134 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            addEditReceiptItemLocations();
            updatePurchaseHistoryReportName();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void updatePurchaseHistoryReportName() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // Only a report named exactly 'Purchase History' is renamed, so a rerun finds no match
            // and changes nothing.
            statement.executeUpdate("UPDATE Report SET name = 'Customer Purchase History' where name = 'Purchase History'");
        }
    }

    private void addEditReceiptItemLocations() throws SQLException {
        // The new right is passed together with the existing RECEIVING_RECEIVE right as the second
        // argument to addAccessRight.
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.RECEIVING_EDIT_RECEIPT_ITEM_LOCATION.getAccessRight(), AccessRights.RECEIVING_RECEIVE.getAccessRight());
    }
}
