/*
 * Maps a row of the integratedapp table that callers fill through setters and hand to the JPA
 * provider, which assigns the id on insert. The class declares setters but no getters, so its
 * values are read back through the provider's direct field access.
 */
package com.dortevia.fbdata.general;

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
 * An application allowed to use the API (table integratedapp).
 */
@Entity
@Table(name = "integratedapp")
public class IntegratedAppFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "appKey")
    private String appKey;

    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    @Column(name = "statusId")
    private Integer statusId;

    /**
     * A Boolean wrapper, so the column stays null until setAuthorized is called, instead of
     * defaulting to false.
     */
    @Column(name = "authorized")
    private Boolean authorized;

    /**
     * Stored as a SQL timestamp, so both the date and the time of day are kept.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "lastActivity")
    private Date lastActivity;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public void setAuthorized(Boolean authorized) {
        this.authorized = authorized;
    }

    public void setLastActivity(Date lastActivity) {
        this.lastActivity = lastActivity;
    }
}
