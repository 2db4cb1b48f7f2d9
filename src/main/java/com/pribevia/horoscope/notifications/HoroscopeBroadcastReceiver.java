/*
 * Handles both the boot broadcast and the periodic alarm. On boot it first re-registers the alarm.
 * On every broadcast it then may turn off auto-update for the free edition when the matching pro
 * package is installed, shifts the stored horoscopes, and starts a background content load if an
 * update is due and auto-update is on.
 */
package com.pribevia.horoscope.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pribevia.horoscope.content.ServiceContentLoaderTask;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.helpers.PackageHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;
import com.pribevia.horoscope.widgets.WidgetHelper;

public final class HoroscopeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Alarms do not survive a reboot, so boot re-registers them; the steps below still run for
        // the boot broadcast itself.
        if (action != null && action.equals(Intent.ACTION_BOOT_COMPLETED))
        {
            ContentAlarmManager.registerAlarm(context);
        }

        PreferencesManager preferencesManager = PreferencesManager.getInstance(context);

        // Deshabilitamos el auto-update en versiones free si la pro está instalada.
        String packageName = context.getPackageName();
        // The pro package name comes from swapping ".free" for ".pro", e.g. x.free becomes x.pro.
        // The preference check keeps this from repeating while that flag is set.
        if (HoroscopeEditionHelper.getCurrentEdition(context) == HoroscopeEditions.Free &&
                PackageHelper.isPackageInstalled(context, packageName.replace(".free", ".pro")) &&
                !preferencesManager.isAutoUpdateDiabledOnFreeVersion()) {
            preferencesManager.disableAutoUpdate();
        }

        // Movemos los horóscopos.
        preferencesManager.shiftContents();

        // Si tenemos que actualizar, ejecutamos el contentLoaderTask.
        if (preferencesManager.hasToUpdate() && preferencesManager.isAutoUpdateEnabled()) {
            HoroscopeEditions currentEdition = HoroscopeEditionHelper.getCurrentEdition(context);
            // The true flag and an edition-specific profile image map are passed to the task,
            // which runs asynchronously after onReceive returns.
            ServiceContentLoaderTask contentLoaderTask = new ServiceContentLoaderTask(
                    context, true, preferencesManager, WidgetHelper.createProfileImageMap(currentEdition));
            contentLoaderTask.execute();
        }
    }
}
