/*
 * Checks when the app's first-use hint appears: each test writes the install date and open count
 * to the preferences before a start, and open() looks for a TapTargetView among the decor view's
 * children after a second of main-looper time. One test taps the hint over the drawer button,
 * draws frames until the drawer is open, then starts again to find no hint. The other varies
 * install age and open count.
 */
package com.pribevia.horoscope.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.pribevia.horoscope.R;
import com.pribevia.horoscope.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeatureDiscoveryTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Offline, so no app promotion may come up on start.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Opens the app and returns the hint it shows, or null for none. */
    private TapTargetView open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper's clock by one second and runs every task due by then; no real
        // time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        // Only direct children of the decor view are searched; a hint nested deeper reads as none.
        for (int i = 0; i < window.getChildCount(); i++) {
            if (window.getChildAt(i) instanceof TapTargetView) {
                return (TapTargetView) window.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void afterFiveOpensTheHintShowsOnceOnTheDrawerButtonAndOpensTheDrawer() {
        // Installed today, with five earlier opens.
        TestSupport.installed(0, 5);
        TapTargetView hint = open();
        assertNotNull(hint);

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.htab_toolbar);
        View button = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Keeps the last ImageButton child; with none, button stays null and the next line
            // fails.
            button = toolbar.getChildAt(i) instanceof ImageButton ? toolbar.getChildAt(i) : button;
        }
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The button's centre in window coordinates, the space of the hint, which sits in the
        // decor view.
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The host draws no frames by itself, and the drawer slides open frame by frame.
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            window.draw(canvas);
        }
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));

        // A new activity with the same stored state; null shows the used hint is remembered across
        // starts.
        assertNull(open());
    }

    @Test
    public void theHintWaitsForMoreThanFiveOpensOrThreeDaysAfterTheInstall() {
        // Three days ago with four opens gives no hint; five days ago with one open gives one, so
        // age alone is enough past three days.
        TestSupport.installed(3, 4);
        assertNull(open());
        TestSupport.installed(5, 1);
        assertNotNull(open());
    }
}
