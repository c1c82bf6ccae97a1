/*
 * Maps one po row. It holds the order number, its status and location group ids, the remit and
 * ship-to addresses, a currency rate and custom fields. JPA reads and writes the private fields
 * directly.
 */
package com.dortevia.fbdata.purchasing;

import com.dortevia.fbdata.QuantityConverter;
import com.evnt.util.Quantity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

/**
 * A purchase order (table po).
 */
@Entity
@Table(name = "po")
public class PurchaseOrderFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * Lengths 25 and 90 shape these columns only when JPA generates the schema; JPA does not check
     * them on write.
     */
    @Column(name = "num", length = 25)
    private String num;

    @Column(name = "statusId")
    private Integer statusId;

    @Column(name = "locationGroupId")
    private Integer locationGroupId;

    @Column(name = "remitAddress", length = 90)
    private String remitAddress;

    @Column(name = "shipToAddress", length = 90)
    private String shipToAddress;

    /**
     * QuantityConverter stores the Quantity in a decimal column of 28 digits, 9 of them after the
     * point, which leaves up to 19 before it.
     */
    @Convert(converter = QuantityConverter.class)
    @Column(name = "currencyRate", precision = 28, scale = 9)
    private Quantity currencyRate;

    @Lob
    @Column(name = "customFields")
    private String customFields;
}
