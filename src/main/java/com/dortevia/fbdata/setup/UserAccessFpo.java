/*
 * Maps one row of the useraccess table to a JPA entity. The public constructor builds a new right
 * for a group and a module, and the database assigns the id when the right is saved.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * An access right of a user group, e.g. "Sales Order-View" (table useraccess).
 */
@Entity
@Table(name = "useraccess")
public class UserAccessFpo {

    /**
     * Filled by the database's identity column on insert, so it stays null on a right that has not
     * been persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "groupId")
    private Integer groupId;

    @Column(name = "moduleName")
    private String moduleName;

    @Column(name = "viewFlag")
    private Boolean viewFlag;

    @Column(name = "modifyFlag")
    private Boolean modifyFlag;

    /**
     * The persistence provider uses this constructor when it loads rows.
     */
    protected UserAccessFpo() {
    }

    /**
     * Grants the right to the group, with both of its flags on.
     */
    public UserAccessFpo(int groupId, String moduleName) {
        // The int argument is boxed, so a right built here never has a null groupId.
        this.groupId = groupId;
        this.moduleName = moduleName;
        this.viewFlag = Boolean.TRUE;
        this.modifyFlag = Boolean.TRUE;
    }
}
