/*
 * A lookup entity with a caller-assigned id and name; the protected constructor serves the
 * persistence provider, and the public one sets both.
 */
package com.dortevia.fbdata.accounting;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of tax rate (table taxratetype).
 */
@Entity
@Table(name = "taxratetype")
public class TaxRateTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected TaxRateTypeFpo() {
    }

    public TaxRateTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
