/*
 * Maps one calcategory row, which the application builds through one setter per column. JPA reads
 * the fields directly, so no getters are needed.
 */
package com.dortevia.fbdata.misc;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

/**
 * A calendar category; a null parent marks a top-level one (table calcategory).
 */
@Entity
@Table(name = "calcategory")
public class CalCategoryFpo {

    /**
     * No generator is declared, so setId has to be called before persisting; JPA refuses to
     * persist an entity whose id is null.
     */
    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * Holds the id of another calcategory row, kept as a plain integer column, so JPA neither
     * loads that parent nor checks that it exists.
     */
    @Column(name = "parentID")
    private Integer parentID;

    @Column(name = "readOnly")
    private Boolean readOnly;

    @Column(name = "color")
    private String color;

    /**
     * TIMESTAMP stores the time of day along with the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateCreated")
    private Date dateCreated;

    /**
     * A plain user id column; JPA does not fill it on change, so the caller has to set it.
     */
    @Column(name = "lastChangedUserId")
    private Integer lastChangedUserId;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentID(Integer parentID) {
        this.parentID = parentID;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setLastChangedUserId(Integer lastChangedUserId) {
        this.lastChangedUserId = lastChangedUserId;
    }
}
