/*
 * After the inherited update, deletes alternate-product kit items that belong to products flagged
 * as kits. Any SQLException is logged and rethrown as DatabaseUpdateException naming this class's
 * annotated versions.
 */
package com.dortevia.dbversioning.versions.fb2022;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.KitTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 162, fbVersion = "2022.8")
public class Version162 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            deleteAssociatedKitsReverseAssociations();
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

    private void deleteAssociatedKitsReverseAssociations() throws SQLException {
        try (Statement statement = this.getConnection().createStatement()) {
            // With kititem.* as the target of the multi-table DELETE, only kititem rows are
            // removed. The joined product row serves as a filter, keeping items whose product has
            // kitFlag set to the bit literal b'1' and whose kitTypeId equals the id of
            // KitTypeConst.ALT_PRODUCT.
            statement.executeUpdate(
                "DELETE kititem.* \n"
                    + "FROM kititem \n"
                    + "INNER JOIN product ON product.id = kititem.kitProductId \n"
                    + "WHERE product.kitFlag = b'1' \n"
                    + "AND kititem.kitTypeId = " + KitTypeConst.ALT_PRODUCT.getId()
            );
        }
    }
}
