/*
 * Maps a row of the customerstatus table, whose id is not generated but copied, together with the
 * name, from a CustomerStatusConst value.
 */
package com.dortevia.fbdata.customer;

import com.dortevia.sdk.constants.accounts.CustomerStatusConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A customer status (table customerstatus).
 */
@Entity
@Table(name = "customerstatus")
public class CustomerStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected CustomerStatusFpo() {
    }

    /**
     * Seeds the row from the constant, so the stored id equals type.getId().
     */
    public CustomerStatusFpo(CustomerStatusConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
