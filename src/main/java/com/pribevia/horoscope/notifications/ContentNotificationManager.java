/*
 * Posts and removes the app's single "content updated" notification and mirrors it with a launcher
 * badge count. The title and small icon depend on the current edition, and tapping the
 * notification opens MainActivity. Both methods use the same fixed ID, so a new post replaces the
 * previous one and clearing removes it. Any failure is silently ignored.
 */
package com.pribevia.horoscope.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.activities.MainActivity;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;

import me.leolin.shortcutbadger.ShortcutBadger;

public final class ContentNotificationManager {
    /**
     * Shared by notify and cancel; if the two used different IDs, clearing would leave the posted
     * notification in place.
     */
    private static final int CONTENT_UPDATED_NOTIFICATION_ID = 1;

    /**
     * Kept for the instance's lifetime and used for resources, system services and the badge.
     */
    private Context context;

    public ContentNotificationManager(Context context) {
        this.context = context;
    }

    public void notifyContentUpdated() {
        try {
            HoroscopeEditions editionType = HoroscopeEditionHelper.getCurrentEdition(context);

            CharSequence contentUpdatedText = context.getText(R.string.notification_content_updated_text);
            // Only the Love edition gets its own title; Valentine and every other edition use the
            // generic one.
            CharSequence title = context.getText(editionType == HoroscopeEditions.Love ? R.string.app_title_love : R.string.app_title);

            Intent notificationIntent = new Intent(context, MainActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Request code 0 with no flags: an existing matching pending intent is reused
            // unchanged.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

            // Icon precedence is Valentine, then Love, and otherwise the default icon.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(
                            editionType == HoroscopeEditions.Valentine ? R.drawable.notification_icon_valentine :
                            editionType == HoroscopeEditions.Love ? R.drawable.notification_icon_love:
                            R.drawable.notification_icon)
                        .setContentTitle(title)
                        .setContentText(contentUpdatedText)
                        .setContentIntent(pendingIntent)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(CONTENT_UPDATED_NOTIFICATION_ID, notificationBuilder.build());

            // Adicionalmente, agregamos el contador al ícono del launcher.
            ShortcutBadger.applyCount(context, 1);
        } catch (Throwable e) {
            // No hacemos nada
        }
    }

    public void clearContentUpdatedNotification() {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancelling an ID that is not currently shown does nothing.
            notificationManager.cancel(CONTENT_UPDATED_NOTIFICATION_ID);

            // Adicionalmente, sacamos el contador del ícono del launcher.
            ShortcutBadger.removeCount(context);
        } catch (Throwable e) {
            // No hacemos nada
        }
    }
}
