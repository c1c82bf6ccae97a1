/*
 * A JPA entity with a database-generated key, the id of the sales order item it posts, and three
 * amounts converted through MoneyConverter; there are no accessors.
 */
package com.dortevia.fbdata.accounting;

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
 * A sales order item's posting to the accounting system (table postsoitem).
 */
@Entity
@Table(name = "postsoitem")
public class PostSoItemFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "soItemId")
    private Integer soItemId;

    /**
     * Each amount goes through MoneyConverter into a DECIMAL(28,9) column: 28 digits in all, 9 of
     * them after the point, so 12.5 is stored as 12.500000000 and a null amount stays null.
     */
    @Convert(converter = MoneyConverter.class)
    @Column(name = "totalPriceMc", precision = 28, scale = 9)
    private Money totalPriceMc;

    @Convert(converter = MoneyConverter.class)
    @Column(name = "totalTax", precision = 28, scale = 9)
    private Money totalTax;

    @Convert(converter = MoneyConverter.class)
    @Column(name = "totalTaxMc", precision = 28, scale = 9)
    private Money totalTaxMc;
}
