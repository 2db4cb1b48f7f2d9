/*
 * Holds one profile's fixed descriptive texts and images together with its downloaded per-day
 * content. Day content lives in a UserProfileContents keyed by index. setContent stores it there
 * and then notifies the single registered listener, if any. Date checks are passed to the
 * profile's frontier.
 */
package com.pribevia.horoscope.content;

import java.util.Map;

public final class UserProfile {
	
	private String id;
	private String name;
	private int imageResourceId;
	private Map<String, Integer> contentImagesResourceIdMap;
	private String characteristicsText;
	private String dateRange;
	private String elementText;
	private String planetText;
	private String oppositeSignText;
	private String colorsText;
	private String gemstoneText;
	private UserProfileFrontier frontier;
	private UserProfileContents contents;
	/**
	 * Only one listener is kept: setting another replaces it, and passing null stops
	 * notifications.
	 */
	private IUserProfileContentChangeListener listener = null;
	
	public UserProfile(
			String id,
			String name,
			int imageResourceId,
			Map<String, Integer> contentImagesResourceIdMap,
			String characteristicsText,
			String dateRange,
			String elementText,
			String planetText,
			String oppositeSignText,
			String colorsText,
			String gemstoneText,
			UserProfileFrontier frontier) {
		
		this.id = id;
		this.name = name;
		this.imageResourceId = imageResourceId;
		this.contentImagesResourceIdMap = contentImagesResourceIdMap;
		this.characteristicsText = characteristicsText;
		this.dateRange = dateRange;
		this.elementText = elementText;
		this.planetText = planetText;
		this.oppositeSignText = oppositeSignText;
		this.colorsText = colorsText;
		this.gemstoneText = gemstoneText;
		this.frontier = frontier;
		// Every profile starts with its own empty content store.
		this.contents = new UserProfileContents();
	}

	public String getId() {
		return this.id;
	}
	
	public String getName() {
		return this.name;
	}
	
	public int getImageResourceId() {
		return this.imageResourceId;
	}

	public int getContentImagesResourceId(String imageKeyword) {
		// The map value is unboxed, so the keyword must be present in the map or a
		// NullPointerException is thrown.
		return this.contentImagesResourceIdMap.get(imageKeyword);
	}

	public void setUserProfileContentChangeListener(IUserProfileContentChangeListener listener) {
		this.listener = listener;
	}

	public void setContent(int contentIndex, UserProfileSingleDayContent content) {
		// Content is stored before the listener runs, so a listener that calls getContent sees the
		// new value.
		this.contents.setSingleDayContent(contentIndex, content);
		
		if (this.listener != null) {
			this.listener.onContentChanged(contentIndex, content);
		}
	}
	
	public UserProfileSingleDayContent getContent(int contentIndex) {
		return this.contents.getSingleDayContent(contentIndex);
	}
	
	public String getCharacteristicsText() {
		return this.characteristicsText;
	}
	
	public String getDateRange() {
		return this.dateRange;
	}
	
	public String getElementText() {
		return this.elementText;
	}
	
	public String getPlanetText() {
		return this.planetText;
	}
	
	public String getOppositeSignText() {
		return this.oppositeSignText;
	}
	
	public String getColorsText() {
		return this.colorsText;
	}
	
	public String getGemstoneText() {
		return this.gemstoneText;
	}
	
	public String getLuckyNumbers() {
		// Taken from the downloaded contents rather than from a fixed field.
		return this.contents.getLuckyNumbers();
	}
	
	public boolean isValidDate(int month, int day) {
		return this.frontier.isValidDate(month, day);
	}
}
