/*
 * Sends app events to Firebase Analytics through static methods. Each method lazily creates one
 * shared FirebaseAnalytics instance, fills a Bundle with its arguments under keys from Constants,
 * and logs an event whose name joins an upper-case prefix with those arguments by '_' and is then
 * cut to 32 characters. The Bundle holds the full values, so detail cut from a long name is still
 * sent as parameters.
 */
package com.pribevia.horoscope.helpers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsManager {
    /**
     * Created on the first log call from whatever Context it receives and reused afterwards; the
     * Context of later calls is ignored.
     */
    private static FirebaseAnalytics firebaseAnalytics = null;

    /**
     * Example: "SECTION_" takes 8 characters, so only the first 24 characters of a section name
     * reach the event name; names agreeing in those characters log as one event.
     */
    private static String truncateEventName(String eventName) {
        return eventName.length() > 32 ? eventName.substring(0, 32) : eventName;
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private FirebaseAnalyticsManager() { }

    public static void logSelectSection(Context c, String sectionName) {
        // Same lazy setup as every method in this class; a null argument joins the event name as
        // the text "null".
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        }

        Bundle bundle = new Bundle();
        bundle.putString(Constants.EVENT_SECTION_NAME, sectionName);
        firebaseAnalytics.logEvent(truncateEventName(Constants.EVENT_SECTION + "_" + sectionName), bundle);
    }

    public static void logSelectSection(Context c, String sectionName, String leftContent, String rightContent) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        }

        Bundle bundle = new Bundle();
        bundle.putString(Constants.EVENT_SECTION_NAME, sectionName);
        bundle.putString(Constants.EVENT_SECTION_LEFT, leftContent);
        bundle.putString(Constants.EVENT_SECTION_RIGHT, rightContent);
        // Example: section "a", left "b", right "c" gives the event "SECTION_a_b_c".
        firebaseAnalytics.logEvent(truncateEventName(Constants.EVENT_SECTION + "_" + sectionName + "_" + leftContent + "_" + rightContent), bundle);
    }

    public static void logSelectMenuOption(Context c, String option, String from) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        }

        Bundle bundle = new Bundle();
        bundle.putString(Constants.EVENT_MENU_OPTION_NAME, option);
        bundle.putString(Constants.EVENT_MENU_OPTION_FROM, from);
        // The option comes before its origin in the name, as MENU_<option>_<from>.
        firebaseAnalytics.logEvent(truncateEventName(Constants.EVENT_MENU_OPTION + "_" + option + "_" + from), bundle);
    }

    public static void logUnlockReading(Context c, String stage) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        }

        Bundle bundle = new Bundle();
        // The stage is stored under the event constant itself rather than a separate parameter
        // key.
        bundle.putString(Constants.EVENT_UNLOCK_READING, stage);
        firebaseAnalytics.logEvent(truncateEventName(Constants.EVENT_UNLOCK_READING + "_" + stage), bundle);
    }

    public static void logShare(Context c, String packageName) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        }

        Bundle bundle = new Bundle();
        bundle.putString(Constants.EVENT_SHARE_PACKAGE_NAME, packageName);
        firebaseAnalytics.logEvent(truncateEventName(Constants.EVENT_SHARE + "_" + packageName), bundle);
    }

    public static void logShareResult(Context c, String target, String result) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        }

        Bundle bundle = new Bundle();
        bundle.putString(Constants.EVENT_SHARE_TARGET_NAME, target);
        bundle.putString(Constants.EVENT_SHARE_RESULT_CODE, result);
        // The result comes before the target in the name, the reverse of their argument order.
        firebaseAnalytics.logEvent(truncateEventName(Constants.EVENT_SHARE_RESULT + "_" + result + "_" + target), bundle);
    }

    /**
     * The message goes only into the Bundle, so this logs under the same event name as the
     * three-argument version.
     */
    public static void logShareResult(Context c, String target, String result, String message) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        }

        Bundle bundle = new Bundle();
        bundle.putString(Constants.EVENT_SHARE_TARGET_NAME, target);
        bundle.putString(Constants.EVENT_SHARE_RESULT_CODE, result);
        bundle.putString(Constants.EVENT_SHARE_RESULT_DETAILS, message);
        firebaseAnalytics.logEvent(truncateEventName(Constants.EVENT_SHARE_RESULT + "_" + result + "_" + target), bundle);
    }

    public static void logRemoveAdsResult(Context c, String result) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        }

        Bundle bundle = new Bundle();
        bundle.putString(Constants.EVENT_REMOVE_ADS_RESULT_CODE, result);
        firebaseAnalytics.logEvent(truncateEventName(Constants.EVENT_REMOVE_ADS_RESULT + "_" + result), bundle);
    }

    public static void logSuggestionResult(Context c, String name, String result) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        }

        Bundle bundle = new Bundle();
        bundle.putString(Constants.EVENT_SUGGESTION_NAME, name);
        bundle.putString(Constants.EVENT_SUGGESTION_RESULT_CODE, result);
        // Result precedes the suggestion name in the event name, as in logShareResult.
        firebaseAnalytics.logEvent(truncateEventName(Constants.EVENT_SUGGESTION_RESULT + "_" + result + "_" + name), bundle);
    }

    public static void logPackagePromotionResult(Context c, String packageName, String result) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        }

        Bundle bundle = new Bundle();
        bundle.putString(Constants.EVENT_PACKAGE_PROMOTION_PACKAGE_NAME, packageName);
        bundle.putString(Constants.EVENT_PACKAGE_PROMOTION_RESULT_CODE, result);
        // Result precedes the package name here too, so the package is what the 32-character cut
        // trims first.
        firebaseAnalytics.logEvent(truncateEventName(Constants.EVENT_PACKAGE_PROMOTION_RESULT + "_" + result + "_" + packageName), bundle);
    }

    public static void logLaunchMoreApps(Context c, String packageName) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        }

        Bundle bundle = new Bundle();
        bundle.putString(Constants.EVENT_LAUNCH_MORE_APPS_PACKAGE_NAME, packageName);
        // "LAUNCH_MORE_APPS_" uses 17 characters, leaving 15 for the package name in the event
        // name.
        firebaseAnalytics.logEvent(truncateEventName(Constants.EVENT_LAUNCH_MORE_APPS + "_" + packageName), bundle);
    }

    public static void logFeatureDiscovery(Context c, String type, String feature) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        }

        Bundle bundle = new Bundle();
        bundle.putString(Constants.EVENT_FEATURE_DISCOVERY_TYPE, type);
        bundle.putString(Constants.EVENT_FEATURE_DISCOVERY_FEATURE, feature);
        firebaseAnalytics.logEvent(truncateEventName(Constants.EVENT_FEATURE_DISCOVERY + "_" + type + "_" + feature), bundle);
    }

    public static void logError(Context c, String name) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(c);
        }

        Bundle bundle = new Bundle();
        bundle.putString(Constants.EVENT_ERROR_NAME, name);
        // "ERROR_" uses 6 characters, leaving 26 for the error name.
        firebaseAnalytics.logEvent(truncateEventName(Constants.EVENT_ERROR + "_" + name), bundle);
    }
}
