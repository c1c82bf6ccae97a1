/*
 * Maps a row of the bomitemtype table, whose id is supplied by the caller rather than generated.
 */
package com.dortevia.fbdata.manufacturing;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of bill of materials item (table bomitemtype).
 */
@Entity
@Table(name = "bomitemtype")
public class BomItemTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected BomItemTypeFpo() {
    }

    /**
     * Sets the fixed id and its display name.
     */
    public BomItemTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
