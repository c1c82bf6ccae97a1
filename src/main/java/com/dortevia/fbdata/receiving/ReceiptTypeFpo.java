/*
 * Maps one receipttype row with an id given by the caller, not generated.
 */
package com.dortevia.fbdata.receiving;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A receipt type (table receipttype).
 */
@Entity
@Table(name = "receipttype")
public class ReceiptTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA needs this constructor to instantiate rows it loads.
     */
    protected ReceiptTypeFpo() {
    }

    public ReceiptTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
