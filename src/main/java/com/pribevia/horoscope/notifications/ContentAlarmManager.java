/*
 * Schedules a repeating broadcast to HoroscopeBroadcastReceiver. The first one fires at a random
 * minute between midnight and 6 AM tomorrow, and later ones follow every six hours. Any failure is
 * swallowed.
 */
package com.pribevia.horoscope.notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public final class ContentAlarmManager {
    public static void registerAlarm(Context context) {
        try {
            Calendar fecha = Calendar.getInstance();

            // Resets the time to midnight today; the milliseconds field is not cleared.
            fecha.set(Calendar.HOUR_OF_DAY, 0);
            fecha.set(Calendar.MINUTE, 0);
            fecha.set(Calendar.SECOND, 0);

            // Agregamos un día de corrimiento.
            fecha.add(Calendar.DATE, 1);

            // Elegimos un momento al azar dentro de las primeras 6 horas.
            double azar = Math.random() * 6 * 60;
            // Example: azar 125.7 truncates to 125, so the first alarm fires at 02:05 tomorrow.
            fecha.add(Calendar.MINUTE, (int) azar);

            Intent alarmIntent = new Intent(context, HoroscopeBroadcastReceiver.class);
            // FLAG_CANCEL_CURRENT cancels any earlier pending intent for this receiver and creates
            // a new one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC does not wake the device; an alarm due while the device sleeps is delivered when
            // it wakes.
            alarmManager.setRepeating(AlarmManager.RTC, fecha.getTimeInMillis(), AlarmManager.INTERVAL_HOUR * 6, pendingIntent);
        } catch (Throwable e) {
            // No hacemos nada
        }
    }
}
