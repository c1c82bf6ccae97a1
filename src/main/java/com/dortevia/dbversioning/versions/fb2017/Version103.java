/*
 * Database version 103 script. It adds a cartonCount quantity column and a nullable
 * defaultCartonTypeId link to the Product table, in that order. Each step is skipped when its
 * column already exists. An SQLException stops the run; it is logged and rethrown as
 * DatabaseUpdateException with the annotation's versions.
 */
package com.dortevia.dbversioning.versions.fb2017;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 103, fbVersion = "2017.4")
public class Version103 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            this.addDefaultCartonCount();
            this.addDefaultCartonType();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " +
                    versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    /**
     * Adds the defaultCartonTypeId column to the Product table
     *
     * @throws SQLException SQLException
     */
    private void addDefaultCartonType() throws SQLException {
        String tableName = "Product";
        String columnName = "defaultCartonTypeId";

        // If the column exists, the foreign key step is skipped too.
        if (DatabaseUtil.checkTableColumnExists(this.getConnection(), tableName, columnName)) {
            return;
        }

        // The column is nullable, so existing products start with no default carton type. The
        // foreign key, named cartonType, then ties it to CartonType.id.
        DatabaseUtil.addTableColumn(this.getConnection(), tableName, columnName, "INT(11) NULL");
        DatabaseUtil.addForeignKeyConstraint(this.getConnection(), tableName, columnName, "CartonType", "id",
                "cartonType");
    }

    /**
     * Adds the cartonCount column to the Product table
     *
     * @throws SQLException SQLException
     */
    private void addDefaultCartonCount() throws SQLException {
        String tableName = "Product";
        String columnName = "cartonCount";

        if (DatabaseUtil.checkTableColumnExists(this.getConnection(), tableName, columnName)) {
            return;
        }

        // decimal(28,9) with DEFAULT 0 NOT NULL gives every existing product a count of 0 when the
        // column is added.
        DatabaseUtil.addTableColumn(this.getConnection(), tableName, columnName,
                "decimal(28,9) DEFAULT 0 NOT NULL");
    }
}
