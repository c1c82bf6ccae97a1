/*
 * Maps one uomtype row created from a name; its id comes from the database identity column on
 * insert.
 */
package com.dortevia.fbdata.misc;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A kind of unit of measure, e.g. length (table uomtype).
 */
@Entity
@Table(name = "uomtype")
public class UomTypeFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA needs a no-argument constructor to instantiate loaded rows.
     */
    protected UomTypeFpo() {
    }

    public UomTypeFpo(String name) {
        this.name = name;
    }
}
