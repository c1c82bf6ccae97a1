/*
 * Maps rows of reporttomodule, each pairing a module id with a report id as plain integers; no JPA
 * relationship is declared, so nothing here checks that either id exists.
 */
package com.dortevia.fbdata.reports;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A report listed in a module (table reporttomodule).
 */
@Entity
@Table(name = "reporttomodule")
public class ReportToModuleFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "moduleId")
    private Integer moduleId;

    @Column(name = "reportId")
    private Integer reportId;
}
