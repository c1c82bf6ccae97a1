/*
 * Maps a row of the trackingdate table, holding a date value for a given tagId and partTrackingId
 * under an id the database generates.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

/**
 * A date tracking value of a tag (table trackingdate).
 */
@Entity
@Table(name = "trackingdate")
public class TrackingDateFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "tagId")
    private Integer tagId;

    @Column(name = "partTrackingId")
    private Integer partTrackingId;

    /**
     * Mapped as a timestamp, so both the date and the time of day are stored.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "info")
    private Date info;
}
