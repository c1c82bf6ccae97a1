/*
 * A lookup entity with a caller-assigned id and a name; the protected empty constructor serves the
 * persistence provider, and the public one fills both columns.
 */
package com.dortevia.fbdata.accounting;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of account in the chart of accounts (table asaccounttype).
 */
@Entity
@Table(name = "asaccounttype")
public class AsAccountTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected AsAccountTypeFpo() {
    }

    public AsAccountTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
