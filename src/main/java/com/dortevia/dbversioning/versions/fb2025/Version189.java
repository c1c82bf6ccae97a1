/*
 * Rewrites one module-name prefix in useraccess with a single UPDATE, turning any SQLException
 * into a DatabaseUpdateException whose message names this version.
 */
package com.dortevia.dbversioning.versions.fb2025;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 189, fbVersion = "2025.3")
public class Version189 extends UpdateVersion {
	@Override
	public void execute() throws DatabaseUpdateException {
		super.execute();

		try {
			// REPLACE swaps every occurrence of the text in the value, not only the leading one;
			// the LIKE filter only limits which rows are touched.
			DatabaseUtil.executeUpdate(getConnection(),
					"""
							UPDATE useraccess
							SET moduleName = REPLACE(moduleName, 'My Fishbowl-', 'Customer Portal-')
							WHERE moduleName LIKE 'My Fishbowl-%'""");
		} catch (SQLException e) {
			FBLogger.error(e.getMessage(), e);
			// The message takes the release and version numbers from the class annotation, giving
			// "2025.3, version 189" here.
			DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
			throw new DatabaseUpdateException("Unable to update database to Fishbowl "
												  + versionAnnotation.fbVersion() + ", version "
												  + versionAnnotation.dbVersion() + ".", e);
		}

	}
}
