/*
 * Tests the broadcast receiver that schedules and runs the periodic download. When the alarm fires
 * with a stale update day, the receiver downloads, refreshes the widget, posts a notification with
 * a launcher badge, and keeps one six-hour alarm. A boot broadcast must register that same alarm.
 * Starting the main activity clears the notification and the badge. Each test starts with stored
 * readings and a content server running. A fake launcher receiver is registered so that badge
 * broadcasts have somewhere to go.
 */
package com.pribevia.horoscope.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.activities.MainActivity;
import com.pribevia.horoscope.preferences.PreferencesManager;
import com.pribevia.horoscope.widgets.HoroscopeWidgetProvider;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeBroadcastReceiverTest {
    /**
     * This is the action of the default badge broadcast. The fake launcher registered in setUp
     * filters for it.
     */
    private static final String BADGE_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private Context context;
    private PreferencesManager preferences;
    private ContentServer server;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        context = RuntimeEnvironment.getApplication();
        preferences = PreferencesManager.getInstance(context);
        server = TestSupport.serveContent();
        TestSupport.storeReadings();
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

        // Robolectric's device has no launcher: add one that takes the default badge broadcast.
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
        shadowOf(context.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(context.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter(BADGE_UPDATE));
    }

    @After
    public void tearDown() {
        TestSupport.stopServing(server);
    }

    /** The count of the last badge broadcast, or -1 if none was sent. */
    private int badge() {
        int count = -1;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Each badge broadcast overwrites the previous count, so the last one wins. Other
            // broadcasts leave the count as it is.
            count = BADGE_UPDATE.equals(intent.getAction()) ? intent.getIntExtra("badge_count", -1) : count;
        }
        return count;
    }

    private void assertOneAlarmForThisReceiver() {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Exactly one alarm must exist, so scheduling again replaces the alarm rather than adding
        // a second.
        assertEquals(1, alarms.size());
        // The alarm repeats every six hours and targets this receiver class.
        assertEquals(AlarmManager.INTERVAL_HOUR * 6, alarms.get(0).getIntervalMs());
        assertEquals(HoroscopeBroadcastReceiver.class.getName(), shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theAlarmADayLaterDownloadsRefreshesTheWidgetNotifiesAndSchedulesAgain() throws Exception {
        // Yesterday's day of the year. On 1 January that gives 0, which the line below turns into
        // 365.
        int yesterday = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1;
        context.getSharedPreferences(PreferencesManager.PreferencesFile, 0).edit()
                .putInt("LastUpdateDayNumber", yesterday < 1 ? yesterday + 365 : yesterday).commit();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int widgetId = widgets.createWidget(HoroscopeWidgetProvider.class, R.layout.desktop_widget_love);
        // Binding the widget to aries lets its text be compared with the aries reading stored
        // after the download.
        preferences.setWidgetProfileId(widgetId, "aries");

        // An explicit intent with no action takes the alarm path rather than the boot path.
        new HoroscopeBroadcastReceiver().onReceive(context, new Intent(context, HoroscopeBroadcastReceiver.class));
        // The notification is posted last, after the download, so waiting for it means the widget
        // has been refreshed too.
        TestSupport.settleUntil(() -> notifications.size() > 0);

        String reading = preferences.getUserProfileContent("aries", 1).getContentItemList().get(3).getData();
        String widgetText = ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.widget_content_text)).getText().toString();
        // Only the first 40 characters of the reading are compared with the start of the widget's
        // text.
        assertTrue(widgetText, widgetText.startsWith(reading.substring(0, 40)));
        assertEquals(1, notifications.size());
        assertEquals("Love Horoscope", notifications.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(1, badge());
        assertOneAlarmForThisReceiver();
    }

    @Test
    public void bootRegistersTheAlarm() {
        new HoroscopeBroadcastReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertOneAlarmForThisReceiver();
    }

    @Test
    public void resumingTheAppClearsTheNotificationAndTheBadge() {
        new ContentNotificationManager(context).notifyContentUpdated();
        assertEquals(1, notifications.size());
        assertEquals(1, badge());

        // Setting up the main activity runs its resume, which cancels the notification and sends a
        // badge count of 0.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(0, notifications.size());
        assertEquals(0, badge());
    }
}
