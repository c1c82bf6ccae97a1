/*
 * Runs four schema and data changes in a fixed order: it widens the customer note, adds and
 * backfills a tax column on postsoitem, moves currency-rate columns to decimal, and rewrites a
 * useraccess module-name prefix. Any SQLException stops the remaining steps and is rethrown as a
 * DatabaseUpdateException built from the class annotation.
 */
package com.dortevia.dbversioning.versions.fb2025;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 190, fbVersion = "2025.4")
public class Version190 extends UpdateVersion {
	@Override
	public void execute() throws DatabaseUpdateException {
		super.execute();

		try {
			this.increaseCustomerAlertNoteSize();
			this.addTotalTaxMcToPostSoItemTable();
			this.updateCurrencyRateToDecimalType();
			this.renameAccessRightsFromCustomerPortalToMyFishbowl();
		} catch (SQLException e) {
			FBLogger.error(e.getMessage(), e);
			DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
			throw new DatabaseUpdateException("Unable to update database to Fishbowl "
												  + versionAnnotation.fbVersion() + ", version "
												  + versionAnnotation.dbVersion() + ".", e);
		}
	}

	/**
	 * Only rows whose moduleName starts with the old prefix are selected, and REPLACE changes each
	 * occurrence of that text in them.
	 */
	private void renameAccessRightsFromCustomerPortalToMyFishbowl() throws SQLException {
		DatabaseUtil.executeUpdate(getConnection(), """
				UPDATE useraccess
				SET moduleName = REPLACE(moduleName, 'Customer Portal-', 'MyFishbowl-')
				WHERE moduleName LIKE 'Customer Portal-%'""");
	}

	/**
	 * Changes the rate columns of five tables to decimal(28,9) allowing NULL. The currency table's
	 * column is named rate, while the other four use currencyRate.
	 */
	private void updateCurrencyRateToDecimalType() throws SQLException {
		String columnCurrencyRate = "currencyRate";
		String fieldType = "decimal(28,9) DEFAULT NULL";

		//Purchase order (po) table
		DatabaseUtil.changeFieldType(getConnection(), "po", columnCurrencyRate, fieldType);
		DatabaseUtil.changeFieldType(getConnection(), "postransaction", columnCurrencyRate, fieldType);
		//Sales order table (so)
		DatabaseUtil.changeFieldType(getConnection(), "so", columnCurrencyRate, fieldType);
		//Vendor table
		DatabaseUtil.changeFieldType(getConnection(), "vendor", columnCurrencyRate, fieldType);
		//Currency table
		DatabaseUtil.changeFieldType(getConnection(), "currency", "rate", fieldType);
	}

	/**
	 * Redefines customer.note as a nullable varchar(1024).
	 */
	private void increaseCustomerAlertNoteSize() throws SQLException {
		DatabaseUtil.changeFieldType(getConnection(), "customer", "note", "varchar(1024) DEFAULT NULL");
	}

	/**
	 * Skips everything if totalTaxMc already exists, so the backfill below runs only in the same
	 * pass that adds the column.
	 */
	private void addTotalTaxMcToPostSoItemTable() throws SQLException {
		if (DatabaseUtil.checkTableColumnExists(getConnection(), "postsoitem", "totalTaxMc")) {
			return;
		}

		DatabaseUtil.addTableColumn(getConnection(), "postsoitem", "totalTaxMc", "decimal(28,9) DEFAULT NULL");

		// Turns NULL totals into 0 first, so the copy below stores 0 rather than NULL in
		// totalTaxMc.
		DatabaseUtil.executeUpdate(getConnection(), "update postsoitem set totalTax = 0 where totalTax is null");

		// Seeds totalTaxMc for every row. Rows the next statement skips, those with zero tax or no
		// matching soitem, keep this copied value.
		DatabaseUtil.executeUpdate(getConnection(), "update postsoitem set totalTaxMc = totalTax");

		// Recomputes the tax from the multi-currency price and the order line's tax rate, rounded
		// to two places. For example, a totalpricemc of 19.99 and a taxrate of 0.0825 give
		// 1.649175, stored as 1.65.
		DatabaseUtil.executeUpdate(getConnection(),
				"update postsoitem inner join soitem on postsoitem.soItemId = soitem.id set postsoitem.totalTaxMc = round(postsoitem.totalpricemc * cast(soitem.taxrate as decimal(28,9)), 2) where postsoitem.totaltax != 0");
	}
}
