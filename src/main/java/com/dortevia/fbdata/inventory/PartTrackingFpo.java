/*
 * Maps a row of the parttracking table. Callers fill a new instance through the setters, and the
 * database assigns the id on insert. Every column uses a wrapper type, so any field whose setter
 * is never called stays null.
 */
package com.dortevia.fbdata.inventory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A kind of tracking that parts can carry, e.g. lot or serial number (table parttracking).
 */
@Entity
@Table(name = "parttracking")
public class PartTrackingFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * The Java field is typeId, but it maps to the column named typeID.
     */
    @Column(name = "typeID")
    private Integer typeId;

    @Column(name = "name")
    private String name;

    @Column(name = "abbr")
    private String abbr;

    @Column(name = "description")
    private String description;

    /**
     * The class enforces no ordering or uniqueness for sortOrder values.
     */
    @Column(name = "sortOrder")
    private Integer sortOrder;

    /**
     * Boolean wrapper, so a row can be saved with this flag left null.
     */
    @Column(name = "activeFlag")
    private Boolean activeFlag;

    /**
     * Stored as a plain Integer; the class checks neither the range nor the format of the value it
     * is given.
     */
    @Column(name = "gs1Code")
    private Integer gs1Code;

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setActiveFlag(Boolean activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setGs1Code(Integer gs1Code) {
        this.gs1Code = gs1Code;
    }
}
