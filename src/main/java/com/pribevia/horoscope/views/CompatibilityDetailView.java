/*
 * Builds a scrolling screen that compares two user profiles. The constructor inflates one layout
 * and fills in its title, both images and names, a star rating and the description text. For a
 * no-charge edition without pro, it also places a native ad in a dedicated card. On the Adincube
 * path the binder's view goes into the card at once and the card is shown when an ad loads. On the
 * AdMob path the ad is sized from the main card's width after layout, then loaded, and attached to
 * the card only when an ad arrives. pause, resume and destroy reach only the AdMob view.
 */
package com.pribevia.horoscope.views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adincube.sdk.nativead.NativeAdViewBinder;
import com.adincube.sdk.nativead.NativeAdViewBinderEventListener;
import com.adincube.sdk.nativead.NativeAdViewBinding;
import com.pribevia.horoscope.R;
import com.pribevia.horoscope.content.ContentSizes;
import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.content.UserProfileCompatibilityManager;
import com.pribevia.horoscope.helpers.AdHelper;
import com.pribevia.horoscope.helpers.AdTypes;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.helpers.ScreenHelper;
import com.pribevia.horoscope.helpers.TextHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

public class CompatibilityDetailView
        extends NestedScrollView {
    /**
     * Root of the inflated layout; every child below is looked up inside it, and both ad listeners
     * use it later to find the ad card and request a redraw.
     */
    private RelativeLayout mainLayout;
    /**
     * Stays null unless the AdMob path runs, which is why pause, resume and destroy check it
     * first.
     */
    private NativeExpressAdView admobAdView;
    private NativeAdViewBinder adincubeViewBinder;
    /**
     * Set once the first global layout callback has sized and loaded the AdMob ad, so later layout
     * passes repeat neither step.
     */
    private boolean adViewSizeSet = false;
    private boolean useAdincubeAds;

    /**
     * Only this constructor builds content; the three constructors below just create an empty
     * scroll view. parentActivity is used only by the Adincube binder.
     */
    public CompatibilityDetailView(Activity parentActivity, Context context, UserProfile leftUserProfile, UserProfile rightUserProfile, UserProfileCompatibilityManager.CompatibilityInfo compatibilityInfo)
    {
        super(context);

        final PreferencesManager preferencesManager = PreferencesManager.getInstance(context);
        ContentSizes contentSize = preferencesManager.getContentSize();
        HoroscopeEditions edition = HoroscopeEditionHelper.getCurrentEdition(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mainLayout = (RelativeLayout)inflater.inflate(edition == HoroscopeEditions.Love ? R.layout.profile_compatibility_detail : R.layout.profile_compatibility_detail, null);
        addView(mainLayout);
        setVerticalScrollBarEnabled(false);

        // A paid edition, or a no-charge edition with pro enabled, takes neither ad path and
        // leaves admobAdView null.
        boolean useAds = edition.isNoCharge() && !preferencesManager.isProEnabled();
        // Adincube is chosen only inside the ad case; when it is not chosen, the AdMob native
        // express path runs instead.
        useAdincubeAds = useAds && AdHelper.hasToUseAdincube(edition, AdTypes.Native);

        if(useAds)
        {
            if(useAdincubeAds)
            {
                // Maps each view id in the Adincube native ad layout to the ad field that view
                // shows.
                NativeAdViewBinding adBinding = new NativeAdViewBinding.Builder(R.layout.adincube_nativead)
                        .withTitleViewId(R.id.title)
                        .withCallToActionViewId(R.id.callToAction)
                        .withDescriptionViewId(R.id.description)
                        .withRatingViewId(R.id.rating)
                        .withIconViewId(R.id.icon)
                        .withCoverViewId(R.id.cover)
                        .build();

                adincubeViewBinder = new NativeAdViewBinder(parentActivity, adBinding);

                final CardView nativeAdCardView = (CardView) mainLayout.findViewById(R.id.profile_compatibility_detail_native_ad_card);
                View nativeAdView = adincubeViewBinder.get(new NativeAdViewBinderEventListener() {
                    @Override
                    public void onAdLoaded(ViewGroup viewGroup) {
                        // The card is made visible only when an ad loads, so after a load error it
                        // keeps the visibility the layout gave it. postInvalidate requests a
                        // redraw and may be called from any thread.
                        if (nativeAdCardView != null) {
                            nativeAdCardView.setVisibility(VISIBLE);
                            mainLayout.postInvalidate();
                        }
                    }

                    @Override
                    public void onAdClicked(ViewGroup viewGroup) {

                    }

                    @Override
                    public void onLoadError(ViewGroup viewGroup, String s) {

                    }
                });
                // The binder's view joins the card right away, before any ad has loaded.
                nativeAdCardView.addView(nativeAdView);
            }
            else
            {
                admobAdView = new NativeExpressAdView(context);

                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                admobAdView.setLayoutParams(layoutParams);

                admobAdView.setAdUnitId(AdHelper.getLargeNativeAdUnit(edition));
                admobAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        CardView nativeAdCardView = (CardView) mainLayout.findViewById(R.id.profile_compatibility_detail_native_ad_card);

                        // A view that already has a parent cannot be added again, so this check
                        // stops a later onAdLoaded, such as one from a refresh, from adding the ad
                        // view a second time.
                        if (nativeAdCardView != null && admobAdView.getParent() == null) {
                            nativeAdCardView.addView(admobAdView);
                            nativeAdCardView.setVisibility(VISIBLE);
                            mainLayout.postInvalidate();
                        }

                        super.onAdLoaded();
                    }
                });

                // The ad width follows the width of the main detail card, which is known only
                // after layout, so sizing happens in a global layout listener on that card.
                final CardView firstCardView = (CardView) mainLayout.findViewById(R.id.profile_compatibility_detail_card);
                ViewTreeObserver viewTreeObserver = firstCardView.getViewTreeObserver();

                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Global layout fires on every layout pass, and this flag limits
                            // sizing and loading to the first pass.
                            if (!adViewSizeSet) {
                                // The card width goes in as pixels and the helper's result is used
                                // as dp.
                                int adWidthDp = ScreenHelper.getDpFromPixels(getContext(), firstCardView.getWidth());
                                // Worked example: a 400 dp card gives 380; a 250 dp card gives
                                // 237, which is raised to 280; a 1400 dp card gives 1330, which is
                                // cut to 1200. A width of 0 also ends at 280.
                                adWidthDp = (adWidthDp * 95) / 100;

                                if (adWidthDp < 280) {
                                    adWidthDp = 280;
                                } else if (adWidthDp > 1200) {
                                    adWidthDp = 1200;
                                }

                                // Height is fixed at 350 dp whatever the width, and the load
                                // request is sent only after the size is set.
                                admobAdView.setAdSize(new AdSize(adWidthDp, 350));
                                adViewSizeSet = true;

                                admobAdView.loadAd(AdHelper.createAdRequest());
                            }
                        }
                    });
                }
            }
        }

        TextView compatibilityTitleTextView = (TextView)mainLayout.findViewById(R.id.profile_compatibility_detail_title);
        TextHelper.applyStyleAndContent(context, compatibilityTitleTextView, contentSize, edition, TextHelper.TextStyles.H2, String.format(context.getString(R.string.compatibility_detail_title_a_with_b), leftUserProfile.getName(), rightUserProfile.getName()));

        ImageView leftImageView = (ImageView)mainLayout.findViewById(R.id.profile_compatibility_detail_left_image);
        leftImageView.setImageResource(leftUserProfile.getContentImagesResourceId(leftUserProfile.getId()));

        ImageView rightImageView = (ImageView)mainLayout.findViewById(R.id.profile_compatibility_detail_right_image);
        rightImageView.setImageResource(rightUserProfile.getContentImagesResourceId(rightUserProfile.getId()));

        TextView leftTextView = (TextView)mainLayout.findViewById(R.id.profile_compatibility_detail_left_text);
        TextHelper.applyStyleAndContent(context, leftTextView, contentSize, edition, TextHelper.TextStyles.Normal, leftUserProfile.getName());

        TextView rightTextView = (TextView)mainLayout.findViewById(R.id.profile_compatibility_detail_right_text);
        TextHelper.applyStyleAndContent(context, rightTextView, contentSize, edition, TextHelper.TextStyles.Normal, rightUserProfile.getName());

        ImageView ratingBar = (ImageView)mainLayout.findViewById(R.id.profile_compatibility_detail_rating_bar);

        // Ratings 1 to 5 pick the matching star image; any other value sets nothing and leaves the
        // layout's own image.
        switch (compatibilityInfo.getRating())
        {
            case 1:
                ratingBar.setImageResource(R.drawable.rating_bar_1_stars);
                break;
            case 2:
                ratingBar.setImageResource(R.drawable.rating_bar_2_stars);
                break;
            case 3:
                ratingBar.setImageResource(R.drawable.rating_bar_3_stars);
                break;
            case 4:
                ratingBar.setImageResource(R.drawable.rating_bar_4_stars);
                break;
            case 5:
                ratingBar.setImageResource(R.drawable.rating_bar_5_stars);
                break;
        }

        TextView compatibilityTextView = (TextView)mainLayout.findViewById(R.id.profile_compatibility_detail_text);
        // The description is the string resource whose id compatibilityInfo supplies.
        TextHelper.applyStyleAndContent(context, compatibilityTextView, contentSize, edition, TextHelper.TextStyles.NormalBig, context.getString(compatibilityInfo.getDetailsResourceId()));
    }

    public CompatibilityDetailView(Context context) {
        super(context);
    }

    public CompatibilityDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatibilityDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Forwards lifecycle calls to the AdMob view; on the Adincube and ad-free paths this and the
     * next two methods do nothing.
     */
    public void pause() {
        if (admobAdView != null) {
            admobAdView.pause();
        }
    }

    public void resume() {
        if (admobAdView != null) {
            admobAdView.resume();
        }
    }

    public void destroy() {
        if (admobAdView != null) {
            admobAdView.destroy();
        }
    }
}
