/*
 * Applies database version 152 to SysUser: it adds a passwordLastModified timestamp column, then
 * widens userPwd to varchar(255). Any SQLException stops the run. It is logged, then rethrown as a
 * DatabaseUpdateException naming the versions from the DatabaseVersion annotation.
 */
package com.dortevia.dbversioning.versions.fb2021;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 152, fbVersion = "2021.12")
public class Version152 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            addPasswordLastModifiedColumn();

            increasePasswordLength();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void increasePasswordLength() throws SQLException {
        // The redefinition keeps the column NOT NULL while raising its length to 255 characters.
        DatabaseUtil.changeFieldType(getConnection(), "sysuser", "userPwd", "varchar(255) not null");
    }

    private void addPasswordLastModifiedColumn() throws SQLException {
        String tableName = "SysUser";
        String columnName = "passwordLastModified";
        // Skipped when the column exists; when it is added, existing users get NULL because
        // DEFAULT NULL supplies no date.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }

        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "DATETIME(6) DEFAULT NULL");
    }
}
