/*
 * Maps a row of the wo table, holding its number, its moItemId, status, location group and
 * scheduled date, plus a note and custom fields. The fields have no accessors, so the JPA provider
 * fills them directly.
 */
package com.dortevia.fbdata.manufacturing;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

/**
 * A work order (table wo).
 */
@Entity
@Table(name = "wo")
public class WoFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "num", length = 30)
    private String num;

    @Column(name = "moItemId")
    private Integer moItemId;

    @Column(name = "statusId")
    private Integer statusId;

    @Column(name = "locationGroupId")
    private Integer locationGroupId;

    /**
     * The timestamp mapping keeps the scheduled time of day, not just the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateScheduled")
    private Date dateScheduled;

    /**
     * Unlike num, which is declared 30 characters long, note and customFields are large text
     * objects with no length set.
     */
    @Lob
    @Column(name = "note")
    private String note;

    @Lob
    @Column(name = "customFields")
    private String customFields;
}
