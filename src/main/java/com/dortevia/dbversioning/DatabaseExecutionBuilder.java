/*
 * Holds a SQL string and an ordered list of bind values, then prepares, binds and runs it on the
 * given Connection. Values bind to positions 1, 2, ... in the order they were added. Each execute
 * call prepares and closes its own statement, so the same builder can be run again with the same
 * values.
 */
package com.dortevia.dbversioning;

import com.evnt.util.function.SQLExceptionalFunction;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLType;
import java.util.ArrayList;
import java.util.List;

public class DatabaseExecutionBuilder {
    private final Connection connection;
    private final String query;
    private final List<Parameter> parameters;

    public DatabaseExecutionBuilder(Connection connection, String query) {
        this.connection = connection;
        this.query = query;

        parameters = new ArrayList<>();
    }

    /**
     * Adds an untyped value, which setObject binds using the driver's default mapping for its Java
     * type.
     */
    public DatabaseExecutionBuilder withParameter(Object parameter) {
        parameters.add(new Parameter(parameter, null));
        return this;
    }

    public DatabaseExecutionBuilder withParameter(Object parameter, SQLType parameterType) {
        parameters.add(new Parameter(parameter, parameterType));
        return this;
    }

    /**
     * Each element is added untyped, in list order, after any values added earlier.
     */
    public DatabaseExecutionBuilder withParameters(List<?> parameters) {
        for (Object parameter : parameters) {
            withParameter(parameter);
        }

        return this;
    }

    public int executeUpdate() throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement(query)) {
            setParameters(statement);
            return statement.executeUpdate();
        }
    }

    /**
     * Returns one mapped element per row, in result order. The mapper is called with the cursor
     * already on the row and must not advance it.
     */
    public <T> List<T> executeQuery(SQLExceptionalFunction<ResultSet, T> mapper) throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement(query)) {
            setParameters(statement);

            try (ResultSet resultSet = statement.executeQuery()) {
                List<T> results = new ArrayList<>();
                while (resultSet.next()) {
                    results.add(mapper.apply(resultSet));
                }

                return results;
            }
        }
    }

    private void setParameters(PreparedStatement statement) throws SQLException {
        // JDBC parameter indexes start at 1.
        int i = 1;
        for (Parameter parameter : parameters) {
            if (parameter.type() == null) {
                statement.setObject(i++, parameter.value());
            } else {
                // The SQLType is passed as its vendor type number, which the three-argument
                // setObject expects.
                statement.setObject(i++, parameter.value(), parameter.type().getVendorTypeNumber());
            }
        }
    }

    private static class Parameter {
        Object value;
        SQLType type;

        public Parameter(Object value, SQLType type) {
            this.value = value;
            this.type = type;
        }

        public Object value() {
            return value;
        }

        public SQLType type() {
            return type;
        }
    }
}
