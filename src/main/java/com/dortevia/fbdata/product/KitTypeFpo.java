/*
 * Maps one kittype row whose id and name are copied from a KitTypeConst value.
 */
package com.dortevia.fbdata.product;

import com.dortevia.sdk.constants.KitTypeConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of kit line (table kittype).
 */
@Entity
@Table(name = "kittype")
public class KitTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected KitTypeFpo() {
    }

    /**
     * A null type throws NullPointerException at type.getId().
     */
    public KitTypeFpo(KitTypeConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
