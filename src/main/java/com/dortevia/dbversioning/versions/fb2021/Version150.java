/*
 * Applies database version 150: it adds a consumptionRate column to Part, then adds duplicate
 * rights for sales orders under SO_EDIT and for purchase orders under PO_EDIT. The steps run in
 * that order, so a failing column change skips both rights. Any SQLException is logged and
 * rethrown as a DatabaseUpdateException naming the annotation's versions.
 */
package com.dortevia.dbversioning.versions.fb2021;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 150, fbVersion = "2021.10")
public class Version150 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            addConsumptionRateColumn();

            addDuplicateSoAccessRight();

            addDuplicatePoAccessRight();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void addDuplicateSoAccessRight() throws SQLException {
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.SO_DUPLICATE.getAccessRight(),
                AccessRights.SO_EDIT.getAccessRight() //parent
        );
    }

    private void addDuplicatePoAccessRight() throws SQLException {
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.PO_DUPLICATE.getAccessRight(),
                AccessRights.PO_EDIT.getAccessRight() //parent
        );
    }

    private void addConsumptionRateColumn() throws SQLException {
        String columnName = "consumptionRate";
        String tableName = "Part";

        // If the column already exists the step is skipped, so a rerun leaves its type and default
        // untouched.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }

        // decimal(28,9) holds 19 digits before the point and 9 after; NOT NULL with DEFAULT 0
        // gives every existing part a rate of 0.
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "decimal(28,9) DEFAULT 0 NOT NULL");
    }
}
