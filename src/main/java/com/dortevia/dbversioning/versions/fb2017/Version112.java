/*
 * Calls only the inherited UpdateVersion.execute(), so database version 112 makes no schema or
 * data changes of its own.
 */
package com.dortevia.dbversioning.versions.fb2017;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 112, fbVersion = "2017.13")
public class Version112 extends UpdateVersion {

	@Override
	public void execute() throws DatabaseUpdateException {
		super.execute();
	}

 }
