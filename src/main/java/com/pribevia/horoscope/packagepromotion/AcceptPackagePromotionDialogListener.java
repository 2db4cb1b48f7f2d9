/*
 * Dialog button handler for accepting a promoted app. It logs an "Accept" result, opens the store
 * page through the descriptor's URI, and finishes the activity when closeOnEnd is set.
 */
package com.pribevia.horoscope.packagepromotion;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;

public class AcceptPackagePromotionDialogListener implements DialogInterface.OnClickListener {

    private boolean closeOnEnd;
    private Activity parentActivity;
    private PackagePromotionDescriptor packagePromotionDescriptor;

    public AcceptPackagePromotionDialogListener(boolean closeOnEnd, Activity parentActivity, PackagePromotionDescriptor packagePromotionDescriptor) {
        this.closeOnEnd = closeOnEnd;
        this.parentActivity = parentActivity;
        this.packagePromotionDescriptor = packagePromotionDescriptor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String packageName = packagePromotionDescriptor.getPackageId();
        // Logs the package ID, or the app name when the ID is null or empty.
        FirebaseAnalyticsManager.logPackagePromotionResult(parentActivity, packageName == null || packageName.isEmpty() ? packagePromotionDescriptor.getAppName() : packageName, "Accept");
        parentActivity.startActivity(new Intent(Intent.ACTION_VIEW, packagePromotionDescriptor.getUri()));
        // Finishing comes after startActivity, so the store page is launched while the activity is
        // still alive.
        if (closeOnEnd) {
            parentActivity.finish();
        }
    }
}
