// Stand-in for the AdMob SDK's AdListener: no ad network is reachable here, so of these callbacks
// only onAdFailedToLoad is ever made.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() { }

    public void onAdFailedToLoad(int errorCode) { }

    public void onAdClosed() { }
}
