/*
 * Maps a row of the bomautocreatetype table with an id chosen by the caller rather than generated.
 */
package com.dortevia.fbdata.manufacturing;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * When a bill of materials creates its work orders (table bomautocreatetype).
 */
@Entity
@Table(name = "bomautocreatetype")
public class BomAutoCreateTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * No-argument constructor that the JPA provider needs to instantiate loaded rows.
     */
    protected BomAutoCreateTypeFpo() {
    }

    public BomAutoCreateTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
