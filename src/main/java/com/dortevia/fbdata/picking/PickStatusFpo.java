/*
 * Maps one pickstatus row with a caller-given id, as no generator is declared.
 */
package com.dortevia.fbdata.picking;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A pick status (table pickstatus).
 */
@Entity
@Table(name = "pickstatus")
public class PickStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * No-argument constructor for JPA to use when loading rows.
     */
    protected PickStatusFpo() {
    }

    public PickStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
