/*
 * Runs one content download off the main thread and applies the result on it. The constructor
 * builds a ContentLoader from the stored next-update info. doInBackground calls load(), and
 * onPostExecute copies each returned day into the profile named by its keyword and refreshes
 * widgets. While preferences report more to fetch, it then starts another task; once nothing is
 * left it optionally notifies the user and schedules the next alarm.
 */
package com.pribevia.horoscope.content;

import android.content.Context;
import android.os.AsyncTask;

import com.pribevia.horoscope.helpers.Constants;
import com.pribevia.horoscope.notifications.ContentAlarmManager;
import com.pribevia.horoscope.notifications.ContentNotificationManager;
import com.pribevia.horoscope.preferences.PreferencesManager;
import com.pribevia.horoscope.widgets.WidgetHelper;

import java.util.List;
import java.util.Map;

public final class ServiceContentLoaderTask extends AsyncTask<Void, Void, List<UserProfileSingleDayContent>> {
	
	private ContentLoader contentLoader;
	private Context parentContext;
	private PreferencesManager preferencesManager;
	private Map<String, Integer> profileImageMap;

	public ServiceContentLoaderTask(
		Context parentContext,
		boolean forceUpdate,
		PreferencesManager preferencesManager,
		Map<String, Integer> profileImageMap) {
		
		this.parentContext = parentContext;
		this.preferencesManager = preferencesManager;
		this.profileImageMap = profileImageMap;

		this.contentLoader = new ContentLoader(
			parentContext,
			preferencesManager,
			preferencesManager.getNextUpdateInfo(forceUpdate));
	}

	@Override
	protected List<UserProfileSingleDayContent> doInBackground(Void... params) {
		// Runs on a background thread, so the blocking network call stays off the main thread.
		return this.contentLoader.load();
	}

	@Override
	protected void onPostExecute(List<UserProfileSingleDayContent> result) {
		// A null result ends the chain here, with no profile update, notification or alarm.
		if (result != null) {
			// Add user profiles content to the user profile...
			NextUpdateInfo updateInfo = this.contentLoader.getNextUpdateInfo();
			// Uses the loader's info after the load, which may hold an adjusted index; an index
			// outside 0 to CONTENT_TOTAL_DAYS-1 skips assignment but still refreshes widgets and
			// continues the chain.
			if (updateInfo != null && updateInfo.Index >= 0 && updateInfo.Index < Constants.CONTENT_TOTAL_DAYS) {
				for (int profileIndex = 0; profileIndex < result.size(); profileIndex++) {
					UserProfileSingleDayContent userProfileContent = result.get(profileIndex);
					// The content keyword from the reply selects which profile receives this day.
					UserProfile userProfile = UserProfileManager
						.getInstance(parentContext)
						.getUserProfile(userProfileContent.getContentKeyword());

					userProfile.setContent(updateInfo.Index, userProfileContent);
				}
			}
			
			try {
				// Widget errors are swallowed so the chaining and alarm steps below still run.
				WidgetHelper.updateWidgets(this.parentContext, this.profileImageMap);
			} catch (Throwable t) {
				// Widget update failures are ignored
			}
			
			// Check if the task must be repeated
			if (this.preferencesManager.hasToUpdate()) {
				// Follow-up tasks pass false for forceUpdate, so they use whatever next-update
				// info preferences now report.
				new ServiceContentLoaderTask(
					this.parentContext, 
					false,
					this.preferencesManager,
					this.profileImageMap)
					.execute();
			} else {
				if (this.preferencesManager.isContentUpdatedNotificationEnabled()) {
					ContentNotificationManager contentNotificationManager = new ContentNotificationManager(this.parentContext);
					contentNotificationManager.notifyContentUpdated();
				}
				
				// Schedule alarm
				ContentAlarmManager.registerAlarm(this.parentContext);
			}
		}
	}
}
