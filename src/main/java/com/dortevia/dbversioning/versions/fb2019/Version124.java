/*
 * Upgrades the schema to database version 124: it adds a one-time-item flag to work order items,
 * creates the work order instruction table and its audit table, and fills the instruction table
 * for open work orders. It also maps work order access rights onto manufacture order ones,
 * registers a Work Order module with its reports, and deletes one user access row. execute runs
 * these steps in a fixed order on the inherited connection. The column, table, data and module
 * steps each check for their own earlier result, so a rerun skips them. Any SQLException is logged
 * and rethrown as DatabaseUpdateException.
 */
package com.dortevia.dbversioning.versions.fb2019;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.fbdata.manufacturing.WoInstructionFpo;
import com.dortevia.sdk.constants.wo.WOStatusConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringJoiner;

@DatabaseVersion(dbVersion = 124, fbVersion = "2019.1")
public class Version124 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        // Calls the inherited step first, so it completes before any change below.
        super.execute();

        // Order matters: the instruction table must exist before the migration counts its rows and
        // inserts into it.
        try {
            createOneTimeItemColumn();
            createWoInstructionTable();
            migrateWoInstructionData();
            migrateAccessRights();
            addReportModule();
            removeBadAccessRight();
        } catch (SQLException e) {
            // Logs the failure, then rethrows it with the release and database numbers read from
            // this class's DatabaseVersion annotation; this method does not revert steps that ran
            // before the failing one.
            FBLogger.error(e.getMessage(), e);
            final DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
        }

    }

    private void removeBadAccessRight() throws SQLException {

        try (Statement statement = getConnection().createStatement()) {

            // The pattern has no wildcard, so LIKE matches only rows whose name is 'Work
            // Order-Print' itself.
            statement.executeUpdate("DELETE FROM UserAccess WHERE moduleName like 'Work Order-Print'");

        }

    }

    private void addReportModule() throws SQLException {

        try (Statement statement = this.getConnection().createStatement()) {

            try (ResultSet rs = statement.executeQuery("SELECT * FROM module WHERE name = 'Work Order'")) {

                // Returns at once when a Work Order module row exists, so the module and its
                // report links are added only on the run that creates it.
                if (rs.next()) {
                    return;
                }

            }

            String query = "INSERT INTO module (`isModule`, `name`) VALUES (1, 'Work Order')";

            // Asks for the generated key so the new module id can be read back below.
            statement.executeUpdate(query, Statement.RETURN_GENERATED_KEYS);

            // Stays 0 if the driver returns no key.
            int woModuleId = 0;

            try (ResultSet generatedKeys = statement.getGeneratedKeys()) {

                if (generatedKeys.next()) {
                    woModuleId = generatedKeys.getInt(1);
                }

            }

            // Links four reports to the new module; a report that findReportId does not resolve to
            // a positive id gets no link.
            insertReportAssociation(statement, woModuleId, "Work Order Consumption");
            insertReportAssociation(statement, woModuleId, "Work Order Flag");
            insertReportAssociation(statement, woModuleId, "Work Order Report");
            insertReportAssociation(statement, woModuleId, "Work Order Traveler");

            // The Instructions report's id is kept and, when found, set as the module's own
            // reportId below.
            int reportId = insertReportAssociation(statement, woModuleId, "Work Order Instructions");

            if (reportId > 0) {
                statement.executeUpdate("UPDATE Module SET reportId = " + reportId + " WHERE id = " + woModuleId);
            }

        }

    }

    /**
     * Looks up the report id by name on the same connection and inserts one reportToModule row
     * only when that id is positive; it returns the id either way so the caller can test it.
     */
    private int insertReportAssociation(Statement statement, int woModuleId, String reportName) throws SQLException {

        String insertQuery = """
                INSERT INTO reportToModule(reportId, moduleId) VALUES (%d, %d);""";

        int reportId = DatabaseUtil.findReportId(this.getConnection(), reportName);

        if (reportId > 0) {
            statement.executeUpdate(insertQuery.formatted(reportId, woModuleId));
        }

        return reportId;

    }

    /**
     * For each work order with a status id below 40, builds a Start row, one row per instruction
     * item of its BOM, then a Finish row, with sort orders 1, 2, 3 and so on. Example: a started
     * order of quantity 5 whose BOM has 3 items gets Start (1) with 5 fulfilled and 0 ready, the
     * first item (2) with 5 ready, items 3 and 4, and Finish (5).
     */
    private void migrateWoInstructionData() throws SQLException {

        String checkQuery = """
                SELECT COUNT(id) FROM WoInstruction""";

        try (Statement statement = this.getConnection().createStatement()) {

            try (ResultSet resultSet = statement.executeQuery(checkQuery)) {
                // Any existing WoInstruction row means the migration already ran, so it is skipped
                // entirely rather than adding duplicates.
                if (resultSet.next() && resultSet.getInt(1) > 0) {
                    return;
                }
            }

        }

        String openWoIdQuery = """
                SELECT Wo.id, MoItem.bomId, Wo.qtyOrdered, Wo.statusId
                FROM Wo
                INNER JOIN MoItem ON Wo.moItemId = MoItem.id
                WHERE Wo.statusId < 40
                """;

        // Work orders are read into this list first because the same Statement runs a query per
        // order below, and running a new query on a JDBC Statement closes its open ResultSet.
        List<WoData> woDataList = new ArrayList<>();

        try (Statement statement = this.getConnection().createStatement()) {

            try (ResultSet resultSet = statement.executeQuery(openWoIdQuery)) {

                while (resultSet.next()) {
                    woDataList.add(new WoData(resultSet.getInt(1), resultSet.getInt(2), resultSet.getInt(3), resultSet.getInt(4)));
                }

            }

            // Only whether a date is set matters: the insert writes the database's NOW(), not this
            // Java value.
            Date now = new Date();

            for (WoData woData : woDataList) {

                List<WoInstructionFpo> woInstructionList = new ArrayList<>();

                final int woId = woData.woId;
                // Starts at 1 for Start and increments after each row, so Finish takes the next
                // unused number.
                int sortOrder = 1;

                WoInstructionFpo startInstruction = new WoInstructionFpo();
                startInstruction.setWoId(woId);
                startInstruction.setSortOrder(sortOrder++);
                startInstruction.setName("Start");

                // A Start row of an order that is not started is ready for the full ordered
                // quantity.
                startInstruction.setQtyReady(woData.woQuantity);
                startInstruction.setDateFirstReady(now);

                // For a WO already in a STARTED status, the Start instruction is migrated as fulfilled,
                // while dateFirstReady stays set.
                if (woData.statusId == WOStatusConst.STARTED.getId()) {
                    startInstruction.setQtyReady(0);
                    startInstruction.setQtyFulfilled(woData.woQuantity);
                    startInstruction.setDateLastFulfilled(now);
                }

                woInstructionList.add(startInstruction);

                // There is no ORDER BY, so item sort orders follow the row order the database
                // returns.
                String instructionQuery = "SELECT * FROM BomInstructionItem WHERE bomId = " + woData.bomId;

                try (ResultSet resultSet = statement.executeQuery(instructionQuery)) {

                    while (resultSet.next()) {

                        WoInstructionFpo woInstructionFpo = new WoInstructionFpo();
                        woInstructionFpo.setWoId(woId);
                        woInstructionFpo.setSortOrder(sortOrder++);
                        woInstructionFpo.setName(resultSet.getString("name"));
                        woInstructionFpo.setDescription(resultSet.getString("description"));
                        woInstructionFpo.setDetails(resultSet.getString("details"));
                        woInstructionFpo.setUrl(resultSet.getString("url"));
                        // Links each migrated item row back to its BOM instruction item; the Start
                        // and Finish rows never set this.
                        woInstructionFpo.setBomInstructionItemId(resultSet.getLong("id"));

                        // Only the row at sort order 2 can be marked ready, and only for a started
                        // order.
                        setReady(now, woData, woInstructionFpo);

                        woInstructionList.add(woInstructionFpo);

                    }

                }

                WoInstructionFpo finishInstruction = new WoInstructionFpo();
                finishInstruction.setWoId(woId);
                // No increment here because no row follows Finish; with no BOM items Finish gets
                // 2, so setReady marks it ready for a started order.
                finishInstruction.setSortOrder(sortOrder);
                finishInstruction.setName("Finish");

                setReady(now, woData, finishInstruction);

                woInstructionList.add(finishInstruction);

                String insertPrefix = "INSERT INTO WoInstruction (`bomInstructionItemId`, `name`, `description`, `details`, `sortOrder`, `url`, `woId`, `qtyReady`, `dateFirstReady`, `qtyFulfilled`, `dateLastFulfilled`) VALUES ";

                // Joins one value tuple per instruction after the column list, giving one
                // multi-row INSERT per work order; the list always holds Start and Finish, so it
                // is never empty.
                StringJoiner insertQuery = new StringJoiner(",", insertPrefix, "");

                for (WoInstructionFpo woInstructionFpo : woInstructionList) {

                    String dateReady = "NULL";
                    String dateLastFulfilled = "NULL";

                    if (woInstructionFpo.getDateFirstReady() != null) {
                        dateReady = "NOW()";
                    }

                    if (woInstructionFpo.getDateLastFulfilled() != null) {
                        dateLastFulfilled = "NOW()";
                    }

                    Long bomInstructionItemId = woInstructionFpo.getBomInstructionItemId();

                    // An id of 0 becomes null, which %d formats as the text null, so SQL stores
                    // NULL instead of 0.
                    if (bomInstructionItemId == 0) {
                        bomInstructionItemId = null;
                    }

                    // Text values pass through wrapStrForQuery and go in at unquoted %s slots, so
                    // the helper's result is used as the SQL literal as is; the tuple order must
                    // match the column list in insertPrefix.
                    String values = """
                            (%d, %s, %s, %s, %d, %s, %d, %d, %s, %d, %s)""".formatted(bomInstructionItemId,
                            DatabaseUtil.wrapStrForQuery(woInstructionFpo.getName(), true),
                            DatabaseUtil.wrapStrForQuery(woInstructionFpo.getDescription(), true),
                            DatabaseUtil.wrapStrForQuery(woInstructionFpo.getDetails(), true),
                            woInstructionFpo.getSortOrder(),
                            DatabaseUtil.wrapStrForQuery(woInstructionFpo.getUrl(), true),
                            woInstructionFpo.getWoId(),
                            woInstructionFpo.getQtyReady(),
                            dateReady,
                            woInstructionFpo.getQtyFulfilled(),
                            dateLastFulfilled);

                    insertQuery.add(values);

                }

                // One INSERT per work order; a failure ends the loop, and the orders after it get
                // no rows.
                statement.executeUpdate(insertQuery.toString());

            }

        }

    }

    /**
     * Sets full quantity ready and the first-ready date only when the row's sort order is 2 and
     * the order is started, that is, on the step right after a fulfilled Start.
     */
    private void setReady(Date now, WoData woData, WoInstructionFpo woInstructionFpo) {

        if (woInstructionFpo.getSortOrder() == 2 && woData.statusId == WOStatusConst.STARTED.getId()) {
            woInstructionFpo.setQtyReady(woData.woQuantity);
            woInstructionFpo.setDateFirstReady(now);
        }

    }

    /**
     * Each call passes a work order right first and a manufacture order right second; WO_RESET
     * pairs with MO_WO_VOID, and the two Dropbox rights are given as literal names.
     */
    private void migrateAccessRights() throws SQLException {

        DatabaseUtil.addAccessRight(this.getConnection(), AccessRights.WO_VIEW.getAccessRight(), AccessRights.MO_VIEW.getAccessRight());
        DatabaseUtil.addAccessRight(this.getConnection(), AccessRights.WO_START.getAccessRight(), AccessRights.MO_WO_START.getAccessRight());
        DatabaseUtil.addAccessRight(this.getConnection(), AccessRights.WO_EDIT.getAccessRight(), AccessRights.MO_WO_EDIT.getAccessRight());
        DatabaseUtil.addAccessRight(this.getConnection(), AccessRights.WO_FINISH.getAccessRight(), AccessRights.MO_WO_FINISH.getAccessRight());
        DatabaseUtil.addAccessRight(this.getConnection(), AccessRights.WO_ASSIGN_USERS.getAccessRight(), AccessRights.MO_WO_ASSIGN_USERS.getAccessRight());
        DatabaseUtil.addAccessRight(this.getConnection(), AccessRights.WO_RESET.getAccessRight(), AccessRights.MO_WO_VOID.getAccessRight());

        DatabaseUtil.addAccessRight(this.getConnection(), "Work Order-Dropbox-View", "Manufacture Order-Dropbox-View");
        DatabaseUtil.addAccessRight(this.getConnection(), "Work Order-Dropbox-Edit", "Manufacture Order-Dropbox-Edit");

    }

    private void createWoInstructionTable() throws SQLException {

        // Only the main table is checked; when it exists neither table is created, so the two are
        // created together.
        if (DatabaseUtil.checkTableExists(this.getConnection(), "woinstruction")) {
            return;
        }

        String woInstruction = """
                CREATE TABLE `woinstruction` (
                  `id` bigint(20) NOT NULL AUTO_INCREMENT,
                  `bomInstructionItemId` bigint(20) DEFAULT NULL,
                  `dateFirstReady` datetime(6) DEFAULT NULL,
                  `dateLastFulfilled` datetime(6) DEFAULT NULL,
                  `description` varchar(256) DEFAULT NULL,
                  `details` longtext,
                  `name` varchar(256) NOT NULL,
                  `qtyFulfilled` int(11) DEFAULT 0,
                  `qtyReady` int(11) DEFAULT 0,
                  `sortOrder` int(11) NOT NULL,
                  `url` varchar(256) DEFAULT NULL,
                  `woId` int(11) NOT NULL,
                  PRIMARY KEY (`id`),
                  KEY `FK3rr6741smo696eutwrmo8yhvr` (`bomInstructionItemId`),
                  KEY `FK3qrfcxtoit3u8vvgbe7qo4qxl` (`woId`),
                  CONSTRAINT `FK3qrfcxtoit3u8vvgbe7qo4qxl` FOREIGN KEY (`woId`) REFERENCES `wo` (`id`),
                  CONSTRAINT `FK3rr6741smo696eutwrmo8yhvr` FOREIGN KEY (`bomInstructionItemId`) REFERENCES `bominstructionitem` (`id`)
                ) ENGINE=InnoDB DEFAULT CHARSET=utf8
                """;


        // The audit copy is keyed by id and REV, with REV referencing revinfo, and all of its data
        // columns are nullable.
        String woInstructionAud = """
                CREATE TABLE `woinstruction_aud` (
                  `id` bigint(20) NOT NULL,
                  `REV` bigint(20) NOT NULL,
                  `REVTYPE` tinyint(4) DEFAULT NULL,
                  `bomInstructionItemId` bigint(20) DEFAULT NULL,
                  `dateFirstReady` datetime(6) DEFAULT NULL,
                  `dateLastFulfilled` datetime(6) DEFAULT NULL,
                  `description` varchar(256) DEFAULT NULL,
                  `details` longtext,
                  `name` varchar(256) DEFAULT NULL,
                  `qtyFulfilled` int(11) DEFAULT NULL,
                  `qtyReady` int(11) DEFAULT NULL,
                  `sortOrder` int(11) DEFAULT NULL,
                  `url` varchar(256) DEFAULT NULL,
                  `woId` int(11) DEFAULT NULL,
                  PRIMARY KEY (`id`,`REV`),
                  KEY `FKhj4wsg80h2yi8muieesv64l9` (`REV`),
                  CONSTRAINT `FKhj4wsg80h2yi8muieesv64l9` FOREIGN KEY (`REV`) REFERENCES `revinfo` (`id`)
                ) ENGINE=InnoDB DEFAULT CHARSET=utf8
                """;

        try (Statement statement = this.getConnection().createStatement()) {
            statement.executeUpdate(woInstruction);
            statement.executeUpdate(woInstructionAud);
        }

    }

    private void createOneTimeItemColumn() throws SQLException {

        if (DatabaseUtil.checkTableColumnExists(this.getConnection(), "woItem", "oneTimeItem")) {
            return;
        }

        // The default 0 fills existing rows before the copy below sets them from their manufacture
        // order items.
        DatabaseUtil.addTableColumn(this.getConnection(), "woItem", "oneTimeItem", "TINYINT NOT NULL DEFAULT 0");

        // Commits at once; a rerun then finds the column at the guard above and returns, so the
        // copy runs only in the call that adds the column.
        getConnection().commit();

        String query = """
                UPDATE woItem INNER JOIN moItem ON woItem.moItemId = moItem.id SET woItem.oneTimeItem = moItem.oneTimeItem""";

        // The inner join copies oneTimeItem only to work order items with a matching moItem row;
        // the others keep 0.
        try (Statement statement = this.getConnection().createStatement()) {
            statement.executeUpdate(query);
        }

    }

    /**
     * Holds one row of the open work order query, read as ints, until that order's inserts are
     * built.
     */
    private class WoData {

        int woId;
        int bomId;
        int woQuantity;
        int statusId;

        public WoData(int woId, int bomId, int woQuantity, int statusId) {
            this.woId = woId;
            this.bomId = bomId;
            this.woQuantity = woQuantity;
            this.statusId = statusId;
        }

    }

}
