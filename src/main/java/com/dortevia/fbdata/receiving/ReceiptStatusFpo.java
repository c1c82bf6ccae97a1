/*
 * Maps one receiptstatus row whose id the caller supplies, as nothing generates it.
 */
package com.dortevia.fbdata.receiving;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A receipt status (table receiptstatus).
 */
@Entity
@Table(name = "receiptstatus")
public class ReceiptStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * No-argument constructor required by JPA for loading.
     */
    protected ReceiptStatusFpo() {
    }

    public ReceiptStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
