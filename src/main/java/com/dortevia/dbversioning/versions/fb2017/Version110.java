/*
 * Prepares wallet-based payments: it adds paymentGateway.other2 and drops accountType, inserts a
 * Wallet payment type with id 70, and creates the wallet and walletPayment tables. It also drops
 * PosTransaction.reference, deletes one access right and widens lastChangedUser on four tables.
 * wallet is created before walletPayment because walletPayment's foreign key refers to it. Each
 * creation or insert step first checks for existing data, so a rerun skips work already done. The
 * first SQLException stops the rest and is rethrown with this version's numbers.
 */
package com.dortevia.dbversioning.versions.fb2017;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 110, fbVersion = "2017.11")
public class Version110 extends UpdateVersion {

	@Override
	public void execute() throws DatabaseUpdateException {
		super.execute();
		try {
			addOtherFieldToPaymentGateway();
			dropAccountTypeField();
			addWalletPaymentType();
			createWalletTable();
			createWalletPaymentTable();
			removeRefColumn();
			removeOldAccessRight();
			fixLastUserNameSize();
		} catch (SQLException e) {
			FBLogger.error(e.getMessage(), e);
			DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
			throw new DatabaseUpdateException(
					"Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
		}
	}

	/**
	 * Widens the user-name column to varchar(100) on part, vendor, customer and company, with a
	 * separate changeFieldType call for each table.
	 */
	private void fixLastUserNameSize() throws SQLException {
		DatabaseUtil.changeFieldType(getConnection(), "part", "lastChangedUser", "varchar(100) DEFAULT NULL");
		DatabaseUtil.changeFieldType(getConnection(), "vendor", "lastChangedUser", "varchar(100) DEFAULT NULL");
		DatabaseUtil.changeFieldType(getConnection(), "customer", "lastChangedUser", "varchar(100) DEFAULT NULL");
		DatabaseUtil.changeFieldType(getConnection(), "company", "lastChangedUser", "varchar(100) DEFAULT NULL");
	}

	private void removeOldAccessRight() throws SQLException {
		String query =
				"DELETE FROM useraccess " +
				"WHERE moduleName like 'Payment Viewer-View Credit Card Number'";
		try (Statement statement = getConnection().createStatement()) {
			statement.executeUpdate(query);
		}
	}

	private void removeRefColumn() throws SQLException {
		DatabaseUtil.dropTableColumn(getConnection(), "PosTransaction", "reference");
	}

	private void createWalletPaymentTable() throws SQLException {
		if (DatabaseUtil.checkTableExists(getConnection(), "walletPayment")) {
			return;
		}
		// Each payment row must point at an existing wallet, payment method and system user, so
		// those tables, including the wallet table created just before, must already exist.
		String query = "CREATE TABLE `walletPayment` (\n" +
				"  `id` int(11) NOT NULL AUTO_INCREMENT,\n" +
				"  `walletId` int(11) NOT NULL,\n" +
				"  `gatewayPaymentId` varchar(255) NOT NULL,\n" +
				"  `info` varchar(100) DEFAULT NULL,\n" +
				"  `expDate` datetime(6) DEFAULT NULL,\n" +
				"  `paymentMethodId` int(11) NOT NULL,\n" +
				"  `dateCreated` datetime(6) DEFAULT NULL,\n" +
				"  `dateLastModified` datetime(6) DEFAULT NULL,\n" +
				"  `lastChangedUserId` int(11) NOT NULL,\n" +
				"  PRIMARY KEY (`id`),\n" +
				"  KEY `FK_walletPayment_walletId` (`walletId`),\n" +
				"  KEY `FK_walletPayment_paymentMethodId` (`paymentMethodId`),\n" +
				"  KEY `FK_walletPayment_userId` (`lastChangedUserId`),\n" +
				"  CONSTRAINT `FK_walletPayment_walletId` FOREIGN KEY (`walletId`) REFERENCES `wallet` (`id`),\n" +
				"  CONSTRAINT `FK_walletPayment_paymentMethodId` FOREIGN KEY (`paymentMethodId`) REFERENCES `paymentmethod` (`id`),\n" +
				"  CONSTRAINT `FK_walletPayment_userId` FOREIGN KEY (`lastChangedUserId`) REFERENCES `sysuser` (`id`)\n" +
				")\n";
		try (Statement statement = getConnection().createStatement()) {
			statement.executeUpdate(query);
			// The new table is committed straight away rather than left pending with the rest of
			// the version.
			getConnection().commit();
		}
	}

	private void createWalletTable() throws SQLException {
		if (DatabaseUtil.checkTableExists(getConnection(), "wallet")) {
			return;
		}
		// The unique key allows one wallet per customer for each gateway name; a second row with
		// the same gatewayName and customerId is rejected.
		String query = "CREATE TABLE `wallet` (\n" +
				"  `id` int(11) NOT NULL AUTO_INCREMENT,\n" +
				"  `gatewayName` varchar(150) NOT NULL,\n" +
				"  `gatewayProfileId` varchar(255) NOT NULL,\n" +
				"  `customerId` int(11) NOT NULL,\n" +
				"  PRIMARY KEY (`id`),\n" +
				"  UNIQUE KEY `UK_wallet_gatewayCustomer` (`gatewayName`, `customerId`),\n" +
				"  KEY `FK_wallet_customerId` (`customerId`),\n" +
				"  CONSTRAINT `FK_wallet_customerId` FOREIGN KEY (`customerId`) REFERENCES `customer` (`id`)\n" +
				")\n";
		try (Statement statement = getConnection().createStatement()) {
			statement.executeUpdate(query);
			getConnection().commit();
		}
	}

	private void addWalletPaymentType() throws SQLException {
		try (Statement statement = getConnection().createStatement()) {
			// Presence is judged by id 70 alone, so an existing row with that id keeps whatever
			// name it already has.
			try (ResultSet resultSet = statement.executeQuery("SELECT * FROM paymentType WHERE id = 70")) {
				if (resultSet.next()) {
					return;
				}
			}

			String insertQuery = "INSERT INTO paymentType (id, name) VALUES (70, 'Wallet')";
			statement.executeUpdate(insertQuery);
		}
	}

	private void dropAccountTypeField() throws SQLException {
		// Unlike the additions, this drop runs without a prior check, so the case where the column
		// is already gone is left to DatabaseUtil.dropTableColumn.
		DatabaseUtil.dropTableColumn(getConnection(), "paymentGateway", "accountType");
	}

	private void addOtherFieldToPaymentGateway() throws SQLException {
		String tableName = "paymentGateway";
		String columnName = "other2";
		// As with the table steps, an existing other2 column makes this a no-op.
		if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
			return;
		}

		DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "VARCHAR(255) DEFAULT NULL");
	}
}
