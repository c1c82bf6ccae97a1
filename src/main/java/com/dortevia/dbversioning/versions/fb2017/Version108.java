/*
 * Replaces the contents of the PaymentType table with the PaymentTypeConst values, remaps each
 * PaymentMethod.typeId from its legacy id to the matching new id, then widens
 * posTransaction.transactionId. execute runs the payment-type rewrite before the column change,
 * and both steps use the connection inherited from UpdateVersion. Any SQLException is logged and
 * rethrown as a DatabaseUpdateException that carries the version numbers read back from this
 * class's annotation.
 */
package com.dortevia.dbversioning.versions.fb2017;

import com.evnt.util.Util;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.PaymentTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 108, fbVersion = "2017.9")
@SuppressWarnings("squid:S2077")
public class Version108 extends UpdateVersion {

	@Override
	public void execute() throws DatabaseUpdateException {
		super.execute();
		try {
			updatePaymentTypes();
			updatePaymentTransactionLength();
		} catch (SQLException e) {
			FBLogger.error(e.getMessage(), e);
			DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
			throw new DatabaseUpdateException(
					"Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
		}
	}

	private void updatePaymentTransactionLength() throws SQLException {
		DatabaseUtil.changeFieldType(getConnection(), "posTransaction", "transactionId", "varchar(100) DEFAULT NULL");
	}

	private void updatePaymentTypes() throws SQLException {
		try (Statement statement = getConnection().createStatement()) {

			// Checks are turned off for the session and globally so TRUNCATE can clear a table
			// that other tables point at, and so PaymentMethod rows may briefly hold ids that no
			// longer exist.
			statement.executeUpdate("set foreign_key_checks = 0");
			statement.executeUpdate("set global foreign_key_checks = 0");
			getConnection().commit();

			try {
				statement.executeUpdate("TRUNCATE PaymentType");

				for (PaymentTypeConst newType : PaymentTypeConst.values()) {
					statement.executeUpdate(
							"INSERT INTO PaymentType (id, name) VALUES (%d, %s)"
									.formatted(newType.getId(), DatabaseUtil.wrapStrForQuery(newType.getName(),  true)));
				}

				// Several legacy ids fold into one new type: ids 4 through 8 all become
				// CREDIT_CARD's id, and ids 2, 3 and 12 all become CHECK's id.
				for (OldPaymentTypes oldType : OldPaymentTypes.values()) {
					statement.executeUpdate(
							"UPDATE PaymentMethod SET typeId = %d WHERE typeId = %d"
									.formatted(oldType.paymentType.getId(), oldType.id));
				}
			} finally {
				// This sits in finally so checks come back on even when an insert or update
				// throws; the exception still propagates to execute.
				statement.executeUpdate("set foreign_key_checks = 1");
				statement.executeUpdate("set global foreign_key_checks = 1");
				getConnection().commit();
			}

		}
	}

	/**
	 * Legacy payment types with their old table id and the new constant each maps to; id 10 has no
	 * entry, so PaymentMethod rows with that typeId are not remapped.
	 */
	private enum OldPaymentTypes {
		CASH(1, "Cash", PaymentTypeConst.CASH),
		CHECK(2, "Check", PaymentTypeConst.CHECK),
		CHEQUE(3, "Cheque", PaymentTypeConst.CHECK),
		AMERICAN_EXPRESS(4, "American Express", PaymentTypeConst.CREDIT_CARD),
		DISCOVER(5, "Discover", PaymentTypeConst.CREDIT_CARD),
		MASTERCARD(6, "MasterCard", PaymentTypeConst.CREDIT_CARD),
		VISA(7, "Visa", PaymentTypeConst.CREDIT_CARD),
		OTHER_CREDIT_CARD(8, "Other credit card", PaymentTypeConst.CREDIT_CARD),
		OTHER(9, "Other", PaymentTypeConst.OTHER),
		GIFT_CARD(11, "Gift Card", PaymentTypeConst.GIFT_CARD),
		ECHECK(12, "E-Check", PaymentTypeConst.CHECK),
		INVOICE(13, "Invoice", PaymentTypeConst.INVOICE);

		public int id;
		public String typeName;
		public PaymentTypeConst paymentType;

		OldPaymentTypes(int id, String typeName, PaymentTypeConst paymentTypeConst) {
			this.id = id;
			this.typeName = typeName;
			this.paymentType = paymentTypeConst;
		}

	}

}
