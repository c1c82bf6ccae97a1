/*
 * Registers the Sales Invoice report, backed by SOInvoiceReport.jasper, under the Sales Order
 * module as database version 174 for release 2023.7.
 */
package com.dortevia.dbversioning.versions.fb2023;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 174, fbVersion = "2023.7")
public class Version174 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        // The inherited execute runs before the report is added.
        super.execute();
        try {
            DatabaseUtil.addNewReport(
                    getConnection(),
                    "Sales Invoice", //reportName
                    "Basic Report for Sales Orders",  //description
                    "../reports/SalesOrder/SOInvoiceReport.jasper",  //fileName/path
                    "Sales Order",  //moduleName
                    null  //moduleType
            );

        } catch (SQLException e) {
            // A failure while adding the report is logged before it is wrapped.
            FBLogger.error(e.getMessage(), e);
            // Release and version come from this class's annotation, so the message reads "Unable
            // to update database to Fishbowl 2023.7, version 174."
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " +
                    versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() +
                    ".", e);
        }
    }
}
