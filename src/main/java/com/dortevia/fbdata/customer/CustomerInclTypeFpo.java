/*
 * Maps a row of the customerincltype table, which holds only a name beside an id the database
 * generates.
 */
package com.dortevia.fbdata.customer;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Which customers a pricing rule covers (table customerincltype).
 */
@Entity
@Table(name = "customerincltype")
public class CustomerInclTypeFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * No-argument constructor that the JPA provider needs to build instances when it loads rows.
     */
    protected CustomerInclTypeFpo() {
    }

    /**
     * The id stays null until the row is inserted and the database fills it in.
     */
    public CustomerInclTypeFpo(String name) {
        this.name = name;
    }
}
