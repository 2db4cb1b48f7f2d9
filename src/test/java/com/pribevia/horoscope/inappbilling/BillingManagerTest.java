/*
 * Tests the remove-ads purchase flow against an in-process billing service bound in place of the
 * Play Store. The service reports owned items and hands out buy intents. One test buys from the
 * drawer after the activity is recreated. Another restores an owned item when billing connects. A
 * third feeds purchase results straight to the billing manager, checking that the purchase state
 * turns pro on or off and that a bad answer shows an error. Each result is judged on the next main
 * activity: with pro on, no banner layout is shown.
 */
package com.pribevia.horoscope.inappbilling;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.PlayBillingService;
import com.pribevia.horoscope.R;
import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.activities.MainActivity;
import com.pribevia.horoscope.preferences.PreferencesManager;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    /** A Play Store that sells the remove-ads item and, when owned is set, says it is owned. */
    public static class PaidPlayStore extends Service {
        /**
         * Static so that the test can set it before the framework creates the service. setUp
         * resets it to false so that no test starts out owning the item.
         */
        static boolean owned;

        @Override
        public IBinder onBind(Intent intent) {
            return new IInAppBillingService.Stub() {
                @Override
                public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                    Bundle answer = new Bundle(); // no RESPONSE_CODE reads as 0, OK
                    // The purchases answer lists the "removeads" item only while owned is set.
                    // Otherwise it returns an empty list.
                    answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST",
                            owned ? new ArrayList<>(Collections.singletonList("removeads")) : new ArrayList<String>());
                    return answer;
                }

                @Override
                public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                    Bundle answer = new Bundle();
                    // The buy intent wraps an Intent whose action is the item id. The test only
                    // checks that the app sends it with its request code.
                    answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(PaidPlayStore.this, 0, new Intent(sku), 0));
                    return answer;
                }
            };
        }
    }

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        PaidPlayStore.owned = false;
        // The billing tasks queue behind the content downloads, so those get a server that answers.
        server = TestSupport.serveContent();
    }

    @After
    public void tearDown() {
        TestSupport.stopServing(server);
    }

    @Test
    public void buyingRemoveAdsFromTheDrawerGivesTheNextStartTheProLayout() throws Exception {
        TestSupport.installPlayStore(PaidPlayStore.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Before any purchase, the main screen still has its banner layout.
        assertNotNull(controller.get().findViewById(R.id.banner_layout));

        // The phone is turned first: the purchase must start from the activity now shown.
        MainActivity activity = controller.recreate().get();
        TestSupport.settle();
        ((NavigationView) activity.findViewById(R.id.main_navigation_view)).getMenu()
                .performIdentifierAction(R.id.navigation_item_remove_ads, 0);
        TestSupport.settle();
        // The app starts the purchase with request code 1001, and the result is delivered back
        // with that same code.
        assertEquals(1001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // A purchase result with purchase state 0 is what turns pro on.
        shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_OK, purchase(0));
        // The old activity is torn down so that the next setup builds a fresh screen, which then
        // follows the stored pro flag.
        controller.pause().stop().destroy();

        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.banner_layout));
    }

    @Test
    public void anOwnedItemIsRestoredWhenBillingConnects() throws Exception {
        // Setting owned before billing connects makes the first purchase query report the item,
        // which restores pro.
        PaidPlayStore.owned = true;
        TestSupport.installPlayStore(PaidPlayStore.class);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();

        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.banner_layout));
    }

    @Test
    public void thePurchaseStateDecidesProAndABadAnswerShowsTheError() {
        TestSupport.installPlayStore(PlayBillingService.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BillingManager billing = BillingManager.getInstance();
        PreferencesManager preferences = PreferencesManager.getInstance(activity);

        // State 1 alone does not turn pro on, state 0 does, a later 1 leaves it on, and state 2
        // turns it off again.
        billing.completePurchaseRemoveAds(purchase(1));
        assertFalse(preferences.isProEnabled());
        billing.completePurchaseRemoveAds(purchase(0));
        assertTrue(preferences.isProEnabled());
        billing.completePurchaseRemoveAds(purchase(1));
        assertTrue(preferences.isProEnabled());
        billing.completePurchaseRemoveAds(purchase(2));
        assertFalse(preferences.isProEnabled());

        billing.completePurchaseRemoveAds(purchase(0));
        // A non-zero response code, and then data without any response code, each leave pro as it
        // was, since it stays on.
        billing.completePurchaseRemoveAds(new Intent().putExtra("RESPONSE_CODE", 6));
        billing.completePurchaseRemoveAds(new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"removeads\"}"));
        assertTrue(preferences.isProEnabled());
        // Idling the main looper lets the error view that the failed answers posted be shown
        // before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.findViewById(R.id.htab_maincontent), activity.getString(R.string.remove_ads_purchase_error)));
    }

    private static Intent purchase(int purchaseState) {
        // For example, purchase(2) carries response code 0 and the data
        // {"productId":"removeads","purchaseState":2}.
        return new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"removeads\",\"purchaseState\":" + purchaseState + "}");
    }

    private static boolean shows(View view, String text) {
        // The whole text must match exactly. The search goes depth-first and stops at the first
        // text view that matches.
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
