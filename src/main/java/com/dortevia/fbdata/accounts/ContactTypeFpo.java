/*
 * A lookup entity whose rows mirror AddressInformationTypeConst: the public constructor copies a
 * constant's id and name, and the protected one serves the persistence provider.
 */
package com.dortevia.fbdata.accounts;

import com.dortevia.sdk.constants.accounts.AddressInformationTypeConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A kind of contact information (table contacttype).
 */
@Entity
@Table(name = "contacttype")
public class ContactTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected ContactTypeFpo() {
    }

    /**
     * A null type throws NullPointerException at its first getter call.
     */
    public ContactTypeFpo(AddressInformationTypeConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
