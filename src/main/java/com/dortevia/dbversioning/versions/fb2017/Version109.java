/*
 * Adds two tracking label reports, adds and fills a WoItem.standardCost column, widens
 * posTransaction.authCode and renames the shipping address edit right in userAccess. The column
 * must exist before it is filled, so addWoItemStandardCost runs before updateWoItemStandardCost.
 * Every step shares the inherited connection, and the first SQLException stops the remaining
 * steps.
 */
package com.dortevia.dbversioning.versions.fb2017;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.CostingMethodConst;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 109, fbVersion = "2017.10")
public class Version109 extends UpdateVersion {

	@Override
	public void execute() throws DatabaseUpdateException {
		super.execute();
		try {
			addLabelReports();
			addWoItemStandardCost();
			updateWoItemStandardCost();
			updatePaymentAuthCodeLength();
			updateShippingAddressEditAccessRight();
		} catch (SQLException e) {
			FBLogger.error(e.getMessage(), e);
			DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
			throw new DatabaseUpdateException(
					"Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
		}
	}

	private void updateShippingAddressEditAccessRight() throws SQLException {
		try (Statement statement = getConnection().createStatement()) {
			// Only rows holding exactly the old module name change; rows already under the new
			// name are left alone.
			statement.executeUpdate("UPDATE userAccess SET moduleName = 'Shipping-Always Edit Address' WHERE moduleName = 'Shipping-Edit Address' ");
		}
	}

	private void updatePaymentAuthCodeLength() throws SQLException {
		DatabaseUtil.changeFieldType(getConnection(), "posTransaction", "authCode", "varchar(100) DEFAULT NULL");
	}

	private void addWoItemStandardCost() throws SQLException {
		String tableName = "WoItem";
		String columnName = "standardCost";
		// Returns early when the column is already there, so running this version again does not
		// try to add it twice.
		if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
			return;
		}

		DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "decimal(28,9) DEFAULT 0 NOT NULL");
		getConnection().commit();
	}

	private void updateWoItemStandardCost() throws SQLException {
		try (Statement statement = getConnection().createStatement()) {
			// Every WoItem with a matching Part takes that part's stdCost; rows without a match
			// keep the column default of 0.
			statement.executeUpdate("UPDATE WoItem JOIN Part ON WoItem.partId = Part.id SET WoItem.standardCost = Part.stdCost");

			try (ResultSet resultSet = statement.executeQuery(
					"SELECT sysValue FROM SysProperties WHERE sysKey LIKE %s".formatted(DatabaseUtil.wrapStrForQuery(SystemPropertyConst.ACCOUNTING_COSTING_METHOD.getName(), true)))) {
				// A missing costing-method row counts as standard costing; otherwise the stored
				// value must equal the standard method name, ignoring case. In either case, rows
				// of typeId 20 and 30 then take their own cost instead of the part cost.
				if (!resultSet.next() || resultSet.getString("sysValue").equalsIgnoreCase(CostingMethodConst.CM_STANDARD.getName())) {

					statement.executeUpdate("UPDATE WoItem SET standardCost = cost WHERE typeId IN (20, 30)");
				}
			}
		}
	}

	private void addLabelReports() throws SQLException {
		try (Statement statement = getConnection().createStatement()) {

			// add part po barcodes distinct one off
			String poReportName = "PO Part Barcodes With Tracking One Off";
			// Only the PO report name is checked; if it exists, neither report is added, because
			// both inserts sit inside this branch.
			try (ResultSet resultSet = statement.executeQuery("SELECT id FROM Report WHERE name LIKE '%s'".formatted(poReportName))) {
				if (!resultSet.next()) {

					// Falls back to tree id 1 when no Labels tree is found.
					int reportTreeId = 1;
					try (ResultSet rs = statement.executeQuery("SELECT id FROM ReportTree WHERE name LIKE '%s'".formatted("Labels"))) {
						if (rs.next()) {
							reportTreeId = rs.getInt("id");
						}
					}

					String poReportDescription =
							"Part Barcodes for one off Labels. Prints one label for each part and distinct tracking value received in a specified Purchase Order. Requires a primary tracking.";
					String poReportPath = "../reports/Labels/4x6POPartTrackingLabel.jasper";
					statement.executeUpdate(DatabaseUtil.createReportAddQuery(poReportName, poReportDescription, reportTreeId, poReportPath));

					// add wo part barcodes distinct one off
					String woReportName = "WO Part Barcodes With Tracking One Off";

					String woReportDescription =
							"Part Barcodes for one off Labels. Prints one label for each part and distinct tracking value manufactured in a specified Work Order. Requires a primary tracking.";
					String woReportPath = "../reports/Labels/4x6WOPartTrackingLabel.jasper";
					// The WO report reuses the tree id looked up for the PO report.
					statement.executeUpdate(DatabaseUtil.createReportAddQuery(woReportName, woReportDescription, reportTreeId, woReportPath));
				}
			}
		}
	}

}
