/*
 * Registers three more record types in TableReference and gives their tables a customFields
 * column, then renames tax rate rows and matching tax lines. An SQLException is logged and
 * rethrown as a DatabaseUpdateException naming 2020.6 and 136.
 */
package com.dortevia.dbversioning.versions.fb2020;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.RecordTypeConst;
import com.dortevia.sdk.constants.SOItemTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@SuppressWarnings("SqlResolve")
@DatabaseVersion(dbVersion = 136, fbVersion = "2020.6")
public class Version136 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            addCustomFields();
            updateAvalaraTaxNames();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + '.', e);
        }
    }

    /**
     * The whole rename is skipped when a TaxRate already has the name that the first UPDATE below
     * produces, so a rerun does not repeat the swap.
     */
    private void updateAvalaraTaxNames() throws SQLException {
        try (Statement statement = getConnection().createStatement()) {
            ResultSet resultSet = statement.executeQuery("SELECT * FROM TaxRate WHERE name = 'Total AvaTax'");
            if (resultSet.next()) {
                return;
            }
        }

        try (Statement statement = getConnection().createStatement()) {
            // The order matters because the third statement gives rows the name the first one has
            // just freed, so running it first would let the first statement rename those rows as
            // well. The middle statement renames sales order lines only when they are of the TAX
            // type.
            statement.execute("UPDATE TaxRate SET name = 'Total AvaTax' WHERE name = 'AVATAX'");
            statement.execute("UPDATE SoItem SET productNum = 'Total AvaTax' WHERE productNum = 'AVATAX' AND typeId = " + SOItemTypeConst.TAX.getId());
            statement.execute("UPDATE TaxRate SET name = 'AVATAX' WHERE name = 'AvaTax Order'");
        }
    }

    private void addCustomFields() throws SQLException {
        // INSERT IGNORE skips any type whose key already exists. The rows fill the columns that
        // Version135 rebuilt in TableReference.
        try (PreparedStatement statement = getConnection().prepareStatement("INSERT IGNORE INTO TableReference (tableId, tableRefName, displayName, customFieldsFlag) VALUE (?, ?, ?, ?)")) {
            RecordTypeConst[] tables = {RecordTypeConst.BOM_INSTRUCTION_ITEM, RecordTypeConst.WO_INSTRUCTION, RecordTypeConst.LOCATION};
            for (RecordTypeConst table : tables) {
                statement.setInt(1, table.getId());
                statement.setString(2, table.getTableName());
                statement.setString(3, table.getModuleName());
                statement.setBoolean(4, table.hasCustomFields());
                statement.execute();
            }
        }

        // Each of the three types gets the same customFields column that Version135 added for the
        // other record types.
        DatabaseUtil.addCustomFieldColumn(getConnection(), RecordTypeConst.BOM_INSTRUCTION_ITEM);
        DatabaseUtil.addCustomFieldColumn(getConnection(), RecordTypeConst.WO_INSTRUCTION);
        DatabaseUtil.addCustomFieldColumn(getConnection(), RecordTypeConst.LOCATION);
    }

}
