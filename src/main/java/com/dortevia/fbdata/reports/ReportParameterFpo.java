/*
 * Maps rows of reportparameter; nothing in the class writes its fields, so their values come from
 * the persistence provider loading a row.
 */
package com.dortevia.fbdata.reports;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A stored parameter value of a report (table reportparameter).
 */
@Entity
@Table(name = "reportparameter")
public class ReportParameterFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * Length 1024 shapes the generated column; JPA does not check it at run time.
     */
    @Column(name = "paramValue", length = 1024)
    private String paramValue;
}
