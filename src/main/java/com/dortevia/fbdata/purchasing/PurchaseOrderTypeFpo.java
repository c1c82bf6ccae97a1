/*
 * Maps one potype row whose id and name are copied from a POTypeConst value.
 */
package com.dortevia.fbdata.purchasing;

import com.dortevia.sdk.constants.POTypeConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A purchase order type (table potype).
 */
@Entity
@Table(name = "potype")
public class PurchaseOrderTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected PurchaseOrderTypeFpo() {
    }

    /**
     * A null type throws NullPointerException at type.getId().
     */
    public PurchaseOrderTypeFpo(POTypeConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
