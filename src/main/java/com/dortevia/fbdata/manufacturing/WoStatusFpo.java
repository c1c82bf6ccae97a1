/*
 * Maps one wostatus row whose id the caller supplies, because no generator is declared.
 */
package com.dortevia.fbdata.manufacturing;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A work order status (table wostatus).
 */
@Entity
@Table(name = "wostatus")
public class WoStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA needs a no-argument constructor to create instances when it loads rows.
     */
    protected WoStatusFpo() {
    }

    public WoStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
