/*
 * Maps rows of paymenttermstype by copying a PaymentTermsTypeConst's id and name; because the key
 * is not generated, the constant's id is the row's primary key.
 */
package com.dortevia.fbdata.setup;

import com.dortevia.sdk.constants.PaymentTermsTypeConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of payment terms (table paymenttermstype).
 */
@Entity
@Table(name = "paymenttermstype")
public class PaymentTermsTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected PaymentTermsTypeFpo() {
    }

    public PaymentTermsTypeFpo(PaymentTermsTypeConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
