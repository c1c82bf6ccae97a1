/*
 * A JPA entity with a key the database generates on insert, filled through setters before
 * persisting and with no getters.
 */
package com.dortevia.fbdata.accounts;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A state or province of a country (table stateconst).
 */
@Entity
@Table(name = "stateconst")
public class StateFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * Holds the owning country's id as a plain integer, not a mapped relation, so nothing here
     * checks that the country exists.
     */
    @Column(name = "countryID")
    private Integer countryID;

    @Column(name = "code")
    private String code;

    @Column(name = "name")
    private String name;

    public void setCountryID(Integer countryID) {
        this.countryID = countryID;
    }

    /**
     * The short code and the full name are separate columns, both plain strings with no length
     * limit set here.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
