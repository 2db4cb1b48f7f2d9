/*
 * Asks the package manager for a package's info and treats NameNotFoundException as not installed.
 */
package com.pribevia.horoscope.helpers;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageHelper {
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }
}
