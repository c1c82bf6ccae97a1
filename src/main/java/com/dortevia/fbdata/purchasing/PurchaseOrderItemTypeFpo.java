/*
 * Maps one poitemtype row whose id and name are taken from a POItemTypeConst value.
 */
package com.dortevia.fbdata.purchasing;

import com.dortevia.sdk.constants.POItemTypeConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A purchase order item type (table poitemtype).
 */
@Entity
@Table(name = "poitemtype")
public class PurchaseOrderItemTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA needs this constructor for loading.
     */
    protected PurchaseOrderItemTypeFpo() {
    }

    /**
     * Passing null throws NullPointerException at the first getter call.
     */
    public PurchaseOrderItemTypeFpo(POItemTypeConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
