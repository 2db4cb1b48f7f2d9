/*
 * A fragment that shows the compatibility list for the profile named by its "profile_id" argument,
 * returning the RecyclerView that a CompatibilityMasterViewHolder builds.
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

public final class CompatibilityMasterFragment extends Fragment {
    private CompatibilityMasterViewHolder compatibilityMasterViewHolder = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The holder is built once per fragment instance, so later onCreateView calls return the
        // same RecyclerView.
        if (compatibilityMasterViewHolder == null) {
            String profileId = getArguments().getString("profile_id");
            Context context = getContext();
            UserProfile userProfile = UserProfileManager.getInstance(context).getUserProfile(profileId);

            compatibilityMasterViewHolder = new CompatibilityMasterViewHolder(context, userProfile);
        }

        return compatibilityMasterViewHolder.getRecyclerView();
    }
}
