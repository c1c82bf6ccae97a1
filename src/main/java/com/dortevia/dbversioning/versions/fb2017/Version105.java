/*
 * Applies database version 105: two column redefinitions, two fixed upscod rows, a new PoItem
 * outsourcedPartId column that is then filled, and renamed access rights. execute runs the
 * inherited step first, then calls the private steps in a fixed order on the connection from
 * getConnection(). An SQLException from any step is logged and rethrown as a
 * DatabaseUpdateException that carries the fbVersion and dbVersion from the class's
 * DatabaseVersion annotation.
 */
package com.dortevia.dbversioning.versions.fb2017;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.POItemTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@DatabaseVersion(dbVersion = 105, fbVersion = "2017.6")
public class Version105 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        // The inherited execute runs before any of the steps below.
        super.execute();

        try {
            updateScheduleNameLength();
            updateAddressNameLength();
            insertUpsCodAllFunds();
            insertUpsCodCashiersCheck();
            // addOutsourcedPart must stay ahead of updateOutsourcedParts, which writes to the
            // column it creates.
            addOutsourcedPart();
            updateOutsourcedParts();
            updateSetupAccessRights();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            // The message takes both numbers from this class's own annotation, so it always
            // matches the annotation above.
            DatabaseVersion ver = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + ver.fbVersion() +
                ", version " + ver.dbVersion() + ".", e);
        }
    }

    /**
     * Each UPDATE renames only rows that still hold the old module name, so running it again
     * changes nothing. The closing call passes the new 'Setup-View' right together with the
     * existing 'Company-View' one.
     */
    private void updateSetupAccessRights() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate("UPDATE useraccess SET moduleName = 'Setup-Edit Email' WHERE moduleName = 'Company-Edit Email'");
            statement.executeUpdate("UPDATE useraccess SET moduleName = 'Setup-Edit FOB Point' WHERE moduleName = 'Company-Edit FOB Point'");
            statement.executeUpdate("UPDATE useraccess SET moduleName = 'Setup-Edit Shipping Terms' WHERE moduleName = 'Company-Edit Shipping Terms'");
            statement.executeUpdate("UPDATE useraccess SET moduleName = 'Setup-Edit Integrated Apps' WHERE moduleName = 'Company-Edit Integrated Apps'");
            statement.executeUpdate("UPDATE useraccess SET moduleName = 'Setup-Edit Payment Methods' WHERE moduleName = 'Company-Edit Payment Methods'");
            statement.executeUpdate("UPDATE useraccess SET moduleName = 'Setup-Send DB' WHERE moduleName = 'Company-Send DB'");
        }
        DatabaseUtil.addAccessRight(getConnection(), "Setup-View", "Company-View");
    }

    private void updateOutsourcedParts() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            // Copies partId into outsourcedPartId only for PoItem rows whose typeId equals the id
            // of POItemTypeConst.OUT_SOURCED; other rows are left untouched.
            String updateQuery = "UPDATE PoItem SET outsourcedPartId = partId WHERE typeId = " + POItemTypeConst.OUT_SOURCED.getId();
            statement.executeUpdate(updateQuery);
        }
    }

    private void addOutsourcedPart() throws SQLException {
        String tableName = "PoItem";
        String columnName = "outsourcedPartId";
        // Returning when the column is present keeps the column and its foreign key from being
        // added twice on a rerun; the commit below covers both changes.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, columnName)) {
            return;
        }
        DatabaseUtil.addTableColumn(getConnection(), tableName, columnName, "INT(11) NULL");
        DatabaseUtil.addForeignKeyConstraint(getConnection(), tableName, columnName, "Part", "id", "outsourcedPart");
        getConnection().commit();
    }

    private void insertUpsCodAllFunds() throws SQLException {
        updateUpsCod(1, "All Funds");
    }

    private void insertUpsCodCashiersCheck() throws SQLException {
        updateUpsCod(8, "Cashiers Check or Money Order");
    }

    /**
     * Makes sure the upscod row with the given name carries the given id. A matching row has its
     * id rewritten; otherwise a new row is inserted. For example, updateUpsCod(1, "All Funds")
     * leaves All Funds under id 1 either way.
     */
    private void updateUpsCod(int id, String name) throws SQLException {
        try (Statement statement = getConnection().createStatement(); ResultSet resultSet = statement.executeQuery("SELECT id FROM upscod WHERE name LIKE '%s'".formatted(name))) {
            if (resultSet.next()) {
                statement.executeUpdate("UPDATE upscod SET id = %d WHERE name = '%s'".formatted(id, name));
            } else {
                statement.executeUpdate("INSERT INTO upscod (id, name) VALUES (%d, '%s')".formatted(id, name));
            }
        }
    }

    /**
     * Redefines fbschedule.name as a varchar(255) defaulting to NULL; address.addressName below
     * gets the same treatment at varchar(90).
     */
    private void updateScheduleNameLength() throws SQLException {
        DatabaseUtil.changeFieldType(getConnection(), "fbschedule", "name", "varchar(255) DEFAULT NULL");
    }

    private void updateAddressNameLength() throws SQLException {
        DatabaseUtil.changeFieldType(getConnection(), "address", "addressName", "varchar(90) DEFAULT NULL");
    }
}
