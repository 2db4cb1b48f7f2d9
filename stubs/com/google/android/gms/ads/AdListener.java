// Stand-in for the AdMob SDK's AdListener: no ad network is reachable here, so of these callbacks
// only onAdFailedToLoad is ever made.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdListener {
    public void onAdLoaded() { }

    public void onAdFailedToLoad(int errorCode) { }

    public void onAdClosed() { }

    /** Tells this listener, on the main thread as the SDK would, that its load found no ad. */
    void failToLoadLater() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
