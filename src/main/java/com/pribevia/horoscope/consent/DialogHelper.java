/*
 * Builds and shows two alert dialogs over MainActivity that the user can only close with a button:
 * one asks for ad consent, the other suggests paying to remove ads. Both choose an icon and app
 * title for the current edition and fill HTML messages from string resources. Each button logs an
 * analytics event, then loads ads in the activity or starts the remove-ads purchase through
 * BillingManager. Both methods hide the splash screen once the dialog is shown, and also when
 * anything throws. The button listeners run after the method returns, so they rely on the activity
 * and preferences held in the fields.
 */
package com.pribevia.horoscope.consent;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.activities.MainActivity;
import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.inappbilling.BillingManager;
import com.pribevia.horoscope.preferences.PreferencesManager;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class DialogHelper {

    private MainActivity parentActivity;
    private PreferencesManager preferencesManager;

    /**
     * The preferences manager is fetched once here because the remove-ads listeners record the
     * answered suggestion through it later.
     */
    public DialogHelper(MainActivity parentActivity) {
        this.parentActivity = parentActivity;
        preferencesManager = PreferencesManager.getInstance(parentActivity);
    }

    /**
     * Accept records PERSONALIZED consent and loads ads. The neutral button sets no consent status
     * and loads no ads; it only starts the remove-ads purchase.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void showConsentDialog() {
        try {
            HoroscopeEditions currentEdition = HoroscopeEditionHelper.getCurrentEdition(parentActivity);
            String privacyUrl;
            int editionIconResourceId;
            String appTitle;
            // Any edition other than Love or Valentine, including a null result, falls through to
            // the default privacy page, title and icon.
            if (currentEdition == HoroscopeEditions.Love) {
                privacyUrl = "https://www.app-maker.example/privacy/love-horoscope-android";
                appTitle = parentActivity.getString(R.string.app_title_love);
                editionIconResourceId = R.drawable.application_icon_love;
            } else if (currentEdition == HoroscopeEditions.Valentine) {
                privacyUrl = "https://www.app-maker.example/privacy/daily-horoscope-valentine-android";
                appTitle = parentActivity.getString(R.string.app_title_valentine);
                editionIconResourceId = R.drawable.application_icon_valentine;
            } else {
                privacyUrl = "https://www.app-maker.example/privacy/daily-horoscope-android";
                appTitle = parentActivity.getString(R.string.app_title);
                editionIconResourceId = R.drawable.application_icon;
            }

            String text1 = parentActivity.getString(R.string.consent_dialog_message_1);
            String text2 = parentActivity.getString(R.string.consent_dialog_message_2);
            String text3 = parentActivity.getString(R.string.consent_dialog_message_3);
            // The title fills the only placeholder of message 3. A second placeholder in the
            // translated string would throw and skip the whole dialog, though not the splash.
            text3 = String.format(text3, appTitle);

            AlertDialog.Builder builder;
            // From Lollipop (API 21) the dialog uses the Material light alert theme; older devices
            // get the activity's default dialog theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(parentActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(parentActivity);
            }

            // Back presses and outside touches can't close the dialog, so one of the buttons
            // always decides what happens next.
            builder.setCancelable(false);
            builder.setIcon(editionIconResourceId);
            builder.setTitle(R.string.consent_dialog_title);
            // Text 1 is a plain paragraph and text 2 is bold. Argument 4, the privacy page,
            // becomes the href of the anchor whose visible text is argument 3.
            builder.setMessage(Html.fromHtml(String.format("<p>%1$s</p><br/><p><b>%2$s</b></p><br/><p><a href=\"%4$s\">%3$s</a></p>", text1, text2, text3, privacyUrl)));
            builder.setPositiveButton(R.string.consent_dialog_accept_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    FirebaseAnalyticsManager.logConsentWithAds(parentActivity);

                    // Load and set consent
                    ConsentInformation consent = ConsentInformation.getInstance(parentActivity);
                    // The status is stored before loadAds is called, so it is already recorded
                    // when the ads load.
                    consent.setConsentStatus(ConsentStatus.PERSONALIZED);

                    dialog.dismiss();

                    // Load ads
                    parentActivity.loadAds();
                }
            });
            builder.setNeutralButton(R.string.consent_dialog_ads_free_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    FirebaseAnalyticsManager.logConsentWithoutAds(parentActivity);

                    // Cancel popup
                    dialog.cancel();

                    // The same menu-option event is logged from the suggestion dialog, with
                    // "Suggestion" instead of "Consent" as the source.
                    FirebaseAnalyticsManager.logSelectMenuOption(parentActivity, "RemoveAds", "Consent");

                    // Remove ads
                    BillingManager billingManager = BillingManager.getInstance();
                    // With no BillingManager instance the click only logs events and closes the
                    // dialog, so no purchase starts and no ads load.
                    if (billingManager != null) {

                        billingManager.purchaseRemoveAds();
                    }
                }
            });
            // The message view exists only after show(), so the lookup below has to follow it.
            AlertDialog alert = builder.create();
            alert.show();

            // Make the privacy link clickable
            TextView textView = (TextView) alert.findViewById(android.R.id.message);
            // Without this movement method the anchor shows as styled text but can't be tapped. If
            // the lookup returns null, the exception goes to the catch, which hides the splash
            // while the dialog stays open.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            // Hide splash screen
            parentActivity.hideSplash(true);
        } catch (Throwable e) {
            // Without the dialog the splash screen still goes.
            parentActivity.hideSplash(true);
        }
    }

    /**
     * Both buttons mark the suggestion as made, so the preference is set whichever choice the user
     * makes. Accept starts the purchase; reject loads ads.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void showRemoveAdsDialog() {
        try {

            HoroscopeEditions currentEdition = HoroscopeEditionHelper.getCurrentEdition(parentActivity);
            int editionIconResourceId;
            String appTitle;
            if (currentEdition == HoroscopeEditions.Love) {
                appTitle = parentActivity.getString(R.string.app_title_love);
                editionIconResourceId = R.drawable.application_icon_love;
            } else if (currentEdition == HoroscopeEditions.Valentine) {
                appTitle = parentActivity.getString(R.string.app_title_valentine);
                editionIconResourceId = R.drawable.application_icon_valentine;
            } else {
                appTitle = parentActivity.getString(R.string.app_title);
                editionIconResourceId = R.drawable.application_icon;
            }

            String text1 = parentActivity.getString(R.string.remove_ads_dialog_message_1);
            String text2 = parentActivity.getString(R.string.remove_ads_dialog_message_2);
            String text3 = parentActivity.getString(R.string.remove_ads_dialog_message_3);
            // Here the app title fills message 1, whereas the consent dialog puts it into message
            // 3.
            text1 = String.format(text1, appTitle);

            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(parentActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(parentActivity);
            }

            builder.setCancelable(false);
            builder.setIcon(editionIconResourceId);
            builder.setTitle(R.string.remove_ads_dialog_title);
            // This message has no link, so unlike the consent dialog it needs no movement method
            // on the message view.
            builder.setMessage(Html.fromHtml(String.format("<p>%1$s</p><br/><p><b>%2$s</b></p><br/><p>%3$s</p>", text1, text2, text3)));
            builder.setPositiveButton(R.string.remove_ads_dialog_accept_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    FirebaseAnalyticsManager.logAcceptRemoveAds(parentActivity);

                    // Stop suggestion
                    preferencesManager.setRemoveAdsSuggested();

                    dialog.dismiss();

                    FirebaseAnalyticsManager.logSelectMenuOption(parentActivity, "RemoveAds", "Suggestion");

                    // Remove ads
                    BillingManager billingManager = BillingManager.getInstance();
                    // If BillingManager has no instance, accepting leaves the suggestion marked
                    // but starts no purchase and loads no ads.
                    if (billingManager != null) {

                        billingManager.purchaseRemoveAds();
                    }
                }
            });
            builder.setNegativeButton(R.string.remove_ads_dialog_reject_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    FirebaseAnalyticsManager.logRejectRemoveAds(parentActivity);

                    // Stop suggestion
                    preferencesManager.setRemoveAdsSuggested();

                    // Cancel popup
                    dialog.cancel();

                    // Display ads
                    parentActivity.loadAds();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();

            // Hide splash screen
            parentActivity.hideSplash(true);
        } catch (Throwable e) {
            // Without the dialog the splash screen still goes.
            parentActivity.hideSplash(true);
        }
    }
}
