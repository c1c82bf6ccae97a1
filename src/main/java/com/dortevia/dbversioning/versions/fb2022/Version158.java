/*
 * After the inherited update, removes a shipping carrier integration and related options from the
 * schema. It drops the delivery confirmation and package type tables together with their
 * shipcarton columns, and drops a set of carrier tables with their _aud companions. It also
 * deletes the carrier's reports and modules along with the rows that reference them. Steps run in
 * the order listed in execute on the shared connection. The first SQLException stops the rest and
 * is rethrown as DatabaseUpdateException with this class's annotated versions.
 */
package com.dortevia.dbversioning.versions.fb2022;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 158, fbVersion = "2022.4.1")
public class Version158 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            removeDeliveryConfirmationTables();
            dropUpsTables();
            RemoveUpsReports();
            removePackageType();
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
     * The shipcarton column goes first and the table after it, the same column-then-table order
     * used in removeDeliveryConfirmationTables.
     */
    private void removePackageType() throws SQLException {
        DatabaseUtil.dropTableColumn(this.getConnection(), "shipcarton", "packageTypeId");
        DatabaseUtil.dropTable(this.getConnection(), "packagetypes");
    }

    /**
     * Deletes run from the referencing rows toward the rows they point at: module links, then the
     * modules, then report links, module pointers, schedules and parameters, and finally the
     * reports themselves.
     */
    private void RemoveUpsReports() throws SQLException {
        try (Statement statement = this.getConnection().createStatement()) {
            statement.execute(
                "DELETE FROM ReportToModule WHERE moduleId IN "
                    + "(SELECT id FROM Module WHERE name IN ('UPS Label', 'UPS Return Label', 'UPS Ready'))"
            );
            // Module rows are deleted only after their ReportToModule links are gone.
            statement.execute("DELETE FROM Module WHERE name IN ('UPS Label', 'UPS Return Label', 'UPS Ready')");
            statement.execute(
                "DELETE FROM ReportToModule WHERE reportId IN "
                    + "(SELECT id FROM Report WHERE name IN ('UPS Label', 'UPS Return Label', 'UPS High Value Report'))"
            );

            // Other modules that still name one of these reports as their reportId are kept, but
            // detached by setting that column to null.
            statement.execute(
                "UPDATE Module SET reportId = null WHERE reportId IN "
                    + "(SELECT id FROM Report WHERE name IN ('UPS Label', 'UPS Return Label', 'UPS High Value Report'))"
            );

            statement.execute(
                "DELETE FROM FbSchedule WHERE reportId IN "
                    + "(SELECT id FROM Report WHERE name IN ('UPS Label', 'UPS Return Label', 'UPS High Value Report'))"
            );

            statement.execute(
                "DELETE FROM ReportParameter WHERE reportId IN "
                    + "(SELECT id FROM Report WHERE name IN ('UPS Label', 'UPS Return Label', 'UPS High Value Report'))"
            );

            // Every subquery above finds reports by name in Report, so this delete must stay last.
            // Run earlier, it would leave those subqueries nothing to match, and the referencing
            // rows would survive.
            statement.execute(
                "DELETE FROM Report WHERE name IN ('UPS Label', 'UPS Return Label', 'UPS High Value Report')"
            );
        }
    }

    /**
     * Each base table is dropped together with its _aud companion where one exists, in the order
     * listed.
     */
    private void dropUpsTables() throws SQLException {
        DatabaseUtil.dropTable(this.getConnection(), "shipupscartondetails");
        DatabaseUtil.dropTable(this.getConnection(), "shipupscartondetails_aud");
        DatabaseUtil.dropTable(this.getConnection(), "shipupsdetails");
        DatabaseUtil.dropTable(this.getConnection(), "shipupsdetails_aud");
        DatabaseUtil.dropTable(this.getConnection(), "upsaccount");
        DatabaseUtil.dropTable(this.getConnection(), "upsaccount_aud");
        DatabaseUtil.dropTable(this.getConnection(), "upscod");
        DatabaseUtil.dropTable(this.getConnection(), "upspaymenttype");
        DatabaseUtil.dropTable(this.getConnection(), "upsreturnshipment");
        DatabaseUtil.dropTable(this.getConnection(), "upsreturnshipment_aud");
    }

    private void removeDeliveryConfirmationTables() throws SQLException {
        DatabaseUtil.dropTableColumn(this.getConnection(), "shipcarton", "deliveryConfirmationId");
        DatabaseUtil.dropTable(this.getConnection(), "dcoptions");
    }
}
