/*
 * Offers two one-time prompts, one to rate the app on the store and one to share it, each as an
 * AlertDialog whose buttons record the answer through PreferencesManager and log it to analytics.
 * suggestRateApplication and suggestShareApplication are the gated entry points. Each shows its
 * dialog only if the preference says it is not yet handled, enough days have passed since install,
 * and this instance has not already shown a suggestion. The isSuggestionDone flag, guarded by
 * suggestionLock, lets those two entry points together show at most one dialog per instance.
 * Calling a show method directly skips every gate.
 */
package com.pribevia.horoscope.suggestions;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.helpers.PackageHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;
import com.pribevia.horoscope.sharing.PackageNames;
import com.pribevia.horoscope.sharing.ShareManager;

import java.util.Calendar;

public final class SuggestionManager {

    /**
     * Used to build the dialogs, read preferences, log analytics and start the store activity.
     */
    private Context context;
    /**
     * Handed on to ShareManager when the user accepts sharing.
     */
    private View snackBarView;
    private PreferencesManager preferencesManager;
    /**
     * Guards isSuggestionDone so that the check and the set in checkOnlyOneSuggestion happen as
     * one step.
     */
    private Object suggestionLock = new Object();
    /**
     * Set when the first gated suggestion is granted and never reset, so it lasts for the life of
     * this instance.
     */
    private boolean isSuggestionDone;

    public SuggestionManager(Context context, View snackBarView) {
        this.context = context;
        this.snackBarView = snackBarView;
        this.preferencesManager = PreferencesManager.getInstance(context);
        this.isSuggestionDone = false;
    }

    /**
     * Returns true exactly once per instance: the first caller flips the flag and gets true, and
     * every later caller gets false. Because the test and the write sit in one synchronized block,
     * two threads cannot both get true.
     */
    private boolean checkOnlyOneSuggestion() {
        boolean accepted = true;

        synchronized (suggestionLock) {
            if (isSuggestionDone) {

                accepted = false;
            } else {
                isSuggestionDone = true;
            }
        }

        return accepted;
    }

    /**
     * Builds and shows the rating dialog. When allowRejectSuggestion is true, a third button lets
     * the user decline for good; when it is false, only rate and later are offered. Any Throwable
     * raised while building or showing is caught and ignored, and then no dialog appears.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void showRateSuggestionDialog(final boolean allowRejectSuggestion) {
        try {
            AlertDialog.Builder builder;
            // From Lollipop on, the dialog uses the platform Material light alert theme; older
            // releases use the context's default theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this.context, android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this.context);
            }
            builder.setTitle(R.string.suggest_rate_dialog_title);
            builder.setMessage(R.string.suggest_rate_dialog_message);
            builder.setPositiveButton(R.string.suggest_rate_dialog_rate_button,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            FirebaseAnalyticsManager.logSuggestionResult(context, "RateApp", "Accepted");
                            // Marks the rating as handled before opening the store, so the gated
                            // entry point will not offer it again.
                            preferencesManager.setRateSuggested();
                            // Opens the store details page for this app's own package name through
                            // an ACTION_VIEW intent.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                    });
            builder.setNeutralButton(R.string.suggest_rate_dialog_later_button,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            FirebaseAnalyticsManager.logSuggestionResult(context, "RateApp", "Postponed");
                            // Passes 2 to the preferences manager's postpone call instead of
                            // marking the rating handled, so a later suggestRateApplication may
                            // offer it again.
                            preferencesManager.postponeRateSuggestion(2);
                            dialog.cancel();
                        }
                    });
            if (allowRejectSuggestion) {
                builder.setNegativeButton(R.string.suggest_rate_dialog_no_button,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                FirebaseAnalyticsManager.logSuggestionResult(context, "RateApp", "Rejected");
                                // Declining marks the rating handled just as accepting does; only
                                // the logged result differs.
                                preferencesManager.setRateSuggested();
                                dialog.cancel();
                            }
                        });
            }
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Throwable ex) {
        }
    }

    public void suggestRateApplication() {
        try {
            // Does nothing once the rating is marked handled or when the store package is not
            // installed.
            if (!preferencesManager.isRateSuggested()) {
                if (PackageHelper.isPackageInstalled(context, PackageNames.PlayStore)) {
                    Calendar installDate = preferencesManager.getInstallDateTime();
                    int daysUntilInstallation = preferencesManager.getRateSuggestionDaysFromInstallation();

                    Calendar limitDate = Calendar.getInstance();
                    // limitDate is now minus the configured day count, and the install must be
                    // strictly before it. For example, with 3 days an install 5 days ago passes,
                    // but one 2 days ago does not.
                    limitDate.add(Calendar.DATE, -daysUntilInstallation);

                    // The date test runs first, so the one-suggestion flag is used up only when a
                    // dialog will really be shown.
                    if (limitDate.after(installDate) && checkOnlyOneSuggestion()) {
                        showRateSuggestionDialog(true);
                    }
                }
            }
        } catch (Throwable ex) {
        }
    }

    /**
     * Builds the share dialog. Unlike the rating dialog, its decline button is always present.
     * Throwables raised during building or showing are swallowed.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void showShareSuggestionDialog() {
        try {
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this.context, android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this.context);
            }
            builder.setTitle(R.string.suggest_share_dialog_title);
            builder.setMessage(R.string.suggest_share_dialog_message);
            builder.setPositiveButton(R.string.suggest_share_dialog_share_button,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            FirebaseAnalyticsManager.logSuggestionResult(context, "ShareApp", "Accepted");
                            preferencesManager.setShareSuggested();
                            // Accepting opens ShareManager's app-sharing options and passes on the
                            // snackbar view.
                            ShareManager shareManager = new ShareManager(context, snackBarView);
                            shareManager.showShareAppOptionsDialog();
                        }
                    });
            builder.setNeutralButton(R.string.suggest_share_dialog_later_button,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            FirebaseAnalyticsManager.logSuggestionResult(context, "ShareApp", "Postponed");
                            // Passes 2 to the share postpone call and leaves the suggestion open
                            // for a later check.
                            preferencesManager.postponeShareSuggestion(2);
                            dialog.cancel();
                        }
                    });
            builder.setNegativeButton(R.string.suggest_share_dialog_no_button,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            FirebaseAnalyticsManager.logSuggestionResult(context, "ShareApp", "Rejected");
                            preferencesManager.setShareSuggested();
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Throwable ex) {
        }
    }

    public void suggestShareApplication() {
        try {
            // Uses the same gating as suggestRateApplication, except that no store package check
            // is made.
            if (!preferencesManager.isShareSuggested()) {
                Calendar installDate = preferencesManager.getInstallDateTime();
                int daysUntilInstallation = preferencesManager.getShareSuggestionDaysFromInstallation();

                Calendar limitDate = Calendar.getInstance();
                limitDate.add(Calendar.DATE, -daysUntilInstallation);

                if (limitDate.after(installDate) && checkOnlyOneSuggestion()) {
                    showShareSuggestionDialog();
                }
            }
        } catch (Throwable ex) {
        }
    }
}
