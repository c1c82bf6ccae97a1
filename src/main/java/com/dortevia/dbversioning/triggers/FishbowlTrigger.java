package com.dortevia.dbversioning.triggers;

import com.dortevia.dbversioning.DatabaseUpdateException;

import java.sql.Connection;

/**
 * Base for classes that install triggers. Subclasses call super.createTrigger() or
 * super.dropTrigger() first, so an unset connection fails before any SQL is sent.
 */
public abstract class FishbowlTrigger {

    /**
     * Null until setConnection is called. Subclasses commit on this connection after their drop
     * statements.
     */
    private Connection connection;

    /**
     * Sets the database connection.
     *
     * @param connection The database connection.
     */
    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    /**
     * Gets the current database connection.
     *
     * @return The database connection.
     */
    protected Connection getConnection() {
        return this.connection;
    }

    /**
     * Creates a trigger in the connected database.
     *
     * @throws DatabaseUpdateException Thrown when the connection is not set.
     */
    public void createTrigger() throws DatabaseUpdateException {
        if (getConnection() == null) {
            throw new DatabaseUpdateException("The database connection must be set.");
        }
    }

    /**
     * Drops a trigger in the connected database.
     *
     * @throws DatabaseUpdateException Thrown when the connection is not set.
     */
    public void dropTrigger() throws DatabaseUpdateException {
        if (getConnection() == null) {
            throw new DatabaseUpdateException("The database connection must be set.");
        }
    }
}
