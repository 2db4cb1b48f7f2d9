/*
 * App editions; isNoCharge is true for all except Pro.
 */
package com.pribevia.horoscope.helpers;

public enum HoroscopeEditions {
    Free, Pro, Valentine, Love;
    public boolean isNoCharge() {
        return this == Free || this == Valentine || this == Love;
    }
}
