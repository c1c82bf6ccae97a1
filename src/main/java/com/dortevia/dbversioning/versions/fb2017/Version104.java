/*
 * Database version 104 script. It fixes a misspelled system property key, sets address.name to
 * varchar(60), rewrites three label module rows and adds My Fishbowl access rights. The four steps
 * run in order on the caller's connection. The first SQLException ends the run; it is logged and
 * becomes a DatabaseUpdateException carrying the annotation's versions.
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

@DatabaseVersion(dbVersion = 104, fbVersion = "2017.5")
public class Version104 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            this.updatePickMultiLocationProperty();
            this.updateAddressNameLength();
            this.addLabelModules();
            this.addMyFishbowlAccessRight();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " +
                    versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    /**
     * Add My Fishbowl access rights
     *
     * @throws SQLException SQLException
     */
    private void addMyFishbowlAccessRight() throws SQLException {
        final String lookupAccessRight = "Company-Edit Details";

        // The three company-level rights go through addAccessRight with 'Company-Edit Details' as
        // the existing right, while Create Tickets uses addAccessRightForAll.
        DatabaseUtil.addAccessRight(this.getConnection(), "My Fishbowl-Contract", lookupAccessRight);
        DatabaseUtil.addAccessRight(this.getConnection(), "My Fishbowl-Company", lookupAccessRight);
        DatabaseUtil.addAccessRight(this.getConnection(), "My Fishbowl-Products", lookupAccessRight);
        DatabaseUtil.addAccessRightForAll(this.getConnection(), "My Fishbowl-Create Tickets");
    }

    /**
     * Recover deleted label rows from prior versions
     *
     * @throws SQLException SQLException
     */
    private void addLabelModules() throws SQLException {
        try (java.sql.Statement statement = this.getConnection().createStatement()) {
            String query = "SELECT id FROM report WHERE name LIKE 'Part Barcodes One Off'";
            // Stays 0 when no report has that name, and 0 is then written as the module's
            // reportId.
            int partLabelId = 0;
            try (ResultSet resultSet = statement.executeQuery(query)) {
                if (resultSet.next()) {
                    partLabelId = resultSet.getInt("id");
                }
            }

            query = "SELECT id FROM report WHERE name LIKE 'Receiving Label'";
            int receivingLabelId = 0;
            try (ResultSet resultSet = statement.executeQuery(query)) {
                if (resultSet.next()) {
                    receivingLabelId = resultSet.getInt("id");
                }
            }

            // REPLACE, a MySQL statement, inserts the row. When the row collides on a primary or
            // unique key, it deletes the old row and inserts this one. For example, with
            // partLabelId 37 it writes ('Part Label', 37, 0).
            query = "REPLACE module (name, reportId, isModule) VALUES " +
                    "('Part Label', %d, 0)".formatted(partLabelId);
            statement.executeUpdate(query);

            query = "REPLACE module (name, reportId, isModule) VALUES " +
                    "('Receiving Label', %d, 0)".formatted(receivingLabelId);
            statement.executeUpdate(query);

            // No reportId is given, so the Shipping Label row takes that column's default.
            query = "REPLACE module (name, isModule) VALUES " +
                    "('Shipping Label', 0)";
            statement.executeUpdate(query);
        }
    }

    /**
     * Update Pick Multi Locaiton Groups to be Pick Multi Location Groups
     *
     * @throws SQLException SQLException
     */
    private void updatePickMultiLocationProperty() throws SQLException {
        try (Statement statement = this.getConnection().createStatement()) {
            // Renames the misspelled key. If no row has it, the update changes nothing, so a rerun
            // is harmless.
            String updateQuery = "UPDATE SySProperties SET sysKey = 'Pick Multi Location Groups' WHERE " +
                    "sysKey = 'Pick Multi Locaiton Groups'";
            statement.executeUpdate(updateQuery);
        }
    }

    /**
     * Update name column length for address table (60)
     *
     * @throws SQLException SQLException
     */
    private void updateAddressNameLength() throws SQLException {
        // Sets the name column, not addressName, to varchar(60) NOT NULL. Unlike the add steps,
        // there is no existence check before changeFieldType.
        DatabaseUtil.changeFieldType(this.getConnection(), "address", "name",
                "varchar(60) NOT NULL");
    }
}
