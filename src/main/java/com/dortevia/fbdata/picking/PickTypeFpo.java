/*
 * Maps one picktype row; the caller supplies its id because nothing generates it.
 */
package com.dortevia.fbdata.picking;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A pick type (table picktype).
 */
@Entity
@Table(name = "picktype")
public class PickTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA creates loaded instances through this constructor.
     */
    protected PickTypeFpo() {
    }

    public PickTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
