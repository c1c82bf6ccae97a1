/*
 * Brings the schema to database version 208. It adds an exportFailed flag to postso, deletes
 * useraccess rows for two user-group import/export rights, creates bireportparameters, copies each
 * report's params JSON into it per user and then drops bireport.params, and changes "Edit
 * Settings" access levels to the view level. execute runs the parent's execute, then the five
 * steps in order. The copy step needs the table that the step before it creates. It drops
 * bireport.params only after both inserts, so once the column is gone a later run skips the copy.
 * Any SQLException is logged and rethrown as DatabaseUpdateException with the annotation's
 * versions.
 */
package com.dortevia.dbversioning.versions.fb2026;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseExecutionBuilder;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.bi.AccessLevelConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 208, fbVersion = "2026.10")
public class Version208 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            addExportFailedToPostSo();
            removeAutoGrantedUserGroupRightsAccess();
            createBiReportParametersTable();
            moveBiReportParamsToBiReportParameters();
            replaceEditWithView();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion version = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + version.fbVersion()
                            + ", version " + version.dbVersion() + ".",
                    e);
        }
    }

    private void addExportFailedToPostSo() throws SQLException {
        final String table = "postso";
        final String column = "exportFailed";
        if (DatabaseUtil.checkTableColumnExists(getConnection(),
                table,
                column)) {
            return;
        }

        // NOT NULL with default b'0' gives every existing postso row a 0.
        DatabaseUtil.addTableColumn(getConnection(),
                table,
                column,
                "bit(1) NOT NULL DEFAULT b'0' AFTER dropShipOrCreditReturnNum");
    }

    private void removeAutoGrantedUserGroupRightsAccess() throws SQLException {
        // Runs on every execution with no existence check. It removes all rows for either right,
        // and a rerun deletes nothing unless such rows were added since.
        DatabaseUtil.executeUpdate(getConnection(),
                "DELETE FROM useraccess WHERE moduleName IN (?, ?)",
                AccessRights.IMPORT_EXPORT_USER_GROUP_RIGHTS_IMPORT.getAccessRight(),
                AccessRights.IMPORT_EXPORT_USER_GROUP_RIGHTS_EXPORT.getAccessRight());
    }

    private void createBiReportParametersTable() throws SQLException {
        if (DatabaseUtil.checkTableExists(getConnection(), "bireportparameters")) {
            return;
        }

        // The unique key allows one row per report and user pair. The foreign keys reject rows
        // whose report or user id does not exist.
        String ddl = "CREATE TABLE bireportparameters (\n" +
                "    id INT NOT NULL AUTO_INCREMENT,\n" +
                "    biReportId INT NOT NULL,\n" +
                "    userId INT NOT NULL,\n" +
                "    parameters JSON NOT NULL,\n" +
                "    PRIMARY KEY (id),\n" +
                "    UNIQUE KEY uk_biReportParametersReportUser (biReportId, userId),\n" +
                "    KEY FKBiReportParametersUser_idx (userId),\n" +
                "    CONSTRAINT FKBiReportParametersReport FOREIGN KEY (biReportId) REFERENCES bireport (id),\n" +
                "    CONSTRAINT FKBiReportParametersUser FOREIGN KEY (userId) REFERENCES sysuser (id)\n" +
                ") ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci\n";
        new DatabaseExecutionBuilder(getConnection(), ddl).executeUpdate();
    }

    private void moveBiReportParamsToBiReportParameters() throws SQLException {
        if (!DatabaseUtil.checkTableColumnExists(getConnection(), "bireport", "params")) {
            return;
        }

        // Gives the report's params to each user who belongs to a group with any access level
        // other than NONE. DISTINCT merges a user who reaches the same report through several
        // groups: user 5 in groups A and B, both with access to report 3, yields one row (3, 5).
        // Rows whose params are NULL or have JSON_LENGTH 0 are skipped. NOT EXISTS skips pairs
        // already copied, so a rerun after a failure adds no duplicates.
        String copy = "INSERT INTO bireportparameters (biReportId, userId, parameters)\n" +
                "SELECT DISTINCT bireport.id, usergrouprel.userId, bireport.params\n" +
                "FROM bireport\n" +
                "INNER JOIN bireportaccess ON bireportaccess.biReportId = bireport.id\n" +
                "INNER JOIN usergroup ON usergroup.id = bireportaccess.userGroupId\n" +
                "INNER JOIN usergrouprel ON usergrouprel.groupId = usergroup.id\n" +
                "WHERE bireportaccess.accessLevel != ?\n" +
                "  AND bireport.params IS NOT NULL\n" +
                "  AND JSON_LENGTH(bireport.params) > 0\n" +
                "  AND NOT EXISTS (SELECT 1 FROM bireportparameters\n" +
                "                  WHERE bireportparameters.biReportId = bireport.id\n" +
                "                    AND bireportparameters.userId = usergrouprel.userId)\n";
        new DatabaseExecutionBuilder(getConnection(), copy)
                .withParameter(AccessLevelConst.NONE.getName())
                .executeUpdate();

        // Adds a row for user id 1 for every report. INSERT IGNORE skips reports where the copy
        // above already gave user 1 a row, since that pair would break the unique key.
        String adminCopy = "INSERT IGNORE INTO bireportparameters (biReportId, userId, parameters)\n" +
                "SELECT bireport.id, 1, bireport.params\n" +
                "FROM bireport\n";
        new DatabaseExecutionBuilder(getConnection(), adminCopy).executeUpdate();

        // The drop comes last. If either insert fails, the column stays in place and the next run
        // repeats the copy.
        DatabaseUtil.dropTableColumn(getConnection(), "bireport", "params");
    }

    private void replaceEditWithView() throws SQLException {
        // Matches the literal "Edit Settings" and writes the VIEW constant's name. After the first
        // run no rows match, so repeating it changes nothing.
        String query = "UPDATE bireportaccess SET accesslevel = ? WHERE accesslevel = ?";
        new DatabaseExecutionBuilder(getConnection(), query)
                .withParameter(AccessLevelConst.VIEW.getName())
                .withParameter("Edit Settings")
                .executeUpdate();
    }
}
