/*
 * Widens taxrate.typeCode to VARCHAR(50) in the main table and in its audit table. An SQLException
 * is rethrown as a DatabaseUpdateException naming release 2025.12, version 197.
 */
package com.dortevia.dbversioning.versions.fb2025;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 197, fbVersion = "2025.12")
public class Version197 extends UpdateVersion {
	@Override
	public void execute() throws DatabaseUpdateException {
		super.execute();

		try {
			this.doubleTypeCodeLength();
		} catch (SQLException e) {
			FBLogger.error(e.getMessage(), e);
			final DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
			throw new DatabaseUpdateException("Unable to update database to Fishbowl "
					+ versionAnnotation.fbVersion() + ", version "
					+ versionAnnotation.dbVersion() + ".", e);
		}
	}

	private void doubleTypeCodeLength() throws SQLException {
		// MODIFY COLUMN replaces the whole column definition, so after it runs typeCode has only
		// the attributes written here, VARCHAR(50) with the default nullability.
		DatabaseUtil.executeUpdate(getConnection(), "ALTER TABLE `taxrate` MODIFY COLUMN `typeCode` VARCHAR(50)");
		// The audit table gets the same definition, so values that fit the main column also fit
		// its audit copy.
		DatabaseUtil.executeUpdate(getConnection(), "ALTER TABLE `taxrate_aud` MODIFY COLUMN `typeCode` VARCHAR(50)");
	}
}
