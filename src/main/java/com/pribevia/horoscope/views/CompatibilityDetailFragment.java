/*
 * Shows the compatibility between two profiles whose ids arrive as the "left_profile_id" and
 * "right_profile_id" arguments. It builds one CompatibilityDetailView from both profiles and their
 * compatibility info, and forwards the fragment's pause, resume and destroy callbacks to that
 * view.
 */
package com.pribevia.horoscope.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.content.UserProfileCompatibilityManager;
import com.pribevia.horoscope.content.UserProfileManager;

public final class CompatibilityDetailFragment extends Fragment {

    private CompatibilityDetailView compatibilityDetailView = null;

    @Override
    public void onPause() {
        // Until onCreateView has run, the view is null, so these lifecycle calls do nothing.
        if (this.compatibilityDetailView != null) {
            this.compatibilityDetailView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // The view resumes after super.onResume, while pause and destroy reach the view before
        // their superclass calls.
        super.onResume();

        if (this.compatibilityDetailView != null) {
            this.compatibilityDetailView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (this.compatibilityDetailView != null) {
            this.compatibilityDetailView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built on the first call only and returned again afterwards. The compatibility info is
        // looked up with the ids of the loaded profiles, so both ids must resolve to profiles.
        if (this.compatibilityDetailView == null) {
            Bundle arguments = this.getArguments();
            String leftProfileId = arguments.getString("left_profile_id");
            String rightProfileId = arguments.getString("right_profile_id");

            Context context = this.getContext();
            UserProfileManager userProfileManager = UserProfileManager.getInstance(context);
            UserProfile leftUserProfile = userProfileManager.getUserProfile(leftProfileId);
            UserProfile rightUserProfile = userProfileManager.getUserProfile(rightProfileId);

            UserProfileCompatibilityManager.CompatibilityInfo compatibilityInfo = UserProfileCompatibilityManager
                .getInstance(context).getCompatibilityInfo(leftUserProfile.getId(), rightUserProfile.getId());

            // The view receives the hosting activity as well as the context.
            this.compatibilityDetailView = new CompatibilityDetailView(this.getActivity(), context, leftUserProfile,
                rightUserProfile, compatibilityInfo);
        }

        return this.compatibilityDetailView;
    }
}
