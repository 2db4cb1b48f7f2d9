/*
 * Tests the content download path, using a local content server and the shared preferences that
 * store each sign's readings by day. Some tests drive it through the main screen: starting it,
 * pulling to refresh, and reading every shown text from the window. Others call the loader
 * directly with an update target and check what it stores. A second server can replace the first.
 * It dates every answer as told and records the Accept-Encoding header of each request. This lets
 * the tests check date matching, the fifty-requests-a-minute limit, and compression switching off
 * after a failure.
 */
package com.pribevia.horoscope.content;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.activities.MainActivity;
import com.pribevia.horoscope.helpers.DateHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ContentLoaderTest {
    private Context context;
    private PreferencesManager preferences;
    private ContentServer server;
    private ContentServer otherServer;
    /**
     * Holds each request's Accept-Encoding header in arrival order. An entry is null when the
     * request sent no such header.
     */
    private final List<String> encodings = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        context = RuntimeEnvironment.getApplication();
        preferences = PreferencesManager.getInstance(context);
        server = TestSupport.serveContent();
    }

    @After
    public void tearDown() {
        if (otherServer != null) {
            otherServer.stop();
        }
        TestSupport.stopServing(server);
    }

    /** A content server that dates every answer with the given date; the app is pointed at it. */
    private void serveOtherDate(final String date) throws Exception {
        // Only one extra server runs at a time. A new call stops the previous one before starting
        // its own.
        if (otherServer != null) {
            otherServer.stop();
        }
        otherServer = TestSupport.serveContent(exchange -> {
            encodings.add(exchange.getRequestHeaders().getFirst("Accept-Encoding"));  // identity: uncompressed
            // The answer holds one aries content with a single title item. So a stored day built
            // from it has exactly one item, as asserted after an accepted load.
            byte[] body = ("<contents date=\"" + date + "\"><content keyword=\"aries\" lucky_numbers=\"1\">"
                + "<item type=\"text\" style=\"h1\" align=\"\">Aries</item></content></contents>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    /**
     * Returns null when the loader refuses or fails the download, as the date, rate-limit and
     * offline tests expect.
     */
    private List<UserProfileSingleDayContent> load(NextUpdateInfo info) {
        return new ContentLoader(context, preferences, info).load();
    }

    private String todaysAriesReading() {
        // Day index 1 is today, and item 3 of a day's list is its reading text.
        return preferences.getUserProfileContent("aries", 1).getContentItemList().get(3).getData();
    }

    /** The texts the window shows, the snackbar's among them. */
    private static String screen(MainActivity activity) {
        return shownText(activity.getWindow().getDecorView());
    }

    private static String shownText(View view) {
        // A text view adds its text plus a newline only while it is shown, so hidden views such as
        // an empty error slot add nothing.
        StringBuilder text = new StringBuilder(view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "\n" : "");
        // The instanceof check in the loop condition means a plain view adds no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets startup work, such as the first download or the reading of stored days, finish
        // before the caller inspects the screen.
        TestSupport.settle();
        return activity;
    }

    /** Pulls the feed down: the layout shows its spinner and calls its refresh listener. */
    private static void pullToRefresh(MainActivity activity) throws Exception {
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout);
        // The refresh listener is read by reflection from the layout's private field. This calls
        // exactly what a real pull would call.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turning the spinner on first mirrors a real pull. The wait below then ends only when the
        // app's refresh handling turns it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestSupport.settleUntil(() -> !swipe.isRefreshing());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void firstStartDownloadsEveryDayForEverySignAndTheFeedShowsToday() throws Exception {
        MainActivity activity = start();
        TestSupport.settleUntil(() -> !preferences.hasToUpdate());

        String today = DateHelper.dateToString(Calendar.getInstance());
        // Every active sign must have today's date on day 1 and text that differs from its
        // built-in default reading.
        for (String sign : preferences.getActiveUserProfilesSorted()) {
            UserProfileSingleDayContent content = preferences.getUserProfileContent(sign, 1);
            assertEquals(today, content.getDate());
            assertNotEquals(DefaultValueManager.getDefaultContent(preferences.getContentLanguageCode(), true, sign),
                content.getContentItemList().get(3).getData());
        }
        // The feed opened before the days came, on its first card (yesterday): scroll to today.
        ((RecyclerView) ((ViewPager) activity.findViewById(R.id.htab_viewpager)).getChildAt(0)).scrollToPosition(1);
        TestSupport.settle();
        String screen = screen(activity);
        assertTrue(screen, screen.contains("Today, " + DateHelper.formatLongDate(today)));
        assertTrue(screen, screen.contains(todaysAriesReading()));
    }

    @Test
    public void pullToRefreshReloadsWhatIsStored() throws Exception {
        TestSupport.storeReadings();
        preferences.unlockFutureReadingForToday();
        MainActivity activity = start();
        // TestSupport.storeReadings places marked readings for the days, such as "Stored 1" for
        // today and "Stored 2" for the next day, as the asserts show.
        assertTrue(screen(activity).contains("Stored 1"));

        pullToRefresh(activity);

        // After the refresh, the downloaded reading replaces the stored marker on screen.
        assertFalse(screen(activity).contains("Stored"));
        assertTrue(screen(activity).contains(todaysAriesReading()));
    }

    @Test
    public void withTheServerDownTheErrorShowsAndTheReadingsStay() throws Exception {
        // With the server down before the first start, the download fails. The feed shows the
        // error next to the built-in default reading.
        server.stop();
        String error = context.getString(R.string.get_content_error_text);

        String screen = screen(start());
        assertTrue(screen, screen.contains(error));
        assertTrue(screen.contains(DefaultValueManager.getDefaultContent(preferences.getContentLanguageCode(), true, "aries")));

        TestSupport.storeReadings();
        preferences.unlockFutureReadingForToday();
        MainActivity activity = start();
        // With stored readings, starting again shows no error. Only the pull, which downloads
        // again, brings the error back, and the stored reading stays on screen.
        assertFalse(screen(activity).contains(error));
        pullToRefresh(activity);
        screen = screen(activity);
        assertTrue(screen, screen.contains(error));
        assertTrue(screen.contains("Stored 1"));
    }

    @Test
    public void contentDatedOtherThanAskedIsThrownAway() throws Exception {
        TestSupport.storeReadings();
        // Marking day 2 as not ready makes the next update target day index 2, which the assert
        // confirms.
        context.getSharedPreferences(PreferencesManager.PreferencesFile, 0).edit().putBoolean("Profile_2ContentReady", false).commit();
        NextUpdateInfo due = preferences.getNextUpdateInfo(false);
        assertEquals(2, due.Index);

        serveOtherDate("20000101");
        // The answer's date 20000101 differs from the date asked for, so load returns null. Day 2
        // keeps "Stored 2" and an update is still due.
        assertNull(load(due));
        assertEquals("Stored 2", preferences.getUserProfileContent("aries", 2).getContentItemList().get(3).getData());
        assertTrue(preferences.hasToUpdate());

        serveOtherDate(due.Date);
        // With the answer dated as asked, day 2 is replaced by the one-item content and no update
        // is left due.
        assertNotNull(load(due));
        assertEquals(1, preferences.getUserProfileContent("aries", 2).getContentItemList().size());
        assertFalse(preferences.hasToUpdate());
    }

    @Test
    public void atMostFiftyRequestsAMinute() throws Exception {
        Field counter = ContentLoader.class.getDeclaredField("requestCounter");
        Field start = ContentLoader.class.getDeclaredField("startCounterMillis");
        counter.setAccessible(true);
        start.setAccessible(true);
        // The static rate-limit fields are set so that 49 requests have already been counted in a
        // window that starts now.
        start.set(null, System.currentTimeMillis());
        counter.set(null, 49);

        // Request 50 in the same minute is served. Request 51 is refused and returns null.
        assertNotNull(load(new NextUpdateInfo(1, "")));
        assertNull(load(new NextUpdateInfo(1, "")));

        // Moving the window start 61 seconds back means the minute is over, so counting starts
        // again and the request goes through.
        start.set(null, System.currentTimeMillis() - 61 * 1000);
        assertNotNull(load(new NextUpdateInfo(1, "")));
    }

    @Test
    public void aFailureTurnsCompressionOffForFifteenDownloadsUntilItIsSeenWorking() throws Exception {
        server.stop();
        // With no server, this load fails, and the failure turns compression off for the downloads
        // that follow.
        assertNull(load(new NextUpdateInfo(1, "")));

        serveOtherDate("20000101");
        for (int i = 0; i < 16; i++) {
            assertNotNull(load(new NextUpdateInfo(1, "")));
        }
        // The next 15 requests ask for identity, meaning uncompressed. The 16th sends no
        // Accept-Encoding header at all, so compression is back on.
        assertEquals(Collections.nCopies(15, "identity"), encodings.subList(0, 15));
        assertNull(encodings.get(15));

        // Once compression has worked, a failure leaves it on.
        otherServer.stop();
        assertNull(load(new NextUpdateInfo(1, "")));
        // Compression stays enabled after this failure, because it has been seen working since the
        // last switch-off.
        assertTrue(preferences.isCompressingEnabled());
    }
}
