/*
 * Dialog button handler for rejecting a promoted app. It logs "Reject", records the package as
 * rejected in preferences, and finishes the activity when closeOnEnd is set.
 */
package com.pribevia.horoscope.packagepromotion;

import android.app.Activity;
import android.content.DialogInterface;

import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.preferences.PreferencesManager;

public class RejectPackagePromotionDialogListener implements DialogInterface.OnClickListener {

    private boolean closeOnEnd;
    private Activity parentActivity;
    private PackagePromotionDescriptor packagePromotionDescriptor;

    public RejectPackagePromotionDialogListener(boolean closeOnEnd, Activity parentActivity, PackagePromotionDescriptor packagePromotionDescriptor) {
        this.closeOnEnd = closeOnEnd;
        this.parentActivity = parentActivity;
        this.packagePromotionDescriptor = packagePromotionDescriptor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String packageName = packagePromotionDescriptor.getPackageId();
        // The logged name falls back to the app name when the ID is null or empty.
        FirebaseAnalyticsManager.logPackagePromotionResult(parentActivity, packageName != null && !packageName.isEmpty() ? packageName : packagePromotionDescriptor.getAppName(), "Reject");
        PreferencesManager prefMgr = PreferencesManager.getInstance(parentActivity);
        // The rejection is stored under the raw package ID, which can be null or empty even when
        // the app name was logged.
        prefMgr.setPackagePromotionRejected(packageName);
        if (closeOnEnd) {
            parentActivity.finish();
        }
    }
}
