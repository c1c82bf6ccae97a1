/*
 * Marks database version 186 for release 2024.12 and adds no steps beyond the inherited execute.
 */
package com.dortevia.dbversioning.versions.fb2024;

import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 186, fbVersion = "2024.12")
public class Version186 extends UpdateVersion {

}
