/*
 * Maps a row of the parttrackingtype table, whose id is supplied by the caller rather than
 * generated.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of part tracking value (table parttrackingtype).
 */
@Entity
@Table(name = "parttrackingtype")
public class PartTrackingTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected PartTrackingTypeFpo() {
    }

    /**
     * The int id is boxed into the Integer field.
     */
    public PartTrackingTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
