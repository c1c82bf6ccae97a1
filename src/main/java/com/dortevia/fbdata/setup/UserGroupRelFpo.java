/*
 * Maps a row of usergrouprel, which pairs a user id with a group id as plain integers. The class
 * declares no constructor or accessors, so its fields are set and read through the persistence
 * provider.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A user's membership of a user group (table usergrouprel).
 */
@Entity
@Table(name = "usergrouprel")
public class UserGroupRelFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "userId")
    private Integer userId;

    @Column(name = "groupId")
    private Integer groupId;
}
