/*
 * Pairs a promoted app's package ID with its display name and builds from them the store URI and
 * the promotion text.
 */
package com.pribevia.horoscope.packagepromotion;

import android.content.Context;
import android.net.Uri;

import com.pribevia.horoscope.R;

public class PackagePromotionDescriptor {

    private String packageId;
    private String appName;

    public PackagePromotionDescriptor(String packageId, String appName) {
        this.packageId = packageId;
        this.appName = appName;
    }

    public Uri getUri() {
        // A null ID is concatenated as the text "null".
        return Uri.parse("https://play.google.com/store/apps/details?id=" + packageId);
    }

    public String getPromoText(Context context) {
        // The app name fills the placeholder in the localized format string.
        return String.format(context.getString(R.string.app_promotion_text), appName);
    }

    public String getPackageId() {
        return packageId;
    }

    public String getAppName() {
        return appName;
    }
}
