/*
 * Base for view definitions: a caller sets a JDBC Connection, then createView or dropView runs SQL
 * built from each subclass's getViewSql and getViewName on it.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.DatabaseUpdateException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class FishbowlView {
    private Connection connection;
    /**
     * Stored and returned as set; createView and dropView do not read it.
     */
    private int version;

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    protected Connection getConnection() {
        return connection;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Throws DatabaseUpdateException at once when setConnection has not been called. Otherwise it
     * executes getViewSql as one statement and closes the Statement through try-with-resources.
     * Any SQLException is rethrown wrapped with the view name.
     */
    public void createView() throws DatabaseUpdateException {
        if (getConnection() == null) {
            throw new DatabaseUpdateException("The database connection must be set.");
        }

        try (Statement stmt = getConnection().createStatement(
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY
        )
        ) {
            stmt.executeUpdate(getViewSql());
        } catch (SQLException ex) {
            throw new DatabaseUpdateException("Unable to create view: " + getViewName(), ex);
        }
    }

    /**
     * Uses the same connection check and wrapping as createView, but issues DROP VIEW with
     * getViewName, so that name must match the view the SQL created.
     */
    public void dropView() throws DatabaseUpdateException {
        if (getConnection() == null) {
            throw new DatabaseUpdateException("The database connection must be set.");
        }

        try (Statement stmt = getConnection().createStatement(
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            stmt.executeUpdate("DROP VIEW " + getViewName());
        } catch (SQLException ex) {
            throw new DatabaseUpdateException("Unable to create view: " + getViewName(), ex);
        }
    }

    public abstract String getViewName();

    public abstract String getViewSql();
}
