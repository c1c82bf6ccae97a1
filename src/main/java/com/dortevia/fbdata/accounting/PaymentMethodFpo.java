/*
 * A JPA entity for a row whose id the caller assigns; typeId holds its payment type's id as a
 * plain integer, not as a mapped relation, so nothing here checks that the type exists.
 */
package com.dortevia.fbdata.accounting;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A way of paying, of one payment type (table paymentmethod).
 */
@Entity
@Table(name = "paymentmethod")
public class PaymentMethodFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "typeId")
    private Integer typeId;

    @Column(name = "activeFlag")
    private Boolean activeFlag;

    @Column(name = "readOnly")
    private Boolean readOnly;

    protected PaymentMethodFpo() {
    }

    /**
     * typeId is a primitive int, so a method cannot be built without a type, while both flags are
     * boxed and may be left null.
     */
    public PaymentMethodFpo(int id, String name, int typeId, Boolean activeFlag, Boolean readOnly) {
        this.id = id;
        this.name = name;
        this.typeId = typeId;
        this.activeFlag = activeFlag;
        this.readOnly = readOnly;
    }
}
