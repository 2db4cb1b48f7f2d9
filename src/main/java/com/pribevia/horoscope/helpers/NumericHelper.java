/*
 * True only if Long.parseLong accepts the string; null or overflowing text gives false.
 */
package com.pribevia.horoscope.helpers;

public final class NumericHelper {
    public static boolean isLong(String s) {
        try {
            Long.parseLong(s);
            return true;
        }
        catch (NumberFormatException ex) {
            return false;
        }
    }
}
