/*
 * A lookup entity with a caller-assigned id and name; the protected constructor serves the
 * persistence provider, and the public one fills both.
 */
package com.dortevia.fbdata.accounting;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of posting (table posttype).
 */
@Entity
@Table(name = "posttype")
public class PostTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected PostTypeFpo() {
    }

    public PostTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
