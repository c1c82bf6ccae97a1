/*
 * Marks database version 171 for release 2023.4.1 and adds no steps of its own.
 */
package com.dortevia.dbversioning.versions.fb2023;

import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 171, fbVersion = "2023.4.1")
public class Version171 extends UpdateVersion {
}
