/*
 * Maps a row of the moitemstatus table; the id comes from the caller rather than the database.
 */
package com.dortevia.fbdata.manufacturing;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A manufacture order item status (table moitemstatus).
 */
@Entity
@Table(name = "moitemstatus")
public class ManufactureOrderItemStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * No-argument constructor that the JPA provider needs when it loads rows.
     */
    protected ManufactureOrderItemStatusFpo() {
    }

    public ManufactureOrderItemStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
