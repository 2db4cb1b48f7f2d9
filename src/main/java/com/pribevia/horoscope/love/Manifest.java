/*
 * Holds the package-qualified name of the cloud-to-device messaging permission as a string
 * constant.
 */
package com.pribevia.horoscope.love;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.pribevia.horoscope.love.permission.C2D_MESSAGE";
    }
}
