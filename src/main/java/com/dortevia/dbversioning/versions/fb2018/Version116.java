/*
 * Upgrades to database version 116 by reshaping the BiScript table and then renaming access
 * rights. The first SQLException is logged and rethrown as a DatabaseUpdateException.
 */
package com.dortevia.dbversioning.versions.fb2018;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 116, fbVersion = "2018.4")
public class Version116 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            updateBiScriptTable();
            renameSalesOrderQuickShipRight();
        } catch (SQLException ex) {
            FBLogger.error(ex.getMessage(), ex);
            DatabaseVersion version = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl "
                    + version.fbVersion() + ", version " + version.dbVersion() + ".", ex);
        }
    }

    /**
     * Each column change is guarded by a column check, so reruns do nothing. fbVersion (int) and
     * fbName (varchar 64) are added only when missing, and internalName and readOnly are dropped
     * only when present.
     */
    private void updateBiScriptTable() throws SQLException {
        String table = "BiScript";
        String field = "fbVersion";
        if (!DatabaseUtil.checkTableColumnExists(getConnection(), table, field)) {
            DatabaseUtil.addTableColumn(getConnection(), table, field, "int(11) DEFAULT NULL");
        }

        field = "fbName";
        if (!DatabaseUtil.checkTableColumnExists(getConnection(), table, field)) {
            DatabaseUtil.addTableColumn(getConnection(), table, field, "varchar(64) DEFAULT NULL");
        }

        field = "internalName";
        if (DatabaseUtil.checkTableColumnExists(getConnection(), table, field)) {
            DatabaseUtil.dropTableColumn(getConnection(), table, field);
        }

        field = "readOnly";
        if (DatabaseUtil.checkTableColumnExists(getConnection(), table, field)) {
            DatabaseUtil.dropTableColumn(getConnection(), table, field);
        }
    }

    private void renameSalesOrderQuickShipRight() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // Replaces QuickShip anywhere inside a module name, not only whole names, so
            // 'X-QuickShip' becomes 'X-Quick Fulfill'. Names without it stay as they are, and a
            // rerun finds nothing to change.
            statement.executeUpdate("UPDATE useraccess SET moduleName = REPLACE(moduleName, 'QuickShip', 'Quick Fulfill')");
        }
    }
}
