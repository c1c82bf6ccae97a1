/*
 * Maps rows of sostatus; each status is created with a caller-chosen id and name, since the key
 * has no generator and must not repeat an existing one.
 */
package com.dortevia.fbdata.sales;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A sales order status (table sostatus).
 */
@Entity
@Table(name = "sostatus")
public class SalesOrderStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected SalesOrderStatusFpo() {
    }

    public SalesOrderStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
