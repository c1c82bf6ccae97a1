/*
 * Maps one productincludetype row created from a name; its id comes from the database identity
 * column on insert.
 */
package com.dortevia.fbdata.product;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Which products a pricing rule covers (table productincludetype).
 */
@Entity
@Table(name = "productincludetype")
public class ProductIncludeTypeFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * JPA needs a no-argument constructor to create instances of loaded rows.
     */
    protected ProductIncludeTypeFpo() {
    }

    public ProductIncludeTypeFpo(String name) {
        this.name = name;
    }
}
