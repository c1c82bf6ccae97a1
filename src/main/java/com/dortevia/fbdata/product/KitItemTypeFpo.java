/*
 * Maps one kititemtype row whose id and name come from a KitItemTypeConst value.
 */
package com.dortevia.fbdata.product;

import com.dortevia.sdk.constants.KitItemTypeConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of kit item (table kititemtype).
 */
@Entity
@Table(name = "kititemtype")
public class KitItemTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA needs this constructor for loading.
     */
    protected KitItemTypeFpo() {
    }

    /**
     * A null type throws NullPointerException at the first getter call.
     */
    public KitItemTypeFpo(KitItemTypeConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
