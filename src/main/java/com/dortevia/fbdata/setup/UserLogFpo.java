/*
 * Maps a row of userlog to a JPA entity that holds only its generated id and the isMfa flag, with
 * no constructor or accessors of its own.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A user's log-in (table userlog).
 */
@Entity
@Table(name = "userlog")
public class UserLogFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * A Boolean, so a null in the column stays null instead of becoming false.
     */
    @Column(name = "isMfa")
    private Boolean isMfa;
}
