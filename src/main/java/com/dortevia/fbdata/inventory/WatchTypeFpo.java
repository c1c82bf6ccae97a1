/*
 * Maps a row of the watchtype table; unlike the fixed-id lookup entities, its id is generated by
 * the database on insert.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A kind of inventory watch (table watchtype).
 */
@Entity
@Table(name = "watchtype")
public class WatchTypeFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * No-argument constructor that the JPA provider needs to load rows.
     */
    protected WatchTypeFpo() {
    }

    public WatchTypeFpo(String name) {
        this.name = name;
    }
}
