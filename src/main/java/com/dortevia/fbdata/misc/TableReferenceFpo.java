/*
 * Maps one tablereference row keyed by a caller-given id. The field is named id but is stored in
 * column tableId, so queries written against the table must use tableId.
 */
package com.dortevia.fbdata.misc;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A table whose records can carry custom fields, keyed by its record type id (table
 * tablereference).
 */
@Entity
@Table(name = "tablereference")
public class TableReferenceFpo {

    @Id
    @Column(name = "tableId")
    private Integer id;

    @Column(name = "tableRefName")
    private String tableRefName;

    @Column(name = "displayName")
    private String displayName;

    /**
     * Boxed, so a loaded row can hold null, although the constructor always stores a non-null
     * value taken from a primitive boolean.
     */
    @Column(name = "customFieldsFlag")
    private Boolean customFieldsFlag;

    protected TableReferenceFpo() {
    }

    public TableReferenceFpo(int id, String tableRefName, String displayName,
            boolean customFieldsFlag) {
        this.id = id;
        this.tableRefName = tableRefName;
        this.displayName = displayName;
        this.customFieldsFlag = customFieldsFlag;
    }
}
