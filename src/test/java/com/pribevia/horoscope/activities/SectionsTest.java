/*
 * Tests the app's sections through AppScreen: the compatibility list and its detail screen, the
 * characteristics page with every fact, and how drawer choices and the back button move between
 * sections. Each test resets the app's singletons and starts MainActivity fresh. page() gives the
 * current pager page's view, a RecyclerView for compatibility and a CharacteristicsView for
 * characteristics.
 */
package com.pribevia.horoscope.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.views.CharacteristicsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.pribevia.horoscope.AppScreen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void compatibilityRowOpensThePairWithStarsTextShareAndUp() throws Exception {
        MainActivity main = start();
        // Tab 4 is Leo, the fifth sign; the compatibility image on its page opens that section.
        tab(main, 4);
        page(main).findViewById(R.id.profile_content_compatibility_image).performClick();
        TestSupport.settle();

        assertEquals("Compatibility", title(main));
        RecyclerView list = (RecyclerView) page(main);
        // One row per sign, twelve in all; row 0 pairs the current sign Leo with Aries.
        assertEquals(12, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Leo", text(row, R.id.profile_compatibility_master_left_text));
        assertEquals("Aries", text(row, R.id.profile_compatibility_master_right_text));
        // Images are compared by the drawable resource they came from, here the five-star rating.
        assertEquals(R.drawable.rating_bar_5_stars, image(row, R.id.profile_compatibility_master_rating_bar));

        row.performClick();
        // The row click starts the details activity; the test takes its intent and builds the
        // activity itself.
        CompatibilityDetailsActivity details = Robolectric.buildActivity(CompatibilityDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View detail = details.findViewById(R.id.detail_activity_main_layout);
        assertEquals("Leo with Aries", text(detail, R.id.profile_compatibility_detail_title));
        assertEquals("Leo", text(detail, R.id.profile_compatibility_detail_left_text));
        assertEquals("Aries", text(detail, R.id.profile_compatibility_detail_right_text));
        assertEquals(R.drawable.rating_bar_5_stars, image(detail, R.id.profile_compatibility_detail_rating_bar));
        // The text resource is named aries_leo, the pair in zodiac order, while the title reads
        // Leo with Aries.
        assertEquals(main.getString(R.string.compatibility_view_details_text_aries_leo), text(detail, R.id.profile_compatibility_detail_text));

        // An app that takes text, so the share dialog has something to offer.
        Context context = RuntimeEnvironment.getApplication();
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(mail, filter);
        shadowOf(details).clickMenuItem(R.id.action_bar_item_share);
        // The share item shows a dialog, the latest one Robolectric has seen, which is expected to
        // be open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // android.R.id.home is the toolbar's up button; it finishes the details activity.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    @Test
    public void characteristicsShowEveryFactOfTheSign() throws Exception {
        // Stored before start, so the lucky numbers 7, 14, 21 come from this reading.
        storeToday("Virgo");
        MainActivity main = start();
        // Tab 5 is Virgo, the sixth sign in zodiac order.
        tab(main, 5);
        drawer(main, R.id.navigation_item_characteristics);

        assertEquals("Characteristics", title(main));
        View page = page(main);
        // The love edition's grey Virgo icon.
        assertEquals(R.drawable.ic_content_grey_virgo_love, image(page, R.id.profile_characteristics_image));
        // Pairs of view id and expected string resource, compared in the loop below.
        int[][] facts = {
                {R.id.profile_characteristics_text, R.string.characteristics_virgo},
                {R.id.profile_more_info_element_content, R.string.more_info_element_virgo},
                {R.id.profile_more_info_planet_content, R.string.more_info_planet_virgo},
                {R.id.profile_more_info_opposite_sign_content, R.string.more_info_opposite_sign_virgo},
                {R.id.profile_more_info_colors_content, R.string.more_info_colors_virgo},
                {R.id.profile_more_info_gemstone_content, R.string.more_info_gemstone_virgo}};
        for (int[] fact : facts) {
            assertEquals(main.getString(fact[1]), text(page, fact[0]));
        }
        // The range shows its start and end dates on two lines.
        assertEquals("August 23\nSeptember 22", text(page, R.id.profile_more_info_date_range_content));
        assertEquals("7, 14, 21", text(page, R.id.profile_more_info_lucky_numbers_content));
    }

    @Test
    public void drawerSectionsSwitchPagesAndBackReturnsOnceToEachSectionLeftThenLeaves() throws Exception {
        MainActivity main = start();
        // History: compatibility, daily, compatibility, then characteristics twice; back is
        // expected to return to each section left once.
        drawer(main, R.id.navigation_item_compatibility);
        drawer(main, R.id.navigation_item_daily_horoscope);
        drawer(main, R.id.navigation_item_compatibility);
        assertTrue(page(main) instanceof RecyclerView);
        drawer(main, R.id.navigation_item_characteristics);
        drawer(main, R.id.navigation_item_characteristics);
        assertEquals("Characteristics", title(main));
        assertTrue(page(main) instanceof CharacteristicsView);

        // First back returns to compatibility; the repeated characteristics choice added no extra
        // step.
        main.onBackPressed();
        TestSupport.settle();
        assertEquals("Compatibility", title(main));
        assertTrue(page(main) instanceof RecyclerView);
        // Second back lands on the daily horoscope, skipping the earlier compatibility, since that
        // section has already come back once.
        main.onBackPressed();
        TestSupport.settle();
        assertEquals("Love Horoscope", title(main));
        assertTrue(page(main).findViewById(R.id.profile_content_love_singles_text).isShown());
        assertFalse(main.isFinishing());
        // No section is left to return to, so this back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
