/*
 * Maps one integratedappstatus row created from a name alone. Unlike the status tables keyed by
 * caller-given ids, its id comes from the database identity column when the row is inserted.
 */
package com.dortevia.fbdata.misc;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A status of an integrated application (table integratedappstatus).
 */
@Entity
@Table(name = "integratedappstatus")
public class IntegratedAppStatusFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA needs this no-argument constructor to instantiate rows it loads.
     */
    protected IntegratedAppStatusFpo() {
    }

    public IntegratedAppStatusFpo(String name) {
        this.name = name;
    }
}
