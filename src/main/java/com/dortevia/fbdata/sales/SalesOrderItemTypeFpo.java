/*
 * Maps rows of soitemtype, a lookup whose ids are supplied to the public constructor rather than
 * generated; the int argument is boxed into the Integer key.
 */
package com.dortevia.fbdata.sales;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A sales order item type (table soitemtype).
 */
@Entity
@Table(name = "soitemtype")
public class SalesOrderItemTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected SalesOrderItemTypeFpo() {
    }

    public SalesOrderItemTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
