/*
 * Formats bytes as two-digit lowercase hex strings with a prefix, singly or joined by a separator
 * for a whole array.
 */
package com.pribevia.horoscope.helpers;

/**
 * Helper class with a few byte extension methods
 */
public final class ByteHelper {

    public static String integerToHexString(String prefix, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        // Values 0 to 15 get a leading zero, e.g. 10 becomes "0a", so every value takes two
        // digits.
        if (i < 16) {
            sb.append("0");
        }
        sb.append(Integer.toHexString(i));
        assert sb.length() == prefix.length() + 2;
        return sb.toString();
    }

    public static String byteToHexString(String prefix, byte b) {
        // Masking with 0xFF turns a negative byte into 0..255, e.g. -1 becomes 255, printed "ff".
        return integerToHexString(prefix, b & 0xFF);
    }

    public static String byteArrayToHexString(String prefix, String separator, byte[] array) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            // The separator goes only between items, never before the first; an empty array gives
            // an empty string.
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(byteToHexString(prefix, array[i]));
        }
        return sb.toString();
    }

}
