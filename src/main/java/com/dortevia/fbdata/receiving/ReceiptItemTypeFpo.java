/*
 * Maps one receiptitemtype row with a caller-given id rather than a generated one.
 */
package com.dortevia.fbdata.receiving;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A receipt item type (table receiptitemtype).
 */
@Entity
@Table(name = "receiptitemtype")
public class ReceiptItemTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA creates loaded instances through this constructor.
     */
    protected ReceiptItemTypeFpo() {
    }

    public ReceiptItemTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
