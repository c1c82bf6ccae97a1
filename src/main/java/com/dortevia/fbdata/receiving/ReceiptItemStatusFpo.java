/*
 * Maps one receiptitemstatus row whose id the caller supplies, since no generator is declared.
 */
package com.dortevia.fbdata.receiving;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A receipt item status (table receiptitemstatus).
 */
@Entity
@Table(name = "receiptitemstatus")
public class ReceiptItemStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA needs this no-argument constructor when it loads rows.
     */
    protected ReceiptItemStatusFpo() {
    }

    public ReceiptItemStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
