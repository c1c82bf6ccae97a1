/*
 * A consumer whose accept may throw SQLException, usable as a lambda.
 */
package com.evnt.util.function;

import java.sql.SQLException;

@FunctionalInterface
public interface SQLExceptionalConsumer<T> {

    void accept(T t) throws SQLException;
}
