// Stand-in for the AdMob SDK's common ad view: no ad network is reachable here, so ads never fill.
// It is a real (empty) FrameLayout, so it can be added to layouts; loadAd tells the listener, on
// the main thread, that the load failed.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.failToLoadLater();
        }
    }

    public void pause() { }

    public void resume() { }

    public void destroy() { }
}
