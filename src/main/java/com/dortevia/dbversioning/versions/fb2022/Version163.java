/*
 * After the inherited update, widens the sysValue column of sysproperties through
 * DatabaseUtil.changeFieldType. Any SQLException is logged and rethrown as DatabaseUpdateException
 * naming this class's annotated versions.
 */
package com.dortevia.dbversioning.versions.fb2022;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 163, fbVersion = "2022.9")
public class Version163 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            increaseSysPropertyFieldLength();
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

    private void increaseSysPropertyFieldLength() throws SQLException {
        // The type text includes NOT NULL, so the column's nullability is restated in the same
        // change that sets its new length of 3072.
        DatabaseUtil.changeFieldType(this.getConnection(), "sysproperties", "sysValue", "varchar(3072) NOT NULL");
    }
}
