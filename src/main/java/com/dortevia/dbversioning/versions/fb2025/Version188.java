/*
 * Marks database version 188, paired with release 2025.2, with an empty constructor and no update
 * steps of its own.
 */
package com.dortevia.dbversioning.versions.fb2025;

import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 188, fbVersion = "2025.2")
public class Version188 extends UpdateVersion {
	public Version188() {

	}
}
