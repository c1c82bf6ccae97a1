/*
 * Maps one producttree row built through setters. Nodes link through parentId, a plain integer
 * column, so JPA neither loads the parent nor checks that it exists. The database assigns the id
 * on insert.
 */
package com.dortevia.fbdata.product;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A node of the product tree; parent id 0 marks the root (table producttree).
 */
@Entity
@Table(name = "producttree")
public class ProductTreeFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    /**
     * Holds another producttree row's id; that row needs its database-assigned id first, so a
     * parent must be persisted before its children.
     */
    @Column(name = "parentId")
    private Integer parentId;

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Takes an Integer, so null can be stored here as well as 0; the two are different values in
     * the column.
     */
    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }
}
