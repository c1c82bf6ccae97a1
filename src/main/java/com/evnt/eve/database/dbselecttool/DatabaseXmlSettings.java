/*
 * Wraps the URL text of one entry from the old file, kept exactly as read and never parsed or
 * checked.
 */
package com.evnt.eve.database.dbselecttool;

/**
 * One database of the old {@code dbsettings.xml}: the Firebird URL it was opened with.
 */
public class DatabaseXmlSettings {

    private final String url;

    public DatabaseXmlSettings(String url) {
        this.url = url;
    }

    /**
     * The database's Firebird URL, e.g. {@code localhost/3050:/data/shop.fdb}.
     */
    public String getUrl() {
        return url;
    }
}
