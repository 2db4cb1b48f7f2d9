/*
 * Tests PreferencesManager's nine slots of readings per sign: shiftContents moves the slots on by
 * the days since the last update, and hasToUpdate and getNextUpdateInfo decide what must be
 * fetched. Time passing is faked by rewriting the stored LastUpdateDayNumber, not by moving the
 * clock, so each lastUpdated call must come before the shiftContents it is meant to affect.
 * Readings are filled in by TestSupport.storeReadings, and the checks go through
 * getUserProfileContent for one sign.
 */
package com.pribevia.horoscope.preferences;

import android.content.Context;

import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.content.NextUpdateInfo;
import com.pribevia.horoscope.helpers.DateHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PreferencesManagerTest {
    private Context context;
    private PreferencesManager preferences;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        context = RuntimeEnvironment.getApplication();
        preferences = PreferencesManager.getInstance(context);
    }

    /** Makes the stored readings look as if they were last updated this many days ago. */
    private void lastUpdated(int daysAgo) {
        // Day of year minus daysAgo; when that falls to zero or below, 365 is added to reach the
        // previous year, e.g. day 2 minus 5 gives -3, stored as 362.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - daysAgo;
        context.getSharedPreferences(PreferencesManager.PreferencesFile, 0).edit()
                .putInt("LastUpdateDayNumber", day < 1 ? day + 365 : day).commit();
    }

    /**
     * Today moved by daysFromToday and formatted by DateHelper, so it compares directly with a
     * slot's getDate.
     */
    private static String date(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        return DateHelper.dateToString(day);
    }

    @Test
    public void shiftingMovesTheNineSlotsOnByTheDaysPassed() {
        TestSupport.storeReadings();
        preferences.shiftContents();
        assertEquals(date(0), preferences.getUserProfileContent("aries", 1).getDate());

        // Two days later slot i holds what slot i + 2 held, with its date; the last two are due.
        lastUpdated(2);
        // After two days, slot i has the date i + 1 days ahead and the text "Stored i+2" in its
        // fourth item, which is what storeReadings put in slot i + 2; slot 7 is empty while slot 8
        // still carries a date nine days ahead.
        preferences.shiftContents();
        for (int i = 0; i < 7; i++) {
            assertEquals(date(i + 1), preferences.getUserProfileContent("aries", i).getDate());
            assertEquals("Stored " + (i + 2), preferences.getUserProfileContent("aries", i).getContentItemList().get(3).getData());
        }
        assertNull(preferences.getUserProfileContent("aries", 7));
        assertEquals(date(9), preferences.getUserProfileContent("aries", 8).getDate());

        // Nine days or more leave nothing.
        lastUpdated(12);
        preferences.shiftContents();
        for (int i = 0; i < 8; i++) {
            assertNull(preferences.getUserProfileContent("aries", i));
        }
    }

    @Test
    public void theNextUpdateIsTheFirstSlotDueOrTodayOnAForceOrANewLanguage() {
        // With nothing stored an update is due and it starts at index 1 with an empty date.
        assertTrue(preferences.hasToUpdate());
        assertUpdate(1, "", preferences.getNextUpdateInfo(false));

        TestSupport.storeReadings();
        assertFalse(preferences.hasToUpdate());
        assertUpdate(1, "", preferences.getNextUpdateInfo(false));

        // One day on, slot 8 is due with the date eight days ahead; forcing instead asks for index
        // 1 with an empty date.
        lastUpdated(1);
        preferences.shiftContents();
        assertTrue(preferences.hasToUpdate());
        assertUpdate(8, date(8), preferences.getNextUpdateInfo(false));
        assertUpdate(1, "", preferences.getNextUpdateInfo(true));

        TestSupport.storeReadings();
        // A new content language makes full readings stale, so the update starts again at index 1.
        context.getSharedPreferences(PreferencesManager.PreferencesFile, 0).edit()
                .putString("settings_content_language", "Spanish").commit();
        assertTrue(preferences.hasToUpdate());
        assertUpdate(1, "", preferences.getNextUpdateInfo(false));
    }

    /**
     * Compares the Index and Date fields of the returned info.
     */
    private static void assertUpdate(int index, String date, NextUpdateInfo info) {
        assertEquals(index, info.Index);
        assertEquals(date, info.Date);
    }
}
