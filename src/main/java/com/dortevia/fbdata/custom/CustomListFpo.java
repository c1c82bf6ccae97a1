/*
 * A JPA entity whose key the database generates on insert; the public constructor sets only the
 * name and description.
 */
package com.dortevia.fbdata.custom;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A list of values that custom fields pick from (table customlist).
 */
@Entity
@Table(name = "customlist")
public class CustomListFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    protected CustomListFpo() {
    }

    /**
     * The id stays null until the list is persisted, so list items, which need this id, can only
     * be built after that.
     */
    public CustomListFpo(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
