/*
 * An audit entity keyed by id and rev and Serializable for that composite key; unlike the
 * 256-character text audit, info is a large object with no length set.
 */
package com.dortevia.fbdata.custom;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

import java.io.Serializable;

/**
 * A revision of a custom field's long text value (table customvarcharlong_aud),
 * keyed by the value's id and the revision.
 */
@Entity
@Table(name = "customvarcharlong_aud")
public class CustomVarcharLongAudFpo implements Serializable {

    @Id
    private Integer id;

    @Id
    private Integer rev;

    @Column(name = "customFieldId")
    private Integer customFieldId;

    @Column(name = "recordId")
    private Integer recordId;

    @Lob
    @Column(name = "info")
    private String info;
}
