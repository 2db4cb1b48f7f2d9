// Stand-in for the AdMob SDK's RewardItem: no ad network is reachable here, so no reward is ever
// given and the app reads nothing from it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
