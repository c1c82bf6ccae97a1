/*
 * Applies five changes in a fixed order. It adds and derives unit-cost columns on receipt and PO
 * items, creates the accounting export type and log tables, adds packing-slip reports, rewrites
 * two packing-slip descriptions and reshapes the export log's date columns. Any SQLException stops
 * the remaining steps and is rethrown as a DatabaseUpdateException built from the class
 * annotation.
 */
package com.dortevia.dbversioning.versions.fb2025;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 192, fbVersion = "2025.6")
public class Version192 extends UpdateVersion {
	@Override
	public void execute() throws DatabaseUpdateException {
		super.execute();

		// Creating the export tables must precede updateAccountingExportLogTable. On a first run,
		// the table is created with dateExport, dateStart and dateEnd and is then renamed to the
		// later layout by the last step.
		try {
			this.addUnitCostColumnsToReceiptItem();
			this.createAccountingExportLogTables();
			this.addNewReports();
			this.updatePackingSlipDescriptions();
			this.updateAccountingExportLogTable();
		} catch (SQLException e) {
			FBLogger.error(e.getMessage(), e);
			DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
			throw new DatabaseUpdateException("Unable to update database to Fishbowl "
			                                  + versionAnnotation.fbVersion() + ", version "
			                                  + versionAnnotation.dbVersion() + ".", e);
		}

	}

	private void addUnitCostColumnsToReceiptItem() throws SQLException {
		// The check looks only at receiptitem.billedUnitCost. When that column exists, the other
		// added columns and all four backfills below are skipped as well.
		if (DatabaseUtil.checkTableColumnExists(getConnection(), "receiptitem", "billedUnitCost")) {
			return;
		}

		// Order matters: billedUnitCost is placed after the existing mcBilledTotalCost, and the
		// next column is placed after billedUnitCost. Both columns must exist before the backfill
		// below.
		DatabaseUtil.addTableColumn(getConnection(), "receiptitem", "billedUnitCost", "decimal(28,9) DEFAULT NULL AFTER mcBilledTotalCost");
		DatabaseUtil.addTableColumn(getConnection(), "receiptitem", "mcBilledUnitCost", "decimal(28,9) DEFAULT NULL AFTER billedUnitCost");

		DatabaseUtil.addTableColumn(getConnection(), "poitem", "mcUnitCost", "decimal(28,9) DEFAULT NULL AFTER mcTotalCost");

		// Unit cost is total divided by quantity. For example, billedTotalCost 25.00 with qty 4
		// gives 6.25. A zero qty stores 0 instead of the NULL MySQL returns for division by zero.
		DatabaseUtil.executeUpdate(getConnection(), """
				UPDATE receiptitem SET billedUnitCost = IF(qty = 0, 0, billedTotalCost / qty), mcBilledUnitCost = IF(qty = 0, 0, mcBilledTotalCost / qty)""");

		// Applies the same derivation to the audit rows.
		DatabaseUtil.executeUpdate(getConnection(), """
				UPDATE receiptitem_aud SET billedUnitCost = IF(qty = 0, 0, billedTotalCost / qty), mcBilledUnitCost = IF(qty = 0, 0, mcBilledTotalCost / qty)""");

		// The PO-item unit cost divides by qtyToFulfill. A line with mcTotalCost 30 and
		// qtyToFulfill 0 gets 0.
		DatabaseUtil.executeUpdate(getConnection(), """
				UPDATE poitem SET mcUnitCost = IF(qtyToFulfill = 0, 0, mcTotalCost / qtyToFulfill)""");

		// Applies the same derivation to poitem_aud.
		DatabaseUtil.executeUpdate(getConnection(), """
				UPDATE poitem_aud SET mcUnitCost = IF(qtyToFulfill = 0, 0, mcTotalCost / qtyToFulfill)""");
	}

	private void createAccountingExportLogTables() throws SQLException {
		// The check looks only at the type table. If it exists, the log table is not created here
		// either.
		if (DatabaseUtil.checkTableExists(getConnection(), "accountingexporttype")) {
			return;
		}

		String accountingExportTypeTable = """
					CREATE TABLE `accountingexporttype` (
					  `id` int NOT NULL,
					  `name` varchar(30) NOT NULL,
					  PRIMARY KEY (`id`),
					  UNIQUE KEY `UKaccountingexporttypename` (`name`)
					) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci
					""";

		// Fixed ids 1 to 3 are the values accountingexportlog.typeId can reference through its
		// foreign key.
		String insertEnumValues = """
					insert into accountingexporttype (id, name)
					values (1, 'Standard Export'),
					       (2, 'Mark as Posted'),
					       (3, 'Repost')
					""";

		// The foreign keys require accountingexporttype and sysuser to exist before this statement
		// runs.
		String accountingExportLogTable = """
					CREATE TABLE `accountingexportlog` (
					  `id` int NOT NULL AUTO_INCREMENT,
					  `dateExport` datetime(6) NOT NULL,
					  `dateStart` datetime(6) DEFAULT NULL,
					  `dateEnd` datetime(6) DEFAULT NULL,
					  `typeId` int NOT NULL,
					  `sysUserId` int NOT NULL,
					  `scheduled` bit(1) NOT NULL,
					  PRIMARY KEY (`id`),
					  KEY `FKaccountingexportlogtypeid` (`typeId`),
					  KEY `FKaccountingexportlogsysuserid` (`sysUserId`),
					  CONSTRAINT `FKaccountingexportlogtypeid` FOREIGN KEY (`typeId`) REFERENCES `accountingexporttype` (`id`),
					  CONSTRAINT `FKaccountingexportlogsysuserid` FOREIGN KEY (`sysUserId`) REFERENCES `sysuser` (`id`)
					) ENGINE=InnoDB AUTO_INCREMENT=1 DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci
					""";

		// The type table is created first, then seeded, then the log table, because the log
		// table's foreign key references the type table.
		DatabaseUtil.executeUpdate(getConnection(), accountingExportTypeTable);
		DatabaseUtil.executeUpdate(getConnection(), insertEnumValues);
		DatabaseUtil.executeUpdate(getConnection(), accountingExportLogTable);
	}
	
	/**
	 * Adds five packing-slip report rows in the Ship category, each with a different jasper file
	 * under the Ship reports folder.
	 */
	private void addNewReports() throws SQLException {
		DatabaseUtil.addNewReport(getConnection(),
				"Packing Slip Landscape Colorized",
				"Packing Slip for a selected order. Selecting Standard layout will include backorder items. This version of the report has been formatted "
						+ "in landscape orientation and added color palette of blue, grey, white, and black.",
				"../reports/Ship/PackingListLandscapeColorized.jasper",
				"Ship", null);
		
		DatabaseUtil.addNewReport(getConnection(),
				"Packing Slip Landscape",
				"Packing Slip for a selected order. Selecting Standard layout will include backorder items. This version of the report has been formatted "
						+ "in landscape orientation.",
				"../reports/Ship/PackingListLandscape.jasper",
				"Ship", null);
		
		DatabaseUtil.addNewReport(getConnection(),
				"Packing Slip Colorized V3",
				"Packing Slip for a selected order. Selecting Standard layout will include backorder items. This version of the report has been formatted "
					+ "with additional color palette of navy, grey, and white for visibility.",
				"../reports/Ship/PackingListColorizedV3.jasper",
				"Ship", null);

		DatabaseUtil.addNewReport(getConnection(),
				"Packing Slip Colorized V2",
				"Packing Slip for a selected order. Selecting Standard layout will include backorder items. This version of the report has been formatted "
					+ "with additional color palette of grey, white, and pale sage for visibility.",
				"../reports/Ship/PackingListColorizedV2.jasper",
				"Ship", null);

		DatabaseUtil.addNewReport(getConnection(),
				"Packing Slip Colorized V1",
				"Packing Slip for a selected order. Selecting Standard layout will include backorder items. This version of the report has been formatted "
					+ "with additional color palette of blue, white, grey, and black for visibility.",
				"../reports/Ship/PackingListColorizedV1.jasper",
				"Ship", null);
	}

	/**
	 * Both rows are named Packing Slip, so the path in each WHERE clause picks the one to change.
	 */
	private void updatePackingSlipDescriptions() throws SQLException {
		DatabaseUtil.executeUpdate(getConnection(),
				"UPDATE report SET description = 'Packing Slip for a selected order. Selecting Standard layout will include backorder items.' WHERE name = 'Packing Slip' AND path = '../reports/Ship/PackingList.jasper'");

		DatabaseUtil.executeUpdate(getConnection(),
				"UPDATE report SET description = 'Batch By Date - Packing Slip for a selected order. Selecting Standard layout will include backorder items.' WHERE name = 'Packing Slip' AND path = '../reports/Batch/ByDate/PackingListByDate.jasper'");
	}

	private void updateAccountingExportLogTable() throws SQLException {
		// The check runs only while the old dateExport column still exists, so a table already in
		// the new layout is left alone.
		if (DatabaseUtil.checkTableColumnExists(getConnection(), "accountingexportlog", "dateExport")) {
			// In one ALTER, dateExport becomes dateExportStart, dateExportEnd is added after it,
			// dateStart and dateEnd become dateRepostStart and dateRepostEnd, and a nullable
			// longtext error column is appended.
			DatabaseUtil.executeUpdate(getConnection(),
					"ALTER TABLE `accountingexportlog` CHANGE `dateExport` `dateExportStart` datetime(6) NOT NULL AFTER `id`, ADD COLUMN `dateExportEnd` datetime(6) DEFAULT NULL AFTER `dateExportStart`, CHANGE `dateStart` `dateRepostStart` datetime(6) DEFAULT NULL AFTER `dateExportEnd`, CHANGE `dateEnd` `dateRepostEnd` datetime(6) DEFAULT NULL AFTER `dateRepostStart`,ADD COLUMN `error` longtext DEFAULT NULL");
		}
	}
}
