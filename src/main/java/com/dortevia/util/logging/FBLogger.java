/*
 * Wraps log4j behind static methods: the level methods all write to the one logger named
 * com.dortevia, whatever class calls them, while getLogger hands out a logger named after a class.
 */
package com.dortevia.util.logging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Static logging front over log4j.
 */
public final class FBLogger {

    private static final Logger LOGGER = Logger.getLogger("com.dortevia");

    private FBLogger() {
    }

    public static Logger getLogger(Class<?> clazz) {
        return Logger.getLogger(clazz);
    }

    public static void turnOffLogging(String loggerName) {
        // log4j loggers inherit levels, so OFF here also silences child loggers that set no level
        // of their own.
        Logger.getLogger(loggerName).setLevel(Level.OFF);
    }

    public static void debug(String message) {
        LOGGER.debug(message);
    }

    public static void info(String message) {
        LOGGER.info(message);
    }

    public static void warn(String message) {
        LOGGER.warn(message);
    }

    public static void warn(String message, Throwable throwable) {
        LOGGER.warn(message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        LOGGER.error(message, throwable);
    }
}
