/*
 * Maps a row of the tiinventorylogsn table, holding a serial number string up to 256 characters
 * long against a tiInventoryLogId, under a generated id.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A serial number of an inventory log entry's tracking (table tiinventorylogsn).
 */
@Entity
@Table(name = "tiinventorylogsn")
public class TiInventoryLogSnFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "tiInventoryLogId")
    private Integer tiInventoryLogId;

    @Column(name = "serialNum", length = 256)
    private String serialNum;
}
