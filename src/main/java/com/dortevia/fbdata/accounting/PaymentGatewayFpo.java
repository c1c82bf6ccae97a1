/*
 * A JPA entity that maps only the key, which the database generates on insert; no other column of
 * the table is mapped here, and there are no accessors.
 */
package com.dortevia.fbdata.accounting;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A payment gateway that card payments go through (table paymentgateway).
 */
@Entity
@Table(name = "paymentgateway")
public class PaymentGatewayFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
}
