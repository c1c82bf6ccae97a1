/*
 * Names the message kinds that FbiException carries, with GENERAL as its default.
 */
package com.evnt.util;

/**
 * Kinds of message that an FbiException carries.
 */
public enum FbiMessage {
    GENERAL,
    DATABASE_INCOMPATIBLE
}
