/*
 * Maps a row of the trackinginfosn table, which holds only a generated id and a serial number
 * string declared 256 characters long.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A serial number of a tracking entry (table trackinginfosn).
 */
@Entity
@Table(name = "trackinginfosn")
public class TrackingInfoSnFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "serialNum", length = 256)
    private String serialNum;
}
