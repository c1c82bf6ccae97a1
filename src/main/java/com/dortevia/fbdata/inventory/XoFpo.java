/*
 * Maps a row of the xo table, holding status, from and ship-to location group ids and addresses,
 * and custom fields under a generated id. There are no accessors, so the JPA provider fills the
 * fields directly.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

/**
 * A transfer order (table xo).
 */
@Entity
@Table(name = "xo")
public class XoFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "statusId")
    private Integer statusId;

    @Column(name = "fromLgId")
    private Integer fromLgId;

    @Column(name = "shipToLgId")
    private Integer shipToLgId;

    /**
     * Both address columns are declared 90 characters long for schema generation; nothing here
     * trims longer strings.
     */
    @Column(name = "fromAddress", length = 90)
    private String fromAddress;

    @Column(name = "shipToAddress", length = 90)
    private String shipToAddress;

    /**
     * A large text object, so no length limit is set for this column.
     */
    @Lob
    @Column(name = "customFields")
    private String customFields;
}
