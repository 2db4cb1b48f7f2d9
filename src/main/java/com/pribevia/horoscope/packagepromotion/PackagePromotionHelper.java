/*
 * Promotes other apps in three ways: opening a store page for a "more apps" action, showing a
 * three-button promotion dialog, or showing a full-screen ad. The dialog and the ad are shown only
 * when the network is connected, the edition is no-charge, pro is not enabled and full-screen ads
 * are enabled. The dialog's buttons hand off to the Accept, Postpone and Reject listeners, which
 * log the result and update preferences. Any exception makes a method do nothing or return false.
 */
package com.pribevia.horoscope.packagepromotion;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.helpers.FullScreenAdManager;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.helpers.ImageHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class PackagePromotionHelper {
    public static void launchMoreAppsPromotion(Context context) {
        try
        {
            PreferencesManager prefMgr = PreferencesManager.getInstance(context);

            // A promotion picked by preferences takes precedence; otherwise the package comes from
            // Remote Config keyed by edition.
            PackagePromotionDescriptor packagePromotion = prefMgr.getPackageForPromotion();
            if (packagePromotion != null)
            {
                final String packageName = packagePromotion.getPackageId();
                // Logs the package ID, falling back to the app name when the ID is null or empty.
                FirebaseAnalyticsManager.logLaunchMoreApps(context, packageName == null || packageName.isEmpty() ? packagePromotion.getAppName() : packageName);
                context.startActivity(new Intent(Intent.ACTION_VIEW, packagePromotion.getUri()));
            }
            else
            {
                final HoroscopeEditions currentEdition = HoroscopeEditionHelper.getCurrentEdition(context);
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

                // Free is the key for every edition other than Love and Valentine.
                final String packageName;
                if (currentEdition == HoroscopeEditions.Love)
                    packageName = remoteConfig.getString("more_apps_package_id_love");
                else if (currentEdition == HoroscopeEditions.Valentine)
                    packageName = remoteConfig.getString("more_apps_package_id_valentine");
                else
                    packageName = remoteConfig.getString("more_apps_package_id_free");

                FirebaseAnalyticsManager.logLaunchMoreApps(context, packageName);
                // Builds the same store URI format that PackagePromotionDescriptor.getUri uses.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
        catch (Throwable e)
        {
        }
    }

    /**
     * Returns true only when the dialog was actually shown. False means no network, an ineligible
     * edition or settings, no pending promotion, or an error.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static boolean showAppPromotionDialog(boolean closeOnEnd, final Activity parentActivity) {
        try {
            // Hacemos un preliminar para evitar cargar los controles cuando no hay red.
            ConnectivityManager connectivityManager = (ConnectivityManager) parentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing service or an unconnected network returns false before any preference or
            // dialog work.
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                return false;
            }

            final HoroscopeEditions currentEdition = HoroscopeEditionHelper.getCurrentEdition(parentActivity);
            PreferencesManager prefMgr = PreferencesManager.getInstance(parentActivity);

            // This is the same eligibility test as in showFullScreenAd, written negated.
            if (!currentEdition.isNoCharge() || prefMgr.isProEnabled() || !prefMgr.isFullScreenAdEnabled())
                return false;

            PackagePromotionDescriptor packagePromotion = prefMgr.getPackageForPromotion();
            if (packagePromotion != null)
            {
                AlertDialog.Builder dialogBuilder = null;
                // The Material light alert theme is used from Lollipop on; older versions get the
                // default dialog theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    dialogBuilder = new AlertDialog.Builder(parentActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    dialogBuilder = new AlertDialog.Builder(parentActivity);
                }

                dialogBuilder.setTitle(packagePromotion.getAppName());

                // -1 means there is no bundled icon for this package, so the dialog shows none.
                int resourceId = ImageHelper.getResourceIdForPackageId(packagePromotion.getPackageId());
                if (resourceId != -1)
                {
                    dialogBuilder.setIcon(resourceId);
                }
                dialogBuilder.setMessage(packagePromotion.getPromoText(parentActivity));
                // Each button gets its own listener, sharing the same closeOnEnd flag and
                // descriptor.
                dialogBuilder.setPositiveButton(R.string.app_promotion_install_now, new AcceptPackagePromotionDialogListener(closeOnEnd, parentActivity, packagePromotion));
                dialogBuilder.setNeutralButton(R.string.app_promotion_later, new PostponePackagePromotionDialogListener(closeOnEnd, parentActivity, packagePromotion));
                dialogBuilder.setNegativeButton(R.string.app_promotion_no_thanks, new RejectPackagePromotionDialogListener(closeOnEnd, parentActivity, packagePromotion));
                AlertDialog dialog = dialogBuilder.create();
                dialog.show();

                return true;
            }
        } catch (Throwable e) {
            // No hacemos nada
        }

        return false;
    }

    /**
     * Returns the result of FullScreenAdManager.showAd() when eligible; otherwise, or on any
     * error, returns false.
     */
    public static boolean showFullScreenAd(Context context) {
        try {
            // Hacemos un preliminar para evitar cargar los controles cuando no hay red.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                return false;
            }

            final HoroscopeEditions currentEdition = HoroscopeEditionHelper.getCurrentEdition(context);
            PreferencesManager prefMgr = PreferencesManager.getInstance(context);

            if (currentEdition.isNoCharge() && !prefMgr.isProEnabled() && prefMgr.isFullScreenAdEnabled())
                return FullScreenAdManager.showAd();
        } catch (Throwable e) {
            // No hacemos nada
        }

        return false;
    }
}
