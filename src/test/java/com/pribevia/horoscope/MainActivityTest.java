/*
 * Checks the first screen of a fresh install: the package name, twelve sign tabs beginning at
 * Aries, the title, and the love reading on the first page.
 */
package com.pribevia.horoscope;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.pribevia.horoscope.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void startsInTheLoveEditionWithTwelveTabsAndTheBuiltInReading() {
        // Built without AppScreen.start(), so no settling runs and the reading checked is what the
        // activity shows right after setup, with no downloaded content stored.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("com.pribevia.horoscope.love", activity.getPackageName());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.htab_tabs);
        assertEquals(12, tabs.getTabCount());
        assertEquals("Aries", tabs.getTabAt(0).getText().toString());
        assertEquals("Love Horoscope", activity.getSupportActionBar().getTitle().toString());

        TextView singles = (TextView) activity.findViewById(R.id.profile_content_love_singles_text);
        assertTrue(singles.getText().toString().startsWith("Tonight trust your own inner strength"));
    }
}
