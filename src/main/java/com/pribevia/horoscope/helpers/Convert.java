/*
 * Parses decimal or given-radix text to int or long, returning the caller's default instead of
 * throwing.
 */
package com.pribevia.horoscope.helpers;

/**
 * Helper class with a few conversion methods
 */
public final class Convert {
    /**
     * Any NumberFormatException gives defaultValue: non-digits, an empty or null string, or a
     * value out of range. Example: ("ff", 16, 0) returns 255, while ("fg", 16, 0) returns 0.
     */
    public static int toInteger(String s, int radix, int defaultValue) {
        try {
            return Integer.parseInt(s, radix);
        }
        catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    public static int toInteger(String s, int defaultValue) {
        try {
            return Integer.parseInt(s);
        }
        catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * A long holds values an int rejects: "3000000000" gives the default from toInteger but parses
     * here.
     */
    public static long toLong(String s, int radix, long defaultValue) {
        try {
            return Long.parseLong(s, radix);
        }
        catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    public static long toLong(String s, long defaultValue) {
        try {
            return Long.parseLong(s);
        }
        catch (NumberFormatException ex) {
            return defaultValue;
        }
    }
}
