// Stand-in for the AdMob SDK's banner AdView: no ad network is reachable here, so ads never fill
// (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
