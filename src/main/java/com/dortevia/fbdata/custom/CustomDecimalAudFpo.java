/*
 * An audit entity keyed by the pair of id and rev, so the same value id appears once per revision;
 * it is Serializable, as entities with a composite key need to be.
 */
package com.dortevia.fbdata.custom;

import com.dortevia.fbdata.QuantityConverter;
import com.evnt.util.Quantity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;

/**
 * A revision of a custom field's decimal value (table customdecimal_aud),
 * keyed by the value's id and the revision.
 */
@Entity
@Table(name = "customdecimal_aud")
public class CustomDecimalAudFpo implements Serializable {

    @Id
    private Integer id;

    @Id
    private Integer rev;

    /**
     * customFieldId and recordId are plain integer ids, not mapped relations.
     */
    @Column(name = "customFieldId")
    private Integer customFieldId;

    @Column(name = "recordId")
    private Integer recordId;

    /**
     * QuantityConverter writes this into a DECIMAL(28,9) column, so 3 is stored as 3.000000000 and
     * a null value stays null.
     */
    @Convert(converter = QuantityConverter.class)
    @Column(name = "info", precision = 28, scale = 9)
    private Quantity info;
}
