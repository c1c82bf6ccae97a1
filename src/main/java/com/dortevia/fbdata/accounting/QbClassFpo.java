/*
 * A JPA entity forming a tree through parentId, with a key the database generates on insert; the
 * setters fill name and parent before it is persisted, and there are no getters.
 */
package com.dortevia.fbdata.accounting;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * An accounting class; parent id 0 marks a top-level class (table qbclass).
 */
@Entity
@Table(name = "qbclass")
public class QbClassFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "parentId")
    private Integer parentId;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * parentId is a boxed Integer, so null can be stored as well as the 0 that marks a top-level
     * class.
     */
    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }
}
