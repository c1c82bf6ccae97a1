/*
 * Declares database version 148 without overriding execute, so only inherited UpdateVersion
 * behavior runs.
 */
package com.dortevia.dbversioning.versions.fb2021;

import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

@DatabaseVersion(dbVersion = 148, fbVersion = "2021.8")
public class Version148 extends UpdateVersion {
}
