/*
 * A checked exception with two constructors: one with a message only, one that also keeps the
 * underlying cause for chained stack traces.
 */
package com.dortevia.dbversioning;

/**
 * Raised when a database cannot be checked, updated or maintained.
 */
public class DatabaseUpdateException extends Exception {

    public DatabaseUpdateException(String message) {
        super(message);
    }

    public DatabaseUpdateException(String message, Throwable cause) {
        super(message, cause);
    }
}
