/*
 * Converts the database's charset and collation to utf8mb4, records the changed fields in a file,
 * then changes guiproperties.properties to longtext. The conversion runs first. An SQLException or
 * DatabaseUpdateException from either step is logged and rewrapped with release 2023.11 and
 * version 177, so the column change is skipped when the conversion fails.
 */
package com.dortevia.dbversioning.versions.fb2023;

import com.dortevia.dbversioning.CharsetCollationUpdater;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Creates:
 * <ul>
 *     <li>Converts charset and collation to utf8mb4 and writes the changed fields to a file</li>
 *     <li>Change guiproperties.properties to be a longtext type</li>
 * </ul>
 */
@DatabaseVersion(dbVersion = 177, fbVersion = "2023.11")
public class Version177 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            convertToUtf8mb4();
            modifyGuiPropertiesToLongText();

        } catch (SQLException | DatabaseUpdateException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() +
                    ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }


    private void convertToUtf8mb4() throws SQLException, DatabaseUpdateException {
        CharsetCollationUpdater updater = new CharsetCollationUpdater(getConnection());
        updater.convertToUtf8mb4();
        // Writing the file is the only step whose failure is tolerated: an IOException is logged
        // and the update goes on to the column change, because the conversion has already run.
        try {
            updater.writeChangedFieldsToFile();
        } catch (IOException e) {
            FBLogger.error(e.getMessage(), e);
        }
    }

    /**
     * changes the 'properties' field in the 'guiproperties' table to a longtext type
     */
    private void modifyGuiPropertiesToLongText() throws SQLException {
        String table = "guiproperties";
        String column = "properties";
        String newType = "longtext";
        // The same name is passed as both the old and the new name, so only the type changes, to
        // longtext.
        DatabaseUtil.changeTableColumnName(getConnection(), table, column, column, newType);
    }
}
