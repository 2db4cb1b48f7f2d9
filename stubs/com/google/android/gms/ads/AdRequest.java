// Stand-in for the AdMob SDK's AdRequest: no ad network is reachable here, so a request carries
// nothing that is ever sent.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code a load reports, since no ad ever fills. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() { }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
