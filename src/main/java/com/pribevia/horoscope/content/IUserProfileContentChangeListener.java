/*
 * Callback that UserProfile.setContent runs after storing a day's content at an index.
 */
package com.pribevia.horoscope.content;

public interface IUserProfileContentChangeListener {
	
	public void onContentChanged(int ContentIndex, UserProfileSingleDayContent content);
}
