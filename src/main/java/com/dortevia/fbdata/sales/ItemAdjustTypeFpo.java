/*
 * Maps rows of itemadjusttype, a lookup whose key is not generated, so the public constructor
 * takes the id, and the protected no-argument one serves the persistence provider, which needs it
 * to load rows.
 */
package com.dortevia.fbdata.sales;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * How an item adjustment is given (table itemadjusttype).
 */
@Entity
@Table(name = "itemadjusttype")
public class ItemAdjustTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected ItemAdjustTypeFpo() {
    }

    public ItemAdjustTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
