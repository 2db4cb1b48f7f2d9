/*
 * Hosts a CharacteristicsView for the profile whose id arrives in the "profile_id" argument,
 * looked up through UserProfileManager.
 */
package com.pribevia.horoscope.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.content.UserProfileManager;

public final class CharacteristicsFragment extends Fragment {

    private CharacteristicsView characteristicsView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built on the first call only and reused afterwards, so the profile is read
        // once per fragment instance. The arguments bundle must be set before that first call.
        if (this.characteristicsView == null) {
            Bundle arguments = this.getArguments();
            String profileId = arguments.getString("profile_id");
            Context context = this.getContext();
            UserProfile userProfile = UserProfileManager.getInstance(context).getUserProfile(profileId);
            this.characteristicsView = new CharacteristicsView(context, userProfile);
        }

        return this.characteristicsView;
    }
}
