/*
 * Maps rows of sotype, a lookup with caller-supplied ids; the protected no-argument constructor
 * lets the persistence provider load rows.
 */
package com.dortevia.fbdata.sales;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A sales order type (table sotype).
 */
@Entity
@Table(name = "sotype")
public class SalesOrderTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected SalesOrderTypeFpo() {
    }

    public SalesOrderTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
