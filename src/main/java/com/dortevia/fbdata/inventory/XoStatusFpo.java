/*
 * Maps a row of the xostatus table, whose id is supplied by the caller rather than generated.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A transfer order status (table xostatus).
 */
@Entity
@Table(name = "xostatus")
public class XoStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected XoStatusFpo() {
    }

    /**
     * Sets the fixed id and its display name.
     */
    public XoStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
