// Stand-in for the AdMob SDK's RewardedVideoAd: no ad network is reachable here, so ads never fill
// (the instance comes from MobileAds.getRewardedVideoAdInstance).
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest request);

    boolean isLoaded();

    void show();
}
