package com.dortevia.dbversioning.procedures;

import com.dortevia.dbversioning.DatabaseUpdateException;

import java.sql.Connection;

/**
 * Base for classes that install stored routines. Subclasses call super.createProcedure() or
 * super.dropProcedure() first, so an unset connection fails before any SQL is sent.
 */
public abstract class FishbowlProcedure {

    /**
     * Null until setConnection is called. Subclasses commit on this connection after each
     * statement.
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
     * Creates a procedure in the connected database.
     *
     * @throws DatabaseUpdateException Thrown when the connection is not set.
     */
    public void createProcedure() throws DatabaseUpdateException {
        if (getConnection() == null) {
            throw new DatabaseUpdateException("The database connection must be set.");
        }
    }

    /**
     * Drops a procedure in the connected database.
     *
     * @throws DatabaseUpdateException Thrown when the connection is not set.
     */
    public void dropProcedure() throws DatabaseUpdateException {
        if (getConnection() == null) {
            throw new DatabaseUpdateException("The database connection must be set.");
        }
    }
}
