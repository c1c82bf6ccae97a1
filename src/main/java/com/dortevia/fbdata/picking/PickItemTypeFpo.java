/*
 * Maps one pickitemtype row whose id the caller supplies, since no generator is declared.
 */
package com.dortevia.fbdata.picking;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A pick item type (table pickitemtype).
 */
@Entity
@Table(name = "pickitemtype")
public class PickItemTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * Required by JPA, which creates loaded instances without arguments.
     */
    protected PickItemTypeFpo() {
    }

    public PickItemTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
