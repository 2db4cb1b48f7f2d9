/*
 * Refreshes every home-screen widget of this type on each broadcast this receiver gets. After the
 * base handling, it builds the sign image map for the current edition and hands it to
 * WidgetHelper.updateWidgets. Any Throwable raised during the refresh is swallowed.
 */
package com.pribevia.horoscope.widgets;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;

import java.util.Map;

public final class HoroscopeWidgetProvider extends AppWidgetProvider
{
	@Override
	public void onReceive ( Context context, Intent intent )
	{
		super.onReceive ( context, intent );
		
		try
		{
			HoroscopeEditions currentEdition = HoroscopeEditionHelper.getCurrentEdition ( context );
			
			Map<String, Integer> profileImageMap = WidgetHelper.createProfileImageMap ( currentEdition );
			
			WidgetHelper.updateWidgets ( context, profileImageMap );
		}
		catch ( Throwable ignore )
		{
		}
	}
}
