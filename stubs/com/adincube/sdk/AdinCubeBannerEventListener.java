// Stand-in for the AdinCube SDK's banner listener: no ad network is reachable here, so only
// onLoadError is ever called.
package com.adincube.sdk;

public interface AdinCubeBannerEventListener {
    void onAdLoaded(BannerView bannerView);

    void onAdShown(BannerView bannerView);

    void onAdClicked(BannerView bannerView);

    void onLoadError(BannerView bannerView, String error);

    void onError(BannerView bannerView, String error);
}
