/*
 * Maps a row of the carrier table. The public constructor sets the name, description and read-only
 * flag of a new carrier, and getId hands back the database-assigned id, which is the kind of
 * integer a CarrierServiceFpo takes as its carrierId.
 */
package com.dortevia.fbdata.shipping;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A carrier that ships orders (table carrier).
 */
@Entity
@Table(name = "carrier")
public class CarrierFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    @Column(name = "readOnly")
    private Boolean readOnly;

    protected CarrierFpo() {
    }

    public CarrierFpo(String name, String description, Boolean readOnly) {
        this.name = name;
        this.description = description;
        this.readOnly = readOnly;
    }

    /**
     * Returns null until the entity has been persisted and the identity column has filled it in.
     */
    public Integer getId() {
        return id;
    }
}
