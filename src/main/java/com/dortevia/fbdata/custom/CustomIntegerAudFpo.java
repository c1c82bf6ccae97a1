/*
 * An audit entity keyed by id together with rev, one row per value per revision, and Serializable
 * as composite-keyed entities must be; info holds the integer value as it stood in that revision.
 */
package com.dortevia.fbdata.custom;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;

/**
 * A revision of a custom field's integer value (table custominteger_aud),
 * keyed by the value's id and the revision.
 */
@Entity
@Table(name = "custominteger_aud")
public class CustomIntegerAudFpo implements Serializable {

    @Id
    private Integer id;

    @Id
    private Integer rev;

    @Column(name = "customFieldId")
    private Integer customFieldId;

    @Column(name = "recordId")
    private Integer recordId;

    @Column(name = "info")
    private Integer info;
}
