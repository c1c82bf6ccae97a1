/*
 * Maps a row of shipstatus, a status with a name and an id chosen by the caller. The id is not
 * generated, so the constructor's value is the key.
 */
package com.dortevia.fbdata.shipping;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A shipment status (table shipstatus).
 */
@Entity
@Table(name = "shipstatus")
public class ShipStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected ShipStatusFpo() {
    }

    public ShipStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
