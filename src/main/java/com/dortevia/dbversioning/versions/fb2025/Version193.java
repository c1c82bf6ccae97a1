/*
 * Adds a toBePrinted flag to pick and sets it from each pick's current status. An SQLException is
 * rethrown as a DatabaseUpdateException naming release 2025.7, version 193.
 */
package com.dortevia.dbversioning.versions.fb2025;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 193, fbVersion = "2025.7")
public class Version193 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            this.addToBePrintedToPick();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl "
                    + versionAnnotation.fbVersion() + ", version "
                    + versionAnnotation.dbVersion() + ".", e);
        }
    }
    
    private void addToBePrintedToPick() throws SQLException {
    	// The column check means the flag is set from statuses only in the pass that adds it, so
    	// later runs keep any values already stored.
    	if (!DatabaseUtil.checkTableColumnExists(getConnection(), "pick", "toBePrinted")) {
    		// DEFAULT TRUE gives every existing pick the value true until the update below runs.
    		DatabaseUtil.addTableColumn(getConnection(), "pick", "toBePrinted", "bit(1) NOT NULL DEFAULT TRUE AFTER statusId");
    		// Only picks in a status other than Entered are cleared. If no status is named
    		// Entered, the subquery yields NULL, no row matches and every pick stays true. More
    		// than one such status makes the subquery fail.
    		DatabaseUtil.executeUpdate(getConnection(), "UPDATE pick SET pick.toBePrinted = FALSE WHERE pick.statusId != (SELECT pickstatus.id FROM pickstatus WHERE pickstatus.name = 'Entered')");
    	}
    }
}
