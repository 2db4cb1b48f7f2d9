/*
 * Robolectric tests of the sign chooser: cells are tapped through performItemClick and dragged
 * with synthetic touch events at their centres, and each cell's label and tick are read back. One
 * test opens the chooser from the main activity's drawer, picks and reorders two signs, and hands
 * the result back to check the tabs and the saved last profile. The other opens it directly and
 * works through its menu: rearrange, back, reset order, clear all and select all.
 */
package com.pribevia.horoscope.activities;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.grids.DynamicGridView;
import com.pribevia.horoscope.preferences.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.pribevia.horoscope.AppScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddProfilesActivityTest {
    private DynamicGridView grid;
    private Button done;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private AddProfilesActivity open(Intent intent) throws InterruptedException {
        ActivityController<AddProfilesActivity> controller = Robolectric.buildActivity(AddProfilesActivity.class, intent).setup();
        // Gives the window focus, as a screen on show has, before settling.
        controller.windowFocusChanged(true);
        TestSupport.settle();
        // Reassigned on every open, so the helpers below act on the screen opened last.
        grid = (DynamicGridView) controller.get().findViewById(R.id.profile_names_view);
        done = (Button) controller.get().findViewById(R.id.add_profile_done_button);
        return controller.get();
    }

    /** A finger on the middle of a cell. */
    private void touch(int action, int cell) {
        // getChildAt counts laid-out child views, so cell equals position only while the grid is
        // scrolled to the top.
        View view = grid.getChildAt(cell);
        long now = SystemClock.uptimeMillis();
        // The event's down time is now; a long press comes from idling the looper afterwards, not
        // from event times.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getLeft() + view.getWidth() / 2f, view.getTop() + view.getHeight() / 2f, 0));
    }

    private void tap(int cell) throws InterruptedException {
        // Calls performItemClick directly with the cell's view and id; DynamicGridView drops it
        // while in edit mode.
        grid.performItemClick(grid.getChildAt(cell), cell, grid.getItemIdAtPosition(cell));
        TestSupport.settle();
    }

    private String sign(int cell) {
        return text(grid.getChildAt(cell), R.id.add_profile_grid_item_text);
    }

    private boolean checked(int cell) {
        // Checked means the tick image is VISIBLE; GONE and INVISIBLE both count as unchecked.
        return grid.getChildAt(cell).findViewById(R.id.add_profile_grid_item_checked_image).getVisibility() == View.VISIBLE;
    }

    @Test
    public void chosenSignsInTheDraggedOrderBecomeTheTabs() throws Exception {
        MainActivity main = start();
        drawer(main, R.id.navigation_item_signs);
        // The drawer's signs item starts the chooser; the test takes that intent and builds the
        // activity itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        AddProfilesActivity signs = open(intent);

        // Clearing first makes the choice exactly the two taps: cell 1 Taurus and cell 4 Leo.
        shadowOf(signs).clickMenuItem(R.id.action_clear_all);
        assertFalse(done.isEnabled());
        tap(1);
        tap(4);
        assertTrue(done.isEnabled());
        // Long press on Leo, drag it onto Aries, let go.
        touch(MotionEvent.ACTION_DOWN, 4);
        // Idling one second lets the long-press timeout fire, which puts the grid into edit mode
        // with Leo picked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(grid.isEditMode());
        touch(MotionEvent.ACTION_MOVE, 0);
        // The move onto cell 0 called reorderItems(4, 0), so the list reads Leo, Aries, Taurus,
        // Gemini, Cancer; the release ends the drag.
        touch(MotionEvent.ACTION_UP, 0);
        TestSupport.settle();
        assertFalse(grid.isEditMode());
        assertEquals("Leo", sign(0));
        assertEquals("Aries", sign(1));

        done.performClick();
        assertEquals(AddProfilesActivity.RESULT_OK, shadowOf(signs).getResultCode());
        assertTrue(signs.isFinishing());
        // The result code is handed to main by hand, matched to the request by its intent, with no
        // data intent.
        shadowOf(main).receiveResult(intent, shadowOf(signs).getResultCode(), null);
        TestSupport.settle();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.htab_tabs);
        // Only chosen signs become tabs, in grid order: Leo before Taurus, though Taurus was
        // tapped first.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Leo", tabs.getTabAt(0).getText().toString());
        assertEquals("Taurus", tabs.getTabAt(1).getText().toString());
        // Selecting tab 1 and then tab 0 ends on Leo, whose profile id is expected in lower case.
        tab(main, 1);
        tab(main, 0);
        assertEquals("leo", PreferencesManager.getInstance(main).getLastProfileId());
    }

    @Test
    public void menuRearrangesResetsAndSelectsAndATapToggles() throws Exception {
        // A plain Intent carries no extras, so the chooser starts from its own defaults.
        AddProfilesActivity signs = open(new Intent());
        tap(0);
        assertFalse(checked(0));

        // Rearrange: no long press needed; the cell under the finger is dragged.
        shadowOf(signs).clickMenuItem(R.id.action_rearrange);
        touch(MotionEvent.ACTION_DOWN, 0);
        // Edit mode is on, so the down on cell 0 picks up Aries and the move calls reorderItems(0,
        // 2): Aries, Taurus, Gemini becomes Taurus, Gemini, Aries.
        touch(MotionEvent.ACTION_MOVE, 2);
        touch(MotionEvent.ACTION_UP, 2);
        TestSupport.settle();
        assertEquals("Taurus", sign(0));
        assertEquals("Aries", sign(2));

        // Back leaves edit mode before it leaves the screen.
        shadowOf(signs).clickMenuItem(R.id.action_rearrange);
        signs.onBackPressed();
        assertFalse(grid.isEditMode());
        assertFalse(signs.isFinishing());

        // Reset order restores zodiac order, so Aries is back at 0 and Gemini at 2.
        shadowOf(signs).clickMenuItem(R.id.action_reset_order);
        TestSupport.settle();
        assertEquals("Aries", sign(0));
        assertEquals("Gemini", sign(2));

        shadowOf(signs).clickMenuItem(R.id.action_clear_all);
        shadowOf(signs).clickMenuItem(R.id.action_select_all);
        TestSupport.settle();
        assertTrue(done.isEnabled());
        // getChildCount covers only laid-out cells, so signs off screen are not checked here.
        for (int cell = 0; cell < grid.getChildCount(); cell++) {
            assertTrue(checked(cell));
        }
    }
}
