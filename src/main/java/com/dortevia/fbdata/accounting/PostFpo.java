/*
 * A JPA entity whose key the database generates on insert; refId, orderTypeId, typeId and statusId
 * are stored as plain integers, not mapped relations, so nothing here checks them against existing
 * rows, and there are no accessors.
 */
package com.dortevia.fbdata.accounting;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * An order's posting to the accounting system (table post).
 */
@Entity
@Table(name = "post")
public class PostFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "refId")
    private Integer refId;

    @Column(name = "orderTypeId")
    private Integer orderTypeId;

    @Column(name = "typeId")
    private Integer typeId;

    @Column(name = "statusId")
    private Integer statusId;
}
