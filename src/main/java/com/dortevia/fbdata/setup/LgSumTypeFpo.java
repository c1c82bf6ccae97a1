/*
 * Maps rows of lgsumtype, a lookup whose ids are not generated and so are given to the public
 * constructor along with the name.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Which location groups a total covers (table lgsumtype).
 */
@Entity
@Table(name = "lgsumtype")
public class LgSumTypeFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected LgSumTypeFpo() {
    }

    public LgSumTypeFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
