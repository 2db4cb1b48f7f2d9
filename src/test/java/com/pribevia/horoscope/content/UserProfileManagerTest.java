/*
 * Checks which sign a calendar day falls in. Both the first and last day of a range count, and
 * Capricorn runs across the end of December.
 */
package com.pribevia.horoscope.content;

import com.pribevia.horoscope.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserProfileManagerTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Months count from 1, so signOn(3, 20) is the twentieth of March.
     */
    private String signOn(int month, int day) {
        return UserProfileManager.getInstance(RuntimeEnvironment.getApplication()).getUserProfileByDate(month, day).getId();
    }

    @Test
    public void signRangesIncludeBothEdgesAndCapricornWrapsTheYearEnd() {
        assertEquals("pisces", signOn(3, 20));
        assertEquals("aries", signOn(3, 21));
        assertEquals("aries", signOn(4, 20));
        assertEquals("taurus", signOn(4, 21));
        assertEquals("sagittarius", signOn(12, 21));
        // Capricorn runs from 22 December through 19 January, so lookups on both sides of New Year
        // return it.
        assertEquals("capricorn", signOn(12, 22));
        assertEquals("capricorn", signOn(12, 31));
        assertEquals("capricorn", signOn(1, 1));
        assertEquals("capricorn", signOn(1, 19));
        assertEquals("aquarius", signOn(1, 20));
    }
}
