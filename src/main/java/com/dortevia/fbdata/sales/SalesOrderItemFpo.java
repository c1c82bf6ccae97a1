/*
 * Maps rows of soitem, one line tied to its order by soId and to a product by productId, with no
 * declared relationships, so loading an item loads neither. Nothing in the class writes its
 * fields.
 */
package com.dortevia.fbdata.sales;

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
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

/**
 * An item of a sales order (table soitem).
 */
@Entity
@Table(name = "soitem")
public class SalesOrderItemFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "soId")
    private Integer soId;

    @Column(name = "productId")
    private Integer productId;

    @Column(name = "typeId")
    private Integer typeId;

    @Column(name = "statusId")
    private Integer statusId;

    @Column(name = "uomId")
    private Integer uomId;

    /**
     * Quantities go through QuantityConverter at precision 28 and scale 9, up to 19 whole digits
     * and 9 decimals.
     */
    @Convert(converter = QuantityConverter.class)
    @Column(name = "qtyToFulfill", precision = 28, scale = 9)
    private Quantity qtyToFulfill;

    @Convert(converter = QuantityConverter.class)
    @Column(name = "qtyFulfilled", precision = 28, scale = 9)
    private Quantity qtyFulfilled;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateScheduledFulfillment")
    private Date dateScheduledFulfillment;

    /**
     * Unlike the quantity columns, taxRate is a plain Double with no converter.
     */
    @Column(name = "taxRate")
    private Double taxRate;

    /**
     * Note text is a large object, not limited like the length-bounded columns.
     */
    @Lob
    @Column(name = "note")
    private String note;

    @Column(name = "priceLocked")
    private Boolean priceLocked;

    @Lob
    @Column(name = "customFields")
    private String customFields;
}
