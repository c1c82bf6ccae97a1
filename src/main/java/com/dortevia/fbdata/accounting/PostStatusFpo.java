/*
 * A lookup entity with an id set by the caller and a name; the protected constructor serves the
 * persistence provider, and the public one sets both.
 */
package com.dortevia.fbdata.accounting;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A status of a posting (table poststatus).
 */
@Entity
@Table(name = "poststatus")
public class PostStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected PostStatusFpo() {
    }

    public PostStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
