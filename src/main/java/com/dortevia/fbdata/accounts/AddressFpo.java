/*
 * A JPA entity built through setters only, with a key the database generates on insert; it has no
 * getters, so it is filled and persisted rather than read back field by field. Several Java names
 * differ from their columns, which matters when writing queries: JPQL uses the field names, while
 * native SQL uses the column names.
 */
package com.dortevia.fbdata.accounts;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * An address of an account (table address). The address's own label is kept in
 * addressName, the person it is for in name, and its street lines in address.
 */
@Entity
@Table(name = "address")
public class AddressFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * Holds the generated id of the owning account as a plain integer; it is not a mapped
     * relation, so nothing here checks that the account exists.
     */
    @Column(name = "accountID")
    private Integer accountId;

    @Column(name = "typeID")
    private Integer typeID;

    /**
     * setName writes this field, and so the addressName column, not the name column, which setAttn
     * fills.
     */
    @Column(name = "addressName")
    private String name;

    @Column(name = "name")
    private String attn;

    @Column(name = "address")
    private String street;

    @Column(name = "city")
    private String city;

    /**
     * stateId and countryId are plain integer ids, presumably of stateconst and countryconst rows,
     * with no mapped relation to enforce that.
     */
    @Column(name = "stateID")
    private Integer stateId;

    @Column(name = "zip")
    private String zip;

    @Column(name = "countryID")
    private Integer countryId;

    @Column(name = "defaultFlag")
    private Boolean defaultFlag;

    /**
     * The Java name drops the Flag suffix that the column carries, so setResidential writes
     * residentialFlag.
     */
    @Column(name = "residentialFlag")
    private Boolean residential;

    /**
     * All these setters take boxed values, so any column can be left null by not calling its
     * setter.
     */
    @Column(name = "locationGroupId")
    private Integer locationGroupId;

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setTypeID(Integer typeID) {
        this.typeID = typeID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAttn(String attn) {
        this.attn = attn;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setDefaultFlag(Boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setResidential(Boolean residential) {
        this.residential = residential;
    }

    public void setLocationGroupId(Integer locationGroupId) {
        this.locationGroupId = locationGroupId;
    }
}
