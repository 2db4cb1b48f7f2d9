/*
 * Maps each app edition to ad network identifiers and decides, per call, which ad network or
 * format to use. Love and Valentine have their own identifiers, while every other edition, Free
 * and Pro alike, falls to the default branch. Native, large native and banner units are split into
 * an A and a B unit picked at random on each call. The on/off choices draw a random number against
 * a percentage read from Firebase Remote Config, so the same question can get different answers on
 * repeated calls.
 */
package com.pribevia.horoscope.helpers;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Random;

public class AdHelper {
    /**
     * Pro has no case of its own, so it receives the same id as Free.
     */
    public static String getAdmobAppId(HoroscopeEditions edition) {
        switch (edition) {
            case Love: return "YOUR_ADMOB_APP_ID_LOVE";
            case Valentine: return "YOUR_ADMOB_APP_ID_VALENTINE";
            default: return "YOUR_ADMOB_APP_ID_FREE";
        }
    }

    public static String getInterstitialAdUnit(HoroscopeEditions edition) {
        switch (edition) {
            case Love: return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_LOVE";
            case Valentine: return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_VALENTINE";
            default: return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_FREE";
        }
    }

    public static String getNativeAdUnit(HoroscopeEditions edition) {
        // A fresh Random per call makes each request an independent coin flip between the A and B
        // unit; nothing remembers which one a caller got before.
        Random rnd = new Random();
        boolean abTestBoolean = rnd.nextBoolean();

        switch (edition) {
            case Love: return (abTestBoolean ? "YOUR_ADMOB_NATIVE_AD_UNIT_LOVE_A" : "YOUR_ADMOB_NATIVE_AD_UNIT_LOVE_B");
            case Valentine: return (abTestBoolean ? "YOUR_ADMOB_NATIVE_AD_UNIT_VALENTINE_A" : "YOUR_ADMOB_NATIVE_AD_UNIT_VALENTINE_B");
            default: return (abTestBoolean ? "YOUR_ADMOB_NATIVE_AD_UNIT_FREE_A" : "YOUR_ADMOB_NATIVE_AD_UNIT_FREE_B");
        }
    }

    public static String getLargeNativeAdUnit(HoroscopeEditions edition) {
        // Same independent A/B coin flip as the native unit, made anew on each call.
        Random rnd = new Random();
        boolean abTestBoolean = rnd.nextBoolean();

        switch (edition) {
            case Love: return (abTestBoolean ? "YOUR_ADMOB_LARGE_NATIVE_AD_UNIT_LOVE_A" : "YOUR_ADMOB_LARGE_NATIVE_AD_UNIT_LOVE_B");
            case Valentine: return (abTestBoolean ? "YOUR_ADMOB_LARGE_NATIVE_AD_UNIT_VALENTINE_A" : "YOUR_ADMOB_LARGE_NATIVE_AD_UNIT_VALENTINE_B");
            default: return (abTestBoolean ? "YOUR_ADMOB_LARGE_NATIVE_AD_UNIT_FREE_A" : "YOUR_ADMOB_LARGE_NATIVE_AD_UNIT_FREE_B");
        }
    }

    public static String getBannerAdUnit(HoroscopeEditions edition) {
        Random rnd = new Random();
        boolean abTestBoolean = rnd.nextBoolean();

        switch (edition) {
            case Love: return (abTestBoolean ? "YOUR_ADMOB_BANNER_AD_UNIT_LOVE_A" : "YOUR_ADMOB_BANNER_AD_UNIT_LOVE_B");
            case Valentine: return (abTestBoolean ? "YOUR_ADMOB_BANNER_AD_UNIT_VALENTINE_A" : "YOUR_ADMOB_BANNER_AD_UNIT_VALENTINE_B");
            default: return (abTestBoolean ? "YOUR_ADMOB_BANNER_AD_UNIT_FREE_A" : "YOUR_ADMOB_BANNER_AD_UNIT_FREE_B");
        }
    }

    public static String getRewardedVideoAdUnit(HoroscopeEditions edition) {
        switch (edition) {
            case Love: return "YOUR_ADMOB_REWARDED_AD_UNIT_LOVE";
            case Valentine: return "YOUR_ADMOB_REWARDED_AD_UNIT_VALENTINE";
            default: return "YOUR_ADMOB_REWARDED_AD_UNIT_FREE";
        }
    }

    /**
     * Every request built here carries the test device id, so that device is served test ads.
     */
    public static AdRequest createAdRequest() {
        return new AdRequest.Builder()
                .addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID")
                .build();
    }

    public static String getAdincubeApiKey(HoroscopeEditions edition) {
        switch (edition) {
            case Love: return "YOUR_ADINCUBE_API_KEY_LOVE";
            case Valentine: return "YOUR_ADINCUBE_API_KEY_VALENTINE";
            default: return "YOUR_ADINCUBE_API_KEY_FREE";
        }
    }

    /**
     * Only Free and Love are tested explicitly; any other edition, Pro included, reads the
     * valentine keys. Within an edition, any ad type that is not FullScreen, Rewarded or Banner
     * maps to the native key.
     */
    private static String getUseAdincubeRemoteConfigKey(HoroscopeEditions edition, AdTypes adType) {
        if (edition == HoroscopeEditions.Free) {
            return (adType == AdTypes.FullScreen ? "use_adincube_free" : (adType == AdTypes.Rewarded ? "use_adincube_rewarded_free" : (adType == AdTypes.Banner ? "use_adincube_banner_free" : "use_adincube_native_free")));
        }
        else if (edition == HoroscopeEditions.Love) {
            return (adType == AdTypes.FullScreen ? "use_adincube_love" : (adType == AdTypes.Rewarded ? "use_adincube_rewarded_love" : (adType == AdTypes.Banner ? "use_adincube_banner_love" : "use_adincube_native_love")));
        }
        else {
            return (adType == AdTypes.FullScreen ? "use_adincube_valentine" : (adType == AdTypes.Rewarded ? "use_adincube_rewarded_valentine" : (adType == AdTypes.Banner ? "use_adincube_banner_valentine" : "use_adincube_native_valentine")));
        }
    }

    /**
     * Reads an integer percentage from Remote Config and returns true when a draw in 0..99 falls
     * below it: with 30, draws 0 to 29 succeed, about 30% of calls; 0 or less never succeeds and
     * 100 or more always does.
     */
    private static boolean hasToRemoteConfig(String remoteConfigPercentageKeyName) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        int remoteConfigPercentage = (int)remoteConfig.getLong(remoteConfigPercentageKeyName);
        Random rand = new Random();
        return (rand.nextInt(100) < remoteConfigPercentage);
    }

    public static boolean hasToUseBanners(HoroscopeEditions edition) {
        // Pro falls through to the valentine percentage key, as it does for the adincube keys.
        return hasToRemoteConfig(edition == HoroscopeEditions.Free ? "use_banner_ads_percentage_free" : (edition == HoroscopeEditions.Love ? "use_banner_ads_percentage_love" : "use_banner_ads_percentage_valentine"));
    }

    public static boolean hasToUseAdincube(HoroscopeEditions edition, AdTypes adType) {
        // Each call makes a new random draw, so callers should ask once per decision and keep the
        // answer.
        return hasToRemoteConfig(getUseAdincubeRemoteConfigKey(edition, adType));
    }
}
