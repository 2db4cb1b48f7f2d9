/*
 * Robolectric tests of the Aries daily feed, the list of day cards in the main screen's view
 * pager. setUp resets shared state, starts a content server and stores readings, and tearDown
 * stops that same server. Each test builds MainActivity and calls TestSupport.settle() before
 * asserting, so that queued work such as ad callbacks has run. The assertions then check the
 * adapter's card count and view types, the bound card texts, and whether PreferencesManager holds
 * a daily unlock.
 */
package com.pribevia.horoscope.views;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.activities.MainActivity;
import com.pribevia.horoscope.content.UserProfileManager;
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

import java.util.HashSet;
import java.util.Set;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DailyHoroscopeFeedTest {
    private PreferencesManager preferences;
    /**
     * Started anew in every setUp and stopped in tearDown, so no test sees another test's server.
     */
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        // Reset runs before the preferences instance is taken and before readings are stored, so
        // the stored readings are not cleared by it.
        TestSupport.reset();
        preferences = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
        server = TestSupport.serveContent();
        TestSupport.storeReadings();
    }

    @After
    public void tearDown() {
        TestSupport.stopServing(server);
    }

    /** A new feed for Aries, as the sign's page builds it. */
    private static DailyHoroscopeViewHolder.RecyclerViewAdapter newAriesFeed(MainActivity activity) {
        // Each call builds a fresh view holder and adapter. The adapter therefore reflects the
        // unlock state at that moment, which the reward check near the end of the second test
        // depends on. The cast is needed because getAdapter() returns the base adapter type.
        return (DailyHoroscopeViewHolder.RecyclerViewAdapter) new DailyHoroscopeViewHolder(activity, activity,
                activity.findViewById(R.id.htab_maincontent), UserProfileManager.getInstance(activity).getUserProfile("aries")).getRecyclerView().getAdapter();
    }

    private static String text(RecyclerView feed, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so a
        // caller must scroll to far positions and settle first.
        return ((TextView) feed.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theFeedShowsTheStoredDaysFromYesterdayOn() throws Exception {
        // The unlock is stored before the activity is built, so the feed starts with every stored
        // day instead of the locked form.
        preferences.unlockFutureReadingForToday();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();

        RecyclerView feed = (RecyclerView) ((ViewPager) activity.findViewById(R.id.htab_viewpager)).getChildAt(0);
        // Nine cards, positions 0 to 8. Position 0 is yesterday and position 1 is today, so each
        // position matches the stored content index (position 1 shows "Stored 1").
        assertEquals(9, feed.getAdapter().getItemCount());
        String today = preferences.getUserProfileContent("aries", 1).getDate();
        // Today's card alone gets the "Today, " prefix with the long date form; other days use the
        // full date form with no prefix, as the later check on position 8 expects.
        assertEquals("Today, " + DateHelper.formatLongDate(today), text(feed, 1, R.id.profile_content_prediction_date));
        assertEquals("Stored 1", text(feed, 1, R.id.profile_content_love_singles_text));
        assertEquals("Couples 1", text(feed, 1, R.id.profile_content_love_couples_text));

        // Only the first cards are bound after layout; scrolling and settling binds position 8 so
        // that text() finds its holder.
        feed.scrollToPosition(8);
        TestSupport.settle();
        String last = preferences.getUserProfileContent("aries", 8).getDate();
        assertEquals(DateHelper.formatFullDate(last), text(feed, 8, R.id.profile_content_prediction_date));
        assertEquals("Stored 8", text(feed, 8, R.id.profile_content_love_singles_text));
    }

    @Test
    public void inFreeModeLaterDaysAreLockedUntilTheAdFailsOrRewards() throws Exception {
        // No unlock is stored here, so the feed starts in free mode.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();

        // Four cards, the fourth a love lock card.
        DailyHoroscopeViewHolder.RecyclerViewAdapter feed = newAriesFeed(activity);
        assertEquals(4, feed.getItemCount());
        assertEquals(4, feed.getItemViewType(3));

        // The ad stand-in never fills: the failed load unlocks for this session only.
        TestSupport.settle();
        // The failed ad load has now run: the count grows from 4 to 9 and position 3 turns from a
        // lock card (type 4) into a day card (type 2).
        assertEquals(9, feed.getItemCount());
        assertEquals(2, feed.getItemViewType(3));
        // The session unlock leaves the stored daily unlock unset.
        assertFalse(preferences.isFutureReadingUnlockedToday());

        // A reward unlocks for the day: a new feed starts with every day.
        feed.onRewarded(null);
        assertTrue(preferences.isFutureReadingUnlockedToday());
        // A feed built after the reward has all nine cards at once, with no ad load needed.
        assertEquals(9, newAriesFeed(activity).getItemCount());
    }

    @Test
    public void aDayFilledBeforeTheLockedCardsRefreshesTheCardsItMoves() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // Yesterday has no reading: the locked feed shows today, tomorrow and two lock cards.
        activity.getSharedPreferences(PreferencesManager.PreferencesFile, 0).edit().putBoolean("Profile_0ContentAvailable", false).commit();
        DailyHoroscopeViewHolder.RecyclerViewAdapter feed = newAriesFeed(activity);
        // Collects every position the adapter reports as changed. A whole-set change counts as
        // positions 0 to 3, because this feed has four cards.
        final Set<Integer> refreshed = new HashSet<>();
        feed.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed.addAll(asList(0, 1, 2, 3));
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                // Adds positions start to start+count-1. For example, start 0 and count 3 add 0, 1
                // and 2.
                for (int i = start; i < start + count; i++) refreshed.add(i);
            }
        });

        // Yesterday's reading arrives: every card up to the first lock card moves on a day.
        UserProfileManager.getInstance(activity).getUserProfile("aries").setContent(0, preferences.getUserProfileContent("aries", 1));
        // The count stays at four because the feed is still locked; the cards shift instead of
        // growing in number.
        assertEquals(4, feed.getItemCount());
        // The set's text is the failure message. Only positions 0 to 2 must be refreshed; position
        // 3 may or may not be.
        assertTrue(refreshed.toString(), refreshed.containsAll(asList(0, 1, 2)));
    }
}
