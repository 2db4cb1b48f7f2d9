/*
 * Robolectric tests of the home screen widget and of the sign chosen at first start. pick() drives
 * WidgetConfigurationActivity by clicking a grid cell and requires an OK result and a finishing
 * activity. ShadowAppWidgetManager creates the widget and returns the view last drawn for it, so
 * the tests can read its image and texts after each pick. A tap on the widget starts MainActivity,
 * and the tab it opens on shows which sign the tap carried. The second test checks that the first
 * start asks for a sign, and that later starts open on that sign without asking again.
 */
package com.pribevia.horoscope.widgets;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.activities.MainActivity;
import com.pribevia.horoscope.activities.WidgetConfigurationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static com.pribevia.horoscope.AppScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeWidgetProviderTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** Picks the sign in the given cell of the configuration screen and returns the screen. */
    private static WidgetConfigurationActivity pick(Intent intent, int cell) {
        // setup() takes the activity through create, start and resume, so the grid is laid out and
        // getChildAt(cell) returns a view rather than null.
        WidgetConfigurationActivity configuration = Robolectric.buildActivity(WidgetConfigurationActivity.class, intent).setup().get();
        GridView grid = (GridView) configuration.findViewById(R.id.profile_names_view);
        grid.performItemClick(grid.getChildAt(cell), cell, 0);
        // Every pick must end with RESULT_OK and a finishing activity; callers that need the
        // result intent read it from the returned activity.
        assertEquals(Activity.RESULT_OK, shadowOf(configuration).getResultCode());
        assertTrue(configuration.isFinishing());
        return configuration;
    }

    @Test
    public void widgetShowsItsSignsReadingAndOpensTheAppOnIt() throws Exception {
        storeToday("Aries", "Scorpio");
        MainActivity main = start();

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(main));
        int widgetId = widgets.createWidget(HoroscopeWidgetProvider.class, R.layout.desktop_widget_love);
        // Cell 0 holds Aries, as the assertions below expect. The configure action carries the
        // widget id the screen must work on.
        WidgetConfigurationActivity configuration = pick(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 0);
        // A configuration screen must hand the widget id back in its result. The default of -1
        // makes a missing extra fail the check.
        assertEquals(widgetId, shadowOf(configuration).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        View widget = widgets.getViewFor(widgetId);
        assertEquals(R.drawable.ic_content_dark_aries_love, image(widget, R.id.widget_profile_image));
        assertEquals("Aries", text(widget, R.id.widget_content_title));
        // The check uses startsWith because the widget adds a suffix after the reading (" ... read
        // more" in WidgetHelperTest).
        assertTrue(text(widget, R.id.widget_content_text).startsWith("Aries: a calm day for the heart."));

        // Scorpio for the same widget, then a tap on it.
        pick(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 7);
        assertEquals("Scorpio", text(widgets.getViewFor(widgetId), R.id.widget_content_title));
        widgets.getViewFor(widgetId).findViewById(R.id.widget_content_text).performClick();
        // The click fires the widget's pending intent, and getNextStartedActivity returns the
        // intent it started.
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        TestSupport.settle();
        // The selected tab equals the picked cell, so the tap intent carried the sign's position
        // into MainActivity.
        assertEquals(7, ((TabLayout) opened.findViewById(R.id.htab_tabs)).getSelectedTabPosition());
    }

    @Test
    public void theFirstStartAsksForTheSignTheAppOpensOn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // No sign has been chosen after reset, so the first start launches the configuration
        // screen.
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals(WidgetConfigurationActivity.class.getName(), first.getComponent().getClassName());

        // The configuration screen's result is delivered back to the first MainActivity, which
        // acts on it and opens the tab of cell 4.
        shadowOf(main).receiveResult(first, Activity.RESULT_OK, shadowOf(pick(first, 4)).getResultIntent());
        TestSupport.settle();
        assertEquals(4, ((TabLayout) main.findViewById(R.id.htab_tabs)).getSelectedTabPosition());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // A null here means no configuration screen was started, so the choice from the first
        // start was kept and reused on tab 4.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(4, ((TabLayout) again.findViewById(R.id.htab_tabs)).getSelectedTabPosition());
    }
}
