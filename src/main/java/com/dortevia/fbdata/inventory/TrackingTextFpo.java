/*
 * Maps a row of the trackingtext table, holding a text value for a given tagId and partTrackingId
 * under a generated id.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A text tracking value of a tag (table trackingtext).
 */
@Entity
@Table(name = "trackingtext")
public class TrackingTextFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "tagId")
    private Integer tagId;

    @Column(name = "partTrackingId")
    private Integer partTrackingId;

    /**
     * The length of 256 applies to schema generation; this class does not truncate longer strings.
     */
    @Column(name = "info", length = 256)
    private String info;
}
