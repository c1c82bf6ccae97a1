/*
 * A lookup entity with a caller-assigned id, a name and a code; the protected constructor serves
 * the persistence provider.
 */
package com.dortevia.fbdata.accounts;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A country (table countryconst).
 */
@Entity
@Table(name = "countryconst")
public class CountryFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * The Java field is called code, but the column is abbreviation, so JPQL uses code and native
     * SQL uses abbreviation.
     */
    @Column(name = "abbreviation")
    private String code;

    protected CountryFpo() {
    }

    public CountryFpo(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }
}
