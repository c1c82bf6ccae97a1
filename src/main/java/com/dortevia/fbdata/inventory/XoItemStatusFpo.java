/*
 * Maps a row of the xoitemstatus table, whose id is supplied by the caller rather than generated.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A transfer order item status (table xoitemstatus).
 */
@Entity
@Table(name = "xoitemstatus")
public class XoItemStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected XoItemStatusFpo() {
    }

    /**
     * Sets both the fixed id and the name shown for it.
     */
    public XoItemStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
