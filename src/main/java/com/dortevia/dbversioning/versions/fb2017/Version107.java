/*
 * Moves shipping addresses onto Ship rows and reorganises payment data, running ten steps in a
 * fixed order on the connection from getConnection(). Ship gains shipTo* columns and SO's
 * residentialFlag is renamed. Each Ship row is then filled from its linked SO, PO or XO row, after
 * invalid state and country ids in those tables are nulled. PaymentGateway is emptied and refilled
 * with at most one row built from system properties, whose keys are then deleted. POSTransaction
 * gets an info column filled with a card summary or the raw reference. Any SQLException is logged
 * and rethrown as a DatabaseUpdateException.
 */
package com.dortevia.dbversioning.versions.fb2017;

import com.evnt.security.Encryptor;
import com.evnt.util.Util;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.PaymentTypeConst;
import com.dortevia.sdk.constants.payment.CreditCardType;
import com.dortevia.util.logging.FBLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

@DatabaseVersion(dbVersion = 107, fbVersion = "2017.8")
public class Version107 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            addShippingTableAddress();
            // shipToResidential must exist on Ship and on SO before updateShippingTable runs,
            // because its SO pass reads so.shipToResidential, the name this step gives the old
            // column.
            updateSoResidentialFlag();
            updateShippingTable();
            addDefaultCalCategoryColumn();
            addShippingAddressEditRight();
            // Emptying PaymentGateway first leaves the migration below as the only source of rows,
            // so afterwards the table holds at most one row.
            clearPaymentGateways();
            migratePaymentGatewaySettings();
            resetStoringCards();
            removeOldFields();
            addPaymentInfoField();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion ver = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + ver.fbVersion() +
                ", version " + ver.dbVersion() + ".", e);
        }
    }

    private void removeOldFields() throws SQLException {
        DatabaseUtil.dropTableColumn(getConnection(), "POSTransaction", "miscCreditCard");
    }

    private void resetStoringCards() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate("DELETE FROM sysproperties WHERE sysKey LIKE 'StoreCCNumber'");
        }
    }

    private void migratePaymentGatewaySettings() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            Map<String, String> systemPropertyMap = new HashMap<>();

            // loads current system property values
            try (ResultSet rs = statement.executeQuery("SELECT * FROM sysproperties")) {
                while (rs.next()) {
                    // Every sysproperties row goes into a map keyed by syskey; if a key appeared
                    // twice, the last row read would win.
                    systemPropertyMap.put(rs.getString("syskey"), rs.getString("sysvalue"));
                }
            }

            String keyMerchantServiceType = "MerchantServiceType";

            // Without a MerchantServiceType entry there is nothing to migrate, and the MS*
            // properties stay in place.
            if (!systemPropertyMap.containsKey(keyMerchantServiceType)) {
                return;
            }

            String ticket = systemPropertyMap.get("MSConnectionTicket");
            String login = null;
            String accountType = null;
            String url = null;

            String gatewayClass;
            String gatewayName;

            // Integer.valueOf parses the stored text. A non-numeric or null value throws
            // NumberFormatException, which is not an SQLException and so passes through execute's
            // handler unwrapped.
            Integer merchantType =
                Integer.valueOf(systemPropertyMap.get(keyMerchantServiceType));

            // obtains the key properties for inserting to the paymentgateway table
            if (merchantType == 2) { // AuthorizeDotNetGateway
                // Type 2 carries a login and an account type, while type 3 below carries a login
                // and a URL. Any other type returns before anything is inserted or deleted.
                gatewayClass = "com.evnt.eve.modules.logic.payment.AuthorizeDotNetGateway";
                gatewayName = "Authorize.Net";
                login = systemPropertyMap.get("MSConnectionLogin");
                accountType = systemPropertyMap.get("MSAccountType");
            } else if (merchantType == 3) { // AuthorizeEmulatorGateway
                gatewayClass = "com.evnt.eve.modules.logic.payment.AuthorizeEmulatorGateway";
                gatewayName = "Authorize.Net Emulator";
                login = systemPropertyMap.get("MSConnectionLogin");
                url = systemPropertyMap.get("MSURL");
            } else {
                // other merchant service types are not migrated
                return;
            }

            // The VALUES list is appended column by column in the order named here. For example,
            // type 2 with login L, ticket T and account type 1 yields ('<name>','<class>',<wrapped
            // L>,<wrapped T>,NULL,1).
            StringBuilder insertQuery =
                new StringBuilder(
                    "INSERT INTO paymentgateway (name, javaClass, login, secret, other, accountType) VALUES ("); // NOSONAR
            insertQuery.append("'").append(gatewayName).append("',");
            insertQuery.append("'").append(gatewayClass).append("',");

            if (login != null) {
                // The login fills the login column and the connection ticket fills secret, each
                // passed through wrapStrForQuery with true; a missing one becomes an empty string,
                // not NULL.
                insertQuery.append(DatabaseUtil.wrapStrForQuery(login, true)).append(",");
            } else {
                insertQuery.append("'',");
            }

            if (ticket != null) {
                insertQuery.append(DatabaseUtil.wrapStrForQuery(ticket, true)).append(",");
            } else {
                insertQuery.append("'',");
            }

            if (url != null) {
                // Only the URL is encrypted here, then written into the other column between plain
                // quotes; without a URL that column gets NULL.
                insertQuery.append("'").append(Encryptor.getInstance().encrypt(url)).append("',");
            } else {
                insertQuery.append("NULL,");
            }

            if (accountType != null) {
                // accountType is appended without quotes, so its stored text becomes a bare SQL
                // value, such as the 1 in the example above.
                insertQuery.append(accountType).append("");
            } else {
                insertQuery.append("NULL");
            }

            insertQuery.append(")");
            statement.executeUpdate(insertQuery.toString());

            // removes old values
            statement.executeUpdate(
                "DELETE FROM sysproperties WHERE sysKey LIKE 'MerchantServiceType'");
            // These deletes, together with the MerchantServiceType one above, run only after the
            // INSERT succeeds. DefaultPaymentGateway is removed as well, although it is not read
            // here.
            statement.executeUpdate(
                "DELETE FROM sysproperties WHERE sysKey LIKE 'MSConnectionTicket'");
            statement.executeUpdate(
                "DELETE FROM sysproperties WHERE sysKey LIKE 'MSConnectionLogin'");
            statement.executeUpdate("DELETE FROM sysproperties WHERE sysKey LIKE 'MSAccountType'");
            statement.executeUpdate("DELETE FROM sysproperties WHERE sysKey LIKE 'MSURL'");
            statement.executeUpdate(
                "DELETE FROM sysproperties WHERE sysKey LIKE 'DefaultPaymentGateway'");
        }
    }

    private void clearPaymentGateways() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate("TRUNCATE PaymentGateway");
        }
    }

    private void updateSoResidentialFlag() throws SQLException {
        String tableName = "so";
        String newColumnName = "shipToResidential";

        // Guarding on the new name makes the rename happen once: on a rerun shipToResidential
        // already exists and residentialFlag is no longer there.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName,newColumnName)) {
            return;
        }

        DatabaseUtil.changeTableColumnName(getConnection(), tableName,
            "residentialFlag", newColumnName, "TINYINT NOT NULL DEFAULT 0");
    }

    private void addShippingAddressEditRight() throws SQLException {
        // Adds the Shipping-Edit Address right with Shipping-Ship as the second argument, the same
        // shape Version105 uses for Setup-View and Company-View.
        DatabaseUtil.addAccessRight(getConnection(), "Shipping-Edit Address", "Shipping-Ship");
    }

    private void addDefaultCalCategoryColumn() throws SQLException {
        String tableName = "bom";
        String columnName = "defaultCalCategoryId";
        // bom gets a nullable defaultCalCategoryId, tied to calcategory.id by the
        // defaultCalCategory foreign key; the step is skipped when the column is present.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "INT(11) NULL");
        DatabaseUtil.addForeignKeyConstraint(getConnection(), tableName, columnName, "calcategory", "id", "defaultCalCategory");
        getConnection().commit();
    }

    /**
     * Adds the fields used by the Ship table to store the shipping address of an order:
     *
     * shipToAddress
     * shipToCity
     * shipToName
     * shipToZip
     * shipToStateId
     * shipToCountryId
     * shipToResidential
     *
     * Nothing is added if shipToAddress already exists.
     *
     * @throws SQLException If an error occurs while adding the shipTo* fields
     */
    private void addShippingTableAddress() throws SQLException {
        String tableName = "Ship";
        String columnName = "shipToAddress";

        // Only shipToAddress is checked, so the other six columns are treated as present whenever
        // it is.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }

        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "varchar(90) DEFAULT NULL");
        DatabaseUtil.addTableColumn(getConnection(), tableName, "shipToCity", "varchar(30) DEFAULT NULL");
        DatabaseUtil.addTableColumn(getConnection(), tableName, "shipToName", "varchar(41) DEFAULT NULL");
        DatabaseUtil.addTableColumn(getConnection(), tableName, "shipToZip", "varchar(10) DEFAULT NULL");
        DatabaseUtil.addTableColumn(getConnection(), tableName, "shipToStateId", "INT(11) NULL");
        // These foreign keys tie the state and country columns to StateConst.id and
        // CountryConst.id, which is why the source ids are cleaned before copying.
        DatabaseUtil.addForeignKeyConstraint(getConnection(), tableName, "shipToStateId",
            "StateConst", "id", "state");
        DatabaseUtil.addTableColumn(getConnection(), tableName, "shipToCountryId", "INT(11) NULL");
        DatabaseUtil.addForeignKeyConstraint(getConnection(), tableName, "shipToCountryId",
            "CountryConst", "id", "country");
        DatabaseUtil.addTableColumn(getConnection(), tableName,
            "shipToResidential", "TINYINT NOT NULL DEFAULT 0");
        getConnection().commit();
    }

    /**
     * Fills the Ship table `shipTo*` fields from the SO table `shipTo*` fields, the PO table
     * `remit*` fields and the XO table `shipTo*` fields.
     * @throws SQLException If an error occurs while updating the Ship table shipTo* fields
     */
    private void updateShippingTable() throws SQLException {
        // The passes run So, Po, Xo in that order. A Ship row with more than one of soId, poId and
        // xoId set keeps the values from the last pass that matches it.
        updateShippingTable("So", "soId", "shipTo");
        updateShippingTable("Po", "poId", "remit");
        updateShippingTable("Xo", "xoId", "shipTo");
    }

    private void updateShippingTable(String tableName, String checkColumn, String fieldPrefix) throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // Invalid country and state ids in the source table are set to NULL first, so the copy
            // only puts ids into Ship's foreign-key columns that exist in the constant tables.
            fixBadCountries(tableName, fieldPrefix);
            fixBadStates(tableName, fieldPrefix);
            statement.executeUpdate(createShippingUpdateQuery(tableName, checkColumn, fieldPrefix));
        }
    }

    /**
      * SQL Finds all invalid countryIds in the SO, PO, or XO tables, then clears them out.
    **/
    private void fixBadCountries(String tableName, String fieldPrefix) throws SQLException {
        try (Statement statement = getConnection().createStatement()) {

            // For tableName Po and prefix remit, this selects the distinct non-null
            // Po.remitCountryId values that have no matching countryconst.id.
            StringBuilder grabQuery = new StringBuilder()
                .append("SELECT DISTINCT ").append(tableName).append(".")
                .append(fieldPrefix).append("CountryId\n")
                .append("FROM ").append(tableName).append("\n")
                .append("LEFT JOIN countryconst ON ").append(tableName).append(".").append(fieldPrefix)
                .append("CountryId = countryconst.id\n").append("WHERE countryconst.id IS NULL\n")
                .append("AND ").append(tableName).append(".").append(fieldPrefix).append("CountryId IS NOT NULL");

            StringBuilder badCountryIds = new StringBuilder();

            try (ResultSet rs = statement.executeQuery(grabQuery.toString())) {
                while (rs.next()) {
                    if (!Util.isEmpty(badCountryIds)) {
                        badCountryIds.append(",");
                    }
                    // The ids are joined with commas; for example, 7 and 12 give "7,12".
                    badCountryIds.append(rs.getInt(1));
                }
            }

            // An empty list returns early, since IN () would not be valid SQL.
            if (Util.isEmpty(badCountryIds)) {
                return;
            }

            StringBuilder updateQuery = new StringBuilder()
                .append("UPDATE ").append(tableName).append(" SET ").append(fieldPrefix)
                .append("CountryId = NULL WHERE ").append(fieldPrefix).append("CountryId IN (")
                .append(badCountryIds).append(")");

            // With the ids above this runs UPDATE Po SET remitCountryId = NULL WHERE
            // remitCountryId IN (7,12), which clears every row holding either id.
            statement.executeUpdate(updateQuery.toString());
        }
    }

    /**
       SQL Finds all invalid stateIds in the SO, PO, or XO tables, then clears them out.
     **/
    private void fixBadStates(String tableName, String fieldPrefix) throws SQLException {
        try (Statement statement = getConnection().createStatement()) {

            // This has the same shape as fixBadCountries, checking <prefix>StateId against
            // stateConst.id instead.
            StringBuilder grabQuery = new StringBuilder()
                .append("SELECT DISTINCT ").append(tableName).append(".")
                .append(fieldPrefix).append("StateId\n")
                .append("FROM ").append(tableName).append("\n")
                .append("LEFT JOIN stateConst ON ").append(tableName).append(".")
                .append(fieldPrefix).append("StateId = stateConst.id\n")
                .append("WHERE stateConst.id IS NULL\n").append("AND ").append(tableName).append(".")
                .append(fieldPrefix).append("StateId IS NOT NULL");

            StringBuilder badStateIds = new StringBuilder();

            try (ResultSet rs = statement.executeQuery(grabQuery.toString())) {
                while (rs.next()) {
                    if (!Util.isEmpty(badStateIds)) {
                        badStateIds.append(",");
                    }
                    badStateIds.append(rs.getInt(1));
                }
            }

            if (Util.isEmpty(badStateIds)) {
                return;
            }

            StringBuilder updateQuery = new StringBuilder()
                .append("UPDATE ").append(tableName).append(" SET ")
                .append(fieldPrefix).append("StateId = NULL WHERE ")
                .append(fieldPrefix).append("StateId IN (").append(badStateIds).append(")");

            statement.executeUpdate(updateQuery.toString());
        }
    }

    private String createShippingUpdateQuery(String tableName, String checkColumn, String fieldPrefix) {
        // Builds one multi-table UPDATE that joins Ship to the source on Ship.<checkColumn> =
        // <table>.id and copies six address fields; for Xo it reads Xo.shipToAddress,
        // Xo.shipToCity and so on.
        StringBuilder query = new StringBuilder()
            .append("UPDATE Ship INNER JOIN ").append(tableName).append(" ON Ship.")
            .append(checkColumn).append(" =  ").append(tableName).append(".id\n")
            .append("   SET Ship.shipToAddress =  ").append(tableName).append(".").append(fieldPrefix).append("Address,\n")
            .append("       Ship.shipToCity =  ").append(tableName).append(".").append(fieldPrefix).append("City,\n")
            .append("       Ship.shipToName =  ").append(tableName).append(".").append(fieldPrefix).append("Name,\n")
            .append("       Ship.shipToZip =  ").append(tableName).append(".").append(fieldPrefix).append("Zip,\n")
            .append("       Ship.shipToCountryId =  ").append(tableName).append(".").append(fieldPrefix).append("CountryId,\n")
            .append("       Ship.shipToStateId =  ").append(tableName).append(".").append(fieldPrefix).append("StateId\n");

        // Only SO has a residential source column, and the case-insensitive check lets the
        // caller's "So" match.
        if ("so".equalsIgnoreCase(tableName)) {
            query.append("       ,Ship.shipToResidential =  ").append(tableName).append(".").append(fieldPrefix).append("Residential\n");
        }

        // Ship rows without the link column are excluded, for example by WHERE Ship.poId IS NOT
        // NULL in the PO pass.
        query.append("   WHERE Ship.").append(checkColumn).append(" IS NOT NULL");

        // PO stores its name as remitToName, so the generated remitName reference is rewritten.
        // With the shipTo prefix the text never contains remitName, so nothing changes.
        return query.toString().replace("remitName", "remitToName");
    }

    private void addPaymentInfoField() throws SQLException {
        String tableName = "POSTransaction";
        String columnName = "info";
        // The column is added only when missing, but unlike the other steps there is no early
        // return, so the fill below runs on every pass.
        if (!DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "varchar(100) DEFAULT NULL");
            getConnection().commit();
        }

        Map<Integer, String> infoMap = new HashMap<>();

        try (Statement statement = getConnection().createStatement()) {
            // The inner join on PaymentMethod means transactions without a matching payment method
            // get no info value.
            try (ResultSet rs = statement.executeQuery("SELECT PosTransaction.id, typeId, reference " +
                "FROM PosTransaction INNER JOIN PaymentMethod ON PaymentMethod.id = PosTransaction.paymentMethodId")) {
                while (rs.next()) {
                    int typeId = rs.getInt("typeId");
                    // Credit and gift card references are decrypted and reduced to the detected
                    // card type's name plus the last four digits; a number ending 1234 gives
                    // "<type name> - 1234".
                    if (PaymentTypeConst.isCreditCard(typeId) || typeId == PaymentTypeConst.GIFT_CARD.getId()) {
                        String cardNumber = Encryptor.getInstance().decrypt(rs.getString("reference"));
                        // A number that is empty or shorter than four characters is skipped, and
                        // that row's info stays as it was.
                        if (Util.isEmpty(cardNumber) || cardNumber.length() < 4) {
                            // skipping invalid credit card numbers
                            continue;
                        }
                        StringBuilder info = new StringBuilder();
                        info.append(CreditCardType.detect(cardNumber).getName()).append(" - ").append(cardNumber.substring(cardNumber.length() - 4));
                        infoMap.put(rs.getInt("id"), info.toString());
                    } else {
                        infoMap.put(rs.getInt("id"), rs.getString("reference"));
                    }
                }
            }

            // The updates are issued only after the result set is closed, because executing on the
            // same Statement while reading would close it; the map holds the values in between.
            for (Map.Entry<Integer, String> entry : infoMap.entrySet()) {
                String query = "UPDATE PosTransaction SET info=" + DatabaseUtil.wrapStrForQuery(entry.getValue(), true)
                    + " WHERE id=" + entry.getKey();
                statement.executeUpdate(query);
            }
        }
    }
}
