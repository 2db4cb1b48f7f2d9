/*
 * Persists the app's state in one private SharedPreferences file behind a lazily created
 * singleton: install identity and times, user settings, promotion and suggestion timers, the
 * licence flag, profile ordering, share history and cached horoscope content. Cached content lives
 * in numbered day slots, each holding per-profile item lists under keys built from the profile
 * keyword and slot index. hasToUpdate and getNextUpdateInfo pick the slot to fetch,
 * setUserProfilesContent fills it, and shiftContents moves slots down as days pass. getInstance
 * must be the entry point, because it seeds the install ID, install time and version record before
 * any reader sees them. Writes are finished with apply(), so they reach the in-memory preferences
 * at once and disk later.
 */
package com.pribevia.horoscope.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.content.ContentCategories;
import com.pribevia.horoscope.content.ContentItem;
import com.pribevia.horoscope.content.ContentSizes;
import com.pribevia.horoscope.content.DefaultValueManager;
import com.pribevia.horoscope.content.LanguageCodes;
import com.pribevia.horoscope.content.NextUpdateInfo;
import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.content.UserProfileManager;
import com.pribevia.horoscope.content.UserProfileSingleDayContent;
import com.pribevia.horoscope.helpers.ByteHelper;
import com.pribevia.horoscope.helpers.Constants;
import com.pribevia.horoscope.helpers.DateHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.helpers.NumericHelper;
import com.pribevia.horoscope.helpers.PackageHelper;
import com.pribevia.horoscope.packagepromotion.PackagePromotionDescriptor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Final with a private constructor, so instances come only from getInstance, which hands every
 * caller the same object.
 */
public final class PreferencesManager{
    /**
     * Name of the private preferences file opened in getInstance; every key in this class lives in
     * it.
     */
    public static final String PreferencesFile = "PreferencesFile";

    /**
     * Monitor for getInstance, so concurrent first calls build and seed only one instance.
     */
    private static Object lockObj = new Object();
    private SharedPreferences settings;
    /**
     * Context of the first getInstance caller, kept for the package manager, string resources,
     * installed-package checks and the profile manager.
     */
    private Context context;

    private String nullToEmpty(String str)
    {
        return str == null ? "" : str;
    }


    /**
     * Formats as yyyyMMddHHmmss, always 14 digits, which is the length stringToCalendar and
     * setInstallDateTime test for. Locale.US keeps the digits ASCII whatever the device locale is.
     */
    private String calendarToString(Calendar cal)
    {
        return String.format(Locale.US, "%1$tY%1$tm%1$td%1$tH%1$tM%1$tS", cal);
    }

    /**
     * Parses the 14-digit form written by calendarToString. Any other length, or null, yields the
     * current time rather than an error. Milliseconds are left at the current instant's value
     * because set() only touches the six fields.
     */
    private Calendar stringToCalendar(String calStr)
    {
        Calendar cal = Calendar.getInstance();
        if (calStr != null && calStr.length()==14)
        {
            // Calendar months are zero-based, so the month digits "01" become 0.
            cal.set(Integer.parseInt(calStr.substring(0, 4)), Integer.parseInt(calStr.substring(4, 6))-1,
                    Integer.parseInt(calStr.substring(6, 8)), Integer.parseInt(calStr.substring(8, 10)),
                    Integer.parseInt(calStr.substring(10, 12)), Integer.parseInt(calStr.substring(12, 14)));
        }

        return cal;
    }

    /**
     * Writes a random UUID only when no ID is stored, so the ID survives every later start and is
     * what the licence hash in getModifiedInstallIdHash is built from.
     */
    private void setInstallID()
    {
        String currInstallID = getInstallID();
        if(currInstallID == null || currInstallID.length() == 0)
        {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("InstallID", UUID.randomUUID().toString());
            editor.apply();
        }
    }

    /**
     * Rewrites the install time when the stored value is missing, not 14 characters, or not
     * numeric. An unparsable value would otherwise make getInstallDateTime silently report "now"
     * on every call.
     */
    private void setInstallDateTime()
    {
        String currInstallDate = getInstallDateTimeStr();
        if(currInstallDate == null || currInstallDate.length() != 14 || !NumericHelper.isLong(currInstallDate)) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("InstallDateTime", calendarToString(Calendar.getInstance()));
            editor.apply();
        }
    }

    /**
     * Records when the running package version was first seen. It rewrites the time and the
     * version when the time string is malformed or the stored version differs from
     * getPackageVersion. Blanking LastUpdateLanguageCode makes hasToUpdate and getNextUpdateInfo
     * compare the content language against an empty code after an upgrade.
     */
    private void setCurrentVersionInstallDateTime()
    {
        String current_version = settings.getString("CurrentVersion", "");

        String currVersionInstallDate = getCurrentVersionInstallDateTimeStr();

        String package_version = getPackageVersion();

        // True when nothing has been stored yet or the stored version differs from the installed
        // one.
        boolean versionHasChanged = !(current_version != null && current_version.length() != 0 && current_version.equals(package_version));

        if(currVersionInstallDate == null || currVersionInstallDate.length() != 14 || versionHasChanged) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("CurrentVersionInstallDateTime", calendarToString(Calendar.getInstance()));
            editor.putString("CurrentVersion", package_version);
            editor.putString("LastUpdateLanguageCode", ""); // force update
            editor.apply();
        }
    }

    private PreferencesManager(Context context, SharedPreferences settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Creates the instance on the first call, then runs the three seeding steps under the lock, so
     * no caller can get an instance whose install ID or dates are unset. Later calls ignore their
     * context argument and return the existing object.
     */
    public static PreferencesManager getInstance(Context context) {
        synchronized (lockObj)
        {
            if (instance==null)
            {
                instance = new PreferencesManager(context, context.getSharedPreferences(PreferencesFile, Context.MODE_PRIVATE));
                instance.setInstallID();
                instance.setInstallDateTime();
                instance.setCurrentVersionInstallDateTime();
            }

            return instance;
        }
    }

    private static PreferencesManager instance = null;

    /**
     * True when the content language differs from the language of the last stored update, or when
     * any day slot from 0 to CONTENT_TOTAL_DAYS-1 is not marked ready. False only when the
     * language matches and every slot is ready.
     */
    public boolean hasToUpdate()
    {
        boolean result = true;
        if (getContentLanguageCode().getCode().equals(getLastUpdateLanguageCode())) {
            result = false;
            for (int i = 0; i < Constants.CONTENT_TOTAL_DAYS; i++) {
                if (!settings.getBoolean("Profile_" + i + "ContentReady", false)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Chooses the next slot to download. A forced update or a language change returns slot 1 with
     * an empty date. Otherwise it returns the first slot not marked ready, with that slot's stored
     * date. For example, if slots 0 and 1 are ready and slot 2 is not, the result is index 2 with
     * slot 2's date. When all slots are ready it falls back to slot 1 with an empty date.
     */
    public NextUpdateInfo getNextUpdateInfo(boolean forceUpdate)
    {
        if (forceUpdate || !getContentLanguageCode().getCode().equals(getLastUpdateLanguageCode())) // force update
            return new NextUpdateInfo(1, "");

        for(int i=0; i<Constants.CONTENT_TOTAL_DAYS; i++)
        {
            if(!settings.getBoolean("Profile_"+i+"ContentReady", false))
                return new NextUpdateInfo(i, settings.getString("Profile_"+i+"ContentDate", ""));
        }

        return new NextUpdateInfo(1, "");
    }

    /*
     * Settings
     */

    public boolean isShareFullTextSmsEnabled()
    {
        return settings.getBoolean("settings_share_full_text_sms", false);
    }

    public boolean isShareFullTextTwitterEnabled()
    {
        return settings.getBoolean("settings_share_full_text_twitter", false);
    }

    public boolean isAutoUpdateEnabled()
    {
        // Auto update defaults to on when the user has never set it, as does the update
        // notification below.
        return settings.getBoolean("settings_auto_update", true);
    }

    public boolean isContentUpdatedNotificationEnabled()
    {
        return settings.getBoolean("settings_update_notification_enabled", true);
    }

    public boolean isAutoUpdateDiabledOnFreeVersion()
    {
        return settings.getBoolean("settings_auto_update_disabled", false);
    }

    /**
     * Sets the disabled marker and turns the auto-update setting off together, so
     * isAutoUpdateEnabled reports false as well.
     */
    public void disableAutoUpdate()
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("settings_auto_update_disabled", true);
        editor.putBoolean("settings_auto_update", false);
        editor.apply();
    }

    public void notifyCompressingWorking()
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("compression_works", true);
        editor.apply();
    }

    /**
     * Compression is allowed once it has been recorded as working, or while the back-off counter
     * is 0. The counter starts at 0, so compression is on by default.
     */
    public boolean isCompressingEnabled()
    {
        return settings.getBoolean("compression_works", false) || settings.getInt("compressing_disabled_count", 0) == 0;
    }

    /**
     * Starts a back-off of 15 calls to decrementCompressionDisableCounter before compression is
     * tried again. The back-off has no effect once notifyCompressingWorking has been called.
     */
    public void disableCompression()
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("compressing_disabled_count", 15 /*Times*/);
        editor.apply();
    }

    /**
     * Counts the back-off down by one. It returns early when compression is already enabled, so
     * the counter stops at 0 and never goes negative through this path. For example, after
     * disableCompression, 15 calls bring it from 15 to 0, and isCompressingEnabled turns true
     * again.
     */
    public void decrementCompressionDisableCounter()
    {
        if(isCompressingEnabled())
            return;

        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("compressing_disabled_count", settings.getInt("compressing_disabled_count", 0)-1);
        editor.apply();
    }

    /*
     * App version
     */

    public String getPackageVersion()
    {
        String versionName = "Unknown";
        try
        {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        }
        catch (Throwable e)
        {
        }
        return versionName;
    }


    /*
    *  Promote Package(s)
     */

    public void setPackagePromotionRejected(String packageName)
    {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        int promotePackageRejectDays = (int)firebaseRemoteConfig.getLong("promote_package_reject_days");

        Calendar today = Calendar.getInstance();
        Calendar installDate = getInstallDateTime();

        // Example: installed 10 days ago with a 30-day reject period gives a stored threshold of
        // 40.
        int daysFromInstall = daysBetween(installDate.getTime(), today.getTime());

        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("PackagePromotionPostponed_" + packageName, false);
        editor.putBoolean("PackagePromotionRejected_" + packageName, true);
        editor.putInt("PackagePromotionRejected_" + packageName + "_DaysFromInstallation", daysFromInstall + promotePackageRejectDays);
        editor.apply();
    }

    /**
     * Same scheme as rejection, but it uses promote_package_postpone_days and sets the postponed
     * flag while clearing the rejected one.
     */
    public void setPackagePromotionPostponed(String packageName)
    {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        int promotePackagePostoneDays = (int)firebaseRemoteConfig.getLong("promote_package_postpone_days");

        Calendar today = Calendar.getInstance();
        Calendar installDate = getInstallDateTime();

        int daysFromInstall = daysBetween(installDate.getTime(), today.getTime());

        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("PackagePromotionPostponed_" + packageName, true);
        editor.putBoolean("PackagePromotionRejected_" + packageName, false);
        editor.putInt("PackagePromotionPostponed_" + packageName + "_DaysFromInstallation", daysFromInstall + promotePackagePostoneDays);
        editor.apply();
    }

    /**
     * A package is blocked while its stored threshold is at least the current days since install,
     * and allowed from the day after. With a threshold of 40, promotion is blocked through day 40
     * and allowed on day 41. Postponement wins when both flags are set, and a package with neither
     * flag is always allowed.
     */
    private boolean isPackagePromotionAllowed(String packageName)
    {
        boolean ret_val = true;
        int daysFromInstall = getDaysFromInstallation();

        if(settings.getBoolean("PackagePromotionPostponed_" + packageName, false))
        {
            int daysFromInstallPostponed = settings.getInt("PackagePromotionPostponed_" + packageName + "_DaysFromInstallation", 0);
            if(daysFromInstallPostponed >= daysFromInstall)
                ret_val = false;
        }
        else if(settings.getBoolean("PackagePromotionRejected_" + packageName, false))
        {
            int daysFromInstallRejected = settings.getInt("PackagePromotionRejected_" + packageName + "_DaysFromInstallation", 0);
            if(daysFromInstallRejected >= daysFromInstall)
                ret_val = false;
        }

        return ret_val;
    }

    /**
     * Whole days since the stored install time, truncated by daysBetween.
     */
    public int getDaysFromInstallation()
    {
        Calendar today = Calendar.getInstance();
        Calendar installDate = getInstallDateTime();

        return daysBetween(installDate.getTime(), today.getTime());
    }

    public int getOpenAppCount()
    {
        return settings.getInt("OpenAppCount", 0);
    }

    /**
     * Increments by reading the current count and writing count+1 in a separate edit.
     */
    public void incrementOpenAppCount()
    {
        int open_app_count = getOpenAppCount();

        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("OpenAppCount", open_app_count + 1);
        editor.apply();
    }

    /**
     * Walks the comma-separated promote_package_id_list in order and returns the first package
     * that is allowed by isPackagePromotionAllowed and not installed. Its display name is taken at
     * the same index from promote_package_name_list. An eligible package with no name at that
     * index is skipped and the loop continues. It returns null when nothing qualifies. The split
     * uses bare commas, so spaces around entries remain part of the IDs.
     */
    public PackagePromotionDescriptor getPackageForPromotion()
    {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        String pack_list_to_promote_str = firebaseRemoteConfig.getString("promote_package_id_list");
        String[] packages_id = pack_list_to_promote_str.split(",");

        for(int i=0; i<packages_id.length; i++)
        {
            String package_name = packages_id[i];

            if(isPackagePromotionAllowed(package_name) && !PackageHelper.isPackageInstalled(context, package_name))
            {
                String pack_list_to_promote_names_str = firebaseRemoteConfig.getString("promote_package_name_list");
                String[] packages_name = pack_list_to_promote_names_str.split(",");

                if(i < packages_name.length)
                {
                    String pack_name_in_it = packages_name[i];

                    return new PackagePromotionDescriptor(package_name, pack_name_in_it);
                }
            }
        }

        return null;
    }

    /**
     * Millisecond difference divided by the length of a day, truncated toward zero: 47 hours gives
     * 1 day. The result is negative when d2 is before d1.
     */
    private int daysBetween(Date d1, Date d2)
    {
        return (int)((d2.getTime() - d1.getTime()) /    (1000 * 60 * 60 * 24));
    }


    /*
     * Invite
     */

    public boolean notifyInviteAccepted()
    {
        int daysWithoutAdsFromInstall = settings.getInt("DaysWithoutAdsFromInstallation", 0);

        Calendar installDate = getInstallDateTime();
        installDate.add(Calendar.DATE, daysWithoutAdsFromInstall);

        Calendar today = Calendar.getInstance();

        SharedPreferences.Editor editor = settings.edit();

        boolean ret_val = false;

        if(today.before(installDate))
        {
            editor.putInt("DaysWithoutAdsFromInstallation", daysWithoutAdsFromInstall + 7);
            editor.apply();

            ret_val = true;
        }
        else
        {
            editor.putInt("DaysWithoutAdsFromInstallation", daysBetween(installDate.getTime(), today.getTime()) + 7);
            editor.apply();
        }

        return ret_val;
    }


    /*
     * Contents
     */

    private void addDefaultContent(UserProfileSingleDayContent singleDayContent, String horoscopeName)
    {
        UserProfileManager userProfileManager = UserProfileManager.getInstance(context);

        UserProfile profile = userProfileManager.getUserProfile(horoscopeName);

        if(profile == null)
            return;

        HoroscopeEditions currentEdition = HoroscopeEditionHelper.getCurrentEdition(context);
        if(currentEdition == HoroscopeEditions.Love)
        {
            singleDayContent.addContentItem(new ContentItem("text", "h1", "", profile.getName()));
            singleDayContent.addContentItem(new ContentItem("image", "", "right", horoscopeName));

            singleDayContent.addContentItem(new ContentItem("text", "comment", "", ""));
            singleDayContent.addContentItem(new ContentItem("text", "normal", "", DefaultValueManager.getDefaultContent(getContentLanguageCode(), true, horoscopeName)));
            singleDayContent.addContentItem(new ContentItem("text", "normal", "", DefaultValueManager.getDefaultContent(getContentLanguageCode(), false, horoscopeName)));
        }
        else
        {
            singleDayContent.addContentItem(new ContentItem("text", "h1", "", profile.getName()));
            singleDayContent.addContentItem(new ContentItem("image", "", "right", horoscopeName));

            singleDayContent.addContentItem(new ContentItem("text", "comment", "", ""));

            singleDayContent.addContentItem(new ContentItem("text", "normal", "", DefaultValueManager.getDefaultContent(getContentLanguageCode(), ContentCategories.General, horoscopeName)));

            singleDayContent.addContentItem(new ContentItem("text", "h2", "", context.getString(R.string.love)));
            singleDayContent.addContentItem(new ContentItem("image", "", "left", "love"));
            singleDayContent.addContentItem(new ContentItem("text", "normal", "", DefaultValueManager.getDefaultContent(getContentLanguageCode(), ContentCategories.Love, horoscopeName)));

            singleDayContent.addContentItem(new ContentItem("text", "h2", "", context.getString(R.string.wealth)));
            singleDayContent.addContentItem(new ContentItem("image", "", "left", "wealth"));
            singleDayContent.addContentItem(new ContentItem("text", "normal", "", DefaultValueManager.getDefaultContent(getContentLanguageCode(), ContentCategories.Wealth, horoscopeName)));

            singleDayContent.addContentItem(new ContentItem("text", "h2", "", context.getString(R.string.welfare)));
            singleDayContent.addContentItem(new ContentItem("image", "", "left", "health"));
            singleDayContent.addContentItem(new ContentItem("text", "normal", "", DefaultValueManager.getDefaultContent(getContentLanguageCode(), ContentCategories.Welfare, horoscopeName)));
        }
    }

    /**
     * Rebuilds the items saved by saveContent under the same key prefix and appends them to the
     * day. It returns how many it read, and 0 means nothing is stored. Missing item fields come
     * back as empty strings.
     */
    private int addContent(UserProfileSingleDayContent singleDayContent, String preferenceKey)
    {
        int contentItemCount = settings.getInt(preferenceKey+"ContentItemCount", 0);
        for(int i=0; i<contentItemCount; i++)
        {
            String preferenceKeyForContent = preferenceKey + "ContentItem_" + i + "_";

            ContentItem item = new ContentItem(settings.getString(preferenceKeyForContent + "Type", ""),
                    settings.getString(preferenceKeyForContent + "Style", ""),
                    settings.getString(preferenceKeyForContent + "Align", ""),
                    settings.getString(preferenceKeyForContent + "Data", ""));

            singleDayContent.addContentItem(item);
        }

        return contentItemCount;
    }

    /**
     * Returns null for a slot that has never been marked available, except slot 8, which is always
     * served. Lucky numbers are stored per profile rather than per day, so every slot shows the
     * most recently saved set. When the slot holds no items for the profile, defaults are built
     * instead.
     */
    public UserProfileSingleDayContent getUserProfileContent(String profileName, int dayIndex)
    {
        if(!settings.getBoolean("Profile_" + dayIndex + "ContentAvailable", false) && dayIndex != 8)
            return null;

        UserProfileSingleDayContent singleDayContent = new UserProfileSingleDayContent(profileName, settings.getString("Profile_"+dayIndex+"ContentDate", "20170301"));
        singleDayContent.setLuckyNumbers(settings.getString("Profile_" + profileName + "LuckyNumbers", "3, 12, 16, 33, 41, 55"));

        String preferenceKey = "Profile_" + profileName + "_" + dayIndex;

        if( addContent(singleDayContent, preferenceKey) == 0)
        {
            addDefaultContent(singleDayContent, profileName);
        }

        return singleDayContent;
    }


    /**
     * Queues the item count and the four fields of each item on the caller's editor and does not
     * apply them. A null style or align is stored as an empty string. Items left from an earlier,
     * longer save stay in the file but are never read, because readers stop at the count.
     */
    private void saveContent(SharedPreferences.Editor editor, UserProfileSingleDayContent singleDayContent, String preferenceKey)
    {
        List<ContentItem> itemList = singleDayContent.getContentItemList();

        editor.putInt(preferenceKey+"ContentItemCount", itemList.size());

        for(int i=0; i<itemList.size(); i++)
        {
            ContentItem item = itemList.get(i);

            String preferenceKeyForContent = preferenceKey + "ContentItem_" + i + "_";

            editor.putString(preferenceKeyForContent+"Type", item.getType());
            editor.putString(preferenceKeyForContent+"Style", nullToEmpty(item.getStyle()));
            editor.putString(preferenceKeyForContent+"Align", nullToEmpty(item.getAlign()));
            editor.putString(preferenceKeyForContent+"Data", item.getData());
        }
    }

    /**
     * Stores one downloaded slot for every profile in the list with a single apply. It records
     * today's day-of-year for shiftContents and the content language for hasToUpdate. The target
     * slot is marked ready and available, and its date is set from nextUpdateInfo.
     */
    public void setUserProfilesContent(boolean isDefaultDate, NextUpdateInfo nextUpdateInfo, List<UserProfileSingleDayContent> contentList, String contentLanguageCode)
    {
        SharedPreferences.Editor editor = settings.edit();

        Calendar update_calendar = Calendar.getInstance();

        editor.putInt("LastUpdateDayNumber", update_calendar.get(Calendar.DAY_OF_YEAR));
        editor.putString("LastUpdateLanguageCode", contentLanguageCode);

        // Date reset: slot i gets (Date - Index + i). With Date D and Index 1, slot 0 gets D-1,
        // slot 1 gets D and slot 2 gets D+1, and every slot is marked not ready so the later slots
        // are fetched again.
        if(isDefaultDate) // reset the dates of all days
        {
            Calendar start_date_calendar = DateHelper.stringToDate(nextUpdateInfo.Date);
            start_date_calendar.add(Calendar.DATE, -nextUpdateInfo.Index);

            for(int i=0; i<Constants.CONTENT_TOTAL_DAYS; i++)
            {
                editor.putString("Profile_" + i + "ContentDate", DateHelper.dateToString(start_date_calendar));
                editor.putBoolean("Profile_" + i + "ContentReady", false);

                start_date_calendar.add(Calendar.DATE, 1);
            }
        }

        // Written after the reset loop, so the slot just filled stays ready even when the loop
        // cleared it.
        editor.putBoolean("Profile_" + nextUpdateInfo.Index + "ContentReady", true);
        editor.putBoolean("Profile_" + nextUpdateInfo.Index + "ContentAvailable", true);
        editor.putString("Profile_" + nextUpdateInfo.Index + "ContentDate", nextUpdateInfo.Date);

        for(int i=0; i<contentList.size(); i++)
        {
            UserProfileSingleDayContent singleDayContent = contentList.get(i);
            editor.putString("Profile_" + singleDayContent.getContentKeyword() + "LuckyNumbers", singleDayContent.getLuckyNumbers());

            String preferenceKey = "Profile_" + singleDayContent.getContentKeyword() + "_" + nextUpdateInfo.Index;

            saveContent(editor, singleDayContent, preferenceKey);
        }

        editor.apply();
    }

    /**
     * Copies one profile's item list from the `from` prefix to the `to` prefix. Values are read
     * from settings, not from the pending editor, so they reflect the last apply. Surplus items
     * under `to` are left in place and hidden by the new count.
     */
    private void shiftContents(SharedPreferences.Editor editor, String from, String to)
    {
        int contentItemCountFromKey = settings.getInt(from+"ContentItemCount", 0);
        editor.putInt(to+"ContentItemCount", contentItemCountFromKey);

        for(int i=0; i<contentItemCountFromKey; i++)
        {
            String preferenceKeyForContentFrom = from + "ContentItem_" + i + "_";
            String preferenceKeyForContentTo = to + "ContentItem_" + i + "_";

            editor.putString(preferenceKeyForContentTo+"Type", settings.getString(preferenceKeyForContentFrom+"Type", ""));
            editor.putString(preferenceKeyForContentTo+"Style", settings.getString(preferenceKeyForContentFrom+"Style", ""));
            editor.putString(preferenceKeyForContentTo+"Align", settings.getString(preferenceKeyForContentFrom+"Align", ""));
            editor.putString(preferenceKeyForContentTo+"Data", settings.getString(preferenceKeyForContentFrom+"Data", ""));
        }
    }

    /**
     * Moves cached slots down one position per day elapsed since the last update, capped at
     * CONTENT_TOTAL_DAYS passes, then stores today's day-of-year. For example, a last update on
     * day 100 with today being day 102 runs two passes, so slot 2's content ends in slot 0. It
     * does nothing before the first setUserProfilesContent, because no day number is stored yet.
     */
    public void shiftContents()
    {
        if(getLastUpdateDayNumber() == -1)
            return;

        SharedPreferences.Editor editor = settings.edit();

        int days_since_last_update = getDaysSinceLastUpdate();

        // The pass count is evaluated once per iteration from values fixed before the loop, so
        // applying inside the loop does not change it.
        for(int d=0; d<Math.min(days_since_last_update, Constants.CONTENT_TOTAL_DAYS); d++)
        {
            for (int i = 1; i < Constants.CONTENT_TOTAL_DAYS; i++)
            {
                // Reads come from settings, which hold the values from before this pass. Setting
                // slot i to not ready and then overwriting it from slot i+1 on the next iteration
                // leaves the correctly shifted flags, and only the last slot stays cleared.
                editor.putBoolean("Profile_" + (i - 1) + "ContentReady", settings.getBoolean("Profile_" + i + "ContentReady", false));
                editor.putBoolean("Profile_" + (i - 1) + "ContentAvailable", settings.getBoolean("Profile_" + i + "ContentAvailable", false));
                editor.putString("Profile_" + (i - 1) + "ContentDate", settings.getString("Profile_" + i + "ContentDate", ""));

                editor.putBoolean("Profile_" + i + "ContentReady", false);
                editor.putBoolean("Profile_" + i + "ContentAvailable", false);

                // Only these twelve profile keywords are shifted, and slot 0's previous content is
                // overwritten.
                shiftContents(editor, "Profile_aries_" + i, "Profile_aries_" + (i - 1));
                shiftContents(editor, "Profile_taurus_" + i, "Profile_taurus_" + (i - 1));
                shiftContents(editor, "Profile_gemini_" + i, "Profile_gemini_" + (i - 1));
                shiftContents(editor, "Profile_cancer_" + i, "Profile_cancer_" + (i - 1));
                shiftContents(editor, "Profile_leo_" + i, "Profile_leo_" + (i - 1));
                shiftContents(editor, "Profile_virgo_" + i, "Profile_virgo_" + (i - 1));
                shiftContents(editor, "Profile_libra_" + i, "Profile_libra_" + (i - 1));
                shiftContents(editor, "Profile_scorpio_" + i, "Profile_scorpio_" + (i - 1));
                shiftContents(editor, "Profile_sagittarius_" + i, "Profile_sagittarius_" + (i - 1));
                shiftContents(editor, "Profile_capricorn_" + i, "Profile_capricorn_" + (i - 1));
                shiftContents(editor, "Profile_aquarius_" + i, "Profile_aquarius_" + (i - 1));
                shiftContents(editor, "Profile_pisces_" + i, "Profile_pisces_" + (i - 1));
            }

            // Slot 8's date is advanced by one day on each pass rather than copied from a higher
            // slot.
            Calendar start_date_calendar = DateHelper.stringToDate(settings.getString("Profile_8ContentDate", ""));
            start_date_calendar.add(Calendar.DATE, 1);

            editor.putString("Profile_8ContentDate", DateHelper.dateToString(start_date_calendar));

            // The next pass reads the slots this one moved.
            editor.apply();
        }

        Calendar update_calendar = Calendar.getInstance();

        editor.putInt("LastUpdateDayNumber", update_calendar.get(Calendar.DAY_OF_YEAR));

        editor.apply();
    }

    /**
     * Stores only the day-of-year, and isFutureReadingUnlockedToday compares against that alone.
     * The default of -1 never matches a real day.
     */
    public void unlockFutureReadingForToday()
    {
        int today_day_number = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("FutureReadingLastUnlockedDay", today_day_number);
        editor.apply();
    }

    public boolean isFutureReadingUnlockedToday()
    {
        int today_day_number = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        return today_day_number == settings.getInt("FutureReadingLastUnlockedDay", -1);
    }

    /**
     * Returns the user's stored order of active profiles. When none has been saved it returns the
     * twelve zodiac keywords in calendar order. Entries missing from the file come back as empty
     * strings.
     */
    public List<String> getActiveUserProfilesSorted()
    {
        int activeProfileCount = settings.getInt("ActiveProfileCount", 0);

        List<String> userProfilesSorted = new ArrayList<>(activeProfileCount);

        if(activeProfileCount == 0)
        {
            userProfilesSorted.add("aries");
            userProfilesSorted.add("taurus");
            userProfilesSorted.add("gemini");
            userProfilesSorted.add("cancer");

            userProfilesSorted.add("leo");
            userProfilesSorted.add("virgo");
            userProfilesSorted.add("libra");
            userProfilesSorted.add("scorpio");

            userProfilesSorted.add("sagittarius");
            userProfilesSorted.add("capricorn");
            userProfilesSorted.add("aquarius");
            userProfilesSorted.add("pisces");
        }
        else
        {
            for(int i=0; i<activeProfileCount; i++)
            {
                userProfilesSorted.add(settings.getString("ActiveProfile_" + i, ""));
            }
        }

        return userProfilesSorted;
    }

    /**
     * Before any full order has been saved, it starts from the active order and appends every
     * other profile ID from UserProfileManager in its order, skipping duplicates. Once saved, it
     * reads AllProfile_i for each index the manager reports with a non-null profile and falls back
     * to that profile's own ID. The list length therefore follows the manager's profile count, not
     * the number of stored entries.
     */
    public List<String> getAllUserProfilesSorted()
    {
        UserProfileManager mgr = UserProfileManager.getInstance(context);
        int profileCount = mgr.getUserProfileCount();

        List<String> userProfilesSorted = new ArrayList<>(profileCount);

        String firstAllProfileKey = settings.getString("AllProfile_0", "");
        if(firstAllProfileKey == null || firstAllProfileKey.isEmpty()) // first AllProfiles
        {
            List<String> activeProfilesSorted = getActiveUserProfilesSorted();

            userProfilesSorted.addAll(activeProfilesSorted);

            for(int i=0; i<profileCount; i++)
            {
                UserProfile profile = mgr.getUserProfile(i);
                if(profile != null && !userProfilesSorted.contains(profile.getId()))
                {
                    userProfilesSorted.add(profile.getId());
                }
            }
        }
        else
        {
            for(int i=0; i<profileCount; i++)
            {
                UserProfile profile = mgr.getUserProfile(i);

                if(profile != null)
                {
                    userProfilesSorted.add(settings.getString("AllProfile_" + i, profile.getId()));
                }
            }
        }

        return userProfilesSorted;
    }

    /**
     * Writes the count and the entries, so getActiveUserProfilesSorted returns exactly this list.
     * Older entries beyond the new count remain but are ignored.
     */
    public void setActiveUserProfilesSorted(List<String> sortedProfiles)
    {
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt("ActiveProfileCount", sortedProfiles.size());

        for(int i=0; i<sortedProfiles.size(); i++)
        {
            String profileKey = sortedProfiles.get(i);
            editor.putString("ActiveProfile_"+i, profileKey);
        }

        editor.apply();
    }

    /**
     * Writes no count; getAllUserProfilesSorted decides how many entries to read from
     * UserProfileManager's profile count.
     */
    public void setAllUserProfilesSorted(List<String> sortedProfiles)
    {
        SharedPreferences.Editor editor = settings.edit();

        for(int i=0; i<sortedProfiles.size(); i++)
        {
            String profileKey = sortedProfiles.get(i);
            editor.putString("AllProfile_"+i, profileKey);
        }

        editor.apply();
    }

    /**
     * Day-of-year difference that wraps across a year boundary by adding 365. For example, a last
     * update on day 360 with today on day 3 gives 3 + 365 - 360 = 8. With no update stored (-1) it
     * returns today's day number plus 1, which is why shiftContents checks for -1 first.
     */
    public int getDaysSinceLastUpdate()
    {
        Calendar today_date_calendar = Calendar.getInstance();
        int today_day_number = today_date_calendar.get(Calendar.DAY_OF_YEAR);

        int last_update_day_number = getLastUpdateDayNumber();

        return today_day_number >= last_update_day_number ? today_day_number - last_update_day_number : today_day_number + 365 - last_update_day_number;
    }

    public int getLastUpdateDayNumber()
    {
        return settings.getInt("LastUpdateDayNumber", -1);
    }

    public String getLastUpdateLanguageCode()
    {
        return settings.getString("LastUpdateLanguageCode", "");
    }

    public boolean isRateSuggested()
    {
        return settings.getBoolean("IsRateSuggested", false);
    }

    /**
     * Uses the stored threshold once one exists, and otherwise the remote
     * suggestions_rate_days_after_install value.
     */
    public int getRateSuggestionDaysFromInstallation()
    {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        return settings.getInt("RateSuggestionDaysFromInstallation", (int)firebaseRemoteConfig.getLong("suggestions_rate_days_after_install"));
    }

    /**
     * Adds the given days to the current threshold, which is the remote default on first use, and
     * stores the sum so later remote changes no longer apply.
     */
    public void postponeRateSuggestion(int daysFromInstallation)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("RateSuggestionDaysFromInstallation", getRateSuggestionDaysFromInstallation() + daysFromInstallation );
        editor.apply();
    }

    public void setRateSuggested()
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsRateSuggested", true);
        editor.apply();
    }

    public boolean isShareSuggested()
    {
        return settings.getBoolean("IsShareSuggested", false);
    }

    /**
     * Same scheme as the rate threshold, with its default read from
     * suggestions_share_days_after_install.
     */
    public int getShareSuggestionDaysFromInstallation()
    {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        return settings.getInt("ShareSuggestionDaysFromInstallation", (int)firebaseRemoteConfig.getLong("suggestions_share_days_after_install"));
    }

    public void postponeShareSuggestion(int daysFromInstallation)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("ShareSuggestionDaysFromInstallation", getShareSuggestionDaysFromInstallation() + daysFromInstallation );
        editor.apply();
    }

    public void setShareSuggested()
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IsShareSuggested", true);
        editor.apply();
    }

    public boolean userOpenedDrawerMenu()
    {
        return settings.getBoolean("UserOpenedDrawerMenu", false);
    }

    public void setUserOpenedDrawerMenu()
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("UserOpenedDrawerMenu", true);
        editor.apply();
    }

    /**
     * Prefixes the install ID with a fixed string, hashes it with MD5 and hex-encodes the digest.
     * If the digest cannot be computed, the prefixed ID bytes are hex-encoded instead. The value
     * changes whenever the install ID changes.
     */
    private String getModifiedInstallIdHash()
    {
        String modifiedInstallID = "s0m3s7uff" + getInstallID();
        byte[] modifiedInstallIDBytes = modifiedInstallID.getBytes();

        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(modifiedInstallIDBytes);

            modifiedInstallIDBytes = digest;
        }
        catch (Exception ex)
        {
        }

        return ByteHelper.byteArrayToHexString("", "", modifiedInstallIDBytes);
    }

    /**
     * Returns false whenever IgnoreRemoveAds is set. Otherwise it compares the stored licence
     * value with the hash of this install's ID, ignoring case, so the value stored by
     * setProEnabled matches only while the install ID stays the same.
     */
    public boolean isProEnabled()
    {
        boolean ret_value = false;

        if(!settings.getBoolean("IgnoreRemoveAds", false))
        {
            String installIDMD5 = getModifiedInstallIdHash();
            String proLicenseData = settings.getString("ProLicenseData", "");

            ret_value = installIDMD5 != null && proLicenseData != null && installIDMD5.equalsIgnoreCase(proLicenseData);
        }

        return ret_value;
    }

    public void clearProEnabled()
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ProLicenseData", "");
        editor.apply();
    }

    public void setProEnabled()
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ProLicenseData", getModifiedInstallIdHash());
        editor.apply();
    }

    public void ignoreRemoveAds()
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("IgnoreRemoveAds", true);
        editor.apply();
    }

    /**
     * When the remote show_full_screen_ads_after_rate_suggestion flag is on, ads also require that
     * a rating was already suggested. Then the install must be older than
     * show_full_screen_ads_after_days. For example, with 3 days, "now minus 3 days" must fall
     * after the install time.
     */
    public boolean isFullScreenAdEnabled()
    {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        boolean ret_val = false;

        if(!firebaseRemoteConfig.getBoolean("show_full_screen_ads_after_rate_suggestion") || isRateSuggested())
        {
            Calendar installDate = getInstallDateTime();

            Calendar now_minus_delta = Calendar.getInstance();
            now_minus_delta.add(Calendar.DATE, -(int)firebaseRemoteConfig.getLong("show_full_screen_ads_after_days"));

            if(now_minus_delta.after(installDate))
            {
                ret_val = true;
            }
        }

        return ret_val;
    }

    /*
     * Get Info
     */

    public String getInstallDateTimeStr()
    {
        return settings.getString("InstallDateTime", "");
    }

    public String getCurrentVersionInstallDateTimeStr()
    {
        return settings.getString("CurrentVersionInstallDateTime", "");
    }

    /**
     * Goes through stringToCalendar, so an unparsable stored value yields the current time.
     */
    public Calendar getInstallDateTime()
    {
        return stringToCalendar(getInstallDateTimeStr());
    }

    public String getInstallID()
    {
        return settings.getString("InstallID", "");
    }

    public ContentSizes getContentSize()
    {
        String contentSize = settings.getString("settings_font_size", "Normal");

        return ContentSizes.fromString(contentSize);
    }

    /**
     * False for the six listed language codes and true for every other code, including the
     * default.
     */
    public boolean isLovePredictionSingleCoupleSplitted()
    {
        String lang_code = getContentLanguageCode().getCode();

        return !lang_code.equals("de") &&
               !lang_code.equals("fr") &&
               !lang_code.equals("nl") &&
               !lang_code.equals("pt") &&
               !lang_code.equals("ru") &&
               !lang_code.equals("tr");
    }

    /**
     * Parses the content-language setting, which is "Default" when the user never chose one.
     */
    public LanguageCodes getContentLanguageCode()
    {
        return LanguageCodes.fromString(settings.getString("settings_content_language", "Default"));
    }

    public List<String> getLastSharePackageNames()
    {
        int sharePackageNameCount = settings.getInt("LastSharePackageNameCount", 0);

        List<String> sharePackageList = new ArrayList<>(sharePackageNameCount);

        for(int i=0; i<sharePackageNameCount; i++)
        {
            sharePackageList.add(settings.getString("LastSharePackageName" + i, ""));
        }

        return sharePackageList;
    }

    /**
     * Keeps a most-recently-used list: any earlier occurrence is removed and the name is inserted
     * first, then the whole list is rewritten with its new count. No size limit is applied, so the
     * list grows by one for each distinct package shared.
     */
    public void setLastSharePackageName(String packageName)
    {
        List<String> lastSharePackageNames = getLastSharePackageNames();

        lastSharePackageNames.remove(packageName);
        lastSharePackageNames.add(0, packageName);

        SharedPreferences.Editor editor = settings.edit();

        editor.putInt("LastSharePackageNameCount", lastSharePackageNames.size());

        for(int i=0; i<lastSharePackageNames.size(); i++)
        {
            editor.putString("LastSharePackageName" + i, lastSharePackageNames.get(i));
        }

        editor.apply();
    }

    /**
     * One entry per widget ID; getWidgetProfileId falls back to "aries" for a widget that was
     * never configured.
     */
    public void setWidgetProfileId(int appWidgetId, String profileKey)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("AppWidgetId_"+appWidgetId, profileKey);
        editor.apply();
    }

    public String getWidgetProfileId(int appWidgetId)
    {
        return settings.getString("AppWidgetId_"+appWidgetId, "aries");
    }

    public String getLastProfileId()
    {
        return settings.getString("LastProfileId", "aries");
    }

    public void setLastProfileId(String profileKey)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("LastProfileId", profileKey);
        editor.apply();
    }
}
