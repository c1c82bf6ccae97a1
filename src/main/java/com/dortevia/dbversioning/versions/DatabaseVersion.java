/*
 * Runtime-visible class annotation that tags an update script with its integer database version
 * and release version string.
 */
package com.dortevia.dbversioning.versions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DatabaseVersion {
    int dbVersion();

    String fbVersion();
}
