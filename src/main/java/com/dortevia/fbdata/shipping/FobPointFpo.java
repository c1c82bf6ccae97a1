/*
 * Maps a row of fobpoint to a JPA entity whose id is not generated: the caller picks it in the
 * constructor, together with the name.
 */
package com.dortevia.fbdata.shipping;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Where ownership of shipped goods passes (table fobpoint).
 */
@Entity
@Table(name = "fobpoint")
public class FobPointFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected FobPointFpo() {
    }

    public FobPointFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
