/*
 * Maps one uomconversion row between two uom ids, filled through setters. The database assigns the
 * id on insert.
 */
package com.dortevia.fbdata.misc;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A conversion between two units of measure: to = from x multiply / factor (table uomconversion).
 */
@Entity
@Table(name = "uomconversion")
public class UomConversionFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "toUomId")
    private Integer toUomId;

    @Column(name = "fromUomId")
    private Integer fromUomId;

    /**
     * For example, multiply 12 and factor 1 turn 3 of the from unit into 36 of the to unit.
     */
    @Column(name = "factor")
    private Double factor;

    @Column(name = "multiply")
    private Double multiply;

    /**
     * Plain text column; the conversion does not depend on it.
     */
    @Column(name = "description")
    private String description;

    public void setToUomId(Integer toUomId) {
        this.toUomId = toUomId;
    }

    public void setFromUomId(Integer fromUomId) {
        this.fromUomId = fromUomId;
    }

    /**
     * Takes a primitive double, so this setter and setMultiply never store null, though both
     * fields stay null until they are set.
     */
    public void setFactor(double factor) {
        this.factor = factor;
    }

    public void setMultiply(double multiply) {
        this.multiply = multiply;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
