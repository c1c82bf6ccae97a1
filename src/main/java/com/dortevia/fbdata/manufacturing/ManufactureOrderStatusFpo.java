/*
 * Maps a row of the mostatus table, whose id is supplied by the caller rather than generated.
 */
package com.dortevia.fbdata.manufacturing;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A manufacture order status (table mostatus).
 */
@Entity
@Table(name = "mostatus")
public class ManufactureOrderStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected ManufactureOrderStatusFpo() {
    }

    /**
     * Sets the fixed id and its display name.
     */
    public ManufactureOrderStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
