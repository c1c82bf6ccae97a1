/*
 * Maps one uom row built through one setter per column. The id is the exception: the database
 * assigns it on insert.
 */
package com.dortevia.fbdata.misc;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A unit of measure (table uom).
 */
@Entity
@Table(name = "uom")
public class UomFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * No length is given, so a generated schema uses the provider's default column size.
     */
    @Column(name = "code")
    private String code;

    @Column(name = "name")
    private String name;

    /**
     * A plain integer column rather than a mapped association, so loading a uom loads no uomtype
     * row with it.
     */
    @Column(name = "uomType")
    private Integer uomType;

    @Column(name = "description")
    private String description;

    /**
     * Boolean wrappers, so each flag is null rather than false until its setter is called, and is
     * stored as NULL if left that way.
     */
    @Column(name = "defaultRecord")
    private Boolean defaultRecord;

    @Column(name = "integral")
    private Boolean integral;

    @Column(name = "readOnly")
    private Boolean readOnly;

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUomType(Integer uomType) {
        this.uomType = uomType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDefaultRecord(Boolean defaultRecord) {
        this.defaultRecord = defaultRecord;
    }

    public void setIntegral(Boolean integral) {
        this.integral = integral;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }
}
