/*
 * A revision entity whose key the database generates on insert; modifiedUserId and the Long
 * timestamp are plain columns, and there are no accessors.
 */
package com.dortevia.fbdata.custom;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A revision of the audited records, with who made it and when (table revinfo). The migration
 * marks it done without copying it. Its timestamp column is quoted, since Firebird reserves the
 * word.
 */
@Entity
@Table(name = "revInfo")
public class RevInfoFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "modifiedUserId")
    private Integer modifiedUserId;

    /**
     * Hibernate reads backticks as a request to quote the name with the quote character of the
     * active dialect.
     */
    @Column(name = "`timestamp`")
    private Long timestamp;
}
