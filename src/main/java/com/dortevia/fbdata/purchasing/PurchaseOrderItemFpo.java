/*
 * Maps one poitem row. It links the item to its order, part, type, status and unit by id. It also
 * holds the quantities to fulfill and fulfilled, a scheduled date, a note, two costs and custom
 * fields. Quantities pass through QuantityConverter and costs through MoneyConverter, both into
 * decimal columns of precision 28 and scale 9.
 */
package com.dortevia.fbdata.purchasing;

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

import java.util.Date;

/**
 * An item of a purchase order (table poitem).
 */
@Entity
@Table(name = "poitem")
public class PurchaseOrderItemFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * Plain id columns rather than associations, so loading an item loads none of the rows these
     * ids point to.
     */
    @Column(name = "poId")
    private Integer poId;

    @Column(name = "partId")
    private Integer partId;

    @Column(name = "typeId")
    private Integer typeId;

    @Column(name = "statusId")
    private Integer statusId;

    @Column(name = "uomId")
    private Integer uomId;

    /**
     * The 9 decimal places let fractional quantities keep their precision, e.g. 2.5 is stored as
     * 2.500000000.
     */
    @Convert(converter = QuantityConverter.class)
    @Column(name = "qtyToFulfill", precision = 28, scale = 9)
    private Quantity qtyToFulfill;

    @Convert(converter = QuantityConverter.class)
    @Column(name = "qtyFulfilled", precision = 28, scale = 9)
    private Quantity qtyFulfilled;

    /**
     * TIMESTAMP keeps the time of day along with the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateScheduledFulfillment")
    private Date dateScheduledFulfillment;

    /**
     * Large-object column, so the note has no length set by this mapping.
     */
    @Lob
    @Column(name = "note")
    private String note;

    /**
     * MoneyConverter maps Money to the decimal column; nothing in this class keeps the total equal
     * to the unit cost times a quantity.
     */
    @Convert(converter = MoneyConverter.class)
    @Column(name = "mcTotalCost", precision = 28, scale = 9)
    private Money mcTotalCost;

    @Convert(converter = MoneyConverter.class)
    @Column(name = "mcUnitCost", precision = 28, scale = 9)
    private Money mcUnitCost;

    @Lob
    @Column(name = "customFields")
    private String customFields;
}
