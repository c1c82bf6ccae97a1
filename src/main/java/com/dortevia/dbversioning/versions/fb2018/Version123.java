/*
 * Upgrades the database to version 123 by moving per-item BOM instructions into a new
 * BomInstructionItem table, turning the typeId columns of BOM and MO records into list custom
 * fields, and adding one system property. execute runs the steps in a fixed order over the
 * connection from getConnection, and some steps depend on earlier ones: the instruction table must
 * exist before data is migrated, and type values must be copied before the typeId columns are
 * dropped. Most steps first check for an existing table, column or property, so work already done
 * is skipped on a rerun.
 */
package com.dortevia.dbversioning.versions.fb2018;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.dbversioning.versions.fb2018.objects.InstructionData;
import com.dortevia.sdk.constants.CustomFieldTypeConst;
import com.dortevia.sdk.constants.RecordTypeConst;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

@DatabaseVersion(dbVersion = 123, fbVersion = "2018.12")
public class Version123 extends UpdateVersion {
	/**
	 * Id of the CustomList named 'BOM Type', looked up once and shared by the BOM and MO passes of
	 * migrateTypeField; stays 0 when no such list is found.
	 */
	private int customListId;

	@Override
	public void execute() throws DatabaseUpdateException {
		// The base update runs first; any SQLException from the steps below is logged and rethrown
		// as a DatabaseUpdateException whose message carries the versions from the DatabaseVersion
		// annotation.
		super.execute();
		try {
			addMoModuleOption();
			addBomInstructionItemTable();
			// Must follow addBomInstructionItemTable, since migrateInstructionData throws when the
			// target table is missing.
			migrateInstructionData();
			fixScheduledTasks();
			bomTypeToCustomField();
			// Must follow bomTypeToCustomField, which still reads typeId to copy each record's
			// type name.
			dropTypeFields();

			removeUnusedColumns();
		} catch (SQLException e) {
			FBLogger.error(e.getMessage(), e);
			final DatabaseVersion dbVersion = getClass().getAnnotation(DatabaseVersion.class);
			throw new DatabaseUpdateException("Unable to update database to Fishbowl " + dbVersion.fbVersion() + ", version " + dbVersion.dbVersion() + ".", e);
		}

	}

	private void removeUnusedColumns() throws SQLException {
		DatabaseUtil.dropTableColumn(getConnection(), "MOItem", "instructionUrl");
	}

	/**
	 * Copies each BomItem that has an instruction note, URL or image into one BomInstructionItem
	 * row, points its image at that row, then drops the old BomItem columns. Returns early once
	 * instructionNote is gone, so a rerun does nothing.
	 */
	private void migrateInstructionData() throws SQLException {
		if (!DatabaseUtil.checkTableExists(getConnection(), "BomInstructionItem")) {
			throw new SQLException("BomInstructionItem table not found!");
		}

		if (!DatabaseUtil.checkTableColumnExists(getConnection(), "BomItem", "instructionNote")) {
			return;
		}

		List<InstructionData> dataList = new ArrayList<>();
		try (Statement statement = getConnection().createStatement()) {
			final String query = "SELECT BomItem.bomId, BomItem.description, BomItem.instructionNote, BomItem.instructionUrl, Image.id\n" + "FROM BomItem\n"
					+ "LEFT JOIN Image ON Image.recordId = BomItem.id AND Image.tableName LIKE 'bomitem'\n" + "WHERE BomItem.instructionNote <> '' OR BomItem.instructionUrl <> '' OR Image.id IS NOT NULL\n"
					+ "ORDER BY BomItem.bomId, BomItem.sortIdInstruct\n";
			try (ResultSet resultSet = statement.executeQuery(query)) {
				while (resultSet.next()) {
					// Image.id is NULL for rows without an image, and getInt turns that into 0,
					// which the image pass below treats as no image.
					dataList.add(new InstructionData(resultSet.getInt(1), resultSet.getString(2), resultSet.getString(3), resultSet.getString(4), resultSet.getInt(5)));
				}
			}
		}

		final String insert = "INSERT INTO BomInstructionItem (`bomId`, `name`, `details`, `url`, `sortOrder`) VALUES (?, ?, ?, ?, ?)";
		try (PreparedStatement statement = getConnection().prepareStatement(insert, Statement.RETURN_GENERATED_KEYS)) {
			// Sort order restarts at 1 for each BOM and relies on the query's ORDER BY bomId; rows
			// for BOMs 7, 7, 9 get 1, 2, 1.
			int oldBomId = 0;
			int sortOrder = 1;

			for (InstructionData instructionData : dataList) {
				final int bomId = instructionData.getBomId();
				if (oldBomId != bomId) {
					oldBomId = bomId;
					sortOrder = 1;
				} else {
					sortOrder++;
				}

				statement.setInt(1, bomId);
				statement.setString(2, instructionData.getName());
				statement.setString(3, instructionData.getDetails());
				statement.setString(4, instructionData.getUrl());
				statement.setInt(5, sortOrder);

				statement.executeUpdate();
				// The generated id is kept so the image pass can point at the new row.
				instructionData.setInstructionId(getInsertedId(statement));
			}
		}

		try (Statement statement = getConnection().createStatement()) {
			for (InstructionData instructionData : dataList) {
				if (instructionData.getImageId() == 0) {
					continue;
				}

				// Moves the image from the old bomitem record to its new instruction row by
				// changing both recordId and tableName.
				final String update = "UPDATE Image SET recordId = " + instructionData.getInstructionId() + ", tableName = 'bominstructionitem' WHERE id = " + instructionData.getImageId();
				statement.executeUpdate(update);
			}
		}
		
		DatabaseUtil.dropTableColumn(getConnection(), "BomItem", "instructionNote");
		DatabaseUtil.dropTableColumn(getConnection(), "BomItem", "instructionUrl");
		DatabaseUtil.dropTableColumn(getConnection(), "BomItem", "sortIdInstruct");
	}

	/**
	 * Returns the first generated key of the last executed insert; throwing when there is none
	 * aborts the whole update through execute.
	 */
	private long getInsertedId(PreparedStatement statement) throws SQLException {
		try (final ResultSet generatedKeys = statement.getGeneratedKeys()) {
			if (generatedKeys.next()) {
				return generatedKeys.getLong(1);
			}
		}

		throw new SQLException("Error migrating instruction data.");
	}

	private void dropTypeFields() throws SQLException {
		DatabaseUtil.dropTableColumn(getConnection(), "mo", "typeId");
		DatabaseUtil.dropTableColumn(getConnection(), "bom", "typeId");
		DatabaseUtil.dropTableColumn(getConnection(), "wo", "typeId");
	}

	private void bomTypeToCustomField() throws SQLException {
		migrateTypeField(RecordTypeConst.BOM);
		migrateTypeField(RecordTypeConst.MO);
	}

	/**
	 * Adds a list custom field named with the first free "Type" variant on the table of tableType,
	 * then stores each record's type name as that field's value. Skipped when the table has no
	 * typeId column.
	 */
	private void migrateTypeField(RecordTypeConst tableType) throws SQLException {
		if (!DatabaseUtil.checkTableColumnExists(getConnection(), tableType.getTableName(), "typeId")) {
			return;
		}

		try (Statement statement = getConnection().createStatement()) {

			// Create a new list custom field and copy the type names of the records into it

			int cfSortOrder = 0;
			try (final ResultSet resultSet = statement.executeQuery("SELECT MAX(sortOrder) FROM customField WHERE tableId = " + tableType.getId())) {
				if (resultSet.next()) {
					// The new field goes after the table's existing fields: a max of 4 gives 5;
					// with no fields MAX is NULL, getInt gives 0, so 1.
					cfSortOrder = resultSet.getInt(1) + 1;
				}
			}
			if (customListId == 0) {
				// this might exist if moving both bom and mo
				try (final ResultSet resultSet = statement.executeQuery("SELECT id FROM CustomList WHERE name LIKE 'BOM Type'")) {
					if (resultSet.next()) {
						// When no list has that name, customListId stays 0 and the field below is
						// created with listId 0.
						customListId = resultSet.getInt(1);
					}
				}
			}
			String cfName = "Type";
			int nameNumber = 0;
			// Tries "Type", then "Type (1)", "Type (2)" and so on. nameIsFree is set when the name
			// is not yet used on this table.
			while (true) {
				if (nameNumber != 0) {
					cfName = "Type (" + nameNumber + ")";
				}

				boolean nameIsFree = false;
				try (final ResultSet resultSet = statement.executeQuery("SELECT COUNT(*) count FROM customField WHERE name='" + cfName + "' AND tableId=" + tableType.getId())) {
					if (resultSet.next()) {
						if (resultSet.getInt(1) == 0) {
							nameIsFree = true;
						}
					}
				}

				if (nameIsFree) {
					break;
				}
				// With "Type" and "Type (1)" both taken on this table, the loop settles on "Type
				// (2)".
				nameNumber++;
			}

			final int newFieldTypeId = CustomFieldTypeConst.LIST.getId();
			final String createCf = "INSERT INTO customField (accessRight, activeFlag, customFieldTypeId, description, listId, name, required, sortOrder, tableId)" + " VALUES ("
					+ "0, 1, " + newFieldTypeId + ", 'Bom Type', " + customListId + ", '" + cfName + "', 0, " + cfSortOrder + ", " + tableType.getId() + ")";
			statement.executeUpdate(createCf, Statement.RETURN_GENERATED_KEYS);
			try (final ResultSet generatedKeys = statement.getGeneratedKeys()) {
				if (generatedKeys.next()) {
					// The inner join copies a value only for records whose typeId matches a
					// CustomListItem; the value stored is the item's name, not its id.
					final String copyFields = " INSERT INTO customSet (customFieldId, info, recordId) \n" + "SELECT " + generatedKeys.getInt(1) + ", CustomListItem.name, " + tableType.getTableName()
							+ ".id\n" + "FROM " + tableType.getTableName() + " \nINNER JOIN CustomListItem ON customListItem.id = " + tableType.getTableName() + ".typeId \n";

					statement.execute(copyFields);
				}
			}
		}

	}

	private void fixScheduledTasks() throws SQLException {
		try (Statement statement = getConnection().createStatement()) {
			// Sets fixed action type ids on two schedules matched by name; schedules with other
			// names are left as they are.
			statement.executeUpdate("UPDATE FbSchedule SET actionTypeId=90 WHERE name='Part Cost History Snapshot'");
			statement.executeUpdate("UPDATE FbSchedule SET actionTypeId=100 WHERE name='Expire Sales Orders'");
		}
	}

	/**
	 * Creates the instruction table, with a foreign key to bom, and its audit table keyed by id
	 * and REV; skipped when the table exists. Both are committed on the shared connection before
	 * the data migration uses them.
	 */
	private void addBomInstructionItemTable() throws SQLException {
		if (DatabaseUtil.checkTableExists(getConnection(), "BomInstructionItem")) {
			return;
		}

		final String tableQuery = "CREATE TABLE `bominstructionitem` (\n" + "  `id` bigint(20) NOT NULL AUTO_INCREMENT,\n" + "  `bomId` int(11) NOT NULL,\n"
				+ "  `description` varchar(256) DEFAULT NULL,\n" + "  `details` longtext,\n" + "  `name` varchar(256) NOT NULL,\n" + "  `sortOrder` int(11) NOT NULL,\n"
				+ "  `url` varchar(256) DEFAULT NULL,\n" + "  PRIMARY KEY (`id`),\n" + "  KEY `FK4ni6d872qf6pn3vkg70wf6gis` (`bomId`),\n"
				+ "  CONSTRAINT `FK4ni6d872qf6pn3vkg70wf6gis` FOREIGN KEY (`bomId`) REFERENCES `bom` (`id`)\n" + ") ENGINE=InnoDB DEFAULT CHARSET=utf8\n";

		final String auditQuery = "CREATE TABLE `bominstructionitem_aud` (\n" + "  `id` bigint(20) NOT NULL,\n" + "  `REV` bigint(20) NOT NULL,\n" + "  `REVTYPE` tinyint(4) DEFAULT NULL,\n"
				+ "  `bomId` int(11) DEFAULT NULL,\n" + "  `description` varchar(256) DEFAULT NULL,\n" + "  `details` longtext,\n" + "  `name` varchar(256) DEFAULT NULL,\n"
				+ "  `sortOrder` int(11) DEFAULT NULL,\n" + "  `url` varchar(256) DEFAULT NULL,\n" + "  PRIMARY KEY (`id`,`REV`),\n" + "  KEY `FK1vo0pg9iigivovt1gse06bjv` (`REV`),\n"
				+ "  CONSTRAINT `FK1vo0pg9iigivovt1gse06bjv` FOREIGN KEY (`REV`) REFERENCES `revinfo` (`id`)\n" + ") ENGINE=InnoDB DEFAULT CHARSET=utf8\n";

		try (Statement statement = getConnection().createStatement()) {
			statement.executeUpdate(tableQuery);
			statement.executeUpdate(auditQuery);

			getConnection().commit();
		}
	}

	private void addMoModuleOption() throws SQLException {
		// Inserts the MO_USE_MULTI_FG_STEP property, readable and writable, with value 'false'
		// only when it is not yet stored, so a rerun does not add it twice.
		final String useFgStep = DatabaseUtil.getSystemPropertyConst(getConnection(), SystemPropertyConst.MO_USE_MULTI_FG_STEP);
		if (useFgStep == null) {
			try (Statement statement = getConnection().createStatement()) {
				statement.executeUpdate("INSERT INTO SysProperties (dateLastModified, sysKey, sysValue, writeAllowed, readAllowed) VALUES "
						+ "(current_timestamp, '" + SystemPropertyConst.MO_USE_MULTI_FG_STEP.getName() + "', 'false', 1, 1)");
			}
		}
	}

}
