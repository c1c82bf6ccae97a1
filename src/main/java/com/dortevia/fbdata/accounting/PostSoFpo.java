/*
 * A JPA entity with a database-generated key and no accessors; the two dates use the legacy
 * java.util.Date type, mapped as timestamps.
 */
package com.dortevia.fbdata.accounting;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

/**
 * A sales order's posting to the accounting system (table postso).
 */
@Entity
@Table(name = "postso")
public class PostSoFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * TIMESTAMP keeps the time of day as well as the date, for both dateCreated and datePosted.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateCreated")
    private Date dateCreated;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "datePosted")
    private Date datePosted;

    @Column(name = "dropShipOrCreditReturnNum")
    private Integer dropShipOrCreditReturnNum;

    /**
     * Boxed, so the column may hold null as well as true or false.
     */
    @Column(name = "exportFailed")
    private Boolean exportFailed;
}
