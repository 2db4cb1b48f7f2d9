/*
 * Builds, once per process, a table of compatibility between every pair of user profiles, where
 * each entry pairs a rating from 1 to 5 with a string resource id for its details text. The
 * private constructor asks UserProfileManager for every profile, runs createCompatibilityInfo on
 * each ordered pair of ids, and stores the result under the two ids joined together.
 * createCompatibilityInfo knows each pair of signs in only one order, so the reverse order is
 * stored as null. getCompatibilityInfo hides this by trying both joins. getInstance builds the
 * single instance under a static lock, so the table holds only the profiles that existed at the
 * first call.
 */
package com.pribevia.horoscope.content;

import android.content.Context;

import com.pribevia.horoscope.R;

import java.util.HashMap;
import java.util.Map;

public class UserProfileCompatibilityManager {

    /**
     * Value object for one pair: a rating and the resource id of the text that explains it. It is
     * a non-static inner class, so every instance belongs to a manager, and instances are created
     * only inside createCompatibilityInfo.
     */
    public class CompatibilityInfo{
        /**
         * Every value written by createCompatibilityInfo lies between 1 and 5.
         */
        private int rating;
        /**
         * An R.string id, meant to be resolved through a Context by the caller.
         */
        private int detailsResourceId;

        public CompatibilityInfo(int rating, int detailsResourceId){
            this.rating = rating;
            this.detailsResourceId = detailsResourceId;
        }

        public int getRating(){return rating;}

        public int getDetailsResourceId(){return detailsResourceId;}
    }

    /**
     * Static monitor that getInstance locks, so two threads cannot both see a null instance and
     * each build a table.
     */
    private static Object lockObj = new Object();
    private static UserProfileCompatibilityManager instance = null;

    /**
     * Keys are two profile ids joined with no separator, such as "aries" + "leo" giving
     * "ariesleo". Values may be null for pairs that the table only defines in the other order, or
     * for ids it does not know.
     */
    private Map<String, CompatibilityInfo> compatibilityInfoMap = new HashMap<>();

    /**
     * Runs two nested loops over the profile list, so n profiles give n*n puts. The loops include
     * each profile paired with itself, and both orders of every other pair.
     */
    private UserProfileCompatibilityManager(Context context){
        UserProfileManager userProfileManager = UserProfileManager.getInstance(context);
        CompatibilityInfo compatibilityInfo;

        // The profile count is read again on each pass, and the same UserProfileManager instance
        // serves both loops.
        for(int i=0; i<userProfileManager.getUserProfileCount(); ++i){
            UserProfile userProfile1 = userProfileManager.getUserProfile(i);

            for(int j=0; j<userProfileManager.getUserProfileCount(); ++j){
                UserProfile userProfile2 = userProfileManager.getUserProfile(j);

                // May return null, for example for ("leo", "aries"). That null is still put into
                // the map, so the key exists with a null value.
                compatibilityInfo = createCompatibilityInfo(userProfile1.getId(), userProfile2.getId());
                // HashMap accepts null values, and each ordered pair gets its own key. A later put
                // cannot overwrite an earlier one unless two different joins produce the same
                // string.
                compatibilityInfoMap.put(userProfile1.getId() + userProfile2.getId(), compatibilityInfo);
            }
        }
    }

    /**
     * Gets the instance per process.
     *
     * @param context the context
     * @return the instance per process
     */
    public static UserProfileCompatibilityManager getInstance(Context context){
        // Lazy creation under the lock. The context passed in matters only on the first call;
        // every later call ignores it and returns the table built then.
        synchronized (lockObj) {
            if(instance == null){
                instance = new UserProfileCompatibilityManager(context);
            }
        }

        return instance;
    }


    /**
     * Returns the entry for an unordered pair of ids. Example: ("leo", "aries") first looks up
     * "leoaries", which is stored as null. It then tries "ariesleo" and gets rating 5 with the
     * aries_leo text. Ids that are not in the table give null.
     */
    public CompatibilityInfo getCompatibilityInfo(String userProfileId1, String userProfileId2){
        CompatibilityInfo compatibilityInfo = compatibilityInfoMap.get(userProfileId1 + userProfileId2);

        // get returns null both when the key is absent and when the stored value is null, so this
        // one check covers both cases and falls back to the reversed key.
        if ( compatibilityInfo == null ){
            compatibilityInfo = compatibilityInfoMap.get(userProfileId2 + userProfileId1);
        }

        // Can still be null, so callers must check before reading the rating or resource id.
        return compatibilityInfo;
    }

    /**
     * Hand-written table over the twelve sign ids in the order aries through pisces. Each block
     * lists only the partners at or after its own sign, so 78 pairs are defined. Any other order,
     * and any id not listed, falls through to return null.
     */
    private CompatibilityInfo createCompatibilityInfo( String userProfileId1, String userProfileId2 ){
        // The outer tests form an else-if chain. Once the first id matches one block, the other
        // blocks are skipped; if the second id then matches nothing in that block, control reaches
        // the final return null.
        if ( userProfileId1.equals("aries") ) {
                if (userProfileId2.equals("aries")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_aries_aries);
                if (userProfileId2.equals("taurus")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_aries_taurus);
                if (userProfileId2.equals("gemini")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_aries_gemini);
                if (userProfileId2.equals("cancer")) return new CompatibilityInfo(1, R.string.compatibility_view_details_text_aries_cancer);
                if (userProfileId2.equals("leo")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_aries_leo);
                if (userProfileId2.equals("virgo")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_aries_virgo);
                if (userProfileId2.equals("libra")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_aries_libra);
                if (userProfileId2.equals("scorpio")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_aries_scorpio);
                if (userProfileId2.equals("sagittarius")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_aries_sagittarius);
                if (userProfileId2.equals("capricorn")) return new CompatibilityInfo(1, R.string.compatibility_view_details_text_aries_capricorn);
                if (userProfileId2.equals("aquarius")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_aries_aquarius);
                if (userProfileId2.equals("pisces")) return new CompatibilityInfo(1, R.string.compatibility_view_details_text_aries_pisces);
            } else
            if ( userProfileId1.equals("taurus") ) {
                if (userProfileId2.equals("taurus")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_taurus_taurus);
                if (userProfileId2.equals("gemini")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_taurus_gemini);
                if (userProfileId2.equals("cancer")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_taurus_cancer);
                if (userProfileId2.equals("leo")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_taurus_leo);
                if (userProfileId2.equals("virgo")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_taurus_virgo);
                if (userProfileId2.equals("libra")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_taurus_libra);
                if (userProfileId2.equals("scorpio")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_taurus_scorpio);
                if (userProfileId2.equals("sagittarius")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_taurus_sagittarius);
                if (userProfileId2.equals("capricorn")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_taurus_capricorn);
                if (userProfileId2.equals("aquarius")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_taurus_aquarius);
                if (userProfileId2.equals("pisces")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_taurus_pisces);
            } else
            if ( userProfileId1.equals("gemini") ) {
                if (userProfileId2.equals("gemini")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_gemini_gemini);
                if (userProfileId2.equals("cancer")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_gemini_cancer);
                if (userProfileId2.equals("leo")) return new CompatibilityInfo(1, R.string.compatibility_view_details_text_gemini_leo);
                if (userProfileId2.equals("virgo")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_gemini_virgo);
                if (userProfileId2.equals("libra")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_gemini_libra);
                if (userProfileId2.equals("scorpio")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_gemini_scorpio);
                if (userProfileId2.equals("sagittarius")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_gemini_sagittarius);
                if (userProfileId2.equals("capricorn")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_gemini_capricorn);
                if (userProfileId2.equals("aquarius")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_gemini_aquarius);
                if (userProfileId2.equals("pisces")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_gemini_pisces);
            } else
            if ( userProfileId1.equals("cancer") ) {
                if (userProfileId2.equals("cancer")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_cancer_cancer);
                if (userProfileId2.equals("leo")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_cancer_leo);
                if (userProfileId2.equals("virgo")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_cancer_virgo);
                if (userProfileId2.equals("libra")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_cancer_libra);
                if (userProfileId2.equals("scorpio")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_cancer_scorpio);
                if (userProfileId2.equals("sagittarius")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_cancer_sagittarius);
                if (userProfileId2.equals("capricorn")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_cancer_capricorn);
                if (userProfileId2.equals("aquarius")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_cancer_aquarius);
                if (userProfileId2.equals("pisces")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_cancer_pisces);
            } else
            if ( userProfileId1.equals("leo") ) {
                if (userProfileId2.equals("leo")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_leo_leo);
                if (userProfileId2.equals("virgo")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_leo_virgo);
                if (userProfileId2.equals("libra")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_leo_libra);
                if (userProfileId2.equals("scorpio")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_leo_scorpio);
                if (userProfileId2.equals("sagittarius")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_leo_sagittarius);
                if (userProfileId2.equals("capricorn")) return new CompatibilityInfo(1, R.string.compatibility_view_details_text_leo_capricorn);
                if (userProfileId2.equals("aquarius")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_leo_aquarius);
                if (userProfileId2.equals("pisces")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_leo_pisces);
            } else
            if ( userProfileId1.equals("virgo") ) {
                if (userProfileId2.equals("virgo")) return new CompatibilityInfo(1, R.string.compatibility_view_details_text_virgo_virgo);
                if (userProfileId2.equals("libra")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_virgo_libra);
                if (userProfileId2.equals("scorpio")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_virgo_scorpio);
                if (userProfileId2.equals("sagittarius")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_virgo_sagittarius);
                if (userProfileId2.equals("capricorn")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_virgo_capricorn);
                if (userProfileId2.equals("aquarius")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_virgo_aquarius);
                if (userProfileId2.equals("pisces")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_virgo_pisces);
            } else
            if ( userProfileId1.equals("libra") ) {
                if (userProfileId2.equals("libra")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_libra_libra);
                if (userProfileId2.equals("scorpio")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_libra_scorpio);
                if (userProfileId2.equals("sagittarius")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_libra_sagittarius);
                if (userProfileId2.equals("capricorn")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_libra_capricorn);
                if (userProfileId2.equals("aquarius")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_libra_aquarius);
                if (userProfileId2.equals("pisces")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_libra_pisces);
            } else
            if ( userProfileId1.equals("scorpio") ) {
                if (userProfileId2.equals("scorpio")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_scorpio_scorpio);
                if (userProfileId2.equals("sagittarius")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_scorpio_sagittarius);
                if (userProfileId2.equals("capricorn")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_scorpio_capricorn);
                if (userProfileId2.equals("aquarius")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_scorpio_aquarius);
                if (userProfileId2.equals("pisces")) return new CompatibilityInfo(2, R.string.compatibility_view_details_text_scorpio_pisces);
            } else
            if ( userProfileId1.equals("sagittarius") ) {
                if (userProfileId2.equals("sagittarius")) return new CompatibilityInfo(3, R.string.compatibility_view_details_text_sagittarius_sagittarius);
                if (userProfileId2.equals("capricorn")) return new CompatibilityInfo(1, R.string.compatibility_view_details_text_sagittarius_capricorn);
                if (userProfileId2.equals("aquarius")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_sagittarius_aquarius);
                if (userProfileId2.equals("pisces")) return new CompatibilityInfo(1, R.string.compatibility_view_details_text_sagittarius_pisces);
            } else
            if ( userProfileId1.equals("capricorn") ) {
                // Capricorn lists only itself, aquarius and pisces. Earlier signs paired with
                // capricorn are found through the reversed key in getCompatibilityInfo.
                if (userProfileId2.equals("capricorn")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_capricorn_capricorn);
                if (userProfileId2.equals("aquarius")) return new CompatibilityInfo(1, R.string.compatibility_view_details_text_capricorn_aquarius);
                if (userProfileId2.equals("pisces")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_capricorn_pisces);
            } else
            if ( userProfileId1.equals("aquarius") ) {
                if (userProfileId2.equals("aquarius")) return new CompatibilityInfo(5, R.string.compatibility_view_details_text_aquarius_aquarius);
                if (userProfileId2.equals("pisces")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_aquarius_pisces);
            } else
            if ( userProfileId1.equals("pisces") ) {
                // Pisces comes last in the order, so the only pair defined here is pisces with
                // pisces.
                if (userProfileId2.equals("pisces")) return new CompatibilityInfo(4, R.string.compatibility_view_details_text_pisces_pisces);
            }

        // Reached for every reversed pair, for unknown ids, and for an unknown second id within a
        // known block.
        return null;
    }
}
