// Stand-in for the AdinCube SDK's native ad listener: no ad network is reachable here, so only
// onLoadError is ever called.
package com.adincube.sdk.nativead;

import android.view.ViewGroup;

public interface NativeAdViewBinderEventListener {
    void onAdLoaded(ViewGroup viewGroup);

    void onAdClicked(ViewGroup viewGroup);

    void onLoadError(ViewGroup viewGroup, String error);
}
