/*
 * A JPA converter that turns Money into BigDecimal for the column and back, passing null through
 * unchanged both ways so nullable columns stay null.
 */
package com.dortevia.fbdata;

import com.evnt.util.Money;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.math.BigDecimal;

/**
 * Stores a Money field as a decimal column.
 */
@Converter
public class MoneyConverter implements AttributeConverter<Money, BigDecimal> {

    @Override
    public BigDecimal convertToDatabaseColumn(Money money) {
        return money == null ? null : money.toBigDecimal();
    }

    @Override
    public Money convertToEntityAttribute(BigDecimal amount) {
        return amount == null ? null : new Money(amount);
    }
}
