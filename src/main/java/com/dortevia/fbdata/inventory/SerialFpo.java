/*
 * Maps a row of the serial table, linking a generated id to a tagId and a committedFlag; with no
 * constructor or accessors declared, the JPA provider fills the fields on load.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A serialized unit on a tag (table serial).
 */
@Entity
@Table(name = "serial")
public class SerialFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "tagId")
    private Integer tagId;

    @Column(name = "committedFlag")
    private Boolean committedFlag;
}
