/*
 * Maps a row of the tagtype table, whose id is given by the caller rather than generated.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of tag (table tagtype).
 */
@Entity
@Table(name = "tagtype")
public class TagTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected TagTypeFpo() {
    }

    public TagTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
