/*
 * Maps rows of roundtype; a rounding way is created from its name, and the database fills in the
 * id on insert, leaving it null before then.
 */
package com.dortevia.fbdata.sales;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A way of rounding a price (table roundtype).
 */
@Entity
@Table(name = "roundtype")
public class RoundTypeFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    protected RoundTypeFpo() {
    }

    public RoundTypeFpo(String name) {
        this.name = name;
    }
}
