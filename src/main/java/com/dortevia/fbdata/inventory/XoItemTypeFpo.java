/*
 * Maps a row of the xoitemtype table; the caller sets the id rather than the database.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A transfer order item type (table xoitemtype).
 */
@Entity
@Table(name = "xoitemtype")
public class XoItemTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected XoItemTypeFpo() {
    }

    /**
     * Sets both the fixed id and the name shown for it.
     */
    public XoItemTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
