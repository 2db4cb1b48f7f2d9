// Stand-in for the AdinCube SDK's rewarded listener: no ad network is reachable here, so only
// onError is ever called.
package com.adincube.sdk;

public abstract class AdinCubeRewardedEventListener {
    public void onAdCompleted() { }

    public void onError(String error) { }
}
