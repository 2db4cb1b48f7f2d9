/*
 * Builds a Facebook link share for the current horoscope edition and shows it through the static
 * dialog in FacebookShareManager. The edition chooses the title string, the store link with its
 * campaign referrer, and the preview image, while the caller's text becomes the description. Any
 * failure is logged as a share error and reported in a Snackbar on the given view.
 */
package com.pribevia.horoscope.sharing;

import android.content.Context;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.facebook.share.model.ShareLinkContent;

public final class FacebookSharer
{

    /**
     * Maps the edition to the Play Store details link for the matching package. The referrer part
     * is already URL-encoded, so Uri.parse keeps it as one query value. Editions other than Love
     * and Valentine get the free package's link.
     */
    private String getGooglePlayUtmLink( HoroscopeEditions horoscopeEdition )
    {
        return horoscopeEdition == HoroscopeEditions.Love ? "https://play.google.com/store/apps/details?id=com.pribevia.horoscope.love&referrer=utm_source%3Dfacebook%26utm_medium%3Dsocial%26utm_term%3Dhoroscope%26utm_content%3Dfacebooklink%26utm_campaign%3Dfacebook" :
                ( horoscopeEdition == HoroscopeEditions.Valentine ) ? "https://play.google.com/store/apps/details?id=com.pribevia.horoscope.valentine&referrer=utm_source%3Dfacebook%26utm_medium%3Dsocial%26utm_term%3Dhoroscope%26utm_content%3Dfacebooklink%26utm_campaign%3Dfacebook" :
                        "https://play.google.com/store/apps/details?id=com.pribevia.horoscope.free&referrer=utm_source%3Dfacebook%26utm_medium%3Dsocial%26utm_term%3Dhoroscope%26utm_content%3Dfacebooklink%26utm_campaign%3Dfacebook";
    }

    private Context context;
    private View snackBarView;
    private String shareText;


    /**
     * snackBarView is only used to anchor the error Snackbar. shareText becomes the link
     * description.
     */
    public FacebookSharer(Context context, View snackBarView, String shareText)
    {
        this.context = context;
        this.snackBarView = snackBarView;
        this.shareText = shareText;
    }

    public void shareContent() {

        try {
            HoroscopeEditions horoscopeEdition = HoroscopeEditionHelper.getCurrentEdition(context);

            String contentTitle = context.getString( horoscopeEdition==HoroscopeEditions.Love ?  R.string.app_title_love :
                    ( horoscopeEdition==HoroscopeEditions.Valentine ) ? R.string.app_title_valentine : R.string.app_title );

            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentTitle(contentTitle)
                    .setContentDescription(shareText)
                    .setContentUrl(Uri.parse( getGooglePlayUtmLink( horoscopeEdition ) ))
                    .setImageUrl(Uri.parse( "http://www.app-publisher.example/home/" +
                            ( horoscopeEdition == HoroscopeEditions.Love ? "HoroscopeLoveIcon.jpg" :
                                    ( horoscopeEdition == HoroscopeEditions.Valentine ) ? "HoroscopeValentineIcon.jpg" : "HoroscopeIcon.jpg" )
                    )).build();

            // A null dialog here throws and ends up in the catch below, like any other failure.
            FacebookShareManager.FacebookShareDialog.show(content);
        } catch (Throwable ex)
        {
            FirebaseAnalyticsManager.logShareResult(context, "Facebook", "Error", "ExceptionPosting");
            // getMessage can be null, so an empty string is appended in that case. The Snackbar
            // then shows the localized error text followed by a single space.
            String errorMessage = ex.getMessage();
            Snackbar.make(snackBarView, context.getString(R.string.share_facebook_error_text) + " " + ((errorMessage == null) ? "" : errorMessage), Snackbar.LENGTH_LONG).show();
        }
    }


}
