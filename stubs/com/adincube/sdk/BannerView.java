// Stand-in for the AdinCube SDK's BannerView: no ad network is reachable here, so ads never fill.
// It is a real (empty) FrameLayout, so it can be added to layouts; a load calls onLoadError on the
// main thread.
package com.adincube.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerView extends FrameLayout {
    private AdinCubeBannerEventListener eventListener;

    BannerView(Context context) {
        super(context);
    }

    public void setEventListener(AdinCubeBannerEventListener listener) {
        this.eventListener = listener;
    }

    void load() {
        final AdinCubeBannerEventListener listener = eventListener;
        if (listener != null) {
            AdinCube.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadError(BannerView.this, AdinCube.NO_FILL);
                }
            });
        }
    }
}
