/*
 * Maps a row of the trackingdecimal table, holding a Quantity value for a given tagId and
 * partTrackingId under a generated id.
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
 * A decimal tracking value of a tag (table trackingdecimal).
 */
@Entity
@Table(name = "trackingdecimal")
public class TrackingDecimalFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "tagId")
    private Integer tagId;

    @Column(name = "partTrackingId")
    private Integer partTrackingId;

    /**
     * QuantityConverter turns the Quantity into the column value; with precision 28 and scale 9,
     * 19 digits are left before the point.
     */
    @Convert(converter = QuantityConverter.class)
    @Column(name = "info", precision = 28, scale = 9)
    private Quantity info;
}
