/*
 * Maps a row of the plugindata table, exposing only a generated id and the plugin column, whose
 * declared length of 60 feeds schema generation.
 */
package com.dortevia.fbdata.general;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A value that a plugin keeps (table plugindata).
 */
@Entity
@Table(name = "plugindata")
public class PluginDataFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "plugin", length = 60)
    private String plugin;
}
