/*
 * Hashes passwords with jBCrypt. Each call makes a new random salt, so the same password hashes
 * differently every time, and a hash must be checked with BCrypt.checkpw.
 */
package com.evnt.security;

import org.mindrot.jbcrypt.BCrypt;

/**
 * One-way hash of user passwords as stored in sysuser.userpwd.
 */
public final class Password {

    private Password() {
    }

    /**
     * bcrypt hash of the password ($2a$, cost 10), the form CoreInsert stores.
     */
    public static String hash(String password) {
        return BCrypt.hashpw(password, BCrypt.gensalt(10));
    }
}
