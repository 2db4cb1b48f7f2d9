/*
 * Shared constants: a content day count, request codes for activity results, billing and the
 * contacts permission, and Firebase Analytics event and parameter names. Upper-case string values
 * are event name prefixes that FirebaseAnalyticsManager joins with '_' and runtime values;
 * lower-case values are Bundle keys, several of which, such as "name" and "result", are reused
 * across different events.
 */
package com.pribevia.horoscope.helpers;

public final class Constants {
    public static final int CONTENT_TOTAL_DAYS = 9;

    /**
     * Each request code in this group has a different value (0, 1, 2, 101, 1001), which lets a
     * result handler tell the requests apart; a new code should avoid these values.
     */
    public static final int SETTINGS_ACTIVITY_REQUEST_CODE = 1;
    public static final int SET_INITIAL_PROFILE_ACTIVITY_REQUEST_CODE = 2;
    public static final int ADD_PROFILES_ACTIVITY_REQUEST_CODE = 0;
    public static final int REMOVE_ADS_IN_APP_BILLING_REQUEST_CODE = 1001;
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 101;

    public static final String EVENT_MENU_OPTION = "MENU";
    public static final String EVENT_MENU_OPTION_NAME = "name";
    public static final String EVENT_MENU_OPTION_FROM = "from";
    public static final String EVENT_SECTION = "SECTION";
    public static final String EVENT_SECTION_NAME = "name";
    public static final String EVENT_SECTION_LEFT = "left";
    public static final String EVENT_SECTION_RIGHT = "right";
    public static final String EVENT_SHARE = "SHARE";
    public static final String EVENT_SHARE_PACKAGE_NAME = "package_name";
    public static final String EVENT_SHARE_RESULT = "SHARE_RESULT";
    public static final String EVENT_SHARE_TARGET_NAME = "target_name";
    /**
     * Shared by both logShareResult overloads; the details key is set only by the four-argument
     * one.
     */
    public static final String EVENT_SHARE_RESULT_CODE = "result";
    public static final String EVENT_SHARE_RESULT_DETAILS = "details";
    public static final String EVENT_REMOVE_ADS_RESULT = "REMOVE_ADS_RESULT";
    public static final String EVENT_REMOVE_ADS_RESULT_CODE = "result";
    public static final String EVENT_SUGGESTION_RESULT = "SUGGESTION_RESULT";
    public static final String EVENT_SUGGESTION_NAME = "name";
    public static final String EVENT_SUGGESTION_RESULT_CODE = "result";
    public static final String EVENT_PACKAGE_PROMOTION_RESULT = "PACKAGE_PROMOTION_RESULT";
    public static final String EVENT_PACKAGE_PROMOTION_PACKAGE_NAME = "package_name";
    public static final String EVENT_PACKAGE_PROMOTION_RESULT_CODE = "result";
    public static final String EVENT_LAUNCH_MORE_APPS = "LAUNCH_MORE_APPS";
    public static final String EVENT_LAUNCH_MORE_APPS_PACKAGE_NAME = "package_name";
    public static final String EVENT_FEATURE_DISCOVERY = "FEATURE_DISCOVERY";
    public static final String EVENT_FEATURE_DISCOVERY_TYPE = "type";
    public static final String EVENT_FEATURE_DISCOVERY_FEATURE = "feature";
    public static final String EVENT_ERROR = "ERROR";
    public static final String EVENT_ERROR_NAME = "name";
    /**
     * Serves both as the event name prefix and as the Bundle key for the stage in
     * logUnlockReading.
     */
    public static final String EVENT_UNLOCK_READING = "UNLOCK_READING";
}
