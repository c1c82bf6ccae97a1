/*
 * An audit entity keyed by id and rev, one row per value per revision, and Serializable for that
 * composite key; info holds a date and time.
 */
package com.dortevia.fbdata.custom;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.util.Date;

/**
 * A revision of a custom field's date and time value (table customtimestamp_aud),
 * keyed by the value's id and the revision.
 */
@Entity
@Table(name = "customtimestamp_aud")
public class CustomTimestampAudFpo implements Serializable {

    @Id
    private Integer id;

    @Id
    private Integer rev;

    @Column(name = "customFieldId")
    private Integer customFieldId;

    @Column(name = "recordId")
    private Integer recordId;

    /**
     * TIMESTAMP keeps the time of day, not just the date, through the legacy java.util.Date type.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "info")
    private Date info;
}
