/*
 * Maps rows of paymentterms; terms are created with the implicit constructor and filled through
 * setters, with the id assigned by the database on insert.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Payment terms (table paymentterms).
 */
@Entity
@Table(name = "paymentterms")
public class PaymentTermsFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * Holds a payment terms type id as a plain integer; no relationship is declared, so it is not
     * checked against paymenttermstype here.
     */
    @Column(name = "typeId")
    private Integer typeId;

    @Column(name = "name")
    private String name;

    /**
     * netDays is an Integer, so it stays null when never set.
     */
    @Column(name = "netDays")
    private Integer netDays;

    @Column(name = "defaultTerm")
    private Boolean defaultTerm;

    @Column(name = "readOnly")
    private Boolean readOnly;

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetDays(Integer netDays) {
        this.netDays = netDays;
    }

    public void setDefaultTerm(Boolean defaultTerm) {
        this.defaultTerm = defaultTerm;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }
}
