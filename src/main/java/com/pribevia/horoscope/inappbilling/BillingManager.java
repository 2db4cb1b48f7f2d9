/*
 * Drives the purchase of one in-app item through the in-app billing service and records the
 * outcome in PreferencesManager and analytics. initialize must run first, and until
 * setBillingService supplies the bound service both background tasks return without doing
 * anything. purchaseRemoveAds launches a buy intent, completePurchaseRemoveAds reads the purchase
 * state from a result Intent, and restorePurchases enables pro when any in-app item is owned. One
 * static lock guards the instance, the service field and every task body.
 */
package com.pribevia.horoscope.inappbilling;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;

import com.android.vending.billing.IInAppBillingService;
import com.pribevia.horoscope.R;
import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.preferences.PreferencesManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingManager {
    /**
     * Replaced by each initialize call and null until the first one, so getInstance can return
     * null.
     */
    private static BillingManager instance = null;
    private static Object lockObj = new Object();

    private IInAppBillingService billingService = null;
    private Activity parentActivity;
    private CoordinatorLayout coordinatorLayout;

    private BillingManager(Activity parentActivity, CoordinatorLayout coordinatorLayout) {
        this.parentActivity = parentActivity;
        this.coordinatorLayout = coordinatorLayout;
    }

    /**
     * A new instance replaces the old one and drops any billing service set on it, so
     * setBillingService must be called again afterwards.
     */
    public static void initialize(Activity parentActivity, CoordinatorLayout coordinatorLayout) {
        synchronized (lockObj) {
            instance = new BillingManager(parentActivity, coordinatorLayout);
        }
    }

    public static BillingManager getInstance() {
        return instance;
    }

    public void setBillingService(IInAppBillingService billingService) {
        synchronized (lockObj) {
            this.billingService = billingService;
        }
    }

    /**
     * Returns at once. The buy-intent request runs on an AsyncTask background thread, and any
     * exception message is shown in a Snackbar afterwards.
     */
    public void purchaseRemoveAds() {
        synchronized (lockObj) {
            PurchaseRemoveAdsTask purchaseRemoveAdsItemTask = new PurchaseRemoveAdsTask();
            purchaseRemoveAdsItemTask.execute();
        }
    }

    public void completePurchaseRemoveAds(Intent data) {
        synchronized (lockObj) {
            // A missing RESPONSE_CODE extra defaults to 0, so it is treated the same as a zero
            // response.
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);

            if (responseCode == 0) {
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                try {
                    PreferencesManager preferencesManager = PreferencesManager.getInstance(parentActivity);

                    JSONObject object = new JSONObject(purchaseData);
                    // A value outside 0 to 2 leaves pro status and analytics untouched. A missing
                    // purchaseState key throws JSONException, which shows the error Snackbar.
                    int purchaseState = object.getInt("purchaseState");
                    // purchaseState: 0 = purchased, 1 = canceled, 2 = refunded
                    switch (purchaseState) {
                        case 1:
                            FirebaseAnalyticsManager.logRemoveAdsResult(parentActivity, "Canceled");
                            break;

                        case 0:
                            preferencesManager.setProEnabled();
                            FirebaseAnalyticsManager.logRemoveAdsResult(parentActivity, "Purchased");
                            break;

                        case 2:
                            // A refunded purchase turns pro status back off.
                            preferencesManager.clearProEnabled();
                            FirebaseAnalyticsManager.logRemoveAdsResult(parentActivity, "Refunded");
                            break;
                    }
                } catch (JSONException ex) {
                    Snackbar.make(coordinatorLayout, R.string.remove_ads_purchase_error, Snackbar.LENGTH_LONG).show();
                }
            } else
                Snackbar.make(coordinatorLayout, R.string.remove_ads_purchase_error, Snackbar.LENGTH_LONG).show();
        }
    }

    public void restorePurchases() {
        synchronized (lockObj) {
            RestorePurchasesTask restorePurchasesTask = new RestorePurchasesTask();
            restorePurchasesTask.execute();
        }
    }

    private class RestorePurchasesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            synchronized (lockObj) {
                if (billingService != null) {
                    try {
                        // Runs with lockObj held, so purchase and completion calls on other
                        // threads wait until this service call returns.
                        Bundle ownedItems = billingService.getPurchases(3,
                                parentActivity.getPackageName(),
                                "inapp", null);

                        int response = ownedItems.getInt("RESPONSE_CODE");
                        if (response == 0) {
                            // If the bundle has no item list, the resulting exception is caught
                            // and ignored like any other failure, and preferences stay unchanged.
                            ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");

                            // Any owned in-app item enables pro, whatever its SKU. An empty list
                            // leaves the current setting as it is, so restoring never turns pro
                            // off.
                            if (ownedSkus.size() > 0) {
                                PreferencesManager preferencesManager = PreferencesManager.getInstance(parentActivity);
                                preferencesManager.setProEnabled();
                            }
                        }

                    } catch (Exception ex) {
                    }
                }
            }
            return null;
        }
    }

    private class PurchaseRemoveAdsTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            synchronized (lockObj) {
                if (billingService != null) {
                    try {
                        Bundle buyIntentBundle = billingService.getBuyIntent(3,
                                parentActivity.getPackageName(),
                                "removeads",
                                "inapp",
                                null);

                        int responseCode = buyIntentBundle.getInt("RESPONSE_CODE");

                        // In-app billing response codes
                        switch (responseCode) {
                            case 0:
                                PendingIntent pendingIntent =
                                        buyIntentBundle.getParcelable("BUY_INTENT");

                                // Launches the purchase flow from the parent activity. The result
                                // arrives later through that activity's activity-result callback,
                                // not from this method.
                                parentActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);

                                break;

                            // Response 7 is handled like a completed purchase: pro is enabled and
                            // logged as Purchased without launching a flow.
                            case 7:
                                PreferencesManager preferencesManager = PreferencesManager.getInstance(parentActivity);
                                preferencesManager.setProEnabled();
                                FirebaseAnalyticsManager.logRemoveAdsResult(parentActivity, "Purchased");
                                break;

                            // These codes only log a label: they change no preferences and show no
                            // message. Codes not listed are ignored silently.
                            case 1:
                                FirebaseAnalyticsManager.logRemoveAdsResult(parentActivity, "Canceled");
                                break;
                            case 8:
                                FirebaseAnalyticsManager.logRemoveAdsResult(parentActivity, "ItemNotOwned");
                                break;
                            case 3:
                                FirebaseAnalyticsManager.logRemoveAdsResult(parentActivity, "BillingUnavailable");
                                break;
                            case 4:
                                FirebaseAnalyticsManager.logRemoveAdsResult(parentActivity, "ItemUnavailable");
                                break;
                            case 5:
                                FirebaseAnalyticsManager.logRemoveAdsResult(parentActivity, "DeveloperError");
                                break;
                            case 6:
                                FirebaseAnalyticsManager.logRemoveAdsResult(parentActivity, "Error");
                                break;
                        }
                    } catch (Exception ex) {
                        // The exception's message becomes the task result, which is handed to
                        // onPostExecute on the UI thread.
                        return ex.getLocalizedMessage();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String errMsg) {
            // A null result, from a run without an exception or from an exception that has no
            // message, shows nothing.
            if (errMsg != null && !errMsg.isEmpty())
                Snackbar.make(coordinatorLayout, errMsg, Snackbar.LENGTH_LONG).show();
        }
    }
}
