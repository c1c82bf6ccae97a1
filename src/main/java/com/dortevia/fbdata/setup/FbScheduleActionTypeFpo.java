/*
 * Maps rows of fbscheduleactiontype; kinds are created with a caller-chosen id and name because
 * the key is not generated, and the protected constructor lets the provider load rows.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A kind of scheduled task (table fbscheduleactiontype).
 */
@Entity
@Table(name = "fbscheduleactiontype")
public class FbScheduleActionTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected FbScheduleActionTypeFpo() {
    }

    public FbScheduleActionTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
