/*
 * Maps one receiptitem row. It links the item to its receipt, part, status and unit by plain
 * integer ids, and holds a received quantity and four billed cost figures. QuantityConverter and
 * MoneyConverter turn these into decimal columns of precision 28 and scale 9.
 */
package com.dortevia.fbdata.receiving;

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
 * An item of a receipt (table receiptitem).
 */
@Entity
@Table(name = "receiptitem")
public class ReceiptItemFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * Plain id column, so loading an item does not load its receipt.
     */
    @Column(name = "receiptId")
    private Integer receiptId;

    @Column(name = "partId")
    private Integer partId;

    @Column(name = "statusId")
    private Integer statusId;

    @Column(name = "uomId")
    private Integer uomId;

    /**
     * Up to 19 digits before the point and 9 after, e.g. 3.25 stored as 3.250000000.
     */
    @Convert(converter = QuantityConverter.class)
    @Column(name = "qty", precision = 28, scale = 9)
    private Quantity qty;

    /**
     * The billed total and unit costs each sit beside an mc-prefixed counterpart. All four are set
     * independently; nothing here keeps a total equal to its unit cost times qty.
     */
    @Convert(converter = MoneyConverter.class)
    @Column(name = "billedTotalCost", precision = 28, scale = 9)
    private Money billedTotalCost;

    @Convert(converter = MoneyConverter.class)
    @Column(name = "mcBilledTotalCost", precision = 28, scale = 9)
    private Money mcBilledTotalCost;

    @Convert(converter = MoneyConverter.class)
    @Column(name = "billedUnitCost", precision = 28, scale = 9)
    private Money billedUnitCost;

    @Convert(converter = MoneyConverter.class)
    @Column(name = "mcBilledUnitCost", precision = 28, scale = 9)
    private Money mcBilledUnitCost;
}
