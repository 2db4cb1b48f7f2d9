/*
 * Converts between dp and pixels and picks a font-size multiplier from a tablet flag in resources.
 * Display metrics are read from the first context passed, cached in a static field under a lock,
 * and that density is reused by every later call.
 */
package com.pribevia.horoscope.helpers;

import android.content.Context;
import android.util.DisplayMetrics;

import com.pribevia.horoscope.R;

public final class ScreenHelper
{
    public static boolean isLargeScreen(Context context){
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    public static float getFontSizeScreenMultiplier(Context context){

        return isLargeScreen(context)? 1.7f : 1.0f;
    }

    private static DisplayMetrics displayMetrics = null;
    private static Object lockObj = new Object();

    public static int getPixelsFromDp(Context context, int dps){

        synchronized(lockObj) {
            if (displayMetrics == null) {
                displayMetrics = context.getResources().getDisplayMetrics();
            }
        }

        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 5 dp at
        // density 1.5 gives 7.5 + 0.5 = 8 px.
        return (int) (dps * displayMetrics.density + 0.5f);
    }

    public static int getDpFromPixels(Context context, int pixels){
        synchronized(lockObj) {
            if (displayMetrics == null) {
                displayMetrics = context.getResources().getDisplayMetrics();
            }
        }

        return (int) (pixels/displayMetrics.density + 0.5f);
    }
}
