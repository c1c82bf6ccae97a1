/*
 * Maps a row of carrierservice, one service of a carrier. The public constructor sets every column
 * except the id, which the database generates, and it links the service to its carrier by a plain
 * integer carrierId instead of an entity relation.
 */
package com.dortevia.fbdata.shipping;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A service of a carrier, e.g. next day air (table carrierservice).
 */
@Entity
@Table(name = "carrierservice")
public class CarrierServiceFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "name")
    private String name;

    @Column(name = "code")
    private String code;

    @Column(name = "activeFlag")
    private Boolean activeFlag;

    @Column(name = "readOnly")
    private Boolean readOnly;

    /**
     * Holds the carrier's id as a bare number with no relation mapping, so the carrier must
     * already be saved to have an id to pass here.
     */
    @Column(name = "carrierId")
    private Integer carrierId;

    protected CarrierServiceFpo() {
    }

    public CarrierServiceFpo(String name, String code, Boolean activeFlag, Boolean readOnly,
            int carrierId) {
        this.name = name;
        this.code = code;
        this.activeFlag = activeFlag;
        this.readOnly = readOnly;
        // The int argument is boxed, so a service built this way never has a null carrierId.
        this.carrierId = carrierId;
    }
}
