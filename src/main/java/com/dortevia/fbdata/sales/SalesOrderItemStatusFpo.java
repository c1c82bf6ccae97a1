/*
 * Maps rows of soitemstatus; its key is not generated, so a status is built with an id chosen by
 * the caller, while the protected constructor serves the persistence provider.
 */
package com.dortevia.fbdata.sales;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A sales order item status (table soitemstatus).
 */
@Entity
@Table(name = "soitemstatus")
public class SalesOrderItemStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected SalesOrderItemStatusFpo() {
    }

    public SalesOrderItemStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
