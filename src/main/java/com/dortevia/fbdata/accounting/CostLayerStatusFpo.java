/*
 * A lookup entity whose key is set by the caller, not generated; the protected constructor serves
 * the persistence provider, and the public one sets id and name.
 */
package com.dortevia.fbdata.accounting;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A status of a cost layer (table costlayerstatus).
 */
@Entity
@Table(name = "costlayerstatus")
public class CostLayerStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected CostLayerStatusFpo() {
    }

    public CostLayerStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
