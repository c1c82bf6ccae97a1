/*
 * Applies database version 142: it gives MoItem a direct soItemId link to SoItem, filled from the
 * SoItemToMoItem join table, then registers the Consumption Report under Inventory. execute runs
 * the two steps in that order. Any SQLException is logged and rethrown as a
 * DatabaseUpdateException whose message carries the versions from this class's DatabaseVersion
 * annotation, and a failure in the first step keeps the second from running.
 */
package com.dortevia.dbversioning.versions.fb2021;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 142, fbVersion = "2021.2")
public class Version142 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            migrateSoItemToMoItem();

            addConsumptionReport();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void addConsumptionReport() throws SQLException {
        String reportName = "Consumption Report";
        String reportDescription = "Displays inventory consumed via the scrap function.";
        String reportPath = "../reports/Inventory/ConsumptionReport.jasper";

        DatabaseUtil.addNewReport(getConnection(), reportName, reportDescription, reportPath, "Inventory", null);
    }

    private void migrateSoItemToMoItem() throws SQLException {
        // The column check makes a rerun skip the column, the foreign key and the copy together.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), "MoItem", "soItemId")) {
            return;
        }

        DatabaseUtil.addTableColumn(getConnection(), "MoItem", "soItemId", "int(11)");
        DatabaseUtil.addForeignKeyConstraint(getConnection(), "MoItem", "soItemId", "SoItem", "id", "FKmoItemToSoItem");

        try (Statement statement = getConnection().createStatement()) {
            // The inner join touches only MoItem rows that have a row in SoItemToMoItem; this copy
            // must run while that table still exists, since Version151 drops it.
            statement.executeUpdate(
                    "UPDATE MoItem INNER JOIN SoItemToMoItem ON MoItem.id = SoItemToMoItem.moItemId "
                            + "SET MoItem.soItemId = SoItemToMoItem.soItemId"
            );
        }
    }
}
