/*
 * Marks database version 127 for release 2019.4 through its annotation; execute only calls the
 * inherited update and makes no changes of its own.
 */
package com.dortevia.dbversioning.versions.fb2019;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 127, fbVersion = "2019.4")
public class Version127 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
    }


}
