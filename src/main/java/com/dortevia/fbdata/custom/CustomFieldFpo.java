/*
 * A JPA entity with a key the database generates on insert, and with no constructors or accessors
 * of its own.
 */
package com.dortevia.fbdata.custom;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A custom field that the records of one table carry (table customfield).
 */
@Entity
@Table(name = "customfield")
public class CustomFieldFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * The lengths 41 and 256 size these columns when a schema is generated from these mappings.
     */
    @Column(name = "name", length = 41)
    private String name;

    @Column(name = "description", length = 256)
    private String description;

    @Column(name = "sortOrder")
    private Integer sortOrder;

    /**
     * tableId and customFieldTypeId are plain integer ids, not mapped relations.
     */
    @Column(name = "tableId")
    private Integer tableId;

    @Column(name = "customFieldTypeId")
    private Integer customFieldTypeId;

    /**
     * Boxed, so the column may hold null as well as true or false.
     */
    @Column(name = "required")
    private Boolean required;
}
