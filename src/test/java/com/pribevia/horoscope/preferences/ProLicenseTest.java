/*
 * Checks that isProEnabled ties the pro flag to this install: setProEnabled turns it on, a
 * different stored InstallID turns it off until the original value is put back, and
 * ignoreRemoveAds turns it off again.
 */
package com.pribevia.horoscope.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.pribevia.horoscope.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProLicenseTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void proIsOnOnlyWithThisInstallsOwnLicenseAndNeverWhenRemoveAdsIsIgnored() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesManager preferences = PreferencesManager.getInstance(context);
        SharedPreferences settings = context.getSharedPreferences(PreferencesManager.PreferencesFile, 0);
        assertFalse(preferences.isProEnabled());

        preferences.setProEnabled();
        assertTrue(preferences.isProEnabled());

        // The same license on another install does not count.
        String installId = settings.getString("InstallID", "");
        settings.edit().putString("InstallID", "another-install").apply();
        assertFalse(preferences.isProEnabled());
        settings.edit().putString("InstallID", installId).apply();
        assertTrue(preferences.isProEnabled());

        preferences.ignoreRemoveAds();
        assertFalse(preferences.isProEnabled());
    }
}
