/*
 * Marks database version 172 for release 2023.5, adding no steps of its own.
 */
package com.dortevia.dbversioning.versions.fb2023;

import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 172, fbVersion = "2023.5")
public class Version172 extends UpdateVersion {
}
