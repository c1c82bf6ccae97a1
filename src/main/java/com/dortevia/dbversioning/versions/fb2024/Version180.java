/*
 * Database version 180 adds two report entries and a new base amount type row. execute runs the
 * inherited step first, then the report inserts, then the amount-type insert, and turns any
 * SQLException into a DatabaseUpdateException naming 2024.6 and 180.
 */
package com.dortevia.dbversioning.versions.fb2024;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 180, fbVersion = "2024.6")
public class Version180 extends UpdateVersion {

	@Override
	public void execute() throws DatabaseUpdateException {
		super.execute();
		try {
            addNewReports();
			addLastManufacturedCost();
		} catch (SQLException e) {
			FBLogger.error(e.getMessage(), e);
			DatabaseVersion dbAnnotation = getClass().getAnnotation(DatabaseVersion.class);
			throw new DatabaseUpdateException("Unable to update database to Fishbowl " + dbAnnotation.fbVersion()
					+ ", version " + dbAnnotation.dbVersion() + ".", e);
		}
	}

    private void addNewReports() throws SQLException {
        // Name and description are passed the same text, the path is relative, and the final
        // argument is null.
        DatabaseUtil.addNewReport(getConnection(), "Production Demand", "Production Demand", "../reports/ManufactureOrder/ProductionDemand.jasper", "Manufacture Order",null);
        DatabaseUtil.addNewReport(getConnection(), "Receiving Summary", "Receiving Summary", "../reports/Receiving/ReceivingSummary.jasper", "Receiving",null);
    }

	private void addLastManufacturedCost() throws SQLException {
		// The id is written explicitly as 8 rather than generated.
		String sql = "INSERT INTO pabaseamounttype (id, name) VALUES (8, 'Last Manufactured Cost')";
		DatabaseUtil.executeUpdate(getConnection(), sql);
	}
}
