/*
 * A lookup entity whose id is given by the caller; the protected no-argument constructor serves
 * the persistence provider, and the public one fills id and name.
 */
package com.dortevia.fbdata.accounting;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A posting status of an order (table postorderstatus).
 */
@Entity
@Table(name = "postorderstatus")
public class PostOrderStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected PostOrderStatusFpo() {
    }

    public PostOrderStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
