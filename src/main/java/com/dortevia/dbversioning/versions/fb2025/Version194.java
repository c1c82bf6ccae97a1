/*
 * Renames one module in two tables, first the prefix in useraccess.moduleName and then the name in
 * module, each through its own JDBC Statement. A failure in the first step skips the second, and
 * any SQLException is rethrown as a DatabaseUpdateException.
 */
package com.dortevia.dbversioning.versions.fb2025;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 194, fbVersion = "2025.8")
public class Version194 extends UpdateVersion {
	@Override
	public void execute() throws DatabaseUpdateException {
		super.execute();

		try {
			this.updateUserAccess();
			this.updateModule();

		} catch (SQLException e) {
			FBLogger.error(e.getMessage(), e);
			final DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
			throw new DatabaseUpdateException("Unable to update database to Fishbowl "
					+ versionAnnotation.fbVersion() + ", version "
					+ versionAnnotation.dbVersion() + ".", e);
		}
	}

	private void updateUserAccess() throws SQLException {
		final String sql = """
				UPDATE useraccess
				SET moduleName = REPLACE(moduleName, 'Payment Gateway-', 'Fishbowl Payments-')
				WHERE moduleName LIKE 'Payment Gateway-%'""";

		// Try-with-resources closes the statement after the update. The connection from
		// getConnection is not closed here.
		try (Statement statement = getConnection().createStatement()) {
			statement.executeUpdate(sql);
		}
	}

	/**
	 * Only a module whose name equals the old one exactly is renamed, so a rerun changes no rows.
	 */
	private void updateModule() throws SQLException {
		final String sql = """
				UPDATE module
				SET name = 'Fishbowl Payments'
				WHERE name = 'Payment Gateway'""";

		try (Statement statement = getConnection().createStatement()) {
			statement.executeUpdate(sql);
		}
	}
}
