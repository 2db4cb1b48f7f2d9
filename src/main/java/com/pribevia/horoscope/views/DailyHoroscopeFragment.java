/*
 * Shows the daily horoscope for the profile whose id arrives in the "profile_id" argument. The
 * first onCreateView loads that profile through UserProfileManager and builds a
 * DailyHoroscopeViewHolder. Later calls reuse the same holder and return its RecyclerView. The
 * host activity must be a MainActivity because it is cast to one.
 */
package com.pribevia.horoscope.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribevia.horoscope.activities.MainActivity;
import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.content.UserProfileManager;

public final class DailyHoroscopeFragment extends Fragment
{
	private DailyHoroscopeViewHolder dailyHoroscopeViewHolder = null;
	
	@Override
	public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		if ( dailyHoroscopeViewHolder == null )
		{
			// The arguments bundle must be set before the view is created.
			String profileId = getArguments().getString ( "profile_id" );
			
			Context context = getContext();

			UserProfileManager userProfileManager = UserProfileManager.getInstance ( context );
			UserProfile userProfile = userProfileManager.getUserProfile ( profileId );

			dailyHoroscopeViewHolder = new DailyHoroscopeViewHolder ( ( MainActivity )getActivity(), context, container, userProfile );
		}
		
		return dailyHoroscopeViewHolder.getRecyclerView();
	}
}
