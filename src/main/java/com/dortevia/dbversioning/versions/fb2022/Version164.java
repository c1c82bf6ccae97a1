/*
 * After the inherited update, registers two reports through DatabaseUtil.addNewReport, a 4x6
 * packing slip first and then a product catalog. If the first call throws, the second is skipped,
 * and the SQLException is logged and rethrown as DatabaseUpdateException naming this class's
 * annotated versions.
 */
package com.dortevia.dbversioning.versions.fb2022;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 164, fbVersion = "2022.10")
public class Version164 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            addPackingSlip4X6Report();
            addProductCatalogReport();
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
     * The module is passed as the string literal "Labels" rather than a ModuleReportsInsert
     * constant, and the report path is relative, starting at ../reports.
     */
    private void addPackingSlip4X6Report() throws SQLException {
        DatabaseUtil.addNewReport(
            this.getConnection(),
            "Packing Slip 4x6",
            "Print 4x6 Packing Slip Labels",
            "../reports/Labels/PackingSlip4x6.jasper",
            "Labels",
            null
        );
    }

    /**
     * This uses the same description text as the Product Catalog V2 report added in version 156,
     * so the two reports differ only in name and path.
     */
    private void addProductCatalogReport() throws SQLException {
        DatabaseUtil.addNewReport(
            this.getConnection(),
            "Product Catalog",
            "Prints a list of products with pictures and barcodes.",
            "../reports/Product/ProductCatalog.jasper",
            "Product",
            null
        );
    }
}
