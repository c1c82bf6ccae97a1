/*
 * Maps one responsibility row whose id is supplied by the caller, because no generator is
 * declared.
 */
package com.dortevia.fbdata.receiving;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Who is responsible for a receiving problem (table responsibility).
 */
@Entity
@Table(name = "responsibility")
public class ResponsibilityFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * No-argument constructor used by JPA when loading rows.
     */
    protected ResponsibilityFpo() {
    }

    public ResponsibilityFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
