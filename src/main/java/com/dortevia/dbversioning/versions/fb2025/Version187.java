/*
 * Marks database version 187, paired with release 2025.1, with an empty constructor and no update
 * steps of its own.
 */
package com.dortevia.dbversioning.versions.fb2025;

import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 187, fbVersion = "2025.1")
public class Version187 extends UpdateVersion {
	public Version187() {

	}
}
