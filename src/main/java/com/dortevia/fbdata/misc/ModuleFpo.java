/*
 * Maps one module row: a name and a hasReports flag set at construction, plus a default report id
 * set later. getId exposes the database-assigned id, which stays null until the module has been
 * persisted.
 */
package com.dortevia.fbdata.misc;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A module of the program (table module) and the report it prints by default.
 */
@Entity
@Table(name = "module")
public class ModuleFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "hasReports")
    private Boolean hasReports;

    @Column(name = "defaultReportId")
    private Integer defaultReportId;

    protected ModuleFpo() {
    }

    public ModuleFpo(String name, Boolean hasReports) {
        this.name = name;
        this.hasReports = hasReports;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Expects a report row's id; ReportFpo ids come from the database, so that report must be
     * persisted before its getId returns a value.
     */
    public void setDefaultReportId(Integer defaultReportId) {
        this.defaultReportId = defaultReportId;
    }
}
