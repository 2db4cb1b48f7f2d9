/*
 * Checks the compatibility table for all 144 ordered pairs of the twelve signs. Each rating must
 * lie from 1 to 5, swapping the two signs must change neither the rating nor the details text, and
 * that text must not be empty.
 */
package com.pribevia.horoscope.content;

import android.content.Context;

import com.pribevia.horoscope.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UserProfileCompatibilityManagerTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void everyPairHasOneRatingOfOneToFiveAndATextWhicheverSignComesFirst() {
        Context context = RuntimeEnvironment.getApplication();
        UserProfileManager profiles = UserProfileManager.getInstance(context);
        UserProfileCompatibilityManager compatibility = UserProfileCompatibilityManager.getInstance(context);
        // Indices 0 to 11 cover the twelve profiles, including each sign paired with itself.
        for (int i = 0; i < 12; i++) {
            for (int j = 0; j < 12; j++) {
                String left = profiles.getUserProfile(i).getId(), right = profiles.getUserProfile(j).getId();
                UserProfileCompatibilityManager.CompatibilityInfo info = compatibility.getCompatibilityInfo(left, right),
                        reverse = compatibility.getCompatibilityInfo(right, left);
                assertTrue(info.getRating() >= 1 && info.getRating() <= 5);
                // Looking up (right, left) must give the same rating and the same details resource
                // as (left, right).
                assertEquals(info.getRating(), reverse.getRating());
                assertEquals(info.getDetailsResourceId(), reverse.getDetailsResourceId());
                assertFalse(context.getString(info.getDetailsResourceId()).isEmpty());
            }
        }
    }
}
