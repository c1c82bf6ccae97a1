/*
 * Adds a paymentLink column to the so table, then registers the schedule action type for importing
 * gateway payments. Each step first checks whether its target is already there and skips the
 * change if so. An SQLException from either step is logged and rethrown as a
 * DatabaseUpdateException. Its message is built from the class's own annotation, so here it reads
 * "Unable to update database to Fishbowl 2023.1, version 167."
 */
package com.dortevia.dbversioning.versions.fb2023;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.ScheduleActionTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Creates:
 * <ul>
 *     <li>paymentLink column in so table</li>
 *     <li>
 *         add import gateway payments schedule action type
 *         <ul><li>
 *             "Import Gateway Payments" added to the fbScheduleActionType table if not already present
 *         </li></ul>
 *     </li>
 * </ul>
 * */
@DatabaseVersion(dbVersion = 167, fbVersion = "2023.1")
public class Version167 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        // The inherited execute runs before either step of this version.
        super.execute();
        try {
            addPaymentLinkColumnToSoTable();

            addImportPaymentScheduleActionType();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() +
                    ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void addPaymentLinkColumnToSoTable() throws SQLException {
        // The column is created only when the existence check reports it missing; it allows NULL,
        // so existing sales orders need no value.
        if (!DatabaseUtil.checkTableColumnExists(getConnection(), "so", "paymentLink")) {
            DatabaseUtil.addTableColumn(getConnection(), "so", "paymentLink",
                    "varchar(256) DEFAULT NULL");
        }
    }

    private void addImportPaymentScheduleActionType() throws SQLException {
        String existsQuery = "SELECT * FROM fbscheduleactiontype WHERE NAME = '%s'"
                .formatted(ScheduleActionTypeConst.IMPORT_GATEWAY_PAYMENTS.getName());

        try (
                Statement statement = getConnection().createStatement();
                ResultSet resultSet = statement.executeQuery(existsQuery)
            ) {
            // An empty result means no row carries this name, so a row is inserted with the id and
            // name from the same constant; a row that matches only by id is not seen by this
            // check.
            if (!resultSet.next()) {
                String insertQuery = "INSERT INTO fbscheduleactiontype (id, name) VALUES (%d, '%s')"
                        .formatted(ScheduleActionTypeConst.IMPORT_GATEWAY_PAYMENTS.getId(),
                                ScheduleActionTypeConst.IMPORT_GATEWAY_PAYMENTS.getName());

                DatabaseUtil.executeUpdate(getConnection(), insertQuery);
            }
        }
    }
}
