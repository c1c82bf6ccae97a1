/*
 * After the inherited update, makes three changes: it registers a product catalog report, removes
 * the readOnly column from BiScript, and makes the two outsourced-part text columns on poitem
 * non-null. The steps run in the order listed in execute, all on the connection from
 * getConnection, so a failure in an earlier step skips the later ones. Any SQLException is logged
 * and rethrown as DatabaseUpdateException naming this class's annotated versions.
 */
package com.dortevia.dbversioning.versions.fb2022;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.creation.dbinsert.ModuleReportsInsert;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 156, fbVersion = "2022.3")
public class Version156 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            addProductCatalogV2Report();
            dropReadOnlyColumnFromBiScript();
            modifyPoItemTable();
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

    /**
     * NULLs are replaced with empty strings before the ALTER, so the NOT NULL change finds no NULL
     * rows to reject. For example, a row with outsourcedPartNumber NULL becomes '' and then meets
     * the constraint.
     */
    private void modifyPoItemTable() throws SQLException {
        try (Statement statement = this.getConnection().createStatement()) {
            statement.execute("UPDATE poitem SET outsourcedPartNumber = '' WHERE outsourcedPartNumber IS NULL");
            statement.execute("UPDATE poitem SET outsourcedPartDescription = '' WHERE outsourcedPartDescription IS NULL");
            // Both columns change in one ALTER statement, which fixes their lengths at 70 and 256
            // characters.
            statement.execute(
                "ALTER TABLE poitem MODIFY COLUMN outsourcedPartNumber VARCHAR(70) NOT NULL, "
                    + "MODIFY COLUMN outsourcedPartDescription VARCHAR(256) NOT NULL"
            );
        }

    }

    private void dropReadOnlyColumnFromBiScript() throws SQLException {
        DatabaseUtil.dropTableColumn(this.getConnection(), "BiScript", "readOnly");
    }

    /**
     * The module argument comes from ModuleReportsInsert.MODULE_PRODUCT, and the report path is
     * relative, starting at ../reports.
     */
    private void addProductCatalogV2Report() throws SQLException {
        String reportName = "Product Catalog V2";
        String reportDescription = "Prints a list of products with pictures and barcodes.";
        String reportPath = "../reports/Product/ProductCatalogV2.jasper";
        DatabaseUtil.addNewReport(
            this.getConnection(),
            reportName,
            reportDescription,
            reportPath,
            ModuleReportsInsert.MODULE_PRODUCT,
            null
        );
    }
}
