/*
 * Maps rows of patype; a new kind is made from its name, and the id stays null until the database
 * assigns it when the row is inserted.
 */
package com.dortevia.fbdata.sales;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A kind of pricing rule adjustment (table patype).
 */
@Entity
@Table(name = "patype")
public class PaTypeFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    protected PaTypeFpo() {
    }

    public PaTypeFpo(String name) {
        this.name = name;
    }
}
