/*
 * Maps a row of the tag table. Setters cover the number, type, location and tracking encoding;
 * partId and both quantities have no setters here. The quantities pass through QuantityConverter
 * between the Quantity type and a column defined with precision 28 and scale 9.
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
 * A tag, which holds inventory or stands for a location (table tag).
 */
@Entity
@Table(name = "tag")
public class TagFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * A Long rather than an Integer, so the tag number can go past the int range.
     */
    @Column(name = "num")
    private Long num;

    @Column(name = "typeID")
    private Integer typeId;

    @Column(name = "locationID")
    private Integer locationId;

    @Column(name = "trackingEncoding")
    private String trackingEncoding;

    @Column(name = "partId")
    private Integer partId;

    /**
     * Precision 28 with scale 9 leaves 19 digits before the decimal point, so 1234.5, for example,
     * fits as 1234.500000000.
     */
    @Convert(converter = QuantityConverter.class)
    @Column(name = "qty", precision = 28, scale = 9)
    private Quantity qty;

    @Convert(converter = QuantityConverter.class)
    @Column(name = "qtyCommitted", precision = 28, scale = 9)
    private Quantity qtyCommitted;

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
