/*
 * Carries a failure that is shown to the user, together with an FbiMessage kind; the three shorter
 * constructors all delegate to the four-argument one, filling in GENERAL and a null cause as
 * needed.
 */
package com.dortevia.util;

import com.evnt.util.FbiMessage;

/**
 * A failure that is shown to the person using the program, with the kind of message it belongs to.
 */
public class FbiException extends Exception {

    /**
     * Set once in the constructor; callers read it through getFbiMessage to tell the kinds apart.
     */
    private final FbiMessage fbiMessage;

    public FbiException(String message) {
        this(FbiMessage.GENERAL, message, null);
    }

    public FbiException(String message, Throwable cause) {
        this(FbiMessage.GENERAL, message, cause);
    }

    public FbiException(FbiMessage fbiMessage, String message) {
        this(fbiMessage, message, null);
    }

    public FbiException(FbiMessage fbiMessage, String message, Throwable cause) {
        super(message, cause);
        this.fbiMessage = fbiMessage;
    }

    public FbiMessage getFbiMessage() {
        return fbiMessage;
    }
}
