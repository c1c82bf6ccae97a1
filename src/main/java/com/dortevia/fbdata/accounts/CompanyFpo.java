/*
 * A JPA entity with a key the database generates on insert; the setters fill the account link,
 * default carrier, name and flags before persisting, and there are no getters.
 */
package com.dortevia.fbdata.accounts;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

/**
 * The company that owns the database (table company).
 */
@Entity
@Table(name = "company")
public class CompanyFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * accountId and defaultCarrier are plain integer ids rather than mapped relations, so nothing
     * here checks them against other tables.
     */
    @Column(name = "accountId")
    private Integer accountId;

    @Column(name = "defaultCarrier")
    private Integer defaultCarrier;

    @Column(name = "name")
    private String name;

    /**
     * Both flags are boxed, so a flag left unset is written as null rather than false.
     */
    @Column(name = "defaultFlag")
    private Boolean defaultFlag;

    @Column(name = "taxExempt")
    private Boolean taxExempt;

    /**
     * Mapped as a large text object; this class has no setter for it, so rows created through it
     * leave the column null.
     */
    @Lob
    @Column(name = "customFields")
    private String customFields;

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setDefaultCarrier(Integer defaultCarrier) {
        this.defaultCarrier = defaultCarrier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDefaultFlag(Boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setTaxExempt(Boolean taxExempt) {
        this.taxExempt = taxExempt;
    }
}
