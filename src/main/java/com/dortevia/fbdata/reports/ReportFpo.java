/*
 * Maps one report row with its name, description, path, report tree id, active and read-only
 * flags, and last-changing user id. Callers build it with setters and persist it. They then read
 * getId to obtain the database-assigned id, which ModuleFpo.setDefaultReportId can take.
 */
package com.dortevia.fbdata.reports;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A report (table report): its jasper file and the folder it is listed in.
 */
@Entity
@Table(name = "report")
public class ReportFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    /**
     * Length 1000 sizes the column only when JPA generates the schema; JPA does not check it on
     * write.
     */
    @Column(name = "description", length = 1000)
    private String description;

    @Column(name = "path")
    private String path;

    /**
     * A plain integer column, so JPA neither loads the tree entry nor checks that it exists.
     */
    @Column(name = "reportTreeId")
    private Integer reportTreeId;

    /**
     * Boolean wrappers, so an unset flag is stored as NULL rather than false.
     */
    @Column(name = "activeFlag")
    private Boolean activeFlag;

    @Column(name = "readOnly")
    private Boolean readOnly;

    /**
     * JPA does not fill this on change; the caller must set it through its setter.
     */
    @Column(name = "lastChangedUserId")
    private Integer lastChangedUserId;

    /**
     * Returns null until the report has been persisted; the identity column supplies the value on
     * insert.
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setReportTreeId(Integer reportTreeId) {
        this.reportTreeId = reportTreeId;
    }

    public void setActiveFlag(Boolean activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setLastChangedUserId(Integer lastChangedUserId) {
        this.lastChangedUserId = lastChangedUserId;
    }
}
