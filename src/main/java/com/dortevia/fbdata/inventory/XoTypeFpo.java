/*
 * Maps a row of the xotype table; the caller sets the id rather than the database.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A transfer order type (table xotype).
 */
@Entity
@Table(name = "xotype")
public class XoTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected XoTypeFpo() {
    }

    /**
     * Sets the fixed id and its display name.
     */
    public XoTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
