/*
 * A lookup entity whose id the caller assigns; the protected constructor serves the persistence
 * provider, and the public one sets id and name.
 */
package com.dortevia.fbdata.accounts;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of account (table accounttype).
 */
@Entity
@Table(name = "accounttype")
public class AccountTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected AccountTypeFpo() {
    }

    public AccountTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
