package com.dortevia.dbversioning.versions.fb2017;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Schema step for database version 101. Most steps check the current state first, so a rerun skips
 * work already done. The renames and updateAddressNameLength run every time.
 */
@DatabaseVersion(dbVersion = 101, fbVersion = "2017.2")
public class Version101 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        // addIssuableStatusTable must run before populateIssuableStatusTable and
        // addIssuableStatusToCustomer, because the new customer column gets a foreign key to
        // issuableStatus.id.
        try {
            this.addSoTotalPrice();
            this.addSoSubTotal();
            this.updateAddressNameLength();
            this.addPickItemOrderIdIndex();
            this.updatePartTrackingType();
            this.addIssuableStatusTable();
            this.populateIssuableStatusTable();
            this.addIssuableStatusToCustomer();
            this.addSoCalCategory();
            this.updateSoVoidStatusName();
            this.addExpireSalesOrderAccess();
            this.updatePaymentMethodAutoIncrement();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " +
                    versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    /**
     * Sets Payment Method AUTO_INCREMENT to 14 if empty or at most 13
     *
     * @throws SQLException SQLException
     */
    private void updatePaymentMethodAutoIncrement() throws SQLException {
        try (Statement statement = this.getConnection().createStatement()) {
            String checkQuery = "SELECT MAX(id) AS maxId FROM PaymentMethod";
            try (ResultSet resultSet = statement.executeQuery(checkQuery)) {
                // MAX(id) on an empty table returns one row holding NULL, which getInt reads as 0.
                // An empty table therefore also gets AUTO_INCREMENT 14.
                if (resultSet.next()) {
                    int maxId = resultSet.getInt("maxId");
                    // check if table contains default records
                    if (maxId > 13) {
                        // leave payment method untouched
                        return;
                    }
                }
            }

            // set increment to 14
            String updateQuery = "ALTER TABLE PaymentMethod AUTO_INCREMENT = 14";
            statement.executeUpdate(updateQuery);
        }
    }

    /**
     * Insert Sales Order-Can Expire Orders exist user access right
     *
     * @throws SQLException SQLException
     */
    private void addExpireSalesOrderAccess() throws SQLException {
        try (Statement statement = this.getConnection().createStatement()) {
            String checkQuery = "SELECT * FROM useraccess WHERE modulename = 'Sales Order-Can Expire Orders'";
            try (ResultSet resultSet = statement.executeQuery(checkQuery)) {
                // If any row for the new right exists, it counts as already granted and nothing is
                // added.
                if (resultSet.next()) {
                    // skip if exists
                    return;
                }
            }

            // Group ids are collected first because running an update on the same Statement closes
            // its open ResultSet.
            List<Integer> groupIdList = new ArrayList<>();
            String query = "SELECT groupid FROM useraccess WHERE modulename = 'Sales Order-Edit'";
            try (ResultSet resultSet = statement.executeQuery(query)) {
                while (resultSet.next()) {
                    groupIdList.add(resultSet.getInt("groupid"));
                }
            }

            // Every group that has Sales Order-Edit gets the new right with view and modify set.
            // Groups without Sales Order-Edit get nothing.
            for (Integer groupId : groupIdList) {
                query = "INSERT INTO useraccess (groupid, modulename, viewflag, modifyflag) " +
                        "VALUES (" + groupId + ", 'Sales Order-Can Expire Orders', true, true)";
                statement.executeUpdate(query);
            }
        }
    }

    /**
     * Update 'Void' status in the SoStatus table to be 'Voided'
     *
     * @throws SQLException SQLException
     */
    private void updateSoVoidStatusName() throws SQLException {
        try (Statement statement = this.getConnection().createStatement()) {
            String query = "UPDATE SoStatus SET name = 'Voided' WHERE name = 'Void'";
            statement.executeUpdate(query);
        }
    }

    /**
     * Insert SO entry on calcategory table (if needed)
     *
     * @throws SQLException SQLException
     */
    private void addSoCalCategory() throws SQLException {
        try (Statement statement = this.getConnection().createStatement()) {
            // check if calcategory already has id = 20 taken
            String checkQuery = "Select * FROM calcategory where id = 20";
            try (ResultSet resultSet = statement.executeQuery(checkQuery)) {
                if (resultSet.next()) {
                    // calcategory has id 20 set. skip this step
                    return;
                }
            }

            // calcategory doesn't contain id 20
            // check if the SO entry already exists
            int existingId = 0;
            String soCategoryQuery = "Select id FROM calcategory where UPPER(name) = 'SO'";
            try (ResultSet resultSet = statement.executeQuery(soCategoryQuery)) {
                // Only the first row named SO, in any case, is renamed to SO1.
                if (resultSet.next()) {
                    existingId = resultSet.getInt("id");
                }
            }

            // if SO exists, change it to SO1
            if (existingId > 0) {
                String updateQuery = "UPDATE calcategory SET name = 'SO1' WHERE id = %d".formatted(existingId);
                statement.executeUpdate(updateQuery);
            }

            // finally add SO to calcategory
            String insertQuery = "INSERT INTO calcategory (id, color, datecreated, datelastmodified, " +
                    "lastchangeduserid, name, parentid, readonly) VALUES (20, '21911d', NOW(), NOW(), 1, 'SO', 1, " +
                    "true)";
            statement.executeUpdate(insertQuery);
        }
    }

    /**
     * Add issuableStatus to the customer table
     *
     * @throws SQLException SQLException
     */
    private void addIssuableStatusToCustomer() throws SQLException {
        String tableName = "customer";
        String columnName = "issuableStatusId";

        if (DatabaseUtil.checkTableColumnExists(this.getConnection(), tableName, columnName)) {
            return;
        }

        // The column is nullable, so existing customers have no status until one is set.
        DatabaseUtil.addTableColumn(this.getConnection(), tableName, columnName, "INT(11) NULL");
        DatabaseUtil.addForeignKeyConstraint(this.getConnection(), tableName, columnName, "issuableStatus", "id",
                "issuableStatusKey");
    }

    /**
     * Populate the issuablestatus table with required records
     *
     * @throws SQLException SQLException
     */
    private void populateIssuableStatusTable() throws SQLException {
        try (Statement statement = this.getConnection().createStatement()) {
            // check if already contains correct info
            String checkQuery = "Select * FROM issuablestatus";
            try (ResultSet resultSet = statement.executeQuery(checkQuery)) {
                // Rows are inserted only when the table is empty. Any existing row skips the whole
                // insert.
                if (resultSet.next()) {
                    // already has information in it. skip
                    return;
                }
            }

            // issuablestatus is empty, populate
            String insertQuery = "INSERT INTO issuablestatus (id, name) \n" +
                    "VALUES ('1', 'Always'),\n" +
                    "('2', 'Partially Paid'),\n" +
                    "('3', 'Paid in Full');";
            statement.executeUpdate(insertQuery);
        }
    }

    /**
     * Add the issuablestatus table
     *
     * @throws SQLException SQLException
     */
    private void addIssuableStatusTable() throws SQLException {
        if (DatabaseUtil.checkTableExists(this.getConnection(), "issuablestatus")) {
            return;
        }

        String query = "CREATE TABLE issuablestatus (\n" +
                "  id INT NOT NULL AUTO_INCREMENT,\n" +
                "  name VARCHAR(15) NULL,\n" +
                "  PRIMARY KEY (id),\n" +
                "  UNIQUE INDEX name_UNIQUE (name))\n";
        try (java.sql.Statement statement = this.getConnection().createStatement()) {
            statement.executeUpdate(query);
            // This step commits on its own. The other steps in this class do not.
            this.getConnection().commit();
        }
    }

    /**
     * Let 'Check Box' part tracking type to 'Checkbox'
     *
     * @throws SQLException SQLException
     */
    private void updatePartTrackingType() throws SQLException {
        try (Statement statement = this.getConnection().createStatement()) {
            String query = "UPDATE parttrackingtype SET name = 'Checkbox' WHERE name = 'Check Box'";
            statement.executeUpdate(query);
        }
    }

    /**
     * Add orderId index to pickItem table
     *
     * @throws SQLException SQLException
     */
    private void addPickItemOrderIdIndex() throws SQLException {
        String tableName = "pickItem";
        String columnName = "orderId";

        // pickItemOrderIdIdx is only created when checkIndexExists reports nothing for
        // pickItem.orderId.
        if (DatabaseUtil.checkIndexExists(this.getConnection(), tableName, columnName)) {
            return;
        }

        DatabaseUtil.addColumnIndex(this.getConnection(), tableName, columnName, "pickItemOrderIdIdx");
    }

    /**
     * Increase the length of the address table addressName column.
     *
     * @throws SQLException SQLException
     */
    private void updateAddressNameLength() throws SQLException {
        // This runs on every execution, with no check of the current column type.
        DatabaseUtil.changeFieldType(this.getConnection(), "address", "addressName",
                "varchar(90) NOT NULL");
    }

    /**
     * Adds the totalPrice column to the SO table
     *
     * @throws SQLException SQLException
     */
    private void addSoTotalPrice() throws SQLException {
        String tableName = "SO";
        String columnName = "totalPrice";

        if (DatabaseUtil.checkTableColumnExists(this.getConnection(), tableName, columnName)) {
            return;
        }
        // DEFAULT 0 NOT NULL allows the column to be added to a table that already holds rows, and
        // existing orders get 0.
        DatabaseUtil.addTableColumn(this.getConnection(), tableName, columnName,
                "decimal(28,9) DEFAULT 0 NOT NULL");
    }

    /**
     * Adds the subTotal column to the SO table
     *
     * @throws SQLException SQLException
     */
    private void addSoSubTotal() throws SQLException {
        String tableName = "SO";
        String columnName = "subTotal";

        if (DatabaseUtil.checkTableColumnExists(this.getConnection(), tableName, columnName)) {
            return;
        }
        DatabaseUtil.addTableColumn(this.getConnection(), tableName, columnName,
                "decimal(28,9) DEFAULT 0 NOT NULL");
    }
}
