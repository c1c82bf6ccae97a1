/*
 * Loads server.properties lazily into one static Properties object that every method shares. That
 * object is reached only through getProperties, from methods that hold the class lock, so all
 * threads see one copy. Defaults are returned, never stored, so saving writes only the keys read
 * from the file or set since.
 */
package com.evnt.util;

import com.dortevia.util.PropertyConst;
import com.dortevia.util.logging.FBLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * The server's settings, kept in the file server.properties in the working directory. A key that
 * the file does not set has the default of its PropertyConst entry. The file is read once, when
 * first asked; changes are kept in memory until saveProperties writes them back.
 */
public final class ServerProperties {

    static final Path PROPERTIES_FILE = Paths.get("server.properties");

    /**
     * Null until the first call; after that it is never replaced, even when the read failed.
     */
    private static Properties properties;

    private ServerProperties() {
    }

    public static boolean getPropertyBoolean(PropertyConst property) {
        // Not synchronized itself, but it calls the synchronized getProperty; any value but
        // "true", in any letter case, gives false.
        return Boolean.parseBoolean(getProperty(property));
    }

    public static synchronized String getProperty(PropertyConst property) {
        return getProperties().getProperty(property.getKey(), property.getDefaultValue());
    }

    /**
     * Sets the property to the value's text.
     */
    public static synchronized void setProperty(PropertyConst property, Object value) {
        // String.valueOf turns a number into its digits, e.g. 30 into "30", and a null value into
        // the text "null".
        getProperties().setProperty(property.getKey(), String.valueOf(value));
    }

    public static synchronized void removeProperty(PropertyConst property) {
        // The key's default applies again on the next read.
        getProperties().remove(property.getKey());
    }

    /**
     * Writes the properties back to server.properties; a failure is logged.
     */
    public static synchronized void saveProperties() {
        try (OutputStream out = Files.newOutputStream(PROPERTIES_FILE)) {
            getProperties().store(out, "Server settings");
        } catch (IOException e) {
            FBLogger.error("Unable to write " + PROPERTIES_FILE.toAbsolutePath(), e);
        }
    }

    private static Properties getProperties() {
        // Not synchronized, so it must be called only from the synchronized methods above.
        if (properties == null) {
            properties = new Properties();
            if (Files.isRegularFile(PROPERTIES_FILE)) {
                try (InputStream in = Files.newInputStream(PROPERTIES_FILE)) {
                    properties.load(in);
                } catch (IOException e) {
                    // A failed read leaves the object empty or only partly filled, and since it is
                    // no longer null, the read is not tried again.
                    FBLogger.error("Unable to read " + PROPERTIES_FILE.toAbsolutePath(), e);
                }
            }
        }
        return properties;
    }
}
