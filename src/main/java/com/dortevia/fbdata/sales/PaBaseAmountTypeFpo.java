/*
 * Maps rows of pabaseamounttype; new rows are made from a name alone and the database assigns the
 * id on insert.
 */
package com.dortevia.fbdata.sales;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * The amount a pricing rule adjusts (table pabaseamounttype).
 */
@Entity
@Table(name = "pabaseamounttype")
public class PaBaseAmountTypeFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA needs a no-argument constructor to load rows; protected limits its use to the package
     * and subclasses.
     */
    protected PaBaseAmountTypeFpo() {
    }

    public PaBaseAmountTypeFpo(String name) {
        this.name = name;
    }
}
