/*
 * Maps one row of the customer table; with @Id on a field, the JPA provider reads and writes the
 * fields directly, and the database assigns the id on insert.
 */
package com.dortevia.fbdata.customer;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

/**
 * A customer (table customer).
 */
@Entity
@Table(name = "customer")
public class CustomerFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name", length = 41)
    private String name;

    @Column(name = "number", length = 30)
    private String number;

    @Column(name = "note", length = 1024)
    private String note;

    @Column(name = "accountId")
    private Integer accountId;

    /**
     * Held as a large text object, so no length cap is set for this column.
     */
    @Lob
    @Column(name = "customFields")
    private String customFields;
}
