/*
 * Maps rows of locationgroup; a group is made with the implicit public constructor, named through
 * setName and linked by qbClassId, a plain integer with no declared relationship.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A group of locations (table locationgroup).
 */
@Entity
@Table(name = "locationgroup")
public class LocationGroupFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "qbClassId")
    private Integer qbClassId;

    public void setName(String name) {
        this.name = name;
    }

    public void setQbClassId(Integer qbClassId) {
        this.qbClassId = qbClassId;
    }
}
