/*
 * Handles a pick in a share chooser dialog. The clicked index selects a ShareOption, whose package
 * is saved as the last share target and logged. Facebook is shared through FacebookSharer with its
 * own text. Twitter and Messaging get the short text unless full-text sharing is enabled for them.
 * Every other option gets the prepared share intent, aimed at that option's activity.
 */
package com.pribevia.horoscope.sharing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.preferences.PreferencesManager;

import java.util.List;

public final class ShareDialogOnClickListener implements DialogInterface.OnClickListener
{
    private Context context;
    private View snackBarView;
    private List<ShareOption> shareOptionList;
    private Intent shareIntent ;
    private String fullContent, facebookContent, twitterContent;

    /**
     * shareOptionList must be in the same order as the dialog's items, because the click index is
     * used directly as a list position. The same shareIntent instance is modified on each click.
     */
    public ShareDialogOnClickListener(Context context, View snackBarView, List<ShareOption> shareOptionList, Intent shareIntent, String fullContent, String facebookContent, String twitterContent)
    {

        this.context = context;
        this.snackBarView = snackBarView;
        this.shareOptionList = shareOptionList;
        this.shareIntent = shareIntent;
        this.fullContent = fullContent;
        this.facebookContent = facebookContent;
        this.twitterContent = twitterContent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShareOption shareOption = shareOptionList.get(which);

        String packageName = shareOption.getPackageName();

        PreferencesManager preferencesManager = PreferencesManager.getInstance(context);

        // The package is stored before the share is attempted, so it is recorded even if the share
        // fails.
        preferencesManager.setLastSharePackageName( packageName );

        FirebaseAnalyticsManager.logShare(context, packageName);

        if ( packageName.equals(PackageNames.Facebook))
        {
            FacebookSharer facebookSharer = new FacebookSharer( context, snackBarView,  facebookContent);
            facebookSharer.shareContent();
        }
        //We don't want full text for twitter, when short message enabled
        //And we don't want full text for messaging, when short message enabled
        else if (
                ( packageName.equals(PackageNames.Twitter) && !preferencesManager.isShareFullTextTwitterEnabled() ) ||
                        ( packageName.equals(PackageNames.Messaging) && !preferencesManager.isShareFullTextSmsEnabled() )
            )
        {
            // For example, picking Twitter with full-text sharing off drops whatever EXTRA_TEXT
            // held and puts twitterContent there. Messaging with its full-text setting off gets
            // the same short text.
            shareIntent.setClassName(packageName, shareOption.getClassName());
            shareIntent.removeExtra(Intent.EXTRA_TEXT);
            shareIntent.putExtra(Intent.EXTRA_TEXT, twitterContent);
            context.startActivity(shareIntent);

        } else {
            // The intent keeps its existing extras; only the target component changes to the
            // chosen app's activity.
            shareIntent.setClassName(packageName, shareOption.getClassName());
            context.startActivity(shareIntent);
        }
    }
}
