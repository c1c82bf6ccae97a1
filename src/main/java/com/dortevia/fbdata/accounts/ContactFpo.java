/*
 * A JPA entity with a key the database generates on insert and no accessors; addressId and typeId
 * are plain integer ids, not mapped relations.
 */
package com.dortevia.fbdata.accounts;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A contact of an address: a phone number, an email or a web address (table contact).
 */
@Entity
@Table(name = "contact")
public class ContactFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "addressId")
    private Integer addressId;

    @Column(name = "typeId")
    private Integer typeId;

    @Column(name = "defaultFlag")
    private Boolean defaultFlag;

    /**
     * The lengths 30 and 64 size the columns when a schema is generated from these mappings.
     */
    @Column(name = "contactName", length = 30)
    private String contactName;

    @Column(name = "datus", length = 64)
    private String datus;
}
