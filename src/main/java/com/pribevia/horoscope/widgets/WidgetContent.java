/*
 * Read-only holder for one widget's profile id, title and details text. The one-argument form is
 * for widgets with no profile, and sets the id and details to empty strings.
 */
package com.pribevia.horoscope.widgets;

public final class WidgetContent
{
	private String profileId;
	private String title;
	private String details;
	
	public WidgetContent ( String title )
	{
		this.profileId = "";
		this.title = title;
		this.details = "";
	}
	
	public WidgetContent ( String profileId, String title, String details )
	{
		this.profileId = profileId;
		this.title = title;
		this.details = details;
	}
	
	public String getProfileId()
	{
		return profileId;
	}

	public String getTitle()
	{
		return title;
	}
	
	public String getDetails()
	{
		return details;
	}
}
