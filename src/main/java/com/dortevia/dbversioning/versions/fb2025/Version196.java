/*
 * Marks database version 196, paired with release 2025.11, with no update steps of its own.
 */
package com.dortevia.dbversioning.versions.fb2025;

import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 196, fbVersion = "2025.11")
public class Version196 extends UpdateVersion {
}
