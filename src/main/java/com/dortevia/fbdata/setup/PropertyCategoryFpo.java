/*
 * Maps rows of propertycategory, a lookup built with a caller-chosen id and name; with no
 * generator, that id is the primary key and must be unique.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A group of settings (table propertycategory).
 */
@Entity
@Table(name = "propertycategory")
public class PropertyCategoryFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected PropertyCategoryFpo() {
    }

    public PropertyCategoryFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
