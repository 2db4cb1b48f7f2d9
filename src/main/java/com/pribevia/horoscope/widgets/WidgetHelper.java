/*
 * Fills this app's home-screen widgets with text and a sign image for the profile each widget is
 * bound to. The entry used by the provider finds all widget ids. For each id, the next step reads
 * the bound profile id from PreferencesManager, derives the widget's text from stored day content
 * and looks up its image in the map from createProfileImageMap. A final pass builds RemoteViews in
 * the current edition's layout, wires taps to MainActivity and pushes the views to
 * AppWidgetManager. The content and image arrays built along the way share indexes with the widget
 * id array.
 */
package com.pribevia.horoscope.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.activities.MainActivity;
import com.pribevia.horoscope.content.ContentItem;
import com.pribevia.horoscope.content.UserProfileSingleDayContent;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.preferences.PreferencesManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final public class WidgetHelper
{
	/**
	 * With a null or empty profile id, the result carries the default text as its title and empty
	 * details. Otherwise it scans the stored items in order. An h1 Text item sets the title, and a
	 * later h1 replaces an earlier one. The first normal Text item ends the scan and returns the
	 * title found so far with that item's shortened text. With no stored content or no normal
	 * item, the default text becomes the details, keeping any title found.
	 */
	private static WidgetContent getWidgetContent ( Context context, PreferencesManager preferencesManager, String profileId )
	{
		WidgetContent widgetContent;
		
		if ( profileId == null || profileId.length() == 0 )
			widgetContent = new WidgetContent ( context.getString ( R.string.widget_default_content_text ) );
		else
		{
			String title = "";
			UserProfileSingleDayContent userProfileSingleDayContent = preferencesManager.getUserProfileContent ( profileId, 1 );
			
			if ( userProfileSingleDayContent != null )
			{
				List<ContentItem> contentItemList = userProfileSingleDayContent.getContentItemList();
				
				for ( int i = 0; i < contentItemList.size(); i++ )
				{
					ContentItem contentItem = contentItemList.get ( i );
					// The type string is mapped to the enum, and only Text items are examined; all
					// other types are skipped.
					ContentItem.ContentTypes contentType = ContentItem.ContentTypes.fromString ( contentItem.getType() );
					
					if ( contentType == ContentItem.ContentTypes.Text )
					{
						if ( contentItem.getStyle().equals ( "h1" ) )
							title = contentItem.getData();
						else
						if ( contentItem.getStyle().equals ( "normal" ) )
						{
							String content = contentItem.getData().trim();
							
							// Keeps at most 150 characters, then cuts at the last space so no word
							// is split. For example, 200 characters whose last space within the
							// first 150 sits at index 142 become 142 characters plus the read-more
							// text. Text of 150 characters or less is kept whole. If there is
							// no space, the whole 150 character cut is kept.
							int lastSpacePosition = content.length();
							if ( content.length() > 150 )
							{
								content = content.substring ( 0, 150 );
								
								// The text was trimmed, so the cut cannot begin with a space; a
								// space found here is at index 1 or later, and at least one
								// character is kept.
								lastSpacePosition = content.lastIndexOf ( ' ' );
								if ( lastSpacePosition == -1 )
									lastSpacePosition = content.length();
							}
							
							// The read-more text is appended with no separator, and returning here
							// means later items are never read.
							return new WidgetContent ( profileId, title, content.substring ( 0, lastSpacePosition ) + context.getString ( R.string.widget_read_more_text ) );
						}
					}
				}
			}
			
			widgetContent = new WidgetContent ( profileId, title, context.getString ( R.string.widget_default_content_text ) );
		}
		
		return widgetContent;
	}
	
	private static int getWidgetProfileImageResId ( Map<String, Integer> profileImageMap, String profileId )
	{
		// A profile id with no entry yields -1, which the drawing pass treats as no image. With a
		// map from createProfileImageMap, a null or empty id also yields -1.
		Integer id = profileImageMap.get ( profileId );
		
		return id == null ? -1 : id;
	}
	
	/**
	 * widgetContent and widgetProfileImageResIds are read by the same index as appWidgetIds, so
	 * both must be at least as long.
	 */
	private static void updateWidgets ( Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, WidgetContent[] widgetContent, int[]widgetProfileImageResIds )
	{
		// The edition is read once for all widgets; Love selects its own layout, and every other
		// edition uses the default one.
		HoroscopeEditions horoscopeEditions = HoroscopeEditionHelper.getCurrentEdition ( context );
		
		for ( int i = 0; i < appWidgetIds.length; i++ )
		{
			RemoteViews views = new RemoteViews ( context.getPackageName(), horoscopeEditions == HoroscopeEditions.Love ? R.layout.desktop_widget_love : R.layout.desktop_widget );
			
			WidgetContent currentWidgetContent = widgetContent[i];
			
			Intent intent = new Intent ( context, MainActivity.class );
        	intent.addFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
        	
        	int appWidgetId = appWidgetIds[i];
        	
        	// Each widget gets a distinct data URI built from its id. Data takes part in
        	// PendingIntent matching while extras do not, so every widget gets its own
        	// PendingIntent even with request code 0, instead of sharing one that carries another
        	// widget's id.
        	intent.setData ( Uri.withAppendedPath ( Uri.parse ( "http://widget/id/" ), String.valueOf ( appWidgetId ) ) );
        	intent.putExtra ( "com.pribevia.horoscope.widget_id", appWidgetId );
        	
        	PendingIntent pendingIntent = PendingIntent.getActivity ( context, 0, intent, 0 );
        	// The same PendingIntent is set on the title, the content area, the image and both
        	// texts, so a tap on any of them opens the app.
        	views.setOnClickPendingIntent ( R.id.widget_app_title, pendingIntent );
			views.setOnClickPendingIntent ( R.id.widget_content_layout, pendingIntent );
			views.setOnClickPendingIntent ( R.id.widget_profile_image, pendingIntent );
			views.setOnClickPendingIntent ( R.id.widget_content_title, pendingIntent );
			views.setOnClickPendingIntent ( R.id.widget_content_text, pendingIntent );
			
			views.setTextViewText ( R.id.widget_content_title, currentWidgetContent.getTitle() );
			views.setTextViewText ( R.id.widget_content_text, currentWidgetContent.getDetails() );
			
			int widgetProfileImageResId = widgetProfileImageResIds[i];
			
			// -1 means no image. INVISIBLE hides it but keeps its space in the layout, unlike
			// GONE.
			if ( widgetProfileImageResId == -1 )
				views.setViewVisibility ( R.id.widget_profile_image, View.INVISIBLE );
			else
			{
				views.setViewVisibility ( R.id.widget_profile_image, View.VISIBLE );
				views.setImageViewResource ( R.id.widget_profile_image, widgetProfileImageResId );
			}
			
			// Pushes the freshly built view set, replacing whatever the widget showed before.
			appWidgetManager.updateAppWidget ( appWidgetIds[i], views );
        }
	}
	
	/**
	 * The first pass: for each widget id it reads the bound profile id and fills the content and
	 * image arrays at the same index, then hands them to the drawing pass. An empty id array
	 * updates nothing.
	 */
	public static void updateWidgets ( Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, Map<String, Integer> profileImageMap )
	{
		PreferencesManager preferencesManager = PreferencesManager.getInstance ( context );
		WidgetContent[] widgetContent = new WidgetContent[appWidgetIds.length];
		int[] widgetProfileImageResIds = new int[appWidgetIds.length];
		
		for ( int i = 0; i < appWidgetIds.length; i++ )
		{
			int appWidgetId = appWidgetIds[i];
			
			String profileId = preferencesManager.getWidgetProfileId ( appWidgetId );
			
			widgetContent[i] = getWidgetContent ( context, preferencesManager, profileId );
			widgetProfileImageResIds[i] = getWidgetProfileImageResId ( profileImageMap, profileId );
		}
		
		updateWidgets ( context, appWidgetManager, appWidgetIds, widgetContent, widgetProfileImageResIds );
	}
	
	public static void updateWidgets ( Context context, Map<String, Integer> profileImageMap )
	{
		// Finds every widget instance registered for HoroscopeWidgetProvider, so widgets of other
		// providers are left alone.
		ComponentName thisWidget = new ComponentName ( context, HoroscopeWidgetProvider.class );
		
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance ( context );
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds ( thisWidget );
        
        updateWidgets ( context, appWidgetManager, appWidgetIds, profileImageMap );
	}
	
	/**
	 * Keys are lowercase sign names, and each value depends on the edition: Valentine icons, Love
	 * icons, or the plain dark icons for any other edition. For example, "leo" under Love maps to
	 * ic_content_dark_leo_love. A widget shows an image only when its stored profile id equals one
	 * of these keys exactly.
	 */
	public static Map<String, Integer> createProfileImageMap ( HoroscopeEditions horoscopeEditions )
	{
		Map<String, Integer> profileImageMap = new HashMap<String, Integer>();
		
		profileImageMap.put ( "aries", horoscopeEditions == HoroscopeEditions.Valentine ? R.drawable.ic_content_aries_valentine : horoscopeEditions == HoroscopeEditions.Love ? R.drawable.ic_content_dark_aries_love : R.drawable.ic_content_dark_aries );
		profileImageMap.put ( "taurus", horoscopeEditions == HoroscopeEditions.Valentine ? R.drawable.ic_content_taurus_valentine : horoscopeEditions == HoroscopeEditions.Love ? R.drawable.ic_content_dark_taurus_love : R.drawable.ic_content_dark_taurus );
		profileImageMap.put ( "gemini", horoscopeEditions == HoroscopeEditions.Valentine ? R.drawable.ic_content_gemini_valentine : horoscopeEditions == HoroscopeEditions.Love ? R.drawable.ic_content_dark_gemini_love : R.drawable.ic_content_dark_gemini );
		profileImageMap.put ( "cancer", horoscopeEditions == HoroscopeEditions.Valentine ? R.drawable.ic_content_cancer_valentine : horoscopeEditions == HoroscopeEditions.Love ? R.drawable.ic_content_dark_cancer_love : R.drawable.ic_content_dark_cancer );
		profileImageMap.put ( "leo", horoscopeEditions == HoroscopeEditions.Valentine ? R.drawable.ic_content_leo_valentine : horoscopeEditions == HoroscopeEditions.Love ? R.drawable.ic_content_dark_leo_love : R.drawable.ic_content_dark_leo );
		profileImageMap.put ( "virgo", horoscopeEditions == HoroscopeEditions.Valentine ? R.drawable.ic_content_virgo_valentine : horoscopeEditions == HoroscopeEditions.Love ? R.drawable.ic_content_dark_virgo_love : R.drawable.ic_content_dark_virgo );
		profileImageMap.put ( "libra", horoscopeEditions == HoroscopeEditions.Valentine ? R.drawable.ic_content_libra_valentine : horoscopeEditions == HoroscopeEditions.Love ? R.drawable.ic_content_dark_libra_love : R.drawable.ic_content_dark_libra );
		profileImageMap.put ( "scorpio", horoscopeEditions == HoroscopeEditions.Valentine ? R.drawable.ic_content_scorpio_valentine : horoscopeEditions == HoroscopeEditions.Love ? R.drawable.ic_content_dark_scorpio_love : R.drawable.ic_content_dark_scorpio );
		profileImageMap.put ( "sagittarius", horoscopeEditions == HoroscopeEditions.Valentine ? R.drawable.ic_content_sagittarius_valentine : horoscopeEditions == HoroscopeEditions.Love ? R.drawable.ic_content_dark_sagittarius_love : R.drawable.ic_content_dark_sagittarius );
		profileImageMap.put ( "capricorn", horoscopeEditions == HoroscopeEditions.Valentine ? R.drawable.ic_content_capricorn_valentine : horoscopeEditions == HoroscopeEditions.Love ? R.drawable.ic_content_dark_capricorn_love : R.drawable.ic_content_dark_capricorn );
		profileImageMap.put ( "aquarius", horoscopeEditions == HoroscopeEditions.Valentine ? R.drawable.ic_content_aquarius_valentine : horoscopeEditions == HoroscopeEditions.Love ? R.drawable.ic_content_dark_aquarius_love : R.drawable.ic_content_dark_aquarius );
		profileImageMap.put ( "pisces", horoscopeEditions == HoroscopeEditions.Valentine ? R.drawable.ic_content_pisces_valentine : horoscopeEditions == HoroscopeEditions.Love ? R.drawable.ic_content_dark_pisces_love : R.drawable.ic_content_dark_pisces );
		
		return profileImageMap;
	}
}
