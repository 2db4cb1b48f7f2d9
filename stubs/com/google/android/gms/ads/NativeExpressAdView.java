// Stand-in for the AdMob SDK's NativeExpressAdView: no ad network is reachable here, so ads never
// fill (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public final class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
