/*
 * Maps a row of the issuablestatus table; its id and name are not generated but taken from an
 * IssuableStatusConst value.
 */
package com.dortevia.fbdata.customer;

import com.dortevia.sdk.constants.customer.IssuableStatusConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * When a customer's orders may be issued (table issuablestatus).
 */
@Entity
@Table(name = "issuablestatus")
public class IssuableStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected IssuableStatusFpo() {
    }

    /**
     * Builds the row from the constant, so the stored id equals type.getId(); the protected
     * constructor above serves the JPA provider.
     */
    public IssuableStatusFpo(IssuableStatusConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
