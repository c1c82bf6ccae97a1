/*
 * Schema update tagged as database version 178 that registers four new access rights, each passed
 * to DatabaseUtil.addAccessRight alongside an existing right from the same area: sales order
 * number editing with sales order edit, purchase order number editing with purchase order edit,
 * batch ship date editing with shipping, and receive date editing with receiving.
 */
package com.dortevia.dbversioning.versions.fb2024;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 178, fbVersion = "2024.4")
public class Version178 extends UpdateVersion {

	@Override
	public void execute() throws DatabaseUpdateException {
		super.execute();
		try {
			createNewAccessRights();
		} catch (SQLException e) {
			// Any SQLException from the steps is logged, then rethrown as DatabaseUpdateException
			// whose message reads fbVersion and dbVersion from this class's own annotation, here
			// 2024.4 and 178.
			FBLogger.error(e.getMessage(), e);
			DatabaseVersion dbAnnotation = getClass().getAnnotation(DatabaseVersion.class);
			throw new DatabaseUpdateException("Unable to update database to Fishbowl " + dbAnnotation.fbVersion()
					+ ", version " + dbAnnotation.dbVersion() + ".", e);
		}
	}

	private void createNewAccessRights() throws SQLException {
		//Sales Order Edit Rights
		DatabaseUtil.addAccessRight(getConnection(), AccessRights.SO_EDIT_SO_NUM.getAccessRight(), AccessRights.SO_EDIT.getAccessRight());

		//Purchase Order Edit Rights
		DatabaseUtil.addAccessRight(getConnection(), AccessRights.PO_EDIT_PO_NUM.getAccessRight(), AccessRights.PO_EDIT.getAccessRight());

		DatabaseUtil.addAccessRight(getConnection(), AccessRights.SHIP_EDIT_BATCH_SHIP_DATE.getAccessRight(), AccessRights.SHIP_SHIP.getAccessRight());

		//Receiving Edit Rights
		DatabaseUtil.addAccessRight(getConnection(), AccessRights.RECEIVING_EDIT_RECEIVE_DATE.getAccessRight(), AccessRights.RECEIVING_RECEIVE.getAccessRight());
	}
}
