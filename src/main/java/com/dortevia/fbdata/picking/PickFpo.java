/*
 * Maps one pick row: its status id, whether it is to be printed, and its custom fields held as one
 * large text column.
 */
package com.dortevia.fbdata.picking;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

/**
 * A pick (table pick).
 */
@Entity
@Table(name = "pick")
public class PickFpo {

    /**
     * The database assigns it on insert, so it is null on a new object.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "statusId")
    private Integer statusId;

    /**
     * Boolean wrapper, so an unset flag is stored as NULL rather than false.
     */
    @Column(name = "toBePrinted")
    private Boolean toBePrinted;

    @Lob
    @Column(name = "customFields")
    private String customFields;
}
