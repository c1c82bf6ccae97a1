/*
 * Maps rows of rmaitemtype, a lookup keyed by ids the caller passes in, since the key is not
 * generated; the protected constructor is for the persistence provider.
 */
package com.dortevia.fbdata.sales;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * An RMA item type (table rmaitemtype).
 */
@Entity
@Table(name = "rmaitemtype")
public class RmaItemTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected RmaItemTypeFpo() {
    }

    public RmaItemTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
