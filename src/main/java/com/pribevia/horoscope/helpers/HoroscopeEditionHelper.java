/*
 * Derives the edition from the package name suffix: ".free", ".pro" and ".love" map directly, and
 * any other package counts as Valentine.
 */
package com.pribevia.horoscope.helpers;

import android.content.Context;

public final class HoroscopeEditionHelper {
    public static HoroscopeEditions getCurrentEdition(Context c) {
        String appPackage = c.getPackageName();
        return appPackage.endsWith(".free") ? HoroscopeEditions.Free : (appPackage.endsWith(".pro") ? HoroscopeEditions.Pro : (appPackage.endsWith(".love") ? HoroscopeEditions.Love : HoroscopeEditions.Valentine));
    }
}
