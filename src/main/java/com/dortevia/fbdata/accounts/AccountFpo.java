/*
 * A JPA entity whose key the database generates on insert; only typeId is set by callers.
 */
package com.dortevia.fbdata.accounts;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * An account, the owner of addresses, of a customer, vendor or the company (table account).
 */
@Entity
@Table(name = "account")
public class AccountFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "typeId")
    private Integer typeId;

    /**
     * Returns null until the row is inserted and the generated key assigned, so read it after
     * persisting, for example to fill an address's accountId.
     */
    public Integer getId() {
        return id;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }
}
