/*
 * Moves custom field storage from six per-type value tables into a JSON customFields column on
 * each record table, and also adds status rows, an access right, a URL field type and a rebuilt
 * TableReference. execute runs its steps in a fixed order inside one try block. Columns are added
 * before data is copied into them, radio fields are retyped before the migration reads field
 * types, and the value tables are dropped only after the migration has read them.
 * migrateCustomFieldData calls initCustomFields to seed every row with field definitions, then
 * fills in values per field, using getCustomFieldTableName to choose each source table. The first
 * SQLException stops the remaining steps and is rethrown as a DatabaseUpdateException.
 */
package com.dortevia.dbversioning.versions.fb2020;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.fbdata.JsonCustomField;
import com.dortevia.fbdata.JsonCustomFields;
import com.dortevia.sdk.constants.CustomFieldTypeConst;
import com.dortevia.sdk.constants.RecordTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@DatabaseVersion(dbVersion = 135, fbVersion = "2020.5")
public class Version135 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            addCustomFieldsColumns();
            migrateRadioButtonCustomFields();
            migrateCustomFieldData();
            dropCustomFieldDataTables();
            addPartEditUomAccessRight();
            addHistoricalStatus();
            addHistoricalItemStatus();
            addUrlCustomFieldType();
            updateTableReference();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            // The message takes the version pair from this class's annotation, so here it names
            // 2020.5 and 135, and the SQLException stays attached as the cause.
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + '.', e);
        }
    }

    private void updateTableReference() throws SQLException {
        String tableName = "TableReference";
        // The displayName column exists only after this method has run, so its presence marks the
        // rebuild as done and a rerun leaves the table alone.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), tableName, "displayName")) {
            return;
        }

        try (Statement statement = getConnection().createStatement()) {
            // Every existing row is removed before className is dropped, and the table is refilled
            // below from RecordTypeConst, so afterwards its content comes only from that enum.
            statement.executeUpdate("TRUNCATE " + tableName);
        }

        DatabaseUtil.dropTableColumn(getConnection(), tableName, "className");
        DatabaseUtil.addTableColumn(getConnection(), tableName, "displayName", "varchar(30)");
        // The column is NOT NULL with no default, so each row inserted below sets customFieldsFlag
        // explicitly from hasCustomFields.
        DatabaseUtil.addTableColumn(getConnection(), tableName, "customFieldsFlag", "bit(1) NOT NULL");

        // One prepared statement is reused for every enum constant, and INSERT IGNORE skips a row
        // whose key already exists instead of failing the update.
        try (PreparedStatement statement = getConnection().prepareStatement("INSERT IGNORE INTO " + tableName + " (tableId, tableRefName, displayName, customFieldsFlag) VALUE (?, ?, ?, ?)")) {
            for (RecordTypeConst value : RecordTypeConst.values()) {
                statement.setInt(1, value.getId());
                statement.setString(2, value.getTableName());
                statement.setString(3, value.getModuleName());
                statement.setBoolean(4, value.hasCustomFields());
                statement.execute();
            }
        }
    }

    private void addUrlCustomFieldType() throws SQLException {
        // INSERT IGNORE leaves an existing row with the URL type's id in place, so a rerun does
        // not fail here.
        try (PreparedStatement statement = getConnection().prepareStatement("INSERT IGNORE INTO customfieldtype (id, name, description) VALUE (?, ?, ?)")) {
            statement.setInt(1, CustomFieldTypeConst.URL.getId());
            statement.setString(2, CustomFieldTypeConst.URL.getName());
            statement.setString(3, CustomFieldTypeConst.URL.getDescription());
            statement.execute();
        }
    }

    private void migrateRadioButtonCustomFields() throws SQLException {
        // Radio button fields (type 8) become required fields of type 7
        try (Statement statement = getConnection().createStatement()) {
            // This runs before migrateCustomFieldData, so the migration reads type 7 for these
            // fields and takes their storage table and JSON type name from that type.
            statement.executeUpdate("UPDATE CustomField SET customFieldTypeId = 7, required = true WHERE customFieldTypeId = 8");
        }

        // DELETE FROM CustomFieldType WHERE id = 8
        try (Statement statement = getConnection().createStatement()) {
            // The type row is removed only after the UPDATE above has moved every CustomField off
            // it.
            statement.executeUpdate("DELETE FROM CustomFieldType WHERE id = 8");
        }

        DatabaseUtil.dropTableColumn(getConnection(), "CustomFieldType", "tableId");
    }

    /**
     * Adds the same id 95 row named Historical to both the sales order and purchase order item
     * status tables, and INSERT IGNORE lets a rerun pass when the row already exists.
     */
    private void addHistoricalItemStatus() throws SQLException {
        // INSERT IGNORE INTO SoItemStatus (`id`, `name`) VALUES (95, 'Historical')
        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate("INSERT IGNORE INTO SoItemStatus (`id`, `name`) VALUES (95, 'Historical')");
        }

        // INSERT IGNORE INTO PoItemStatus (`id`, `name`) VALUES (95, 'Historical')
        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate("INSERT IGNORE INTO PoItemStatus (`id`, `name`) VALUES (95, 'Historical')");
        }
    }

    /**
     * Adds the id 95 row named Historical to both order status tables, and INSERT IGNORE keeps a
     * rerun from failing on an existing row.
     */
    private void addHistoricalStatus() throws SQLException {
        // INSERT IGNORE INTO SoStatus (`id`, `name`) VALUES (95, 'Historical')
        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate("INSERT IGNORE INTO SoStatus (`id`, `name`) VALUES (95, 'Historical')");
        }

        // INSERT IGNORE INTO PoStatus (`id`, `name`) VALUES (95, 'Historical')
        try (Statement statement = getConnection().createStatement()) {
            statement.executeUpdate("INSERT IGNORE INTO PoStatus (`id`, `name`) VALUES (95, 'Historical')");
        }

    }

    private void addPartEditUomAccessRight() throws SQLException {
        // PART_EDIT_UOM is registered through DatabaseUtil.addAccessRight, with the PART_EDIT
        // right passed as the second argument.
        DatabaseUtil.addAccessRight(getConnection(), AccessRights.PART_EDIT_UOM.getAccessRight(), AccessRights.PART_EDIT.getAccessRight());
    }

    /**
     * Resets customFields on every row of each table that has custom fields, then writes into
     * every row one entry for each field defined for that table, keyed by field id and holding
     * only name and type. For example, field 12 named Color of type T gives each row {"12":
     * {"name": "Color", "type": "T"}}, and migrateCustomFieldData adds the values afterwards.
     */
    private void initCustomFields() throws SQLException {
        for (RecordTypeConst type : RecordTypeConst.values()) {
            if (!type.hasCustomFields()) {
                continue;
            }

            // There is no WHERE clause, so every row is reset and anything customFields already
            // held is discarded.
            String sql = "UPDATE " + type.getTableName() + " SET customFields = '{}'";
            try (Statement statement = getConnection().createStatement()) {
                statement.executeUpdate(sql);
            }

            JsonCustomFields customFields = new JsonCustomFields();

            String query = "SELECT customField.id, customField.name, customFieldType.name\n"
                    + "FROM customField\n"
                    + "INNER JOIN customFieldType ON customFieldType.id = customfield.customFieldTypeId\n"
                    + "WHERE customField.tableId = " + type.getId();
            try (Statement statement = getConnection().createStatement();
                 ResultSet rs = statement.executeQuery(query)) {

                while (rs.next()) {
                    // Keys are custom field ids, and the value slot is left null because only
                    // definitions are gathered here.
                    customFields.add(rs.getInt(1), new JsonCustomField(rs.getString(2), null, rs.getString(3)));
                }
            }

            String update = "UPDATE " + type.getTableName() + "\n"
                    + "SET customFields = JSON_SET(customFields, CONCAT('$.\"', ?, '\"'), JSON_OBJECT('name', ?, 'type', ?))\n";
            try (PreparedStatement statement = getConnection().prepareStatement(update)) {
                for (Map.Entry<Integer, JsonCustomField> entry : customFields.asMap().entrySet()) {
                    Integer customFieldId = entry.getKey();
                    JsonCustomField customField = entry.getValue();
                    statement.setInt(1, customFieldId);
                    statement.setString(2, customField.getName());
                    statement.setString(3, customField.getType());
                    // This runs once per field and, with no WHERE clause, updates every row of the
                    // table on each run.
                    statement.executeUpdate();
                }
            }
        }
    }

    /**
     * Drops the legacy value tables, so it must run after migrateCustomFieldData, which reads from
     * them.
     */
    private void dropCustomFieldDataTables() throws SQLException {
        List<String> tables = Arrays.asList("customdecimal", "custominteger", "customset",
                "customtimestamp", "customvarchar", "customvarcharlong");

        for (String table : tables) {
            DatabaseUtil.dropTable(getConnection(), table);
        }
    }

    private void addCustomFieldsColumns() throws SQLException {
        for (RecordTypeConst recordTypeConst : RecordTypeConst.values()) {
            if (recordTypeConst.hasCustomFields()) {
                // Adds the customFields column that initCustomFields and migrateCustomFieldData
                // write to.
                DatabaseUtil.addCustomFieldColumn(getConnection(), recordTypeConst);
            }
        }
    }

    @SuppressWarnings("SqlResolve")
    private void migrateCustomFieldData() throws SQLException {
        // The legacy CustomInteger table marks that old-style data is still present, and without
        // it the whole migration is skipped, including the reset in initCustomFields.
        if (!DatabaseUtil.checkTableExists(getConnection(), "CustomInteger")) {
            return;
        }

        // Seeding first gives every row each field's name and type before values are written, so a
        // field with no stored value still appears in the JSON.
        initCustomFields();

        String query = "SELECT id, customFieldTypeId, name, tableId FROM CustomField";
        try (Statement statement = getConnection().createStatement();
             ResultSet resultSet = statement.executeQuery(query)) {

            while (resultSet.next()) {
                int customFieldId = resultSet.getInt(1);
                int typeId = resultSet.getInt(2);
                String cfName = resultSet.getString(3);
                int tableId = resultSet.getInt(4);

                // Each CustomField row resolves to three things: its type constant, the record
                // table it belongs to, and the legacy table that holds its values.
                CustomFieldTypeConst type = CustomFieldTypeConst.getConstant(typeId);
                String table = RecordTypeConst.getConst(tableId).getTableName();
                String customFieldTable = getCustomFieldTableName(type);

                // Checkbox values exist only as rows in the legacy table. Every record therefore
                // first gets the value 'false' here, and the joined update below sets 'true' on
                // records that have a row for this field.
                if (type == CustomFieldTypeConst.CHECKBOX) {
                    String sql = "UPDATE " + table + " \n"
                            + "SET " + table + ".customfields = JSON_SET(\n"
                            + "   COALESCE(" + table + ".customfields, JSON_OBJECT()),\n"
                            + "   CONCAT('$.\"', " + customFieldId + ", '\"'),\n"
                            + "   JSON_OBJECT('name', ?, 'type', '" + type.getName() + "', 'value', 'false') \n )\n";
                    try (PreparedStatement updateStatement = getConnection().prepareStatement(sql)) {
                        updateStatement.setString(1, cfName);
                        updateStatement.executeUpdate();
                    }
                }

                // Joins this field's legacy rows to their records through recordid and writes one
                // JSON entry per match, with COALESCE covering a NULL customFields. Quantities
                // become numbers through TRIM(info)+0. For money, 12.5 has one digit after the
                // point and goes through TRUNCATE(info, 2), while 12.345 has three and takes
                // TRIM(info)+0. Every other type copies info as it stands.
                String sql = "UPDATE " + customFieldTable + " \n"
                        + "INNER JOIN customfield ON customfield.id = " + customFieldTable + ".customfieldid\n"
                        + "INNER JOIN " + table + " ON " + table + ".id = " + customFieldTable + ".recordid\n"
                        + "SET " + table + ".customfields = JSON_SET(\n"
                        + "   COALESCE(" + table + ".customfields, JSON_OBJECT()),\n"
                        + "   CONCAT('$.\"', " + customFieldId + ", '\"'),\n"
                        + "   JSON_OBJECT('name', ?, 'type', '" + type.getName() + "', 'value', \n"
                        + "        CASE customfield.customFieldTypeId \n"
                        + "           WHEN " + CustomFieldTypeConst.CHECKBOX.getId() + " \n"
                        + "               THEN 'true' \n"
                        + "           WHEN " + CustomFieldTypeConst.QUANTITY.getId() + " \n"
                        + "               THEN TRIM(" + customFieldTable + ".info)+0 \n"
                        + "           WHEN " + CustomFieldTypeConst.MONEY.getId() + " \n"
                        + "               THEN IF (length(substr(TRIM(" + customFieldTable + ".info)+0, instr(" + customFieldTable + ".info, '.') +1)) < 2, TRUNCATE(" + customFieldTable + ".info, 2), TRIM(" + customFieldTable + ".info)+0 )"
                        + "           ELSE " + customFieldTable + ".info \n"
                        + "       END\n"
                        + "   )\n"
                        + ")\nWHERE CustomField.id=" + customFieldId;
                try (PreparedStatement updateStatement = getConnection().prepareStatement(sql)) {
                    updateStatement.setString(1, cfName);
                    updateStatement.executeUpdate();
                }
            }
        }
    }

    /**
     * Maps a field type to the legacy table that held its values. Any type not listed, including
     * the URL type added in this version, falls through to customvarchar.
     */
    private String getCustomFieldTableName(CustomFieldTypeConst type) {
        switch (type) {
            case DATE:
                return "customtimestamp";
            case CHECKBOX:
            case COUNT:
                return "custominteger";
            case LONG_TEXT:
                return "customvarcharlong";
            case MONEY:
            case QUANTITY:
                return "customdecimal";
            case LIST:
                return "customset";
            default:
                return "customvarchar";
        }
    }

}
