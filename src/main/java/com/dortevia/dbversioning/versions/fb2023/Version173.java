/*
 * Marks database version 173 for release 2023.6, adding no steps of its own.
 */
package com.dortevia.dbversioning.versions.fb2023;

import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 173, fbVersion = "2023.6")
public class Version173 extends UpdateVersion {
}
