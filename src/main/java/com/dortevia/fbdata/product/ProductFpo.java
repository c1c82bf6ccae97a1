/*
 * Maps one product row: its number, its description, the id of its part and its custom fields. The
 * part id is a plain integer column, so no part row is loaded with the product.
 */
package com.dortevia.fbdata.product;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

/**
 * A product, which sells a part (table product).
 */
@Entity
@Table(name = "product")
public class ProductFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * The lengths 70 and 252 shape these columns only when JPA generates the schema.
     */
    @Column(name = "num", length = 70)
    private String num;

    @Column(name = "description", length = 252)
    private String description;

    @Column(name = "partId")
    private Integer partId;

    @Lob
    @Column(name = "customFields")
    private String customFields;
}
