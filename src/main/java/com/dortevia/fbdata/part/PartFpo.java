/*
 * Maps one part row. JPA fills the private fields directly, since the class has neither a
 * constructor with arguments nor setters.
 */
package com.dortevia.fbdata.part;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

/**
 * A part (table part).
 */
@Entity
@Table(name = "part")
public class PartFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * The lengths 70 and 252 size these columns only when JPA generates the schema; JPA does not
     * check them on write.
     */
    @Column(name = "num", length = 70)
    private String num;

    @Column(name = "description", length = 252)
    private String description;

    @Column(name = "typeId")
    private Integer typeId;

    @Column(name = "uomId")
    private Integer uomId;

    @Lob
    @Column(name = "customFields")
    private String customFields;
}
