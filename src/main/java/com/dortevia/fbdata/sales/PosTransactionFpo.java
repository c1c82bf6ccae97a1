/*
 * Maps rows of postransaction, linking a payment to an order by soId and to a payment method by
 * paymentMethodId as plain integers; with no setters or constructors, values come from the
 * persistence provider.
 */
package com.dortevia.fbdata.sales;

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
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

/**
 * A payment taken for a sales order (table postransaction).
 */
@Entity
@Table(name = "postransaction")
public class PosTransactionFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "soId")
    private Integer soId;

    @Column(name = "paymentMethodId")
    private Integer paymentMethodId;

    /**
     * Stored through MoneyConverter in a column of precision 28 and scale 9, which leaves 19
     * digits before the point and 9 after.
     */
    @Convert(converter = MoneyConverter.class)
    @Column(name = "amount", precision = 28, scale = 9)
    private Money amount;

    /**
     * TIMESTAMP keeps both the date and the time of day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateTime")
    private Date dateTime;

    @Convert(converter = QuantityConverter.class)
    @Column(name = "currencyRate", precision = 28, scale = 9)
    private Quantity currencyRate;
}
