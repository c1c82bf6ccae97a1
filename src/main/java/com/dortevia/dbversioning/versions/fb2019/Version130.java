/*
 * Upgrades to database version 130 by dropping the reference column from the PosTransaction table.
 * Any SQLException is logged and rethrown as DatabaseUpdateException carrying the release and
 * database version numbers from the class's annotation.
 */
package com.dortevia.dbversioning.versions.fb2019;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 130, fbVersion = "2019.7")
public class Version130 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {

        super.execute();

        try {
            removeReferenceColumnFromPosTransactionTable();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            final DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
        }

    }

    private void removeReferenceColumnFromPosTransactionTable() throws SQLException {
        // Whatever the column held is lost, since nothing copies it first; the drop goes through
        // DatabaseUtil on the inherited connection.
        DatabaseUtil.dropTableColumn(this.getConnection(), "PosTransaction", "reference");
    }

}
