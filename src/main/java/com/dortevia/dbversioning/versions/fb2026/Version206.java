/*
 * Marks database version 206 with no steps of its own, so only the inherited UpdateVersion execute
 * runs.
 */
package com.dortevia.dbversioning.versions.fb2026;

import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 206, fbVersion = "2026.9")
public class Version206 extends UpdateVersion
{
}
