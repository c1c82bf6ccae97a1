/*
 * After the inherited update, inserts one IntegratedApp row that registers a client connection as
 * authorized. Any SQLException is logged and rethrown as DatabaseUpdateException naming this
 * class's annotated versions.
 */
package com.dortevia.dbversioning.versions.fb2022;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 159, fbVersion = "2022.5")
public class Version159 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            approveClientConnection();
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

    private void approveClientConnection() throws SQLException {
        // The row gets AUTHORIZED 1, the current time from NOW() as its last activity and status
        // id 2. There is no existence check, so a second run issues the same insert again.
        String query = "INSERT INTO IntegratedApp (APPKEY, AUTHORIZED, DESCRIPTION, LASTACTIVITY, NAME, STATUSID) "
            + "VALUES ('8675309', 1, 'Fishbowl Client (REST API)', NOW(), 'Fishbowl Client', 2)";
        DatabaseUtil.executeUpdate(this.getConnection(), query);
    }
}
