/*
 * Robolectric tests of sharing: the day card's share image, the action bar share item and the
 * drawer share item each open a "Share with" dialog of apps that accept plain-text SEND, and
 * picking one starts that app with text built for it. start installs the fake apps before
 * MainActivity is built, since the dialog's list comes from the package manager. setUp resets
 * state, sets the install age and grants INTERNET, which the Facebook SDK checks. The tests cover
 * the order of the options, the short text for Twitter and Messaging, the Facebook share dialog,
 * the app link and the snackbar shown when no app takes text.
 */
package com.pribevia.horoscope.sharing;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.pribevia.horoscope.AppScreen;
import com.pribevia.horoscope.R;
import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.activities.MainActivity;
import com.pribevia.horoscope.preferences.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {
    private static final String INSTRUCTIONS = "Read your daily love horoscope with the Love Horoscope app:";
    /**
     * Every full-length share ends with this: the instructions followed by the store page of the
     * app's own package.
     */
    private static final String APP_LINK = INSTRUCTIONS + " https://play.google.com/store/apps/details?id=com.pribevia.horoscope.love";

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.installed(0, 1);
        // Granted at install on a device; the Facebook SDK checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
    }

    /**
     * Arguments come in pairs of package name and label; each package gets an activity named
     * package + ".Share" with a DEFAULT-category SEND filter for text/plain, which is what puts it
     * in the share dialog.
     */
    private void start(String... apps) throws Exception {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (int i = 0; i < apps.length; i += 2) {
            PackageInfo info = new PackageInfo();
            info.packageName = apps[i];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = apps[i];
            info.applicationInfo.nonLocalizedLabel = apps[i + 1];
            packageManager.installPackage(info);
            ComponentName shareActivity = new ComponentName(apps[i], apps[i] + ".Share");
            packageManager.addActivityIfNotPresent(shareActivity);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("text/plain");
            packageManager.addIntentFilterForActivity(shareActivity, filter);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
    }

    private void shareCard() {
        activity.findViewById(R.id.profile_content_share_image).performClick();
    }

    private static List<String> options() {
        // Labels are read from the dialog's list adapter in display order, so comparing lists
        // checks the ordering too.
        ListAdapter adapter = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(adapter.getItem(i).toString());
        }
        return labels;
    }

    /** Picks the app with the given label in the share dialog and returns what it was started with. */
    private Intent pick(String label) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The label has to be in the list; the click goes to its position there.
        shadowOf(dialog).clickOnItem(options().indexOf(label));
        return shadowOf(activity).getNextStartedActivity();
    }

    private String cardReading() {
        return ((TextView) activity.findViewById(R.id.profile_content_love_singles_text)).getText().toString();
    }

    @Test
    public void aDayCardSharesItsReadingWithTheAppPicked() throws Exception {
        // Storing Notes as the last share package puts it first, ahead of Facebook, Twitter and
        // Messaging.
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setLastSharePackageName("com.example.notes");
        start("com.example.notes", "Notes", PackageNames.Twitter, "Twitter", PackageNames.Facebook, "Facebook", PackageNames.Messaging, "Messaging");

        shareCard();
        assertEquals("Share with", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(asList("Notes", "Facebook", "Twitter", "Messaging"), options());
        Intent sent = pick("Notes");

        assertEquals(new ComponentName("com.example.notes", "com.example.notes.Share"), sent.getComponent());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the assertion message so a failure shows all of it; it must name
        // the sign, contain the card's reading and end with the app link.
        assertTrue(text, text.startsWith("Aries: ") && text.contains(cardReading()) && text.endsWith(APP_LINK));
    }

    @Test
    public void twitterAndSmsGetTheShortTextUnlessFullTextIsOnAndFacebookItsShareDialog() throws Exception {
        start("com.example.notes", "Notes", PackageNames.Twitter, "Twitter", PackageNames.Facebook, "Facebook", PackageNames.Messaging, "Messaging");

        shareCard();
        String sms = pick("Messaging").getStringExtra(Intent.EXTRA_TEXT);
        shareCard();
        String tweet = pick("Twitter").getStringExtra(Intent.EXTRA_TEXT);
        // Messaging and Twitter get the same text: quoted, starting with the sign and the first 40
        // characters of the reading, cut off with " ..." and a hashtag, and at most 140 characters
        // long.
        assertEquals(sms, tweet);
        assertTrue(tweet, tweet.startsWith("\"Aries: " + cardReading().substring(0, 40)) && tweet.endsWith(" ...\" #horoscope") && tweet.length() <= 140);

        // Recently used first, then Facebook, Twitter, Messaging, then the rest by name.
        shareCard();
        // Twitter and Messaging were just used, so they lead, ahead of the fixed Facebook place
        // and then Notes.
        assertEquals(asList("Twitter", "Messaging", "Facebook", "Notes"), options());
        // With settings_share_full_text_twitter on, Twitter gets the full text ending in the app
        // link.
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesManager.PreferencesFile, 0).edit()
                .putBoolean("settings_share_full_text_twitter", true).commit();
        assertTrue(pick("Twitter").getStringExtra(Intent.EXTRA_TEXT).endsWith(APP_LINK));

        shareCard();
        Intent facebook = pick("Facebook");
        // Facebook is not sent the text: the intent targets the SDK's FacebookActivity, and the
        // link travels in the METHOD_ARGS params bundle as the store page with a referrer
        // parameter.
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        String link = facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS").getBundle("params").getString("link");
        assertTrue(link, link.startsWith("https://play.google.com/store/apps/details?id=com.pribevia.horoscope.love&referrer="));
    }

    @Test
    public void aShortReadingIsTweetedWhole() throws Exception {
        // Stored readings make the card's text "Stored 0", short enough to be tweeted without
        // cutting or " ...".
        TestSupport.storeReadings();
        start(PackageNames.Twitter, "Twitter");

        shareCard();
        assertEquals("\"Aries: Stored 0\" #horoscope", pick("Twitter").getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theDailySectionSharesTheAppAndOtherSectionsTheirText() throws Exception {
        start("com.example.notes", "Notes", PackageNames.Twitter, "Twitter");

        shadowOf(activity).clickMenuItem(R.id.action_bar_item_share);
        Intent sent = pick("Notes");
        // On the daily section the share item sends only the app link, with the instructions as
        // subject, and Twitter gets a short link in place of the store page.
        assertEquals(APP_LINK, sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(INSTRUCTIONS, sent.getStringExtra(Intent.EXTRA_SUBJECT));
        AppScreen.drawer(activity, R.id.navigation_item_share);
        assertEquals(INSTRUCTIONS + " https://goo.gl/g35c8A", pick("Twitter").getStringExtra(Intent.EXTRA_TEXT));

        // On the characteristics page sharing sends that page's text with an "Aries
        // characteristics" subject, still ending in the app link.
        AppScreen.drawer(activity, R.id.navigation_item_characteristics);
        AppScreen.drawer(activity, R.id.navigation_item_share);
        sent = pick("Notes");
        assertEquals("Aries characteristics", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(APP_LINK));
    }

    @Test
    public void withNoAppForTextTheSnackbarShows() throws Exception {
        start();

        shareCard();
        // Two seconds on the main looper let the snackbar appear; no share dialog is shown at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("No app was found to share with.",
                ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }
}
