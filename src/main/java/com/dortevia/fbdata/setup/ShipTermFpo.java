/*
 * Maps rows of shipterm; the id is not generated, so callers must call setId before persisting,
 * then set the name and read-only flag.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Shipping terms, who pays the freight (table shipterm).
 */
@Entity
@Table(name = "shipterm")
public class ShipTermFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * A Boolean, so it stays null unless set.
     */
    @Column(name = "readOnly")
    private Boolean readOnly;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }
}
