/*
 * Maps one receipt row holding an order type id and a location group id as plain integer columns.
 * The id comes from the database on insert.
 */
package com.dortevia.fbdata.receiving;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A receipt of an order's items (table receipt).
 */
@Entity
@Table(name = "receipt")
public class ReceiptFpo {

    /**
     * Null until the entity has been inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "orderTypeId")
    private Integer orderTypeId;

    @Column(name = "locationGroupId")
    private Integer locationGroupId;
}
