package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A tag, which holds inventory or stands for a location (table tag).
 */
@Entity
@Table(name = "tag")
public class TagFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "num")
    private Long num;

    @Column(name = "typeID")
    private Integer typeId;

    @Column(name = "locationID")
    private Integer locationId;

    @Column(name = "trackingEncoding")
    private String trackingEncoding;

    public void setNum(Long num) {
        this.num = num;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setTrackingEncoding(String trackingEncoding) {
        this.trackingEncoding = trackingEncoding;
    }
}
