/*
 * Android package names of sharing apps and the Play Store. Share-option packages are compared
 * against these values to choose how content is sent.
 */
package com.pribevia.horoscope.sharing;

public final class PackageNames
{
    public static final String Gmail = "com.google.android.gm";
    public static final String GooglePlus = "com.google.android.apps.plus";
    public static final String Messaging = "com.android.mms";
    public static final String Facebook = "com.facebook.katana";
    public static final String Twitter = "com.twitter.android";
    public static final String PlayStore = "com.android.vending";
}
