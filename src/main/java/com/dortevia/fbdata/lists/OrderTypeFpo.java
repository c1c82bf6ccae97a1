/*
 * Maps a row of the ordertype table, whose id is supplied by the caller rather than generated.
 */
package com.dortevia.fbdata.lists;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of order (table ordertype).
 */
@Entity
@Table(name = "ordertype")
public class OrderTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected OrderTypeFpo() {
    }

    /**
     * Sets the fixed id and its display name.
     */
    public OrderTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
