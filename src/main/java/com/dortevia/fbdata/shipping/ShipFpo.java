/*
 * Maps a row of the ship table, one shipment. Its order, status, carrier and carrier service are
 * held as plain integer ids instead of entity relations, and the class declares no constructor or
 * accessors of its own.
 */
package com.dortevia.fbdata.shipping;

import jakarta.persistence.Column;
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
 * A shipment (table ship).
 */
@Entity
@Table(name = "ship")
public class ShipFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * At most 35 characters, as the column length declares for schema generation.
     */
    @Column(name = "num", length = 35)
    private String num;

    @Column(name = "soId")
    private Integer soId;

    @Column(name = "orderTypeId")
    private Integer orderTypeId;

    @Column(name = "statusId")
    private Integer statusId;

    @Column(name = "carrierId")
    private Integer carrierId;

    @Column(name = "carrierServiceId")
    private Integer carrierServiceId;

    @Column(name = "cartonCount")
    private Integer cartonCount;

    /**
     * Bounded to 250 characters, unlike note and customFields.
     */
    @Column(name = "contact", length = 250)
    private String contact;

    @Lob
    @Column(name = "note")
    private String note;

    /**
     * TIMESTAMP keeps both the date and the time of day of the java.util.Date when it is stored.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateLastModified")
    private Date dateLastModified;

    @Lob
    @Column(name = "customFields")
    private String customFields;
}
