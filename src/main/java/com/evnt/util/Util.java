/*
 * Static helpers for emptiness checks, bumping the last number in a text, and Base64 encoding; the
 * private constructor stops the class being instantiated.
 */
package com.evnt.util;

import java.math.BigInteger;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small general helpers.
 */
public final class Util {

    private Util() {
    }

    /**
     * True for null and for a value whose text is empty (a String, StringBuilder or StringJoiner).
     */
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }

    /**
     * Adds one to the last number in the text, keeping its width: "C-0099" gives "C-0100", "A9"
     * gives "A10". Text with no digits gets "1" appended.
     */
    public static String incrementStr(String value) {
        // The pattern takes the last run of digits plus any non-digits after it, so for "A12b"
        // group 1 is 12 and group 2 is b, giving "A13b".
        Matcher matcher = Pattern.compile("(\\d+)(\\D*)$").matcher(value);
        if (!matcher.find()) {
            return value + "1";
        }
        String digits = matcher.group(1);
        // BigInteger keeps digit runs longer than a long from overflowing; the padding only
        // restores leading zeros, so "99" still grows to "100".
        String next = new BigInteger(digits).add(BigInteger.ONE).toString();
        while (next.length() < digits.length()) {
            next = "0" + next;
        }
        return value.substring(0, matcher.start(1)) + next + matcher.group(2);
    }

    /**
     * Encodes bytes as Base64 text bytes, the form in which images are stored.
     */
    public static byte[] encodeBytes(byte[] bytes) {
        return Base64.getEncoder().encode(bytes);
    }
}
