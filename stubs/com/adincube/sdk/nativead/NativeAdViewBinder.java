// Stand-in for the AdinCube SDK's NativeAdViewBinder: no ad network is reachable here, so ads
// never fill. get() returns an empty container the caller can add to its layout and calls
// onLoadError on the main thread.
package com.adincube.sdk.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class NativeAdViewBinder {
    private final Context context;

    public NativeAdViewBinder(Context context, NativeAdViewBinding binding) {
        this.context = context;
    }

    public ViewGroup get(final NativeAdViewBinderEventListener listener) {
        final FrameLayout container = new FrameLayout(context);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadError(container, "No ad available");
                }
            });
        }
        return container;
    }
}
