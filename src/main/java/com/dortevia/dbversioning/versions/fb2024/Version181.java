/*
 * Database version 181 widens six tracking text columns to varchar(256) and rewrites the Receiving
 * Summary report description. The column changes run first, so a failure in any ALTER stops the
 * method before the description update runs. The SQLException is then logged and rethrown as
 * DatabaseUpdateException carrying 2024.7 and 181.
 */
package com.dortevia.dbversioning.versions.fb2024;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 181, fbVersion = "2024.7")
public class Version181 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            updateTrackingLength();
            updateReceivingSummaryDescription();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion dbAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + dbAnnotation.fbVersion()
                    + ", version " + dbAnnotation.dbVersion() + ".", e);
        }
    }

    private void updateReceivingSummaryDescription() throws SQLException {
        // The row is matched on both name and path, so a report with the same name at another path
        // is left unchanged.
        DatabaseUtil.executeUpdate(getConnection(), "UPDATE report SET description = 'Shows a summary of all orders and their line items in receiving. This report makes it easy to see what has be received and/or reconciled and compare original cost, landed cost, and their difference.' WHERE name = 'Receiving Summary' AND path = '../reports/Receiving/ReceivingSummary.jasper'");
    }

    private void updateTrackingLength() throws SQLException {
        // MODIFY COLUMN in MySQL replaces the whole column definition, so each statement restates
        // nullability: serialnum keeps NOT NULL, while the log, tracking and audit columns stay
        // nullable with a NULL default.
        DatabaseUtil.executeUpdate(getConnection(), "ALTER TABLE tiinventorylogsn MODIFY COLUMN serialNum varchar(256) DEFAULT NULL");
        DatabaseUtil.executeUpdate(getConnection(), "ALTER TABLE serialnum MODIFY COLUMN serialNum varchar(256) NOT NULL");
        DatabaseUtil.executeUpdate(getConnection(), "ALTER TABLE tiinventorylog MODIFY COLUMN info varchar(256) DEFAULT NULL");
        DatabaseUtil.executeUpdate(getConnection(), "ALTER TABLE trackinginfosn MODIFY COLUMN serialNum varchar(256) DEFAULT NULL");
        DatabaseUtil.executeUpdate(getConnection(), "ALTER TABLE serialnum_aud MODIFY COLUMN serialNum varchar(256) DEFAULT NULL");
        DatabaseUtil.executeUpdate(getConnection(), "ALTER TABLE trackinginfosn_aud MODIFY COLUMN serialNum varchar(256) DEFAULT NULL");
    }
}
