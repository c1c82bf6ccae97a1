/*
 * Holds one database's connection details, and loads or saves the whole list as numbered keys
 * (db0.host, db1.host and so on) plus a count key. Loading decrypts each stored password into
 * cleanPassword. Saving calls getPassword, which encrypts the password again under a new nonce, so
 * the file text changes on every save even when nothing else has.
 */
package com.evnt.eve.database;

import com.evnt.security.Encryptor;
import com.dortevia.util.logging.FBLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;

/**
 * Connection settings of one database. The password is kept plain here and handed out encrypted
 * by getPassword; the list of known databases is kept in dbsettings.properties in the working
 * directory, its passwords encrypted.
 */
public class DatabaseSettings {

    private static final String SETTINGS_FILE = "dbsettings.properties";

    private String type;
    private String host;
    private int port;
    private String dbName;
    private String username;
    /**
     * Plain text, or null when the file had no password or one that Encryptor could not read;
     * MySqlConnectionBuilder gives this form to the driver.
     */
    private String cleanPassword;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The password, encrypted with Encryptor.
     */
    public String getPassword() {
        // Each call draws a fresh nonce, so two calls give different text for the same password; a
        // null password stays null.
        return Encryptor.getInstance().encrypt(cleanPassword);
    }

    public String getCleanPassword() {
        return cleanPassword;
    }

    public void setCleanPassword(String cleanPassword) {
        this.cleanPassword = cleanPassword;
    }

    /**
     * Reads dbsettings.properties; an absent or unreadable file gives an empty set.
     */
    public static Set<DatabaseSettings> loadDatabaseSettingsList() {
        Set<DatabaseSettings> settingsList = new HashSet<>();
        Path file = Paths.get(SETTINGS_FILE);
        if (!Files.exists(file)) {
            return settingsList;
        }
        Properties properties = new Properties();
        try (InputStream in = Files.newInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            FBLogger.error("Unable to read " + SETTINGS_FILE, e);
            return settingsList;
        }
        // A missing count means no entries. A count or port that is not a whole number throws
        // NumberFormatException, which is not caught here.
        int count = Integer.parseInt(properties.getProperty("count", "0"));
        for (int i = 0; i < count; i++) {
            String prefix = "db" + i + ".";
            DatabaseSettings settings = new DatabaseSettings();
            settings.setType(properties.getProperty(prefix + "type"));
            settings.setHost(properties.getProperty(prefix + "host"));
            settings.setPort(Integer.parseInt(properties.getProperty(prefix + "port", "0")));
            settings.setDbName(properties.getProperty(prefix + "dbName"));
            settings.setUsername(properties.getProperty(prefix + "username"));
            // A missing or unreadable password becomes null, because decrypt returns null instead
            // of throwing.
            settings.setCleanPassword(Encryptor.getInstance().decrypt(properties.getProperty(prefix + "password")));
            // Two entries that agree on type, host, port and database name collapse into one, and
            // the one read first is kept.
            settingsList.add(settings);
        }
        return settingsList;
    }

    /**
     * Writes the whole list to dbsettings.properties.
     *
     * @return false when the file cannot be written
     */
    public static boolean saveDatabaseSettingsList(Set<DatabaseSettings> settingsList) {
        Properties properties = new Properties();
        int i = 0;
        for (DatabaseSettings settings : settingsList) {
            // Indexes follow the set's iteration order, which HashSet does not fix, so an entry
            // may move to another index between saves.
            String prefix = "db" + i++ + ".";
            properties.setProperty(prefix + "type", Objects.toString(settings.getType(), ""));
            properties.setProperty(prefix + "host", Objects.toString(settings.getHost(), ""));
            properties.setProperty(prefix + "port", String.valueOf(settings.getPort()));
            properties.setProperty(prefix + "dbName", Objects.toString(settings.getDbName(), ""));
            properties.setProperty(prefix + "username", Objects.toString(settings.getUsername(), ""));
            // A null password is written with no text, and loading reads that back as null.
            properties.setProperty(prefix + "password", Objects.toString(settings.getPassword(), ""));
        }
        // Written after the loop, so it equals the number of entries actually written; the file is
        // then overwritten whole, and entries not in the given set are gone from it.
        properties.setProperty("count", String.valueOf(i));
        try (OutputStream out = Files.newOutputStream(Paths.get(SETTINGS_FILE))) {
            properties.store(out, "Database settings");
            return true;
        } catch (IOException e) {
            FBLogger.error("Unable to write " + SETTINGS_FILE, e);
            return false;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DatabaseSettings that = (DatabaseSettings) o;
        // Username and password are left out, so settings that differ only in their login are
        // equal, and a set keeps just one of them.
        return port == that.port && Objects.equals(type, that.type) && Objects.equals(host, that.host)
                && Objects.equals(dbName, that.dbName);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals. If those fields change on an object already in a
        // HashSet, it stays under its old hash, where contains and remove no longer find it.
        return Objects.hash(type, host, port, dbName);
    }
}
