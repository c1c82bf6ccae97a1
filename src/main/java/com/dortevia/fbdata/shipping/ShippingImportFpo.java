/*
 * Maps a row of shippingimport, which carries a tracking number, a cost, a weight, a void marker
 * and a processed flag, tied to a ship carton by its id. Money and weight pass through the shared
 * converters into numeric columns with 28 digits, 9 of them after the point. The class has no
 * constructor or accessors of its own.
 */
package com.dortevia.fbdata.shipping;

import com.dortevia.fbdata.MoneyConverter;
import com.dortevia.fbdata.QuantityConverter;
import com.evnt.util.Money;
import com.evnt.util.Quantity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A carton's tracking data imported from a shipping program (table shippingimport).
 */
@Entity
@Table(name = "shippingimport")
public class ShippingImportFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "shipCartonId")
    private Integer shipCartonId;

    @Column(name = "trackingNum")
    private String trackingNum;

    /**
     * A one-character column mapped as a String, not as a Boolean.
     */
    @Column(name = "cartonVoid", length = 1)
    private String cartonVoid;

    @Convert(converter = MoneyConverter.class)
    @Column(name = "cartonCost", precision = 28, scale = 9)
    private Money cartonCost;

    @Convert(converter = QuantityConverter.class)
    @Column(name = "cartonWeight", precision = 28, scale = 9)
    private Quantity cartonWeight;

    /**
     * A Boolean, so an unset value stays null instead of becoming false.
     */
    @Column(name = "processed")
    private Boolean processed;
}
