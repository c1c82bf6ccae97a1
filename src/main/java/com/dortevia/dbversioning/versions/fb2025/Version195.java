/*
 * Marks database version 195, paired with release 2025.9, with no update steps of its own.
 */
package com.dortevia.dbversioning.versions.fb2025;

import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 195, fbVersion = "2025.9")
public class Version195 extends UpdateVersion {
}
