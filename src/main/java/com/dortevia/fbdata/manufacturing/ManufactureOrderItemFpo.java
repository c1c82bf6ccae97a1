/*
 * Maps a row of the moitem table, holding just a generated id and the moId of the row it belongs
 * to.
 */
package com.dortevia.fbdata.manufacturing;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * An item of a manufacture order (table moitem).
 */
@Entity
@Table(name = "moitem")
public class ManufactureOrderItemFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "moId")
    private Integer moId;
}
