/*
 * Records one databaseversion row: a version number, the command text that was run and when it
 * ran. Callers fill these three through setters before persisting. The database assigns the id on
 * insert, so there is no setter for it.
 */
package com.dortevia.fbdata.misc;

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
 * A version the database was brought to (table databaseversion).
 */
@Entity
@Table(name = "databaseversion")
public class DatabaseVersionFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "version")
    private Integer version;

    /**
     * Plain text column with no length given, so a generated schema uses the provider's default
     * size.
     */
    @Column(name = "alterCommand")
    private String alterCommand;

    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateUpdated")
    private Date dateUpdated;

    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setAlterCommand(String alterCommand) {
        this.alterCommand = alterCommand;
    }

    public void setDateUpdated(Date dateUpdated) {
        this.dateUpdated = dateUpdated;
    }
}
