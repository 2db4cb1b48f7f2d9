// Stand-in for the AdinCube SDK's AdinCube entry point: no ad network is reachable here, so ads
// never fill. Loads report their failure to the listener on the main thread; isReady() stays false
// and show() shows nothing.
package com.adincube.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdinCube {
    static final String NO_FILL = "No ad available";

    private AdinCube() { }

    /**
     * The key is ignored in this stub, whereas the AdinCube SDK uses it to identify the app in its
     * ad requests.
     */
    public static void setAppKey(String appKey) { }

    static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Interstitial {
        private Interstitial() { }

        /**
         * The activity is ignored here, while in the SDK init sets up interstitial loading for it.
         */
        public static void init(Activity activity) { }

        public static boolean isReady(Activity activity) {
            return false;
        }

        public static void show(Activity activity) { }
    }

    public static final class Rewarded {
        private static AdinCubeRewardedEventListener eventListener;

        private Rewarded() { }

        public static void setEventListener(AdinCubeRewardedEventListener listener) {
            eventListener = listener;
        }

        public static void fetch(Activity activity) {
            final AdinCubeRewardedEventListener listener = eventListener;
            if (listener != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(NO_FILL);
                    }
                });
            }
        }

        public static boolean isReady(Activity activity) {
            return false;
        }

        public static void show(Activity activity) { }
    }

    public static final class Banner {
        public enum Size { BANNER_AUTO }

        private Banner() { }

        public static BannerView createView(Context context, Size size) {
            return new BannerView(context);
        }

        public static void load(BannerView bannerView) {
            bannerView.load();
        }
    }

    public static final class Native {
        private Native() { }

        public static final class Binder {
            private Binder() { }

            public static void init(Context context) { }
        }
    }
}
