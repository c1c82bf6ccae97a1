/*
 * Maps one postatus row whose id and name come from a POStatusConst value.
 */
package com.dortevia.fbdata.purchasing;

import com.dortevia.sdk.constants.POStatusConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A purchase order status (table postatus).
 */
@Entity
@Table(name = "postatus")
public class PurchaseOrderStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA needs this constructor for loading.
     */
    protected PurchaseOrderStatusFpo() {
    }

    /**
     * A null type throws NullPointerException at type.getId().
     */
    public PurchaseOrderStatusFpo(POStatusConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
