/*
 * Robolectric tests of the reading text a Leo widget shows. widgetTextFor stores one day of Leo
 * content dated today, places a widget and maps it to Leo, then sends an update broadcast. It
 * checks the title and returns the text the provider drew. The expected text is the reading
 * followed by " ... read more", with a long reading cut at its last space within 150 characters.
 */
package com.pribevia.horoscope.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.content.ContentItem;
import com.pribevia.horoscope.content.NextUpdateInfo;
import com.pribevia.horoscope.content.UserProfileSingleDayContent;
import com.pribevia.horoscope.helpers.DateHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetHelperTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        context = RuntimeEnvironment.getApplication();
    }

    /** Stores today's reading for Leo, places a Leo widget and lets the provider draw it. */
    private String widgetTextFor(String reading) {
        UserProfileSingleDayContent content = new UserProfileSingleDayContent("leo", "");
        // The h1 item supplies the title checked below, and the "normal" item carries the reading
        // under test.
        content.addContentItem(new ContentItem("text", "h1", "", "Leo"));
        content.addContentItem(new ContentItem("text", "normal", "", reading));
        PreferencesManager preferences = PreferencesManager.getInstance(context);
        preferences.setUserProfilesContent(true, new NextUpdateInfo(1, DateHelper.dateToString(Calendar.getInstance())),
                Collections.singletonList(content), "en");

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int widgetId = widgets.createWidget(HoroscopeWidgetProvider.class, R.layout.desktop_widget_love);
        // The widget is mapped to Leo before the update, so the drawing below finds the sign for
        // this widget id.
        preferences.setWidgetProfileId(widgetId, "leo");
        // AppWidgetProvider's default onReceive calls onUpdate only when the intent carries
        // EXTRA_APPWIDGET_IDS. This intent has none, so the test expects the provider to find its
        // widgets itself.
        new HoroscopeWidgetProvider().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));

        assertEquals("Leo", ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.widget_content_title)).getText().toString());
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.widget_content_text)).getText().toString();
    }

    @Test
    public void shortReadingIsShownWhole() {
        // A reading under 150 characters is kept whole and still gets the suffix.
        assertEquals("A calm day for the heart. ... read more", widgetTextFor("A calm day for the heart."));
    }

    @Test
    public void longReadingIsCutAtTheLastSpaceWithinOneHundredFiftyCharacters() {
        StringBuilder reading = new StringBuilder();
        // The loop stops at twenty words, which is 200 characters, well past the 150 limit.
        while (reading.length() < 200) {
            reading.append("starlight ");
        }
        // Fifteen ten-character words fill the 150 characters; the cut drops the trailing space.
        String expected = reading.substring(0, 149) + " ... read more";
        assertEquals(expected, widgetTextFor(reading.toString()));
    }
}
