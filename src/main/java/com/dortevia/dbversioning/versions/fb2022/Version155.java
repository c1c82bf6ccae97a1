/*
 * Marks database version 155 with no changes beyond the inherited UpdateVersion execution.
 */
package com.dortevia.dbversioning.versions.fb2022;

import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 155, fbVersion = "2022.2.1")
public class Version155 extends UpdateVersion {}
