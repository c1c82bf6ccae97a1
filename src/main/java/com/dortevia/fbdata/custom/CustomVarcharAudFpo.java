/*
 * An audit entity keyed by id and rev, one row per value per revision, and Serializable as
 * composite-keyed entities must be; info is sized to 256 characters.
 */
package com.dortevia.fbdata.custom;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;

/**
 * A revision of a custom field's text value (table customvarchar_aud),
 * keyed by the value's id and the revision.
 */
@Entity
@Table(name = "customvarchar_aud")
public class CustomVarcharAudFpo implements Serializable {

    @Id
    private Integer id;

    @Id
    private Integer rev;

    @Column(name = "customFieldId")
    private Integer customFieldId;

    @Column(name = "recordId")
    private Integer recordId;

    @Column(name = "info", length = 256)
    private String info;
}
