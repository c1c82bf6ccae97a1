/*
 * Maps rows of rma, exposing only the id and the custom field text; nothing here sets either, so
 * both come from loaded rows.
 */
package com.dortevia.fbdata.sales;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

/**
 * A return merchandise authorization (table rma).
 */
@Entity
@Table(name = "rma")
public class RmaFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Lob
    @Column(name = "customFields")
    private String customFields;
}
