/*
 * Helpers over a Robolectric MainActivity: actions pick a tab or a drawer item and then settle the
 * main looper so background work posts its results, while readers fetch the title, the current
 * page's view, a text or the resource an image came from. storeToday writes readings into the
 * preferences before a start, so a test fixes what the app reads.
 */
package com.pribevia.horoscope;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.horoscope.activities.MainActivity;
import com.pribevia.horoscope.content.ContentItem;
import com.pribevia.horoscope.content.NextUpdateInfo;
import com.pribevia.horoscope.content.UserProfileSingleDayContent;
import com.pribevia.horoscope.helpers.DateHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Drives the main screen as a user would: start, tabs, drawer items, and reads what is shown. */
public final class AppScreen {
    /** Starts the app and leaves the widget configuration screen that its first start opens. */
    public static MainActivity start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // Takes the started intent off Robolectric's queue, so a later getNextStartedActivity sees
        // only activities the test's own actions start.
        shadowOf(main).getNextStartedActivity();
        return main;
    }

    /** Stores today's reading for the signs (e.g. "Aries") as a download would, lucky numbers 7, 14, 21. */
    public static void storeToday(String... signs) {
        List<UserProfileSingleDayContent> contents = new ArrayList<>();
        for (String sign : signs) {
            // The profile id is the sign in lower case, "Virgo" becoming "virgo", as is the image
            // item's value; the h1 keeps the given spelling.
            UserProfileSingleDayContent content = new UserProfileSingleDayContent(sign.toLowerCase(), "");
            content.addContentItem(new ContentItem("text", "h1", "", sign));
            content.addContentItem(new ContentItem("image", "", "right", sign.toLowerCase()));
            content.addContentItem(new ContentItem("text", "comment", "", ""));
            content.addContentItem(new ContentItem("text", "normal", "", sign + ": a calm day for the heart."));
            content.setLuckyNumbers("7, 14, 21");
            contents.add(content);
        }
        // One call stores every sign's reading together, dated today.
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setUserProfilesContent(true,
                new NextUpdateInfo(1, DateHelper.dateToString(Calendar.getInstance())), contents, "en");
    }

    public static void tab(MainActivity main, int index) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.htab_tabs)).getTabAt(index).select();
        TestSupport.settle();
    }

    public static void drawer(MainActivity main, int itemId) throws InterruptedException {
        ((NavigationView) main.findViewById(R.id.main_navigation_view)).getMenu().performIdentifierAction(itemId, 0);
        TestSupport.settle();
    }

    public static String title(MainActivity main) {
        return main.getSupportActionBar().getTitle().toString();
    }

    /** The view of the page on show. */
    public static View page(MainActivity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.htab_viewpager);
        // Asks the pager's adapter for the item at the current index and reads that fragment's
        // view, which is null until the fragment has built one.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static int image(View root, int id) {
        // Gives the resource id the drawable was created from, so tests compare R.drawable values
        // rather than pixels.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
