/*
 * Database version 161, whose execute override only calls the inherited UpdateVersion execution
 * and adds no changes of its own.
 */
package com.dortevia.dbversioning.versions.fb2022;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 161, fbVersion = "2022.7")
public class Version161 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
    }
}
