/*
 * Maps a row of the xoitem table, linking to its xoId, a part, a type, a status and a unit of
 * measure. It holds the quantity to fulfil and the quantity fulfilled as Quantity values. The
 * fields have no accessors and are filled by the JPA provider.
 */
package com.dortevia.fbdata.inventory;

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
 * An item of a transfer order (table xoitem).
 */
@Entity
@Table(name = "xoitem")
public class XoItemFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "xoId")
    private Integer xoId;

    @Column(name = "partId")
    private Integer partId;

    @Column(name = "typeId")
    private Integer typeId;

    @Column(name = "statusId")
    private Integer statusId;

    @Column(name = "uomId")
    private Integer uomId;

    /**
     * Both quantities go through QuantityConverter into columns with precision 28 and scale 9, so
     * 2.5 is kept as 2.500000000.
     */
    @Convert(converter = QuantityConverter.class)
    @Column(name = "qtyToFulfill", precision = 28, scale = 9)
    private Quantity qtyToFulfill;

    @Convert(converter = QuantityConverter.class)
    @Column(name = "qtyFulfilled", precision = 28, scale = 9)
    private Quantity qtyFulfilled;
}
