/*
 * Applies database version 144: it creates the notification type and notification tables, widens
 * the customer and vendor note columns, adds a payment-terms access right under SO_EDIT, and
 * converts an accounting export setting from a boolean to a numeric code. The order matters
 * because Notification has a foreign key to the type table, which must already exist. Any
 * SQLException stops the remaining steps. It is logged, then rethrown as a DatabaseUpdateException
 * carrying the versions from the DatabaseVersion annotation.
 */
package com.dortevia.dbversioning.versions.fb2021;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 144, fbVersion = "2021.4")
public class Version144 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            createNotificationTypeTables();

            createNotificationTable();

            expandCustomerAndVendorAlertNotes();

            paymentTermsUserAccessRight();

            migrateExportSONumToOtherProperty();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void migrateExportSONumToOtherProperty() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // The key is renamed first because the two value updates below match on the new key; a
            // row holding 'true' ends as AcctOtherValue = '2', and one holding 'false' ends as
            // '0'.
            statement.executeUpdate(
                    "UPDATE SysProperties SET sysKey = 'AcctOtherValue' WHERE sysKey = 'ExportSONumToOther';"
            );
            // Only the literal strings 'false' and 'true' are mapped; any other value, including
            // one already numeric, is left as is, so running these statements again changes
            // nothing.
            statement.executeUpdate(
                    "UPDATE SysProperties SET sysValue = '0' WHERE sysKey = 'AcctOtherValue' AND sysValue = 'false';"
            );
            statement.executeUpdate(
                    "UPDATE SysProperties SET sysValue = '2' WHERE sysKey = 'AcctOtherValue' AND sysValue = 'true';"
            );
        }
    }

    private void paymentTermsUserAccessRight() throws SQLException {
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.SO_PAYMENT_TERMS.getAccessRight(),
                AccessRights.SO_EDIT.getAccessRight() //parent
        );
    }

    private void expandCustomerAndVendorAlertNotes() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // Each table is altered together with its _aud counterpart, so both hold notes of up
            // to 256 characters and allow NULL.
            statement.executeUpdate("alter table customer modify note varchar(256) null");
            statement.executeUpdate("alter table customer_aud modify note varchar(256) null");
            statement.executeUpdate("alter table vendor modify note varchar(256) null");
            statement.executeUpdate("alter table vendor_aud modify note varchar(256) null");
        }
    }

    private void createNotificationTable() throws SQLException {
        Connection connection = getConnection();

        String tableName = "Notification";
        // Returns early when DatabaseUtil reports the table as present.
        if (DatabaseUtil.checkTableExists(connection, tableName)) {
            return;
        }

        try (Statement statement = connection.createStatement()) {
            // The unique key allows one row per user, notification type and location group; the
            // foreign keys require matching rows in notificationtype, sysuser and locationgroup,
            // so the type table is created first.
            statement.executeUpdate(
                    "CREATE TABLE `notification`\n"
                            + "(\n"
                            + "    `id`              int(11) NOT NULL AUTO_INCREMENT,\n"
                            + "    `typeId`          int(11) NOT NULL,\n"
                            + "    `userId`          int(11) NOT NULL,\n"
                            + "    `locationGroupId` int(11) NOT NULL,\n"
                            + "    `activeFlag` bit(1) NOT NULL,\n"
                            + "    PRIMARY KEY (`id`),\n"
                            + "    UNIQUE KEY `UKNotificationUserTypeLocationGroup` (`userId`,`typeId`,`locationGroupId`),\n"
                            + "    KEY               `FKNotificationTypeId` (`typeId`),\n"
                            + "    KEY               `FKNotificationUserId` (`userId`),\n"
                            + "    KEY               `FKNotificationLocationGroupId` (`locationGroupId`),\n"
                            + "    CONSTRAINT `FKNotificationTypeId` FOREIGN KEY (`typeId`) REFERENCES `notificationtype` (`id`),\n"
                            + "    CONSTRAINT `FKNotificationUserId` FOREIGN KEY (`userId`) REFERENCES `sysuser` (`id`),\n"
                            + "    CONSTRAINT `FKNotificationLocationGroupId` FOREIGN KEY (`locationGroupId`) REFERENCES `locationgroup` (`id`)\n"
                            + ") ENGINE=InnoDB AUTO_INCREMENT=1 DEFAULT CHARSET=utf8;"
            );
        }
    }

    private void createNotificationTypeTables() throws SQLException {
        // The seed rows below are inserted only when the table is created here, so a table that
        // already exists keeps its own rows.
        if (DatabaseUtil.checkTableExists(getConnection(), "NotificationType")) {
            return;
        }
        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate(
                    "CREATE TABLE `notificationtype` (\n"
                            + "  `id` int(11) NOT NULL AUTO_INCREMENT,\n"
                            + "  `name` VARCHAR(100) NOT NULL,\n"
                            + "   PRIMARY KEY (`id`),"
                            + "   UNIQUE KEY `UKNotificationTypeName` (`name`)\n"
                            + ") ENGINE=InnoDB DEFAULT CHARSET=utf8\n"
            );
            // The two types get fixed ids 10 and 20 rather than auto-increment values; the unique
            // name key rejects a second row with the same name.
            statement.executeUpdate(
                    "INSERT INTO `NotificationType` (`id`, `name`)\n"
                            + "VALUES (10, 'Purchase Order - Pending Approval'),\n"
                            + "       (20, 'Purchase Order - Approved/Denied')"
            );
        }
    }
}
