/*
 * Robolectric tests for promoting other apps: the drawer's more-apps item, the promotion dialog
 * and the full-screen ad shown on leaving. Each test resets shared state with TestSupport.reset,
 * then sets the install age and the installed packages through TestSupport, and only then builds
 * MainActivity with start. The dialog is driven through promote, which asserts that a dialog was
 * shown and reads the newest AlertDialog, and press, which clicks a button and runs the main
 * looper. Which app is offered moves on as apps get installed or are put off with the dialog's
 * buttons.
 */
package com.pribevia.horoscope.packagepromotion;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.pribevia.horoscope.AppScreen;
import com.pribevia.horoscope.R;
import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackagePromotionHelperTest {
    /**
     * Store URL prefix; the tests append a package name and compare the result with the data of
     * the VIEW intent that was started.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Shows the promotion dialog and returns its title and message. */
    private String promote(boolean closeOnEnd) {
        // assertTrue fails the test if the helper declines, so promote is only for cases where a
        // dialog must appear; the cases where it must not call the helper directly.
        assertTrue(PackagePromotionHelper.showAppPromotionDialog(closeOnEnd, activity));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Title and message are joined with ": " so one equality or startsWith check shows which
        // app is being offered.
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs whatever the click posted, such as starting the store page
        // or finishing the activity, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void moreAppsOpensTheStorePageOfThePromotedAppNotInstalled() throws Exception {
        TestSupport.installed(0, 1);
        start();

        // The first press offers the free horoscope app; once that package is installed the same
        // item moves on to the valentine app, so installed apps are passed over.
        AppScreen.drawer(activity, R.id.navigation_item_more_apps);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE + "com.pribevia.horoscope.free", store.getDataString());

        TestSupport.install("com.pribevia.horoscope.free");
        AppScreen.drawer(activity, R.id.navigation_item_more_apps);
        assertEquals(STORE_PAGE + "com.pribevia.horoscope.valentine", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void thePromotionDialogRecordsLaterNoThanksAndInstall() {
        TestSupport.installed(0, 1);
        start();
        // Not before full-screen ads are due (three days after the install).
        assertFalse(PackagePromotionHelper.showAppPromotionDialog(false, activity));

        // With the first argument raised from 0 to 10 the dialog is due, and it cycles Horoscope,
        // Valentine, Bible: Later and No thanks move on without finishing, while Install with
        // closeOnEnd true opens the store page and finishes the activity.
        TestSupport.installed(10, 1);
        assertEquals("Horoscope: Discover Horoscope, another free app from us. Would you like to install it?", promote(false));
        press(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(promote(false).startsWith("Valentine Horoscope: "));
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertTrue(promote(true).startsWith("Bible: "));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(STORE_PAGE + "com.pribevia.bible.free", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        // Later puts an app off three days, No thanks thirty.
        TestSupport.installed(15, 1);
        // At 15 the app put off with Later is offered again and the one refused with No thanks is
        // still skipped; installing Horoscope then leaves Bible as the offer.
        assertTrue(promote(false).startsWith("Horoscope: "));
        TestSupport.install("com.pribevia.horoscope.free");
        assertTrue(promote(false).startsWith("Bible: "));

        // With no active network the helper declines even though an app is due.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(PackagePromotionHelper.showAppPromotionDialog(false, activity));
    }

    @Test
    public void fullScreenAdsAreTriedButNeverFillSoBackLeavesWithoutConfirmation() throws Exception {
        // Full-screen ads are due; with every promoted app installed no promotion can come up.
        TestSupport.installed(4, 1);
        // Every promoted package is installed, so no promotion dialog can take the place of the
        // ad.
        TestSupport.install("com.pribevia.horoscope.free", "com.pribevia.horoscope.valentine", "com.pribevia.bible.free", "com.pribevia.games.puzzle.hexa.make64");
        start();

        ((TabLayout) activity.findViewById(R.id.htab_tabs)).getTabAt(2).select();
        AppScreen.drawer(activity, R.id.navigation_item_compatibility);
        activity.onBackPressed();
        assertEquals("Love Horoscope", activity.getSupportActionBar().getTitle().toString());
        // showFullScreenAd returns false because no ad fills, so the second back press finishes
        // the activity with no dialog ever shown.
        assertFalse(PackagePromotionHelper.showFullScreenAd(activity));
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
