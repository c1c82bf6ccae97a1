/*
 * A lookup entity whose id the caller assigns rather than the database; the protected no-argument
 * constructor serves the persistence provider, and the public one sets id and name.
 */
package com.dortevia.fbdata.accounting;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A kind of accounting export (table accountingexporttype).
 */
@Entity
@Table(name = "accountingexporttype")
public class AccountingExportTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected AccountingExportTypeFpo() {
    }

    public AccountingExportTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
