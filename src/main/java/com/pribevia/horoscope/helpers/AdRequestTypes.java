/*
 * Declares two ad request kinds, CpmFloor and NoRestrictions.
 */
package com.pribevia.horoscope.helpers;

public enum AdRequestTypes {
    CpmFloor,
    NoRestrictions,
}
