/*
 * Maps rows of currency; a row is either built from a CurrencySymbolConst, which fills name, code,
 * symbol and defaults, or built empty and filled through the setters before it is persisted.
 */
package com.dortevia.fbdata.setup;

import com.dortevia.sdk.constants.setup.CurrencySymbolConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

/**
 * A currency and its rate against the home currency (table currency). The symbol column keeps
 * the id of its CurrencySymbolConst.
 */
@Entity
@Table(name = "currency")
public class CurrencyFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "code")
    private String code;

    /**
     * Stored as a floating-point Double with no converter; setRate takes a primitive double, so it
     * never stores null.
     */
    @Column(name = "rate")
    private Double rate;

    @Column(name = "symbol")
    private Integer symbol;

    @Column(name = "lastChangedUserId")
    private Integer lastChangedUserId;

    @Column(name = "activeFlag")
    private Boolean activeFlag;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateCreated")
    private Date dateCreated;

    /**
     * A Boolean, so a row from the no-argument constructor leaves it null until setHomeCurrency is
     * called.
     */
    @Column(name = "homeCurrency")
    private Boolean homeCurrency;

    public CurrencyFpo() {
    }

    /**
     * An active currency at rate 1, not the home currency.
     */
    public CurrencyFpo(CurrencySymbolConst currency) {
        // Name, code and the symbol id all come from the same constant, so they describe the same
        // currency.
        this.name = currency.getName();
        this.code = currency.getCode();
        this.symbol = currency.getId();
        // A rate of 1.0 is neutral: 100 units against the home currency stay 100 until setRate
        // stores a real one.
        this.rate = 1.0;
        this.activeFlag = Boolean.TRUE;
        this.homeCurrency = Boolean.FALSE;
        // dateCreated is taken when the object is built, not when it is inserted, and
        // lastChangedUserId is left null.
        this.dateCreated = new Date();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setSymbol(Integer symbol) {
        this.symbol = symbol;
    }

    public void setLastChangedUserId(Integer lastChangedUserId) {
        this.lastChangedUserId = lastChangedUserId;
    }

    public void setActiveFlag(Boolean activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setHomeCurrency(Boolean homeCurrency) {
        this.homeCurrency = homeCurrency;
    }
}
