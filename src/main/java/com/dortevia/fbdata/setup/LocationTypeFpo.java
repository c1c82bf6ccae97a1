/*
 * Maps rows of locationtype, copying id and name from a LocationTypeConst so a row matches its
 * constant; the key is not generated, so the constant's id becomes the primary key.
 */
package com.dortevia.fbdata.setup;

import com.dortevia.sdk.constants.LocationTypeConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A location type (table locationtype).
 */
@Entity
@Table(name = "locationtype")
public class LocationTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected LocationTypeFpo() {
    }

    public LocationTypeFpo(LocationTypeConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
