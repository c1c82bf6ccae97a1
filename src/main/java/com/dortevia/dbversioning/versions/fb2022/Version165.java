/*
 * Marks database version 165 with no changes beyond the inherited UpdateVersion execution.
 */
package com.dortevia.dbversioning.versions.fb2022;

import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 165, fbVersion = "2022.11")
public class Version165 extends UpdateVersion {}
