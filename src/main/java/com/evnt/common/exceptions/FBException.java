/*
 * A plain checked exception whose two constructors pass the message, and the cause if given,
 * straight to Exception.
 */
package com.evnt.common.exceptions;

/**
 * General checked exception of the product's services.
 */
public class FBException extends Exception {

    public FBException(String message) {
        super(message);
    }

    public FBException(String message, Throwable cause) {
        super(message, cause);
    }
}
