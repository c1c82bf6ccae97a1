/*
 * Maps a row of the pluginproperties table with a database-generated id and a plugin column
 * declared 60 characters long; the fields have no accessors.
 */
package com.dortevia.fbdata.general;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A setting of a plugin (table pluginproperties).
 */
@Entity
@Table(name = "pluginproperties")
public class PluginPropertiesFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "plugin", length = 60)
    private String plugin;
}
