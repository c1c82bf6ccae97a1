/*
 * Maps one pickitemstatus row with an id given by the caller rather than generated.
 */
package com.dortevia.fbdata.picking;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A pick item status (table pickitemstatus).
 */
@Entity
@Table(name = "pickitemstatus")
public class PickItemStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * No-argument constructor used by JPA when it loads rows.
     */
    protected PickItemStatusFpo() {
    }

    public PickItemStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
