/*
 * Builds the settings screen from one of six preference XML resources, chosen by edition, a pro
 * flag and whether the Play Store package is installed, and binds it to the "PreferencesFile"
 * shared preferences.
 */
package com.pribevia.horoscope.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.helpers.PackageHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;

public final class SettingsActivity extends PreferenceActivity {
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before addPreferencesFromResource so the inflated preferences read and
        // write this named file rather than the default one.
        getPreferenceManager().setSharedPreferencesName("PreferencesFile");

        PreferencesManager preferencesManager = PreferencesManager.getInstance(this);

        HoroscopeEditions currentEdition = HoroscopeEditionHelper.getCurrentEdition(this);
        // Pro holds if either the edition is Pro or the stored pro flag is on.
        boolean isPro =
                (currentEdition == HoroscopeEditions.Pro) || preferencesManager.isProEnabled();
        boolean isLove = (currentEdition == HoroscopeEditions.Love);
        boolean isPlayStoreInstalled =
                PackageHelper.isPackageInstalled(this, "com.android.vending");

        int preferenceResource;
        if (isPlayStoreInstalled) {
            if (isLove) {
                preferenceResource = isPro ? R.xml.settings_love_pro : R.xml.settings_love;
            } else {
                preferenceResource = isPro ? R.xml.settings_pro : R.xml.settings;
            }
        } else {
            // Without the Play Store the pro flag is ignored; a Love edition gets
            // settings_love_without_play_store whether pro or not.
            preferenceResource =
                    isLove ? R.xml.settings_love_without_play_store : R.xml.settings_without_play_store;
        }

        addPreferencesFromResource(preferenceResource);
    }
}
