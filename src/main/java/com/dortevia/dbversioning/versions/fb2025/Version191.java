/*
 * Updates one report description, creates the trusteddevice table and adds four report rows, in
 * that order. Any SQLException skips the remaining steps and is rethrown as a
 * DatabaseUpdateException carrying the annotation's release and version.
 */
package com.dortevia.dbversioning.versions.fb2025;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 191, fbVersion = "2025.5")
public class Version191 extends UpdateVersion {
	@Override
	public void execute() throws DatabaseUpdateException {
		super.execute();

		try {
			this.updateProductionDemandReportDescription();
			this.createTrustedDeviceTable();
			this.createNewReports();
		} catch (SQLException e) {
			FBLogger.error(e.getMessage(), e);
			DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
			throw new DatabaseUpdateException("Unable to update database to Fishbowl "
												  + versionAnnotation.fbVersion() + ", version "
												  + versionAnnotation.dbVersion() + ".", e);
		}
	}

	/**
	 * Changes the description only on the row that matches both the name and the jasper path. If
	 * no such row exists, nothing changes.
	 */
	private void updateProductionDemandReportDescription() throws SQLException {
		DatabaseUtil.executeUpdate(getConnection(),
				"UPDATE report SET description = 'Shows inventory demand for finished goods with shortages in unfulfilled work orders. It details order allocations, summarizes production needs by part number, and provides insights into work orders driven by customer demand or stock replenishment.' WHERE name = 'Production Demand' AND path = '../reports/ManufactureOrder/ProductionDemand.jasper'");
	}

	/**
	 * IF NOT EXISTS lets this statement run again harmlessly. Each row links a sysuser id to a
	 * device string of up to 256 characters and a date-only expiry. The foreign key requires the
	 * sysuser table to exist with an id column.
	 */
	private void createTrustedDeviceTable() throws SQLException {
		DatabaseUtil.executeUpdate(getConnection(), """
				CREATE TABLE IF NOT EXISTS `trusteddevice` (
				  `id` int NOT NULL AUTO_INCREMENT,
				  `sysUserId` int NOT NULL,
				  `deviceId` varchar(256) NOT NULL,
				  `expirationDate` date NOT NULL,
				  PRIMARY KEY (`id`),
				  KEY `FK_trusteddevice_sysUserId` (`sysUserId`),
				  CONSTRAINT `FK_trusteddevice_sysUserId` FOREIGN KEY (`sysUserId`) REFERENCES `sysuser` (`id`)
				) ENGINE=InnoDB AUTO_INCREMENT=1 DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;""");
	}

	/**
	 * Each call passes a name, a description, a jasper path relative to the reports folder, a
	 * category label matching the path's folder, and null for the last argument. Any existing-row
	 * handling is left to DatabaseUtil.addNewReport.
	 */
	private void createNewReports() throws SQLException {
		DatabaseUtil.addNewReport(getConnection(),
				"Part Barcodes By Location Avery",
				"Part Barcodes by Location for Avery 8160 Labels. This will print one label per part per location.",
				"../reports/Labels/PartBarcodesByLocationAvery.jasper",
				"Labels", null);

		DatabaseUtil.addNewReport(getConnection(),
				"Pick Report With Special Character Support",
				"A complete list of ALL items on the Pick and their status.  This version of the report will show special characters, such as non-english languages.",
				"../reports/Picking/PickReportSpecialCharactersWithSOCustomFieldTab.jasper",
				"Picking", null);

		DatabaseUtil.addNewReport(getConnection(),
				"Shipping Invoice With Special Character Support",
				"Displays shipped products and their prices.  Does not include discounts, tax rates, miscellaneous items or subtotals.  This version of the report will show special characters, such as non-english languages.",
				"../reports/Ship/ShippingInvoiceSpecialCharacters.jasper",
				"Ship", null);

		DatabaseUtil.addNewReport(getConnection(),
				"Sales Order Report With Special Character Support",
				"Basic Report for Sales Orders. If you display the customer part number it will be in parentheses.  This version of the report will show special characters. This allows showing characters used in non-english languages.",
				"../reports/SalesOrder/SOReportSpecialCharacters.jasper",
				"Sales Order", null);
	}
}
