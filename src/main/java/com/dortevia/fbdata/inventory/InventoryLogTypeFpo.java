/*
 * Maps a row of the inventorylogtype table; the id is supplied by the caller, not generated, so
 * each row is built with a fixed id, name and description.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A kind of inventory event (table inventorylogtype).
 */
@Entity
@Table(name = "inventorylogtype")
public class InventoryLogTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    /**
     * Required by the JPA provider to instantiate the rows it loads.
     */
    protected InventoryLogTypeFpo() {
    }

    public InventoryLogTypeFpo(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }
}
