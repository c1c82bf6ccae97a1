/*
 * Holds constant Hibernate settings, here the dialect class name, in a class that has no
 * instances.
 */
package com.evnt.eve.spring;

/**
 * Settings of the Hibernate persistence units.
 */
public final class PersistenceConfig {

    /**
     * The Hibernate dialect of the MySQL (MariaDB) databases.
     */
    public static final String MYSQL_DIALECT = "org.hibernate.dialect.MariaDB103Dialect";

    private PersistenceConfig() {
    }
}
