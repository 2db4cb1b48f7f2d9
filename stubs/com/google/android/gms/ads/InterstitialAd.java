// Stand-in for the AdMob SDK's InterstitialAd: no ad network is reachable here, so ads never fill.
// A load tells the listener, on the main thread, that it failed; isLoaded() stays false and show()
// shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;
    private String adUnitId;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.failToLoadLater();
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() { }
}
