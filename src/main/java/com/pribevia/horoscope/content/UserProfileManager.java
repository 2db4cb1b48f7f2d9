/*
 * Builds, once per process, a fixed catalogue of twelve sign profiles and answers lookups against
 * it by id, by position or by a month and day. The constructor reads the current edition a single
 * time and uses it to pick every icon, so an edition change after the first getInstance call is
 * not reflected until a new instance exists, which the shown code never creates. Each profile is
 * stored in both an ordered list and an id-keyed map through addUserProfile. restoreFromSettings
 * then fills per-day content into those same shared profile objects from saved preferences.
 */
package com.pribevia.horoscope.content;

import android.content.Context;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.helpers.Constants;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.preferences.PreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton factory class which will be used to store all
 * 12 horoscopes and their data.
 */
public final class UserProfileManager
{
    /**
     * Profiles in the order they were added, aries first (index 0) and pisces last (index 11);
     * index lookups and the date search both depend on this order.
     */
    private List<UserProfile> userProfileList;

    /**
     * Same profile objects as the list, keyed by their string id ("aries", "taurus", ...), for
     * constant-time lookup and for restoring saved content.
     */
    private Map<String, UserProfile> userProfileMap;

    /**
     * Monitor for getInstance; a dedicated object is locked rather than the class.
     */
    private static Object lockObj = new Object();

    /**
     * Created lazily by getInstance and never reset by this class, so the first caller's context
     * decides every icon and string for the rest of the process.
     */
    private static UserProfileManager instance = null;

    /**
     * Private so construction goes through getInstance; all twelve profiles are created eagerly
     * here, resolving every localized string through the given context at that moment.
     */
    private UserProfileManager(final Context context)
    {
        userProfileList = new ArrayList<>();

        userProfileMap = new HashMap<>();

        // Read once and reused for all twelve signs, so every profile in this instance shares the
        // same edition's artwork.
        final HoroscopeEditions currentEdition = HoroscopeEditionHelper.getCurrentEdition(context);

        // Each sign passes two different icon choices: the main icon is the "dark" variant, while
        // the map entry under the sign's own name is the plain or "grey" variant. For example, in
        // the Love edition aries gets ic_content_dark_aries_love as its main icon and "aries" →
        // ic_content_grey_aries_love in the map. In the Valentine edition both positions use the
        // same Valentine drawable.
        addUserProfile(
                new UserProfile(
                        "aries"
                        , context.getString(R.string.aries)
                        , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_aries_valentine :
                            currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_dark_aries_love :
                           R.drawable.ic_content_dark_aries)
                        , createImageResourceIdMap(
                                currentEdition
                                , "aries"
                                , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_aries_valentine :
                                   currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_grey_aries_love :
                                   R.drawable.ic_content_aries)
                        )
                        , context.getString(R.string.characteristics_aries)
                        , context.getString(R.string.date_range_aries)
                        , context.getString(R.string.more_info_element_aries)
                        , context.getString(R.string.more_info_planet_aries)
                        , context.getString(R.string.more_info_opposite_sign_aries)
                        , context.getString(R.string.more_info_colors_aries)
                        , context.getString(R.string.more_info_gemstone_aries)
                        , new UserProfileFrontier(3, 21, 4, 20)
                )
        );

        // Same pattern as aries; only the id, resource names and the four numbers passed to
        // UserProfileFrontier change from sign to sign.
        addUserProfile(
                new UserProfile(
                        "taurus"
                        , context.getString(R.string.taurus)
                        , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_taurus_valentine :
                            currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_dark_taurus_love :
                            R.drawable.ic_content_dark_taurus)
                        , createImageResourceIdMap(
                                currentEdition
                                , "taurus"
                                , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_taurus_valentine :
                                   currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_grey_taurus_love :
                                   R.drawable.ic_content_taurus)
                        )
                        , context.getString(R.string.characteristics_taurus)
                        , context.getString(R.string.date_range_taurus)
                        , context.getString(R.string.more_info_element_taurus)
                        , context.getString(R.string.more_info_planet_taurus)
                        , context.getString(R.string.more_info_opposite_sign_taurus)
                        , context.getString(R.string.more_info_colors_taurus)
                        , context.getString(R.string.more_info_gemstone_taurus)
                        , new UserProfileFrontier(4, 21, 5, 20)
                )
        );

        addUserProfile(
                new UserProfile(
                        "gemini"
                        , context.getString(R.string.gemini)
                        , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_gemini_valentine :
                           currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_dark_gemini_love :
                           R.drawable.ic_content_dark_gemini)
                        , createImageResourceIdMap(
                                currentEdition
                                , "gemini"
                                , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_gemini_valentine :
                                   currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_grey_gemini_love :
                                   R.drawable.ic_content_gemini)
                        )
                        , context.getString(R.string.characteristics_gemini)
                        , context.getString(R.string.date_range_gemini)
                        , context.getString(R.string.more_info_element_gemini)
                        , context.getString(R.string.more_info_planet_gemini)
                        , context.getString(R.string.more_info_opposite_sign_gemini)
                        , context.getString(R.string.more_info_colors_gemini)
                        , context.getString(R.string.more_info_gemstone_gemini)
                        , new UserProfileFrontier(5, 21, 6, 20)
                )
        );

        addUserProfile(
                new UserProfile(
                        "cancer"
                        , context.getString(R.string.cancer)
                        , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_cancer_valentine :
                            currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_dark_cancer_love :
                            R.drawable.ic_content_dark_cancer)
                        , createImageResourceIdMap(
                                currentEdition
                                , "cancer"
                                , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_cancer_valentine :
                                   currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_grey_cancer_love :
                                   R.drawable.ic_content_cancer)
                        )
                        , context.getString(R.string.characteristics_cancer)
                        , context.getString(R.string.date_range_cancer)
                        , context.getString(R.string.more_info_element_cancer)
                        , context.getString(R.string.more_info_planet_cancer)
                        , context.getString(R.string.more_info_opposite_sign_cancer)
                        , context.getString(R.string.more_info_colors_cancer)
                        , context.getString(R.string.more_info_gemstone_cancer)
                        , new UserProfileFrontier(6, 21, 7, 22)
                )
        );

        addUserProfile(
                new UserProfile(
                        "leo"
                        , context.getString(R.string.leo)
                        , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_leo_valentine :
                            currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_dark_leo_love :
                            R.drawable.ic_content_dark_leo)
                        , createImageResourceIdMap(
                                currentEdition
                                , "leo"
                                , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_leo_valentine :
                                   currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_grey_leo_love :
                                   R.drawable.ic_content_leo)
                        )
                        , context.getString(R.string.characteristics_leo)
                        , context.getString(R.string.date_range_leo)
                        , context.getString(R.string.more_info_element_leo)
                        , context.getString(R.string.more_info_planet_leo)
                        , context.getString(R.string.more_info_opposite_sign_leo)
                        , context.getString(R.string.more_info_colors_leo)
                        , context.getString(R.string.more_info_gemstone_leo)
                        , new UserProfileFrontier(7, 23, 8, 22)
                )
        );

        addUserProfile(
                new UserProfile(
                        "virgo"
                        , context.getString(R.string.virgo)
                        , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_virgo_valentine :
                            currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_dark_virgo_love :
                            R.drawable.ic_content_dark_virgo)
                        , createImageResourceIdMap(
                                currentEdition
                                , "virgo"
                                , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_virgo_valentine :
                                   currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_grey_virgo_love :
                                   R.drawable.ic_content_virgo)
                        )
                        , context.getString(R.string.characteristics_virgo)
                        , context.getString(R.string.date_range_virgo)
                        , context.getString(R.string.more_info_element_virgo)
                        , context.getString(R.string.more_info_planet_virgo)
                        , context.getString(R.string.more_info_opposite_sign_virgo)
                        , context.getString(R.string.more_info_colors_virgo)
                        , context.getString(R.string.more_info_gemstone_virgo)
                        , new UserProfileFrontier(8, 23, 9, 22)
                )
        );

        addUserProfile(
                new UserProfile(
                        "libra"
                        , context.getString(R.string.libra)
                        , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_libra_valentine :
                            currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_dark_libra_love :
                            R.drawable.ic_content_dark_libra)
                        , createImageResourceIdMap(
                                currentEdition
                                , "libra"
                                , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_libra_valentine :
                                   currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_grey_libra_love :
                                   R.drawable.ic_content_libra)
                        )
                        , context.getString(R.string.characteristics_libra)
                        , context.getString(R.string.date_range_libra)
                        , context.getString(R.string.more_info_element_libra)
                        , context.getString(R.string.more_info_planet_libra)
                        , context.getString(R.string.more_info_opposite_sign_libra)
                        , context.getString(R.string.more_info_colors_libra)
                        , context.getString(R.string.more_info_gemstone_libra)
                        , new UserProfileFrontier(9, 23, 10, 22)
                )
        );

        addUserProfile(
                new UserProfile(
                        "scorpio"
                        , context.getString(R.string.scorpio)
                        , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_scorpio_valentine :
                            currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_dark_scorpio_love :
                                R.drawable.ic_content_dark_scorpio)
                        , createImageResourceIdMap(
                                currentEdition
                                , "scorpio"
                                , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_scorpio_valentine :
                                   currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_grey_scorpio_love :
                                    R.drawable.ic_content_scorpio)
                        )
                        , context.getString(R.string.characteristics_scorpio)
                        , context.getString(R.string.date_range_scorpio)
                        , context.getString(R.string.more_info_element_scorpio)
                        , context.getString(R.string.more_info_planet_scorpio)
                        , context.getString(R.string.more_info_opposite_sign_scorpio)
                        , context.getString(R.string.more_info_colors_scorpio)
                        , context.getString(R.string.more_info_gemstone_scorpio)
                        , new UserProfileFrontier(10, 23, 11, 21)
                )
        );

        addUserProfile(
                new UserProfile(
                        "sagittarius"
                        , context.getString(R.string.sagittarius)
                        , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_sagittarius_valentine :
                            currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_dark_sagittarius_love :
                            R.drawable.ic_content_dark_sagittarius)
                        , createImageResourceIdMap(
                                currentEdition
                                , "sagittarius"
                                , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_sagittarius_valentine :
                                currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_grey_sagittarius_love :
                                    R.drawable.ic_content_sagittarius)
                        )
                        , context.getString(R.string.characteristics_sagittarius)
                        , context.getString(R.string.date_range_sagittarius)
                        , context.getString(R.string.more_info_element_sagittarius)
                        , context.getString(R.string.more_info_planet_sagittarius)
                        , context.getString(R.string.more_info_opposite_sign_sagittarius)
                        , context.getString(R.string.more_info_colors_sagittarius)
                        , context.getString(R.string.more_info_gemstone_sagittarius)
                        , new UserProfileFrontier(11, 22, 12, 21)
                )
        );

        // Unlike the other signs, the first number passed to UserProfileFrontier here is larger
        // than the third (12 then 1).
        addUserProfile(
                new UserProfile(
                        "capricorn"
                        , context.getString(R.string.capricorn)
                        , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_capricorn_valentine :
                            currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_dark_capricorn_love :
                            R.drawable.ic_content_dark_capricorn)
                        , createImageResourceIdMap(
                                currentEdition
                                , "capricorn"
                                , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_capricorn_valentine :
                                currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_grey_capricorn_love :
                                    R.drawable.ic_content_capricorn)
                        )
                        , context.getString(R.string.characteristics_capricorn)
                        , context.getString(R.string.date_range_capricorn)
                        , context.getString(R.string.more_info_element_capricorn)
                        , context.getString(R.string.more_info_planet_capricorn)
                        , context.getString(R.string.more_info_opposite_sign_capricorn)
                        , context.getString(R.string.more_info_colors_capricorn)
                        , context.getString(R.string.more_info_gemstone_capricorn)
                        , new UserProfileFrontier(12, 22, 1, 19)
                )
        );

        addUserProfile(
                new UserProfile(
                        "aquarius"
                        , context.getString(R.string.aquarius)
                        , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_aquarius_valentine :
                            currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_dark_aquarius_love :
                            R.drawable.ic_content_dark_aquarius)
                        , createImageResourceIdMap(
                                currentEdition
                                , "aquarius"
                                , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_aquarius_valentine :
                                currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_grey_aquarius_love :
                                    R.drawable.ic_content_aquarius)
                        )
                        , context.getString(R.string.characteristics_aquarius)
                        , context.getString(R.string.date_range_aquarius)
                        , context.getString(R.string.more_info_element_aquarius)
                        , context.getString(R.string.more_info_planet_aquarius)
                        , context.getString(R.string.more_info_opposite_sign_aquarius)
                        , context.getString(R.string.more_info_colors_aquarius)
                        , context.getString(R.string.more_info_gemstone_aquarius)
                        , new UserProfileFrontier(1, 20, 2, 18)
                )
        );

        addUserProfile(
                new UserProfile(
                        "pisces"
                        , context.getString(R.string.pisces)
                        , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_pisces_valentine :
                            currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_dark_pisces_love :
                            R.drawable.ic_content_dark_pisces)
                        , createImageResourceIdMap(
                                currentEdition
                                , "pisces"
                                , (currentEdition == HoroscopeEditions.Valentine ? R.drawable.ic_content_pisces_valentine :
                                currentEdition == HoroscopeEditions.Love ? R.drawable.ic_content_grey_pisces_love :
                                    R.drawable.ic_content_pisces)
                        )
                        , context.getString(R.string.characteristics_pisces)
                        , context.getString(R.string.date_range_pisces)
                        , context.getString(R.string.more_info_element_pisces)
                        , context.getString(R.string.more_info_planet_pisces)
                        , context.getString(R.string.more_info_opposite_sign_pisces)
                        , context.getString(R.string.more_info_colors_pisces)
                        , context.getString(R.string.more_info_gemstone_pisces)
                        , new UserProfileFrontier(2, 19, 3, 20)
                )
        );
    }

    /**
     * Keeps the list and the map in step. A repeated id would replace the earlier entry in the map
     * but leave both entries in the list, so the two would disagree in size.
     */
    private void addUserProfile(UserProfile userProfile)
    {
        userProfileList.add(userProfile);
        // Keyed by the profile's own id, so getUserProfile(String) only finds a profile under
        // exactly the string it was built with.
        userProfileMap.put(userProfile.getId(), userProfile);
    }

    /**
     * Returns a fresh map per profile holding four icons: the sign's own, keyed by its name, plus
     * shared "love", "wealth" and "health" icons. The shared three only distinguish Valentine from
     * everything else, so the Love edition gets the same ones as the default edition.
     */
    private Map<String,Integer> createImageResourceIdMap(
            final HoroscopeEditions currentHoroscopeEdition
            , final String mainResourceName
            , final int mainResourceId)
    {
        Map<String,Integer> res = new HashMap<>();
        // Inserted before the shared keys, so if mainResourceName were "love", "wealth" or
        // "health" it would be overwritten by the shared icon.
        res.put(mainResourceName, mainResourceId);
        // Common for all horoscopes.
        res.put("love", (currentHoroscopeEdition == HoroscopeEditions.Valentine ?
                R.drawable.ic_content_love_valentine : R.drawable.ic_content_love));
        // For example, the Valentine edition stores ic_content_wealth_valentine; every other
        // edition stores ic_content_wealth.
        res.put("wealth", (currentHoroscopeEdition == HoroscopeEditions.Valentine ?
                R.drawable.ic_content_wealth_valentine : R.drawable.ic_content_wealth));
        res.put("health", (currentHoroscopeEdition == HoroscopeEditions.Valentine ?
                R.drawable.ic_content_health_valentine : R.drawable.ic_content_health));

        return res;
    }

    /**
     * The whole check-and-create runs under lockObj, so concurrent first calls still build only
     * one instance. The context argument matters only on the call that creates it; later calls
     * ignore it.
     */
    public static UserProfileManager getInstance(Context context)
    {
        synchronized (lockObj)
        {
            // Only the first call pays the cost of building all twelve profiles and resolving
            // their strings.
            if (instance == null)
            {
                instance = new UserProfileManager(context);
            }
            return instance;
        }
    }

    /**
     * Loads saved per-day content into the shared profile objects and hands back the stored
     * ordering of active profiles, which is fetched before the restore loop and returned
     * unchanged.
     */
    public List<String> restoreFromSettings(PreferencesManager preferencesManager)
    {
        List<String> listSortedActiveUserProfiles = preferencesManager.getActiveUserProfilesSorted();

        // Iterates the map rather than the list; HashMap order is unspecified, but each profile is
        // handled independently, so the order does not affect the result.
        for(UserProfile value : userProfileMap.values())
        {
            for (int i = 0; i < Constants.CONTENT_TOTAL_DAYS; i++)
            {
                UserProfileSingleDayContent userProfileContent = preferencesManager.getUserProfileContent(value.getId(), i);
                // A missing day leaves whatever content the profile already had for that index. A
                // partial save therefore restores only the days that exist, for example days 0 and
                // 2 but not day 1.
                if (userProfileContent != null)
                {
                    value.setContent(i, userProfileContent);
                }
            }
        }

        // Callers must call this before relying on profile content; getUserProfile and the other
        // lookups do not load anything themselves.
        return listSortedActiveUserProfiles;
    }

    /**
     * Returns null for an unknown id or null, since HashMap.get does so.
     */
    public UserProfile getUserProfile(final String id)
    {
        return userProfileMap.get(id);
    }

    /**
     * Position follows insertion order (0 = aries, 11 = pisces); anything outside 0 to size − 1
     * throws IndexOutOfBoundsException from the list.
     */
    public UserProfile getUserProfile(int index)
    {
        return userProfileList.get(index);
    }

    /**
     * Linear scan in list order that returns the first profile whose isValidDate accepts the month
     * and day. If two profiles accepted the same date, the earlier one in the list (aries before
     * taurus, and so on) would win; if none accepts it, the result is null.
     */
    public UserProfile getUserProfileByDate(int month, int day)
    {
        UserProfile userProfile = null;

        for (int i = 0; i < userProfileList.size(); i++)
        {
            userProfile = userProfileList.get(i);
            // Null entries are skipped. Such an entry also leaves userProfile null, so the null
            // result still holds if it is the last element.
            if (userProfile != null)
            {
                if (userProfile.isValidDate(month, day))
                {
                    break;
                }
                // Cleared after each rejected profile so that, when the loop ends without a break,
                // null rather than the last profile checked is returned.
                userProfile = null;
            }
        }

        return userProfile;
    }

    /**
     * Counts distinct ids; with the twelve distinct ids added in the constructor this is 12,
     * matching the list size.
     */
    public int getUserProfileCount()
    {
        return userProfileMap.size();
    }
}
