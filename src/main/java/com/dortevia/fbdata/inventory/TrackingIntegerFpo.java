/*
 * Maps a row of the trackinginteger table, holding an integer value for a given tagId and
 * partTrackingId under an id the database generates.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * An integer tracking value of a tag (table trackinginteger).
 */
@Entity
@Table(name = "trackinginteger")
public class TrackingIntegerFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "tagId")
    private Integer tagId;

    @Column(name = "partTrackingId")
    private Integer partTrackingId;

    /**
     * A wrapper Integer, so the value may be null.
     */
    @Column(name = "info")
    private Integer info;
}
