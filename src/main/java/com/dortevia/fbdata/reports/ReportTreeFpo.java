/*
 * Maps rows of reporttree; callers build a folder with the setters and persist it, then read its
 * key through getId, the only getter.
 */
package com.dortevia.fbdata.reports;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A folder of the report tree (table reporttree).
 */
@Entity
@Table(name = "reporttree")
public class ReportTreeFpo {

    /**
     * IDENTITY lets the database assign the key on insert, so getId returns null until the row has
     * been written.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    /**
     * Holds a parent folder's id as a plain integer with no declared relationship, so loading a
     * folder does not load its parent.
     */
    @Column(name = "parentId")
    private Integer parentId;

    @Column(name = "userId")
    private Integer userId;

    @Column(name = "readOnly")
    private Boolean readOnly;

    public Integer getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }
}
