/*
 * Maps one objecttoobjecttype row whose id, name and description come only through the public
 * constructor. The protected one serves JPA.
 */
package com.dortevia.fbdata.misc;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A kind of link between two records (table objecttoobjecttype).
 */
@Entity
@Table(name = "objecttoobjecttype")
public class ObjectToObjectTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    protected ObjectToObjectTypeFpo() {
    }

    /**
     * The int id is boxed into the Integer field, so an object built here never has a null id.
     */
    public ObjectToObjectTypeFpo(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }
}
