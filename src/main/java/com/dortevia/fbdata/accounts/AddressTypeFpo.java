/*
 * A lookup entity whose rows mirror AddressTypeConst values: the public constructor copies a
 * constant's id and name, and the protected one serves the persistence provider.
 */
package com.dortevia.fbdata.accounts;

import com.dortevia.sdk.constants.accounts.AddressTypeConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A type of address (table addresstype).
 */
@Entity
@Table(name = "addresstype")
public class AddressTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected AddressTypeFpo() {
    }

    /**
     * A null type throws NullPointerException at the first getter call.
     */
    public AddressTypeFpo(AddressTypeConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
