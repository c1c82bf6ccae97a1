/*
 * Maps a row of the vendor table to a JPA entity that callers fill through setters before saving.
 * The id is the only field without a setter, and the database's identity column supplies it. The
 * account, status, payment terms, shipping terms and default carrier are held as plain integer
 * ids, and the money and rate values go through MoneyConverter and QuantityConverter into numeric
 * columns with 28 digits, 9 of them after the point. The setters store what they are given as is,
 * with no checks, so nulls are kept and written as nulls.
 */
package com.dortevia.fbdata.vendor;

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
import jakarta.persistence.Lob;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A vendor (table vendor).
 */
@Entity
@Table(name = "vendor")
public class VendorFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "accountId")
    private Integer accountId;

    @Column(name = "statusId")
    private Integer statusId;

    @Column(name = "defaultPaymentTermsId")
    private Integer defaultPaymentTermsId;

    @Column(name = "defaultShipTermsId")
    private Integer defaultShipTermsId;

    @Column(name = "defaultCarrierId")
    private Integer defaultCarrierId;

    @Column(name = "name")
    private String name;

    /**
     * TIMESTAMP keeps the time of day along with the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateEntered")
    private Date dateEntered;

    @Column(name = "lastChangedUser")
    private String lastChangedUser;

    /**
     * A Money, so it is stored through MoneyConverter into a 28,9 numeric column.
     */
    @Convert(converter = MoneyConverter.class)
    @Column(name = "creditLimit", precision = 28, scale = 9)
    private Money creditLimit;

    @Column(name = "note")
    private String note;

    @Column(name = "activeFlag")
    private Boolean activeFlag;

    @Column(name = "accountingId")
    private String accountingId;

    @Column(name = "accountingHash")
    private String accountingHash;

    @Column(name = "accountNum")
    private String accountNum;

    @Column(name = "url")
    private String url;

    @Convert(converter = MoneyConverter.class)
    @Column(name = "minOrderAmount", precision = 28, scale = 9)
    private Money minOrderAmount;

    /**
     * A rate held as a Quantity instead of a Money, so it goes through QuantityConverter.
     */
    @Convert(converter = QuantityConverter.class)
    @Column(name = "currencyRate", precision = 28, scale = 9)
    private Quantity currencyRate;

    @Lob
    @Column(name = "customFields")
    private String customFields;

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setDefaultPaymentTermsId(Integer defaultPaymentTermsId) {
        this.defaultPaymentTermsId = defaultPaymentTermsId;
    }

    public void setDefaultShipTermsId(Integer defaultShipTermsId) {
        this.defaultShipTermsId = defaultShipTermsId;
    }

    public void setDefaultCarrierId(Integer defaultCarrierId) {
        this.defaultCarrierId = defaultCarrierId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDateEntered(Date dateEntered) {
        this.dateEntered = dateEntered;
    }

    public void setLastChangedUser(String lastChangedUser) {
        this.lastChangedUser = lastChangedUser;
    }

    public void setCreditLimit(Money creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setActiveFlag(Boolean activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setAccountingId(String accountingId) {
        this.accountingId = accountingId;
    }

    public void setAccountingHash(String accountingHash) {
        this.accountingHash = accountingHash;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMinOrderAmount(Money minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    /**
     * Takes the Quantity as given, while the double overload below builds one.
     */
    public void setCurrencyRate(Quantity currencyRate) {
        this.currencyRate = currencyRate;
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 1.1 is stored as exactly 1.1 and not as
     * the long binary expansion that new BigDecimal(1.1) gives. NaN or an infinity makes it throw
     * NumberFormatException.
     */
    public void setCurrencyRate(double currencyRate) {
        this.currencyRate = new Quantity(BigDecimal.valueOf(currencyRate));
    }
}
