/*
 * A JPA entity with a key the database generates on insert; each item points to its list through
 * customListId.
 */
package com.dortevia.fbdata.custom;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A value of a custom list (table customlistitem).
 */
@Entity
@Table(name = "customlistitem")
public class CustomListItemFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "customListId")
    private Integer customListId;

    @Column(name = "name")
    private String name;

    protected CustomListItemFpo() {
    }

    /**
     * customListId is a primitive int, so it needs the generated id of a list that has already
     * been persisted.
     */
    public CustomListItemFpo(int customListId, String name) {
        this.customListId = customListId;
        this.name = name;
    }
}
