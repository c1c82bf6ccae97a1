/*
 * A JPA converter that turns Quantity into BigDecimal for the column and back; null passes through
 * unchanged in either direction.
 */
package com.dortevia.fbdata;

import com.evnt.util.Quantity;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.math.BigDecimal;

/**
 * Stores a Quantity field as a decimal column.
 */
@Converter
public class QuantityConverter implements AttributeConverter<Quantity, BigDecimal> {

    @Override
    public BigDecimal convertToDatabaseColumn(Quantity quantity) {
        return quantity == null ? null : quantity.toBigDecimal();
    }

    @Override
    public Quantity convertToEntityAttribute(BigDecimal value) {
        // A null column value stays null rather than becoming a zero Quantity.
        return value == null ? null : new Quantity(value);
    }
}
