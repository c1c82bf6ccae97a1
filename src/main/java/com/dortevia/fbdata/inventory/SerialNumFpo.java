/*
 * Maps a row of the serialnum table, tying a serial number string to a serialId and a
 * partTrackingId under a generated id.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A serial number of a serialized unit (table serialnum).
 */
@Entity
@Table(name = "serialnum")
public class SerialNumFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "serialId")
    private Integer serialId;

    @Column(name = "partTrackingId")
    private Integer partTrackingId;

    /**
     * The length of 256 shapes the generated schema; the class does not check string length
     * itself.
     */
    @Column(name = "serialNum", length = 256)
    private String serialNum;
}
