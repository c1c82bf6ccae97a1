/*
 * Maps a row of usertolg, which links a user to a location group. Callers create it with the
 * implicit no-argument constructor and fill the user, the location group and the default flag
 * through the setters before saving, while the database supplies the id.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * A location group a user may work in (table usertolg).
 */
@Entity
@Table(name = "usertolg")
public class UserToLgFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "userId")
    private Integer userId;

    @Column(name = "locationGroupId")
    private Integer locationGroupId;

    /**
     * A Boolean that stays null unless setDefaultFlag is called.
     */
    @Column(name = "defaultFlag")
    private Boolean defaultFlag;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setLocationGroupId(Integer locationGroupId) {
        this.locationGroupId = locationGroupId;
    }

    public void setDefaultFlag(Boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }
}
