/*
 * Maps one kitdisplaytype row whose id and name are copied from a KitDisplayTypeConst value.
 */
package com.dortevia.fbdata.product;

import com.dortevia.sdk.constants.KitDisplayTypeConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * How a kit shows on an order (table kitdisplaytype).
 */
@Entity
@Table(name = "kitdisplaytype")
public class KitDisplayTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA needs this constructor for loading.
     */
    protected KitDisplayTypeFpo() {
    }

    /**
     * Passing null throws NullPointerException at type.getId().
     */
    public KitDisplayTypeFpo(KitDisplayTypeConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
