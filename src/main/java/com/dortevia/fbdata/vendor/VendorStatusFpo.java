/*
 * Maps a row of vendorstatus, a status whose id the caller chooses in the constructor along with
 * its name, since the id is not generated.
 */
package com.dortevia.fbdata.vendor;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A vendor status (table vendorstatus).
 */
@Entity
@Table(name = "vendorstatus")
public class VendorStatusFpo {

    @Id
    private Integer id;

    @Column(name = "name")
    private String name;

    protected VendorStatusFpo() {
    }

    public VendorStatusFpo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
