/*
 * Maps a row of the tiinventorylog table, pairing an inventoryLogId and a partTrackingId with a
 * tracking value. The value can be held in four kinds of column: text, timestamp, decimal quantity
 * and integer. With no methods declared, the JPA provider fills the fields when rows load.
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
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

/**
 * The tracking value of an inventory log entry (table tiinventorylog).
 */
@Entity
@Table(name = "tiinventorylog")
public class TiInventoryLogFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "inventoryLogId")
    private Integer inventoryLogId;

    @Column(name = "partTrackingId")
    private Integer partTrackingId;

    @Column(name = "info", length = 256)
    private String info;

    /**
     * The timestamp mapping keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "infoDate")
    private Date infoDate;

    /**
     * Converted to a Quantity through QuantityConverter; the column is defined with 9 decimal
     * places.
     */
    @Convert(converter = QuantityConverter.class)
    @Column(name = "infoDouble", precision = 28, scale = 9)
    private Quantity infoDouble;

    @Column(name = "infoInteger")
    private Integer infoInteger;
}
