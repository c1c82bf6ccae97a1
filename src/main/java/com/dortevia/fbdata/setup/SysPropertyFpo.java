/*
 * Maps rows of sysproperties, each a key and text value with read and write flags; the
 * two-argument constructor opens both flags, while the no-argument one leaves everything null for
 * setters to fill.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

/**
 * A system setting, a key and its text value (table sysproperties).
 */
@Entity
@Table(name = "sysproperties")
public class SysPropertyFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "sysKey")
    private String sysKey;

    /**
     * Kept as text under JPA's default length of 255 for string columns.
     */
    @Column(name = "sysValue")
    private String sysValue;

    /**
     * Boxed Booleans: a row from the no-argument constructor has null flags, neither true nor
     * false.
     */
    @Column(name = "readAllowed")
    private Boolean readAllowed;

    @Column(name = "writeAllowed")
    private Boolean writeAllowed;

    /**
     * dateLastModified and owner have no setter and no constructor sets them, so rows made here
     * leave both null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateLastModified")
    private Date dateLastModified;

    @Column(name = "owner", length = 100)
    private String owner;

    public SysPropertyFpo() {
    }

    /**
     * A setting that may be read and written.
     */
    public SysPropertyFpo(String sysKey, String sysValue) {
        this.sysKey = sysKey;
        this.sysValue = sysValue;
        this.readAllowed = Boolean.TRUE;
        this.writeAllowed = Boolean.TRUE;
    }

    public void setSysKey(String sysKey) {
        this.sysKey = sysKey;
    }

    public void setSysValue(String sysValue) {
        this.sysValue = sysValue;
    }

    public void setReadAllowed(Boolean readAllowed) {
        this.readAllowed = readAllowed;
    }

    public void setWriteAllowed(Boolean writeAllowed) {
        this.writeAllowed = writeAllowed;
    }
}
