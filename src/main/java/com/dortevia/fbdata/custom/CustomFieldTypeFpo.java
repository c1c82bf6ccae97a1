/*
 * A lookup entity whose rows mirror CustomFieldTypeConst values, copying each constant's id, name
 * and description; the protected constructor serves the persistence provider.
 */
package com.dortevia.fbdata.custom;

import com.dortevia.sdk.constants.CustomFieldTypeConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of custom field (table customfieldtype).
 */
@Entity
@Table(name = "customfieldtype")
public class CustomFieldTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    protected CustomFieldTypeFpo() {
    }

    /**
     * A null type throws NullPointerException at its first getter call.
     */
    public CustomFieldTypeFpo(CustomFieldTypeConst type) {
        this.id = type.getId();
        this.name = type.getName();
        this.description = type.getDescription();
    }
}
