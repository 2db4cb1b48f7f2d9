/*
 * Robolectric tests for the rate and share suggestions that MainActivity brings up when it opens.
 * setUp takes the network away so no app promotion can claim the start dialog. Each test sets the
 * install age and whether com.android.vending is installed, then calls open, which builds a new
 * MainActivity and reports the title of any dialog shown by it. The positive button acts, the
 * neutral one puts the suggestion off and the negative one stops it; share is only offered on a
 * later open once the rating has been answered.
 */
package com.pribevia.horoscope.suggestions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SuggestionManagerTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Offline, so no app promotion may come up on start.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Opens the app and returns the title of the dialog it brings up, or null for none. */
    private String open() {
        // The shadow keeps every dialog shown so far, so counting before the build tells a new
        // dialog from one left by an earlier open.
        int shown = ShadowDialog.getShownDialogs().size();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ShadowDialog.getShownDialogs().size() == shown ? null : shadowOf(latest()).getTitle().toString();
    }

    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int button) {
        latest().getButton(button).performClick();
        // Idling runs the work the click posted, so the started activity or the next state can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateThenShareAreSuggestedOnResumeOneAtATime() throws Exception {
        TestSupport.installed(10, 1);
        // Installing com.android.vending lets the rate suggestion come up on start; in the last
        // test it is missing and none does.
        TestSupport.install("com.android.vending");

        // Only one dialog is shown: the share suggestion waits for a later open.
        assertEquals("Rate the app", open());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        press(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.pribevia.horoscope.love", store.getDataString());

        // The next open offers sharing; accepting with no app for text ends in the snackbar, and
        // the third open suggests nothing since both were acted on.
        assertEquals("Share the app", open());
        TestSupport.settle();
        press(AlertDialog.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Sharing the app: no app takes text here, so it says so.
        assertEquals("No app was found to share with.",
                ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        assertNull(open());
    }

    @Test
    public void laterPutsASuggestionOffTwoDaysAndNoStopsIt() {
        TestSupport.installed(4, 1);
        TestSupport.install("com.android.vending");

        assertEquals("Rate the app", open());
        // Later hides the rating; moving the first argument from 4 to 6 brings it back, and No
        // then stops it so sharing is offered next.
        press(AlertDialog.BUTTON_NEUTRAL);
        assertNull(open());
        TestSupport.installed(6, 2);
        assertEquals("Rate the app", open());
        press(AlertDialog.BUTTON_NEGATIVE);

        assertEquals("Share the app", open());
        press(AlertDialog.BUTTON_NEUTRAL);
        assertNull(open());
        // Sharing follows the same two-day delay after Later, and No leaves nothing to suggest.
        TestSupport.installed(8, 3);
        assertEquals("Share the app", open());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(open());
    }

    @Test
    public void withoutTheStoreOnlyTheDrawerAsksForARatingAndCannotBeRefused() throws Exception {
        TestSupport.installed(4, 1);

        // Without the store nothing comes up on open, but the drawer's rate item still shows the
        // dialog.
        assertNull(open());
        AppScreen.drawer(activity, R.id.navigation_item_rate);

        assertEquals("Rate the app", shadowOf(latest()).getTitle().toString());
        // The negative button is hidden, so only Later can put the rating off.
        assertEquals(View.GONE, latest().getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals("Later", latest().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }
}
