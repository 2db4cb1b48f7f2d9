/*
 * Tests the settings screen from the main feed, and which entries that screen offers. In the first
 * test, the feed opens the settings screen from its drawer. Options are picked by tapping rows in
 * the preference list and then entries in the dialog that opens. A result is then sent back to the
 * feed. After that the feed is expected to download again in the new language and show text at the
 * new size. The second test checks when the remove-ads entry exists, depending on an installed
 * Play Store package and on pro.
 */
package com.pribevia.horoscope.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.preferences.PreferencesManager;

import contentserver.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.pribevia.horoscope.AppScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private PreferencesManager preferences;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        preferences = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Taps the setting and, when it opens a list, the entry at that place. */
    private static void choose(SettingsActivity settings, String key, int entry) {
        // Running the main looper's queued work first lets the preference list finish filling its
        // adapter before the rows are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by object identity with the preference found by key. The click then
            // uses that row's own position and id.
            if (list.getAdapter().getItem(i) == settings.findPreference(key)) {
                list.performItemClick(null, i, i);
            }
        }
        // A negative entry means the setting opens no list dialog, as with the about setting,
        // which is passed -1.
        if (entry >= 0) {
            shadowOf(Looper.getMainLooper()).idle();
            // Entry counts from zero in the latest dialog's list, so 2 taps the third option.
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, entry, entry);
        }
        // Idling again lets the click's listeners and any preference change run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newFontSizeAndLanguageShowInTheFeedOnReturn() throws Exception {
        // Pro: the feed asks for no rewarded video, so only the app's own downloads run.
        preferences.setProEnabled();
        ContentServer server = TestSupport.serveContent();
        try {
            MainActivity main = start();
            // Waits for the first download to finish, so the page measured below holds downloaded
            // text, not a default.
            TestSupport.settleUntil(() -> !preferences.hasToUpdate());
            // Gives a baseline of 16 for the singles text size, before any setting is changed.
            assertEquals(16f, ((TextView) page(main).findViewById(R.id.profile_content_love_singles_text)).getTextSize(), 0);

            drawer(main, R.id.navigation_item_settings);
            // The drawer tap started the settings activity. Its intent is kept so the result below
            // can be routed back to the feed.
            Intent intent = shadowOf(main).getNextStartedActivity();
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
            // The third font size here leads to the text size of 21 checked at the end, up from
            // 16.
            choose(settings, "settings_font_size", 2);
            choose(settings, "settings_content_language", 2);
            choose(settings, "settings_about", -1);
            AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
            // The about dialog's message is expected to open with the app name and version on its
            // own line.
            assertTrue(shadowOf(about).getMessage().toString().startsWith("Love Horoscope 1.0\n"));

            // Even a cancelled result is enough for the feed to pick up the changed settings and
            // start a new download.
            shadowOf(main).receiveResult(intent, SettingsActivity.RESULT_CANCELED, null);
            TestSupport.settleUntil(() -> !preferences.hasToUpdate());
            // Picking the third content language above is expected to store "fr" as the language
            // of the last update.
            assertEquals("fr", preferences.getLastUpdateLanguageCode());
            // French readings come whole, not split into singles and couples.
            TextView reading = (TextView) page(main).findViewById(R.id.profile_content_general_text);
            assertTrue(reading.isShown());
            // Shown at 21, up from the 16 measured before the settings were changed.
            assertEquals(21f, reading.getTextSize(), 0);
        } finally {
            TestSupport.stopServing(server);
        }
    }

    @Test
    public void removeAdsIsOfferedOnlyWithThePlayStoreAndWithoutPro() {
        // Right after reset, with no Play Store package installed, the screen builds without the
        // remove-ads entry.
        assertNull(Robolectric.setupActivity(SettingsActivity.class).findPreference("settings_remove_ads"));

        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        // Registering a package named com.android.vending is enough for the next settings screen
        // to offer remove-ads.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playStore);
        assertNotNull(Robolectric.setupActivity(SettingsActivity.class).findPreference("settings_remove_ads"));

        preferences.setProEnabled();
        // Once pro is on, remove-ads is gone again even with the Play Store present, while the
        // about entry still shows.
        assertNull(Robolectric.setupActivity(SettingsActivity.class).findPreference("settings_remove_ads"));
        assertNotNull(Robolectric.setupActivity(SettingsActivity.class).findPreference("settings_about"));
    }
}
