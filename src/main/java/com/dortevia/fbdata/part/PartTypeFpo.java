/*
 * Maps one parttype row whose id and name are taken from a PartTypeConst value.
 */
package com.dortevia.fbdata.part;

import com.dortevia.sdk.constants.PartTypeConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A part type (table parttype).
 */
@Entity
@Table(name = "parttype")
public class PartTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected PartTypeFpo() {
    }

    /**
     * A null type throws NullPointerException at type.getId().
     */
    public PartTypeFpo(PartTypeConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
