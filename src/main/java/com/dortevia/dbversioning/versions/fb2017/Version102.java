/*
 * Database version 102 script. It indexes ShipItem and ShipCarton on orderId, widens
 * username-style columns, adds two company access rights, creates the per-user guiproperties table
 * and renumbers paymenttype rows to match the PaymentType constants. The steps run in a fixed
 * order on the connection set by the caller. The first SQLException stops the rest; it is logged
 * and rethrown as DatabaseUpdateException naming the release and database versions from the class
 * annotation. The index and table steps check for what they would create, so a rerun skips work
 * already done.
 */
package com.dortevia.dbversioning.versions.fb2017;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.dbversioning.versions.fb2017.objects.PaymentType;
import com.dortevia.util.logging.FBLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

@DatabaseVersion(dbVersion = 102, fbVersion = "2017.3")
public class Version102 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            this.addIndexToShipItem();
            this.addIndexToShipCarton();
            this.updateUsernameLength();
            this.addSendDbAccessRight();
            this.addPaymentMethodAccessRight();
            this.createGuiPropertiesTable();
            this.updatePaymentTypeTable();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " +
                    versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    /**
     * Updates the paymentType table to fit correct display order
     *
     * @throws SQLException SQLException
     */
    private void updatePaymentTypeTable() throws SQLException {
        String query = "SELECT * FROM paymenttype order by id desc";

        try (Statement statement = this.getConnection().createStatement()) {
            List<PaymentType> paymentTypeList = new ArrayList<>();

            // get current paymentType list
            try (ResultSet resultSet = statement.executeQuery(query)) {
                while (resultSet.next()) {
                    // The list is a snapshot of the old ids. The updates below match rows by name,
                    // so ids already changed in the loop do not disturb later rows.
                    paymentTypeList.add(new PaymentType(resultSet));
                }
            }

            // An empty table returns here, before the foreign key checks are touched.
            if (paymentTypeList.isEmpty()) {
                return;
            }

            // temporarily disable foreign key check
            statement.executeUpdate("set foreign_key_checks = 0");
            // Both the session and the global setting are cleared and committed, so changing a
            // paymenttype id is not blocked by foreign keys. The finally block restores both even
            // when an update fails.
            statement.executeUpdate("set global foreign_key_checks = 0");
            this.getConnection().commit();

            // update record positions
            try {
                for (PaymentType paymentType : paymentTypeList) {
                    // Looks up the expected constant by the row's name. For example, a row with id
                    // 5 whose constant has id 2 gets the UPDATE below, setting its id to 2.
                    PaymentType fbPaymentType = PaymentType.getConst(paymentType.getName());

                    // skip if IDs are already correct or fbPaymentType is null (no correct match found)
                    if (fbPaymentType == null || fbPaymentType.getId() == paymentType.getId()) {
                        continue;
                    }

                    // The WHERE clause uses the constant's name, and LIKE without wildcards
                    // matches that name exactly, subject to the column's collation.
                    query = "UPDATE paymenttype SET id = " + fbPaymentType.getId() + " WHERE name like " +
                            "'" + fbPaymentType.getName() + "'";
                    statement.executeUpdate(query);
                }
            } finally {
                // re-enable foreign key checks
                statement.executeUpdate("set foreign_key_checks = 1");
                statement.executeUpdate("set global foreign_key_checks = 1");
                this.getConnection().commit();
            }
        }
    }

    /**
     * Create guiproperties table
     *
     * @throws SQLException SQLException
     */
    private void createGuiPropertiesTable() throws SQLException {
        if (DatabaseUtil.checkTableExists(this.getConnection(), "guiproperties")) {
            return;
        }

        // userid is unique, giving at most one properties blob per user, and it must reference an
        // existing sysuser id; a NULL userid is allowed.
        String query = "CREATE TABLE guiproperties (\n" +
                "  id INT NOT NULL AUTO_INCREMENT,\n" +
                "  userid INT NULL,\n" +
                "  properties MEDIUMBLOB NULL,\n" +
                "  PRIMARY KEY (id),\n" +
                "  UNIQUE INDEX userid_UNIQUE (userid),\n" +
                "  CONSTRAINT fkuserid\n" +
                "    FOREIGN KEY (userid)\n" +
                "    REFERENCES sysuser (id))\n";
        try (java.sql.Statement statement = this.getConnection().createStatement()) {
            statement.executeUpdate(query);
            this.getConnection().commit();
        }
    }

    /**
     * Add Company-Send DB user access right
     */
    private void addSendDbAccessRight() throws SQLException {
        // Creates the 'Company-Send DB' right through DatabaseUtil.addAccessRight, passing
        // 'Company-Edit Details' as the existing right it is paired with.
        DatabaseUtil.addAccessRight(this.getConnection(), "Company-Send DB",
                "Company-Edit Details");
    }

    /**
     * Add Company-Edit Payment Methods user access right
     */
    private void addPaymentMethodAccessRight() throws SQLException {
        DatabaseUtil.addAccessRight(this.getConnection(), "Company-Edit Payment Methods",
                "Company-Edit Details");
    }

    /**
     * Update various 'username' columns to a higher length
     *
     * @throws SQLException SQLException
     */
    private void updateUsernameLength() throws SQLException {
        // Each column becomes varchar(100). Only sysuser.username stays NOT NULL; the others allow
        // NULL with a NULL default.
        DatabaseUtil.changeFieldType(this.getConnection(), "memo", "username",
                "varchar(100) DEFAULT NULL");
        DatabaseUtil.changeFieldType(this.getConnection(), "po", "username",
                "varchar(100) DEFAULT NULL");
        DatabaseUtil.changeFieldType(this.getConnection(), "po", "buyer",
                "varchar(100) DEFAULT NULL");
        DatabaseUtil.changeFieldType(this.getConnection(), "so", "username",
                "varchar(100) DEFAULT NULL");
        DatabaseUtil.changeFieldType(this.getConnection(), "so", "salesman",
                "varchar(100) DEFAULT NULL");
        DatabaseUtil.changeFieldType(this.getConnection(), "sysuser", "username",
                "varchar(100) NOT NULL");
    }

    /**
     * Adds the orderId index to ShipItem (if not yet added)
     *
     * @throws SQLException SQLException
     */
    private void addIndexToShipItem() throws SQLException {
        String tableName = "ShipItem";
        String columnName = "orderId";

        // Skips when ShipItem already has an index on orderId, so a rerun does not add a second
        // one.
        if (DatabaseUtil.checkIndexExists(this.getConnection(), tableName, columnName)) {
            return;
        }

        DatabaseUtil.addColumnIndex(this.getConnection(), tableName, columnName, "shipItemOrderIdIdx");
    }

    /**
     * Adds the orderId index to ShipCarton (if not yet added)
     *
     * @throws SQLException SQLException
     */
    private void addIndexToShipCarton() throws SQLException {
        String tableName = "ShipCarton";
        String columnName = "orderId";

        // Same check for ShipCarton; the new index is named shipCartonOrderIdIdx.
        if (DatabaseUtil.checkIndexExists(this.getConnection(), tableName, columnName)) {
            return;
        }

        DatabaseUtil.addColumnIndex(this.getConnection(), tableName, columnName, "shipCartonOrderIdIdx");
    }
}
