/*
 * Maps one priority row whose id and name are copied from a PriorityConst value, so the row
 * carries the same id as the constant.
 */
package com.dortevia.fbdata.misc;

import com.dortevia.sdk.constants.pick.PriorityConst;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A priority (table priority).
 */
@Entity
@Table(name = "priority")
public class PriorityFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected PriorityFpo() {
    }

    /**
     * A null type throws NullPointerException at the first getter call.
     */
    public PriorityFpo(PriorityConst type) {
        this.id = type.getId();
        this.name = type.getName();
    }
}
