/*
 * Marks database version 118 for release 2018.6; execute runs only the inherited step and adds no
 * schema or data changes of its own.
 */
package com.dortevia.dbversioning.versions.fb2018;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 118, fbVersion = "2018.6")
public class Version118 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
    }
}
