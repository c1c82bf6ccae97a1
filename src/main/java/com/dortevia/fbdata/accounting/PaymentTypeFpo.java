/*
 * A lookup entity with a caller-assigned id and a name; the protected constructor exists for the
 * persistence provider, and the public one sets both fields.
 */
package com.dortevia.fbdata.accounting;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of payment (table paymenttype).
 */
@Entity
@Table(name = "paymenttype")
public class PaymentTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected PaymentTypeFpo() {
    }

    public PaymentTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
