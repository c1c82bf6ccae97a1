/*
 * Maps rows of taxrate. The seven-argument constructor builds an active or inactive percentage
 * rate that is not the default, leaving vendor, tax account and unit cost null; the no-argument
 * constructor leaves every field null for setters to fill. Setters can override what the
 * constructor chose, including the type.
 */
package com.dortevia.fbdata.setup;

import com.dortevia.fbdata.MoneyConverter;
import com.evnt.util.Money;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A tax rate; rate is a fraction, 0.05 for 5 % (table taxrate).
 */
@Entity
@Table(name = "taxrate")
public class TaxRateFpo {

    /**
     * The tax rate type of a rate given as a fraction (row 10 of taxratetype).
     */
    private static final int PERCENTAGE_TYPE_ID = 10;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "code")
    private String code;

    @Column(name = "description")
    private String description;

    /**
     * A fraction, so 8.25 % is stored as 0.0825; setRate takes a primitive double and cannot store
     * null.
     */
    @Column(name = "rate")
    private Double rate;

    @Column(name = "typeId")
    private Integer typeId;

    @Column(name = "typeCode")
    private String typeCode;

    /**
     * The constructor's int is boxed, so 0 for any order type is stored as 0, not null.
     */
    @Column(name = "orderTypeId")
    private Integer orderTypeId;

    @Column(name = "vendorId")
    private Integer vendorId;

    @Column(name = "taxAccountId")
    private Integer taxAccountId;

    /**
     * Stored through MoneyConverter at precision 28 and scale 9, up to 19 whole digits and 9
     * decimals; null until setUnitCost is called.
     */
    @Convert(converter = MoneyConverter.class)
    @Column(name = "unitCost", precision = 28, scale = 9)
    private Money unitCost;

    /**
     * Boxed, so a row from the no-argument constructor has defaultFlag null.
     */
    @Column(name = "defaultFlag")
    private Boolean defaultFlag;

    @Column(name = "activeFlag")
    private Boolean activeFlag;

    public TaxRateFpo() {
    }

    /**
     * A percentage rate that is not the default one.
     *
     * @param orderTypeId the order type the rate applies to, 0 for any
     * @param typeCode    the accounting system's code of the tax, e.g. "OUTPUT"; may be null
     */
    public TaxRateFpo(Boolean activeFlag, String code, String name, String description,
            int orderTypeId, double rate, String typeCode) {
        this.activeFlag = activeFlag;
        this.code = code;
        this.name = name;
        this.description = description;
        this.orderTypeId = orderTypeId;
        this.rate = rate;
        this.typeCode = typeCode;
        // The type is fixed to PERCENTAGE_TYPE_ID here; a later setTypeId call replaces it without
        // touching rate.
        this.typeId = PERCENTAGE_TYPE_ID;
        // Rates from this constructor start as not the default; setDefaultFlag is how one becomes
        // the default.
        this.defaultFlag = Boolean.FALSE;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setOrderTypeId(Integer orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public void setVendorId(Integer vendorId) {
        this.vendorId = vendorId;
    }

    public void setTaxAccountId(Integer taxAccountId) {
        this.taxAccountId = taxAccountId;
    }

    public void setUnitCost(Money unitCost) {
        this.unitCost = unitCost;
    }

    public void setDefaultFlag(Boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setActiveFlag(Boolean activeFlag) {
        this.activeFlag = activeFlag;
    }
}
