/*
 * Shows an About dialog when this settings entry is tapped. It logs the tap, picks the app title
 * for the current horoscope edition, adds the package version and a translation disclaimer, and
 * shows the result in an alert dialog. Any throwable raised while the dialog is built or shown is
 * caught inside onClick.
 */
package com.pribevia.horoscope.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;

public final class AboutDialogPreference extends DialogPreference
{

    public AboutDialogPreference(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public AboutDialogPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Overriding onClick without calling super means the DialogPreference's own dialog never
     * opens; a plain AlertDialog is built here instead. The analytics log sits outside the try, so
     * it runs even if building the dialog fails.
     */
    @Override
    protected void onClick() {

        Context context = getContext();
        FirebaseAnalyticsManager.logSelectMenuOption(context, "About", "Settings");
        try{

            HoroscopeEditions horoscopeEdition = HoroscopeEditionHelper.getCurrentEdition(context);

            PreferencesManager prefsManager = PreferencesManager.getInstance(context);

            // The Love and Valentine editions have their own title strings; any other edition
            // falls back to the generic app title.
            String headerText = context.getString( horoscopeEdition==HoroscopeEditions.Love ?  R.string.app_title_love :
                    ( horoscopeEdition==HoroscopeEditions.Valentine ) ? R.string.app_title_valentine : R.string.app_title );

            String versionText = prefsManager.getPackageVersion();

            // On Lollipop (API 21) and later the Material light alert theme is applied; older
            // versions use the builder's default theme.
            AlertDialog.Builder dialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                    new AlertDialog.Builder(context,
                            android.R.style.Theme_Material_Light_Dialog_Alert )  : new AlertDialog.Builder(context);
            dialog.setTitle(R.string.settings_about_title);
            dialog.setMessage( headerText + " " + versionText + "\n\nDisclaimer: This service may contain translations powered by Google. Google disclaims all warranties related to the translations, express or implied, including any warranties of accuracy, reliability, and any implied warranties of merchantability, fitness for a particular purpose and noninfringement.");
            dialog.create().show();
        }
        catch(Throwable ex)
        {
        }
    }



}
