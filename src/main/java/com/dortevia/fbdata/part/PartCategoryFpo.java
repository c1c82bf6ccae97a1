/*
 * Maps one partcategory row filled through setters. No generator is declared, so setId must be
 * called before the row is persisted, or JPA refuses it.
 */
package com.dortevia.fbdata.part;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A category of parts (table partcategory).
 */
@Entity
@Table(name = "partcategory")
public class PartCategoryFpo {

    @Id
    private Integer id;

    /**
     * No length is given, so a generated schema uses the provider's default size.
     */
    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
