/*
 * Maps a row of shipcarton, one carton of a shipment, with the shipment, the order and the order
 * type held as plain integer ids. The money and quantity fields go through MoneyConverter and
 * QuantityConverter into numeric columns with 28 digits, 9 of them after the point. The class
 * declares no constructor or accessors, so the persistence provider fills and reads its fields.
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
 * A carton of a shipment (table shipcarton).
 */
@Entity
@Table(name = "shipcarton")
public class ShipCartonFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "shipId")
    private Integer shipId;

    @Column(name = "orderId")
    private Integer orderId;

    @Column(name = "orderTypeId")
    private Integer orderTypeId;

    @Column(name = "trackingNum")
    private String trackingNum;

    /**
     * Precision 28 and scale 9 describe the column for schema generation, while the converter
     * decides how a Money becomes the stored number.
     */
    @Convert(converter = MoneyConverter.class)
    @Column(name = "freightAmount", precision = 28, scale = 9)
    private Money freightAmount;

    @Convert(converter = QuantityConverter.class)
    @Column(name = "freightWeight", precision = 28, scale = 9)
    private Quantity freightWeight;

    /**
     * Text of at most 10 characters, as the column length declares.
     */
    @Column(name = "weightUom", length = 10)
    private String weightUom;

    /**
     * Stored through the same Money converter and 28,9 numeric column as freightAmount.
     */
    @Convert(converter = MoneyConverter.class)
    @Column(name = "insuredValue", precision = 28, scale = 9)
    private Money insuredValue;

    /**
     * len, width and height share the Quantity converter and the 28,9 numeric column used for the
     * weight.
     */
    @Convert(converter = QuantityConverter.class)
    @Column(name = "len", precision = 28, scale = 9)
    private Quantity len;

    @Convert(converter = QuantityConverter.class)
    @Column(name = "width", precision = 28, scale = 9)
    private Quantity width;

    @Convert(converter = QuantityConverter.class)
    @Column(name = "height", precision = 28, scale = 9)
    private Quantity height;
}
