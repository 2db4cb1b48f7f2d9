/*
 * Manages one process-wide full-screen ad, served either by AdinCube or by an AdMob interstitial.
 * initialize must run first: a Remote Config percentage draw picks the network, and which of
 * parentActivity and interstitial it sets records that choice. showAd then rate-limits displays by
 * a Remote Config interval and shows from whichever network was chosen, reloading the AdMob ad
 * after it closes or when it is not yet loaded.
 */
package com.pribevia.horoscope.helpers;

import android.app.Activity;

import com.adincube.sdk.AdinCube;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class FullScreenAdManager {
    private static Object lockObj = new Object();
    private static Activity parentActivity = null;
    private static InterstitialAd interstitial = null;
    /**
     * -1 marks that no ad has been shown yet, which lets the first showAd call skip the interval
     * check.
     */
    private static long lastShownAdMillis = -1;

    private FullScreenAdManager() { }

    public static void initialize(Activity activity) {
        synchronized (lockObj) {
            // Any failure during setup is swallowed, leaving whatever state was set before it.
            try {
                HoroscopeEditions currentEdition = HoroscopeEditionHelper.getCurrentEdition(activity);
                if (AdHelper.hasToUseAdincube(currentEdition, AdTypes.FullScreen)) {
                    parentActivity = activity;
                    // This branch creates no AdMob ad; showAd treats a null interstitial as the
                    // AdinCube path.
                    AdinCube.Interstitial.init(activity);
                }
                else {
                    interstitial = new InterstitialAd(activity);
                    interstitial.setAdUnitId(AdHelper.getInterstitialAdUnit(currentEdition));
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Loading again once an ad is dismissed keeps a fresh ad ready for the
                            // next showAd.
                            requestNewAd();
                        }
                    });

                    // Request an ad
                    requestNewAd();
                }
            } catch (Throwable e) { }
        }
    }

    /**
     * Does nothing on the AdinCube path, where interstitial is null; load errors are swallowed.
     */
    private static void requestNewAd() {
        try {
            if (interstitial != null) {
                interstitial.loadAd(AdHelper.createAdRequest());
            }
        }
        catch (Throwable e) { }
    }

    public static boolean showAd() {
        long now = System.currentTimeMillis();

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Example: with an interval of 60000 and the last show 30000 ms ago, this returns false
        // without touching either network; only a successful show updates the timestamp.
        if (lastShownAdMillis == -1 || (now - lastShownAdMillis) > remoteConfig.getLong("full_screen_ads_interval_millis")) {
            if (interstitial == null) {
                if (AdinCube.Interstitial.isReady(parentActivity)) {
                    AdinCube.Interstitial.show(parentActivity);
                    lastShownAdMillis = now;
                    return true;
                }
            }
            else {
                // An unloaded ad triggers a new load and returns false, so the caller gets no ad
                // this time.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    lastShownAdMillis = now;
                    return true;
                }
                else {
                    // Not ready, request a new one
                    requestNewAd();
                }
            }
        }

        return false;
    }
}
