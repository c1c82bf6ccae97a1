/*
 * Maps rows of fbschedule. The constructor sets what the task does and whether it is active; the
 * cron string, the three dates and lastChangedUserId stay null until their setters are called, so
 * callers set them before persisting when the row needs them.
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
 * A scheduled task, run at the times of its cron string (table fbschedule).
 */
@Entity
@Table(name = "fbschedule")
public class FbScheduleFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    @Column(name = "activeFlag")
    private Boolean activeFlag;

    @Column(name = "actionTypeId")
    private Integer actionTypeId;

    /**
     * Parameters for the action are kept as one plain string under JPA's default length of 255,
     * with no structure imposed here.
     */
    @Column(name = "actionParameters")
    private String actionParameters;

    @Column(name = "cronString")
    private String cronString;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateCreated")
    private Date dateCreated;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateLastModified")
    private Date dateLastModified;

    /**
     * Stored as given; nothing here works it out from cronString, so changing the cron string
     * leaves this value as it was.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateNextScheduled")
    private Date dateNextScheduled;

    @Column(name = "lastChangedUserId")
    private Integer lastChangedUserId;

    protected FbScheduleFpo() {
    }

    /**
     * actionTypeId is taken as int and boxed, so a new schedule always has an action type, while
     * activeFlag may be passed null.
     */
    public FbScheduleFpo(String name, String description, Boolean activeFlag, int actionTypeId,
            String actionParameters) {
        this.name = name;
        this.description = description;
        this.activeFlag = activeFlag;
        this.actionTypeId = actionTypeId;
        this.actionParameters = actionParameters;
    }

    public void setCronString(String cronString) {
        this.cronString = cronString;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateLastModified(Date dateLastModified) {
        this.dateLastModified = dateLastModified;
    }

    public void setDateNextScheduled(Date dateNextScheduled) {
        this.dateNextScheduled = dateNextScheduled;
    }

    public void setLastChangedUserId(Integer lastChangedUserId) {
        this.lastChangedUserId = lastChangedUserId;
    }
}
