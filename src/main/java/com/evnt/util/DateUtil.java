/*
 * Turns durations into display text; its one helper keeps no state.
 */
package com.evnt.util;

/**
 * Date and time formatting helpers.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * Formats a duration in milliseconds as hours, minutes and seconds, e.g. 3725000 as "01:02:05".
     */
    public static String formatElapsedTime(long elapsedMillis) {
        // Integer division drops fractions, so 1999 ms shows as 00:00:01; hours do not wrap, so
        // 90000000 ms gives 25:00:00.
        long seconds = elapsedMillis / 1000;
        return "%02d:%02d:%02d".formatted(seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
