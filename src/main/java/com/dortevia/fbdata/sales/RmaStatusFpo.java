/*
 * Maps rows of rmastatus; the id is not generated, so each status is created with an explicit id
 * that must not repeat an existing key.
 */
package com.dortevia.fbdata.sales;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * An RMA status (table rmastatus).
 */
@Entity
@Table(name = "rmastatus")
public class RmaStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected RmaStatusFpo() {
    }

    public RmaStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
