/*
 * Maps one woitem row, holding the ids of its work order, part, type and unit as plain integer
 * columns. It also holds the target and used quantities, which QuantityConverter maps to decimal
 * columns. JPA reads and writes the private fields directly, because @Id sits on a field.
 */
package com.dortevia.fbdata.manufacturing;

import com.dortevia.fbdata.QuantityConverter;
import com.evnt.util.Quantity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * An item of a work order (table woitem).
 */
@Entity
@Table(name = "woitem")
public class WoItemFpo {

    /**
     * Left null on a new object; the database's identity column supplies it on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "woId")
    private Integer woId;

    @Column(name = "partId")
    private Integer partId;

    @Column(name = "typeId")
    private Integer typeId;

    @Column(name = "uomId")
    private Integer uomId;

    /**
     * Precision 28 and scale 9 leave 19 digits before the point and 9 after, for example 12.5
     * stored as 12.500000000; like length, they shape the column only when JPA generates the
     * schema.
     */
    @Convert(converter = QuantityConverter.class)
    @Column(name = "qtyTarget", precision = 28, scale = 9)
    private Quantity qtyTarget;

    @Convert(converter = QuantityConverter.class)
    @Column(name = "qtyUsed", precision = 28, scale = 9)
    private Quantity qtyUsed;
}
