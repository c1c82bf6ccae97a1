/*
 * Maps rows of sysuser; every field but customFields is written through setters, and because the
 * key is not generated, setId must be called with a free id before the row is persisted.
 */
package com.dortevia.fbdata.setup;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

/**
 * A user of the program (table sysuser).
 */
@Entity
@Table(name = "sysuser")
public class SysUserFpo {

    @Id
    private Integer id;

    @Column(name = "userName")
    private String userName;

    @Column(name = "firstName")
    private String firstName;

    @Column(name = "lastName")
    private String lastName;

    @Column(name = "initials")
    private String initials;

    /**
     * setUserPwd stores the string it is given; passwordLastModified is separate, so changing the
     * password does not update it unless setPasswordLastModified is also called.
     */
    @Column(name = "userPwd")
    private String userPwd;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "passwordLastModified")
    private Date passwordLastModified;

    /**
     * customFields has no setter, so rows created here keep it null.
     */
    @Lob
    @Column(name = "customFields")
    private String customFields;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public void setPasswordLastModified(Date passwordLastModified) {
        this.passwordLastModified = passwordLastModified;
    }
}
