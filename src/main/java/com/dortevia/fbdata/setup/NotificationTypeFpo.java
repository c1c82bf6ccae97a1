/*
 * Maps rows of notificationtype; each kind is made with an explicit id and name since nothing
 * generates the key, and the protected constructor serves loading.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A kind of notification (table notificationtype).
 */
@Entity
@Table(name = "notificationtype")
public class NotificationTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected NotificationTypeFpo() {
    }

    public NotificationTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
