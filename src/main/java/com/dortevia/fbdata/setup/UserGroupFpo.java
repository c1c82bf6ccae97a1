/*
 * Maps one row of the usergroup table to a JPA entity that holds only a name, with its id assigned
 * by the database on insert.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A group of users, which holds access rights (table usergroup).
 */
@Entity
@Table(name = "usergroup")
public class UserGroupFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * Left for the persistence provider, which creates instances this way when it reads rows.
     */
    protected UserGroupFpo() {
    }

    public UserGroupFpo(String name) {
        this.name = name;
    }
}
