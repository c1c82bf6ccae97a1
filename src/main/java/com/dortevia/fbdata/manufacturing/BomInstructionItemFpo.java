/*
 * Maps a row of the bominstructionitem table, exposing only its generated id and a customFields
 * column held as a large text object.
 */
package com.dortevia.fbdata.manufacturing;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

/**
 * An instruction of a bill of materials (table bominstructionitem).
 */
@Entity
@Table(name = "bominstructionitem")
public class BomInstructionItemFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Lob
    @Column(name = "customFields")
    private String customFields;
}
