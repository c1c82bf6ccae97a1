/*
 * Maps one poitemstatus row whose id and name are copied from a POItemStatusConst value.
 */
package com.dortevia.fbdata.purchasing;

import com.dortevia.sdk.constants.POItemStatusConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A purchase order item status (table poitemstatus).
 */
@Entity
@Table(name = "poitemstatus")
public class PurchaseOrderItemStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA needs this no-argument constructor to instantiate loaded rows.
     */
    protected PurchaseOrderItemStatusFpo() {
    }

    /**
     * A null type throws NullPointerException at type.getId().
     */
    public PurchaseOrderItemStatusFpo(POItemStatusConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
