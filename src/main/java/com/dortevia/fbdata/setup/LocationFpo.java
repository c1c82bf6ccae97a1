/*
 * Maps rows of location; callers fill type, name, description, default flag and group through
 * setters, while the two availability flags start true and customFields has no setter.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

/**
 * A location, where inventory is kept (table location).
 */
@Entity
@Table(name = "location")
public class LocationFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "typeID")
    private Integer typeId;

    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    @Column(name = "defaultFlag")
    private Boolean defaultFlag;

    @Column(name = "locationGroupID")
    private Integer locationGroupId;

    /**
     * Field initializers make new objects default to true; a loaded row overwrites them with its
     * stored values, and with no setters, objects built here keep true.
     */
    @Column(name = "countedAsAvailable")
    private Boolean countedAsAvailable = true;

    @Column(name = "pickable")
    private Boolean pickable = true;

    @Lob
    @Column(name = "customFields")
    private String customFields;

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDefaultFlag(Boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setLocationGroupId(Integer locationGroupId) {
        this.locationGroupId = locationGroupId;
    }
}
