/*
 * A one-argument function whose apply may throw SQLException, usable as a lambda.
 */
package com.evnt.util.function;

import java.sql.SQLException;

@FunctionalInterface
public interface SQLExceptionalFunction<T, R> {

    R apply(T t) throws SQLException;
}
