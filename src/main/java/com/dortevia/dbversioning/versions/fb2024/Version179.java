/*
 * Marks database version 179 for release 2024.5 and adds no steps beyond those inherited.
 */
package com.dortevia.dbversioning.versions.fb2024;

import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 179, fbVersion = "2024.5")
public class Version179 extends UpdateVersion {

}
