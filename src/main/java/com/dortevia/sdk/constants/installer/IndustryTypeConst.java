/*
 * Each industry wraps one IndustryDatabase built when the enum initializes; GENERAL has no images
 * script, so its getImagesFilePath always returns null.
 */
package com.dortevia.sdk.constants.installer;

/**
 * Industries the installer offers for a demo database, each with the scripts of its demo data.
 */
public enum IndustryTypeConst {
    GENERAL(new IndustryDatabase("/sql/demo/general", null));

    private final IndustryDatabase database;

    IndustryTypeConst(IndustryDatabase database) {
        this.database = database;
    }

    /**
     * The demo data scripts of this industry.
     */
    public IndustryDatabase getDatabase() {
        return database;
    }
}
