/*
 * Maps rows of the so table, holding an order's number, its status, customer, location group and
 * carrier as plain integer ids with no declared relationships, the ship-to address, contact
 * details and currency rate. Nothing in the class writes its fields, so values come from rows the
 * persistence provider loads.
 */
package com.dortevia.fbdata.sales;

import com.dortevia.fbdata.QuantityConverter;
import com.evnt.util.Quantity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

/**
 * A sales order (table so).
 */
@Entity
@Table(name = "so")
public class SalesOrderFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * Column lengths such as 25 here are schema metadata for generated tables; JPA does not check
     * them before writing.
     */
    @Column(name = "num", length = 25)
    private String num;

    @Column(name = "statusId")
    private Integer statusId;

    @Column(name = "customerId")
    private Integer customerId;

    @Column(name = "customerContact", length = 30)
    private String customerContact;

    @Column(name = "customerPO", length = 25)
    private String customerPO;

    @Column(name = "locationGroupId")
    private Integer locationGroupId;

    @Column(name = "carrierId")
    private Integer carrierId;

    @Column(name = "shipToName", length = 41)
    private String shipToName;

    @Column(name = "shipToAddress", length = 90)
    private String shipToAddress;

    @Column(name = "shipToCity", length = 30)
    private String shipToCity;

    @Column(name = "shipToStateId")
    private Integer shipToStateId;

    @Column(name = "shipToZip", length = 10)
    private String shipToZip;

    @Column(name = "shipToCountryId")
    private Integer shipToCountryId;

    @Column(name = "shipToResidential")
    private Boolean shipToResidential;

    @Column(name = "phone", length = 256)
    private String phone;

    @Column(name = "email", length = 256)
    private String email;

    /**
     * Stored through QuantityConverter at precision 28 and scale 9, so a rate can carry up to nine
     * decimals, e.g. 1.234567891.
     */
    @Convert(converter = QuantityConverter.class)
    @Column(name = "currencyRate", precision = 28, scale = 9)
    private Quantity currencyRate;

    @Lob
    @Column(name = "customFields")
    private String customFields;
}
