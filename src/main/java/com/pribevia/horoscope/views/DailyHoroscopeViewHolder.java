/*
 * Builds a vertical feed with one card per day of stored horoscope content for a user profile, and
 * locks the later days behind a rewarded video in the free edition. The outer constructor reads
 * the unlock state, inflates the RecyclerView and attaches the inner adapter. The adapter keeps a
 * list with one slot per day, in which a slot may be null. It maps list positions to day slots by
 * skipping the null slots. It also listens for content changes and for rewarded-ad callbacks.
 * Unlocking changes the shared static flag, recounts the items and redraws the feed, so every lock
 * check reads the new state.
 */
package com.pribevia.horoscope.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.AdinCubeRewardedEventListener;
import com.pribevia.horoscope.R;
import com.pribevia.horoscope.activities.MainActivity;
import com.pribevia.horoscope.content.ContentItem;
import com.pribevia.horoscope.content.ContentSizes;
import com.pribevia.horoscope.content.IUserProfileContentChangeListener;
import com.pribevia.horoscope.content.ProfileViewTypes;
import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.content.UserProfileSingleDayContent;
import com.pribevia.horoscope.helpers.AdHelper;
import com.pribevia.horoscope.helpers.AdTypes;
import com.pribevia.horoscope.helpers.Constants;
import com.pribevia.horoscope.helpers.DateHelper;
import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.helpers.TextHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;
import com.pribevia.horoscope.sharing.ShareManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the feed RecyclerView. Callers create an instance and then take the view from
 * getRecyclerView to place it in their layout.
 */
public class DailyHoroscopeViewHolder {
    private RecyclerView recyclerView;
    /**
     * Static, so it is shared by every instance and by the adapter. Each outer constructor
     * overwrites it, which means a temporary unlock after a failed ad load lasts only until the
     * next instance is built.
     */
    private static boolean isFutureReadingUnlockedToday;


    public DailyHoroscopeViewHolder(MainActivity parentActivity, Context context, View snackBarView, UserProfile userProfile) {

        PreferencesManager preferencesManager = PreferencesManager.getInstance(context);

        ContentSizes contentSize = preferencesManager.getContentSize();

        HoroscopeEditions edition = HoroscopeEditionHelper.getCurrentEdition(context);

        // Starts from the unlock that was persisted for today. If that is false, the remote-config
        // switch can still open the extended days without an ad.
        isFutureReadingUnlockedToday = preferencesManager.isFutureReadingUnlockedToday();

        if (!isFutureReadingUnlockedToday) {
            isFutureReadingUnlockedToday = FirebaseRemoteConfig.getInstance().getBoolean("show_extended_predictions_without_rewarded_ads");
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated without a parent and must be assigned before the adapter is built,
        // because the adapter constructor calls scrollToPosition on this field.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.profile_content_feed, null, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        RecyclerViewAdapter adapter = new RecyclerViewAdapter(parentActivity, context, snackBarView, userProfile, contentSize, edition);
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IUserProfileContentChangeListener, RewardedVideoAdListener {

        /**
         * Chooses which ad SDK serves the rewarded video. Only a free edition can set it to true.
         */
        private boolean useAdincubeRewardedAds = false;
        /**
         * Stays null when AdinCube is used. The unlock button listener treats null as the signal
         * to use AdinCube.
         */
        private RewardedVideoAd rewardedVideoAd = null;
        private MainActivity parentActivity;
        private Context context;
        private View snackBarView;
        private UserProfile userProfile;
        private PreferencesManager preferencesManager;
        private ContentSizes contentSize;
        private HoroscopeEditions edition;
        private List<UserProfileSingleDayContent> contentList;
        /**
         * Number of cards shown. It counts the non-null day slots and is capped at 4 while the
         * free edition is locked.
         */
        private int itemCount = 0;
        /**
         * True when the edition costs nothing and Pro has not been enabled. All lock and ad logic
         * depends on this value.
         */
        private boolean isFreeVersion;

        public RecyclerViewAdapter(MainActivity parentActivity, Context context, View snackBarView, UserProfile userProfile, ContentSizes contentSize, HoroscopeEditions edition) {
            this.parentActivity = parentActivity;
            this.context = context;
            this.snackBarView = snackBarView;
            this.userProfile = userProfile;
            this.preferencesManager = PreferencesManager.getInstance(context);
            this.contentSize = contentSize;
            this.edition = edition;

            // The list is filled with exactly CONTENT_TOTAL_DAYS slots, one per day index. The
            // index helpers and onContentChanged rely on that length, because they call set and
            // get by day index.
            contentList = new ArrayList<>(Constants.CONTENT_TOTAL_DAYS);

            isFreeVersion = edition.isNoCharge() && !preferencesManager.isProEnabled();

            if (isFreeVersion) {
                useAdincubeRewardedAds = AdHelper.hasToUseAdincube(edition, AdTypes.Rewarded);
            } else {
                useAdincubeRewardedAds = false;
            }

            // Each slot holds stored content or null. Slot 0 is shown as yesterday, slot 1 as
            // today and slot 2 as tomorrow.
            for (int dayIndex = 0; dayIndex < Constants.CONTENT_TOTAL_DAYS; dayIndex++) {
                contentList.add(preferencesManager.getUserProfileContent(userProfile.getId(), dayIndex));
            }

            recalculateItemCounts();

            // Registers the adapter so that later content updates for this profile arrive in
            // onContentChanged.
            userProfile.setUserProfileContentChangeListener(this);

            // When both yesterday and today exist, position 1 is today. If yesterday were missing,
            // today would already be at position 0.
            if (contentList.get(0) != null && contentList.get(1) != null) {
                //Scroll to the item TODAY
                recyclerView.scrollToPosition(1);
            }

            // The ad is loaded in advance, so that the lock button can show it at once when it is
            // tapped.
            if (isFreeVersion && !isFutureReadingUnlockedToday) {
                initializeRewardedAd(useAdincubeRewardedAds);
            }
        }

        /**
         * Counts the non-null day slots. For example, with 7 filled slots the count is 7, or 4 in
         * a free edition that is still locked. In the locked case, at most one or two of the four
         * cards are lock cards.
         */
        private void recalculateItemCounts() {
            itemCount = 0;

            for (int dayIndex = 0; dayIndex < Constants.CONTENT_TOTAL_DAYS; dayIndex++) {
                UserProfileSingleDayContent content = contentList.get(dayIndex);
                if (content != null) {
                    itemCount++;
                }
            }

            if (isFreeVersion && !isFutureReadingUnlockedToday && (itemCount > 4)) {
                itemCount = 4;
            }
        }

        /**
         * Converts an adapter position to a day slot by moving past each null slot met so far. The
         * loop bound grows with position, so nulls after the first guess are counted too. For
         * example, with slots [null, A, B] and viewIndex 0, slot 0 is null, so position becomes 1.
         * Slot 1 is filled, so the result is 1.
         */
        private int getDayIndex(int viewIndex) {

            int position = viewIndex;

            for (int dayIndex = 0; dayIndex < position + 1; dayIndex++) {

                if (contentList.get(dayIndex) == null) {
                    position++;
                }
            }

            return position;
        }

        /**
         * The inverse of getDayIndex. It subtracts one for every null slot before dayIndex. For
         * example, with slots [null, A, B] and dayIndex 2, the result is 1. It is only meaningful
         * for a dayIndex whose slot is non-null.
         */
        private int getViewIndex(int dayIndex) {

            int position = dayIndex;

            for (int index = 0; index < dayIndex; index++) {

                if (contentList.get(index) == null) {
                    position--;
                }
            }

            return position;

        }

        /**
         * The first three slots get a relative label in front of the long date. From slot 3
         * onwards only the full date format is used.
         */
        private String formatDate(String date, int dayIndex) {
            if (dayIndex == 0) {
                return context.getString(R.string.yesterday) + ", " + DateHelper.formatLongDate(date);
            } else if (dayIndex == 1) {
                return context.getString(R.string.today) + ", " + DateHelper.formatLongDate(date);
            } else if (dayIndex == 2) {
                return context.getString(R.string.tomorrow) + ", " + DateHelper.formatLongDate(date);
            } else {
                return DateHelper.formatFullDate(date);
            }
        }

        /**
         * Among the AdMob listener callbacks, only onRewarded and onRewardedVideoAdFailedToLoad
         * change state. The others are left empty.
         */
        @Override
        public void onRewardedVideoAdLoaded() {

        }

        @Override
        public void onRewardedVideoAdOpened() {

        }

        @Override
        public void onRewardedVideoStarted() {

        }

        @Override
        public void onRewardedVideoAdClosed() {

        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            unlockFutureReading();
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {

        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // A failed load still opens the locked days, but only through the static flag, without
            // saving it to preferences.
            temporarilyUnlockFutureReading();
        }

        /**
         * Persists the unlock for today and then updates the static flag. The recount removes the
         * four-card cap, the full redraw replaces lock cards with real cards, and the activity is
         * asked to refresh its other content.
         */
        private void unlockFutureReading() {
            FirebaseAnalyticsManager.logUnlockReading(context, "Success");

            preferencesManager.unlockFutureReadingForToday();
            isFutureReadingUnlockedToday = true;
            recalculateItemCounts();
            notifyDataSetChanged();
            parentActivity.forceUpdateContents();
        }

        /**
         * Same steps as unlockFutureReading except the preferences write. The unlock therefore
         * does not survive the next outer construction, which reloads the flag.
         */
        private void temporarilyUnlockFutureReading() {
            FirebaseAnalyticsManager.logUnlockReading(context, "LoadAdFailed");

            isFutureReadingUnlockedToday = true;
            recalculateItemCounts();
            notifyDataSetChanged();
            parentActivity.forceUpdateContents();
        }

        /**
         * AdinCube reports through AdinCubeListener. AdMob reports through this adapter, which
         * implements RewardedVideoAdListener. The ad unit depends on the edition.
         */
        private void initializeRewardedAd(boolean useAdinCube) {

            if (useAdinCube) {
                AdinCube.Rewarded.setEventListener(new AdinCubeListener());
                AdinCube.Rewarded.fetch(parentActivity);
            } else {
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(parentActivity);
                rewardedVideoAd.setRewardedVideoAdListener(this);
                rewardedVideoAd.loadAd(AdHelper.getRewardedVideoAdUnit(edition), AdHelper.createAdRequest());
            }
        }

        @Override
        public void onContentChanged(int dayIndex, UserProfileSingleDayContent userProfileContent) {

            int previousItemCount = itemCount;

            // set returns the slot's previous value. Comparing it with the new value tells whether
            // the day moved between null and non-null.
            UserProfileSingleDayContent previousContent = contentList.set(dayIndex, userProfileContent);

            recalculateItemCounts();

            // When the day neither gains nor loses content, positions do not shift and one item
            // can be refreshed. Otherwise a null day was filled or cleared, moving every later
            // position even when the four-card cap keeps the count.
            if (previousItemCount == itemCount && (previousContent == null) == (userProfileContent == null)) {
                notifyItemChanged(getViewIndex(dayIndex));
            } else {

                notifyDataSetChanged();
            }

        }

        /**
         * The view types are: 0 for a daily card, 1 for a simple love card, 2 for a split singles
         * and couples love card, 3 for a lock card and 4 for a love lock card. Locking starts at
         * slot 3. For example, if slot 0 is null and the count is capped at 4, positions 0 to 3
         * map to slots 1 to 4, and the last two are lock cards.
         */
        @Override
        public int getItemViewType(int position) {
            int dayIndex = getDayIndex(position);

            if (dayIndex >= 3 && isFreeVersion && !isFutureReadingUnlockedToday) {
                if (edition == HoroscopeEditions.Love) {
                    return 4;
                } else {
                    return 3;
                }
            } else {
                if (edition == HoroscopeEditions.Love) {
                    if (preferencesManager.isLovePredictionSingleCoupleSplitted()) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    return 0;
                }
            }
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        /**
         * Both lock types use LockItemViewHolder with different layouts. Any value other than 0 to
         * 3 falls through to the love lock layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder holder;

            if (viewType == 0) {
                View v = LayoutInflater.from(context).inflate(R.layout.profile_content_feed_item, viewGroup, false);
                holder = new DailyItemViewHolder(v);
            } else if (viewType == 1) {
                View v = LayoutInflater.from(context).inflate(R.layout.profile_content_feed_item_love, viewGroup, false);
                holder = new SimpleLoveItemViewHolder(v);
            } else if (viewType == 2) {
                View v = LayoutInflater.from(context).inflate(R.layout.profile_content_feed_item_love_full, viewGroup, false);
                holder = new FullLoveItemViewHolder(v);
            } else if (viewType == 3) {
                View v = LayoutInflater.from(context).inflate(R.layout.profile_content_feed_item_lock, viewGroup, false);
                holder = new LockItemViewHolder(v);
            } else {
                View v = LayoutInflater.from(context).inflate(R.layout.profile_content_feed_item_love_lock, viewGroup, false);
                holder = new LockItemViewHolder(v);
            }

            return holder;
        }

        /**
         * The branch conditions repeat those in getItemViewType, so each cast below matches the
         * holder that onCreateViewHolder made for that position.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            int dayIndex = getDayIndex(position);

            if (dayIndex >= 3 && isFreeVersion && !isFutureReadingUnlockedToday) {
                LockItemViewHolder itemViewHolder = (LockItemViewHolder) viewHolder;
                // The listener keeps the rewardedVideoAd reference that is current when the card
                // is bound.
                UnlockReadingOnClickListener onClickListener = new UnlockReadingOnClickListener(parentActivity, snackBarView, rewardedVideoAd);
                itemViewHolder.profileFutureReadingLockButton.setOnClickListener(onClickListener);
            } else {
                UserProfileSingleDayContent userProfileContent = contentList.get(dayIndex);
                // The content items are read by fixed index. The love card uses items 1, 3 and
                // sometimes 4. The daily card uses items 1 and 3 to 12, so its list needs at least
                // 13 entries.
                List<ContentItem> contentItemList = userProfileContent.getContentItemList();

                if (edition == HoroscopeEditions.Love) {

                    LoveItemViewHolder itemViewHolder = (LoveItemViewHolder) viewHolder;
                    Resources resources = context.getResources();
                    Drawable[] layers = new Drawable[2];
                    // A circle drawable sits under the image that is picked by the data of item 1,
                    // so the content image appears on a round background.
                    layers[0] = ResourcesCompat.getDrawable(resources, R.drawable.circle, null);
                    layers[1] = ResourcesCompat.getDrawable(resources, userProfile.getContentImagesResourceId(contentItemList.get(1).getData()), null);
                    itemViewHolder.profileImageView.setImageDrawable(new LayerDrawable(layers));

                    TextHelper.applyStyleAndContent(context, itemViewHolder.profileNameTextView, contentSize, edition, TextHelper.TextStyles.H1, userProfile.getName());

                    TextHelper.applyStyleAndContent(context, itemViewHolder.predictionDateTextView, contentSize, edition, TextHelper.TextStyles.Normal, formatDate(userProfileContent.getDate(), dayIndex));

                    // The same preference chose view type 2 or 1, so this cast is to the matching
                    // subclass.
                    if (preferencesManager.isLovePredictionSingleCoupleSplitted()) {
                        FullLoveItemViewHolder fullLoveItemViewHolder = (FullLoveItemViewHolder) itemViewHolder;
                        TextHelper.applyStyleAndContent(context, fullLoveItemViewHolder.loveSingleTitleTextView, contentSize, edition, TextHelper.TextStyles.H2, context.getString(R.string.love_singles));
                        TextHelper.applyStyleAndContent(context, fullLoveItemViewHolder.loveSingleTextView, contentSize, edition, contentItemList.get(3));

                        TextHelper.applyStyleAndContent(context, fullLoveItemViewHolder.loveCoupleTitleTextView, contentSize, edition, TextHelper.TextStyles.H2, context.getString(R.string.love_couples));
                        // When the list has no fifth item, the couples text reuses item 3, which
                        // is the singles text.
                        TextHelper.applyStyleAndContent(context, fullLoveItemViewHolder.loveCoupleTextView, contentSize, edition, contentItemList.size() > 4 ? contentItemList.get(4) : contentItemList.get(3));
                    } else {
                        SimpleLoveItemViewHolder simpleLoveItemViewHolder = (SimpleLoveItemViewHolder) itemViewHolder;
                        TextHelper.applyStyleAndContent(context, simpleLoveItemViewHolder.generalTextView, contentSize, edition, contentItemList.get(3));
                    }

                    // Each icon gets its own listener that carries the day index. Only the Share
                    // action uses that index.
                    itemViewHolder.compatibilityImageView.setOnClickListener(new ImageOnClickListener(parentActivity, context, snackBarView, userProfile, ImageTypes.Compatibility, dayIndex));
                    itemViewHolder.characteristicsImageView.setOnClickListener(new ImageOnClickListener(parentActivity, context, snackBarView, userProfile, ImageTypes.Characteristics, dayIndex));
                    itemViewHolder.contactsImageView.setOnClickListener(new ImageOnClickListener(parentActivity, context, snackBarView, userProfile, ImageTypes.Contacts, dayIndex));
                    itemViewHolder.shareImageView.setOnClickListener(new ImageOnClickListener(parentActivity, context, snackBarView, userProfile, ImageTypes.Share, dayIndex));
                } else {

                    DailyItemViewHolder itemViewHolder = (DailyItemViewHolder) viewHolder;

                    Resources resources = context.getResources();
                    Drawable[] layers = new Drawable[2];
                    layers[0] = ResourcesCompat.getDrawable(resources, R.drawable.circle, null);
                    layers[1] = ResourcesCompat.getDrawable(resources, userProfile.getContentImagesResourceId(contentItemList.get(1).getData()), null);
                    itemViewHolder.profileImageView.setImageDrawable(new LayerDrawable(layers));

                    TextHelper.applyStyleAndContent(context, itemViewHolder.profileNameTextView, contentSize, edition, TextHelper.TextStyles.H1, userProfile.getName());

                    TextHelper.applyStyleAndContent(context, itemViewHolder.predictionDateTextView, contentSize, edition, TextHelper.TextStyles.Normal, formatDate(userProfileContent.getDate(), dayIndex));

                    TextHelper.applyStyleAndContent(context, itemViewHolder.generalTextView, contentSize, edition, contentItemList.get(3));

                    // Each section uses three items: the data of the following index picks an
                    // icon, the current index gives the title, and the index after that gives the
                    // body. This holds for love at 4 to 6, wealth at 7 to 9 and welfare at 10 to
                    // 12.
                    itemViewHolder.loveImageView.setImageResource(userProfile.getContentImagesResourceId(contentItemList.get(5).getData()));
                    TextHelper.applyStyleAndContent(context, itemViewHolder.loveTitleTextView, contentSize, edition, contentItemList.get(4));
                    TextHelper.applyStyleAndContent(context, itemViewHolder.loveTextTextView, contentSize, edition, contentItemList.get(6));

                    itemViewHolder.wealthImageView.setImageResource(userProfile.getContentImagesResourceId(contentItemList.get(8).getData()));
                    TextHelper.applyStyleAndContent(context, itemViewHolder.wealthTitleTextView, contentSize, edition, contentItemList.get(7));
                    TextHelper.applyStyleAndContent(context, itemViewHolder.wealthTextTextView, contentSize, edition, contentItemList.get(9));

                    itemViewHolder.welfareImageView.setImageResource(userProfile.getContentImagesResourceId(contentItemList.get(11).getData()));
                    TextHelper.applyStyleAndContent(context, itemViewHolder.welfareTitleTextView, contentSize, edition, contentItemList.get(10));
                    TextHelper.applyStyleAndContent(context, itemViewHolder.welfareTextTextView, contentSize, edition, contentItemList.get(12));

                    itemViewHolder.compatibilityImageView.setOnClickListener(new ImageOnClickListener(parentActivity, context, snackBarView, userProfile, ImageTypes.Compatibility, dayIndex));
                    itemViewHolder.characteristicsImageView.setOnClickListener(new ImageOnClickListener(parentActivity, context, snackBarView, userProfile, ImageTypes.Characteristics, dayIndex));
                    itemViewHolder.contactsImageView.setOnClickListener(new ImageOnClickListener(parentActivity, context, snackBarView, userProfile, ImageTypes.Contacts, dayIndex));
                    itemViewHolder.shareImageView.setOnClickListener(new ImageOnClickListener(parentActivity, context, snackBarView, userProfile, ImageTypes.Share, dayIndex));
                }
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * Caches the views of a daily card once, so that binding does not look them up again.
         */
        public class DailyItemViewHolder extends RecyclerView.ViewHolder {
            ImageView profileImageView;
            TextView profileNameTextView;
            TextView predictionDateTextView;

            TextView generalTextView;

            ImageView loveImageView;
            TextView loveTitleTextView;
            TextView loveTextTextView;
            ImageView wealthImageView;
            TextView wealthTitleTextView;
            TextView wealthTextTextView;
            ImageView welfareImageView;
            TextView welfareTitleTextView;
            TextView welfareTextTextView;

            ImageView compatibilityImageView;
            ImageView characteristicsImageView;
            ImageView contactsImageView;
            ImageView shareImageView;

            DailyItemViewHolder(View itemView) {
                super(itemView);
                profileImageView = (ImageView) itemView.findViewById(R.id.profile_content_image);
                profileNameTextView = (TextView) itemView.findViewById(R.id.profile_content_name);
                predictionDateTextView = (TextView) itemView.findViewById(R.id.profile_content_prediction_date);
                generalTextView = (TextView) itemView.findViewById(R.id.profile_content_general_text);

                loveImageView = (ImageView) itemView.findViewById(R.id.profile_content_love_image);
                loveTitleTextView = (TextView) itemView.findViewById(R.id.profile_content_love_title);
                loveTextTextView = (TextView) itemView.findViewById(R.id.profile_content_love_text);

                wealthImageView = (ImageView) itemView.findViewById(R.id.profile_content_wealth_image);
                wealthTitleTextView = (TextView) itemView.findViewById(R.id.profile_content_wealth_title);
                wealthTextTextView = (TextView) itemView.findViewById(R.id.profile_content_wealth_text);

                welfareImageView = (ImageView) itemView.findViewById(R.id.profile_content_welfare_image);
                welfareTitleTextView = (TextView) itemView.findViewById(R.id.profile_content_welfare_title);
                welfareTextTextView = (TextView) itemView.findViewById(R.id.profile_content_welfare_text);

                compatibilityImageView = (ImageView) itemView.findViewById(R.id.profile_content_compatibility_image);
                characteristicsImageView = (ImageView) itemView.findViewById(R.id.profile_content_characteristics_image);
                contactsImageView = (ImageView) itemView.findViewById(R.id.profile_content_contacts_image);
                shareImageView = (ImageView) itemView.findViewById(R.id.profile_content_share_image);
            }
        }

        /**
         * Holds the parts shared by both love layouts. The subclasses add the simple text or the
         * split singles and couples texts.
         */
        public class LoveItemViewHolder extends RecyclerView.ViewHolder {
            ImageView profileImageView;
            TextView profileNameTextView;
            TextView predictionDateTextView;

            ImageView compatibilityImageView;
            ImageView characteristicsImageView;
            ImageView contactsImageView;
            ImageView shareImageView;

            LoveItemViewHolder(View itemView) {
                super(itemView);
                profileImageView = (ImageView) itemView.findViewById(R.id.profile_content_image);
                profileNameTextView = (TextView) itemView.findViewById(R.id.profile_content_name);
                predictionDateTextView = (TextView) itemView.findViewById(R.id.profile_content_prediction_date);
                compatibilityImageView = (ImageView) itemView.findViewById(R.id.profile_content_compatibility_image);
                characteristicsImageView = (ImageView) itemView.findViewById(R.id.profile_content_characteristics_image);
                contactsImageView = (ImageView) itemView.findViewById(R.id.profile_content_contacts_image);
                shareImageView = (ImageView) itemView.findViewById(R.id.profile_content_share_image);
            }
        }

        public class SimpleLoveItemViewHolder extends LoveItemViewHolder {
            TextView generalTextView;

            SimpleLoveItemViewHolder(View itemView) {
                super(itemView);

                generalTextView = (TextView) itemView.findViewById(R.id.profile_content_general_text);
            }
        }

        public class FullLoveItemViewHolder extends LoveItemViewHolder {
            TextView loveSingleTitleTextView;
            TextView loveSingleTextView;
            TextView loveCoupleTitleTextView;
            TextView loveCoupleTextView;

            FullLoveItemViewHolder(View itemView) {
                super(itemView);

                loveSingleTitleTextView = (TextView) itemView.findViewById(R.id.profile_content_love_singles_title);
                loveSingleTextView = (TextView) itemView.findViewById(R.id.profile_content_love_singles_text);
                loveCoupleTitleTextView = (TextView) itemView.findViewById(R.id.profile_content_love_couples_title);
                loveCoupleTextView = (TextView) itemView.findViewById(R.id.profile_content_love_couples_text);
            }
        }

        /**
         * Used by both lock layouts. Both must contain a view with the lock button id.
         */
        public class LockItemViewHolder extends RecyclerView.ViewHolder {
            Button profileFutureReadingLockButton;

            LockItemViewHolder(View itemView) {
                super(itemView);

                profileFutureReadingLockButton = (Button) itemView.findViewById(R.id.profile_lock_button);
            }
        }

        /**
         * Posts each AdinCube callback to the UI thread, so the adapter notifications and the ad
         * setup run on the main thread whatever thread the callback comes from.
         */
        public class AdinCubeListener extends AdinCubeRewardedEventListener {

            @Override
            public void onAdCompleted() {
                parentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        unlockFutureReading();
                    }
                });
            }

            @Override
            public void onError(String s) {
                // After an AdinCube error, the adapter loads an AdMob rewarded video instead. Only
                // cards bound after this see the new ad object.
                parentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initializeRewardedAd(false);
                    }
                });
            }
        }
    }

    /**
     * Opens the app section that matches the tapped card icon, after logging the choice with
     * "Card" as its source.
     */
    private class ImageOnClickListener implements View.OnClickListener {
        private MainActivity parentActivity;
        private Context context;
        private View snackBarView;
        private UserProfile userProfile;
        private int dayIndex;

        private ImageTypes imageType;

        public ImageOnClickListener(MainActivity parentActivity, Context context, View snackBarView, UserProfile userProfile, ImageTypes imageType, int dayIndex) {
            this.parentActivity = parentActivity;
            this.context = context;
            this.snackBarView = snackBarView;
            this.userProfile = userProfile;
            this.imageType = imageType;
            this.dayIndex = dayIndex;
        }

        @Override
        public void onClick(View v) {
            switch (imageType) {
                case Compatibility:
                    FirebaseAnalyticsManager.logSelectMenuOption(context, "Compatibility", "Card");
                    this.parentActivity.changeToCompatibilitySection(true);
                    break;
                case Characteristics:
                    FirebaseAnalyticsManager.logSelectMenuOption(context, "Characteristics", "Card");
                    this.parentActivity.changeToCharacteristicsSection(true);
                    break;
                case Contacts:
                    FirebaseAnalyticsManager.logSelectMenuOption(context, "Contacts", "Card");
                    this.parentActivity.changeToContactsSection(true);
                    break;
                case Share:
                    FirebaseAnalyticsManager.logSelectMenuOption(context, "Share", "Card");
                    // Sharing is built for the daily horoscope view type and is limited to the day
                    // of the tapped card.
                    ShareManager shareManager = new ShareManager(context, snackBarView, ProfileViewTypes.DailyHoroscope, userProfile);
                    shareManager.showShareOptionsDialog(dayIndex);
                    break;
            }
        }
    }

    /**
     * Shows the preloaded rewarded video from the lock card. A null ad reference means AdinCube,
     * otherwise AdMob is used. If no video is ready, a snackbar tells the user so.
     */
    private class UnlockReadingOnClickListener implements View.OnClickListener {
        private Activity parentActivity;
        private View snackBarView;
        private RewardedVideoAd rewardedVideoAd;

        public UnlockReadingOnClickListener(Activity parentActivity, View snackBarView, RewardedVideoAd rewardedVideoAd) {
            this.parentActivity = parentActivity;
            this.snackBarView = snackBarView;
            this.rewardedVideoAd = rewardedVideoAd;
        }

        @Override
        public void onClick(View v) {
            FirebaseAnalyticsManager.logUnlockReading(parentActivity, "Click");

            if (rewardedVideoAd == null) {
                if (AdinCube.Rewarded.isReady(parentActivity)) {
                    AdinCube.Rewarded.show(parentActivity);
                } else {
                    Snackbar.make(snackBarView, R.string.future_reading_unlock_video_not_ready, Snackbar.LENGTH_LONG).show();
                }

            } else {
                if (rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                } else {
                    Snackbar.make(snackBarView, R.string.future_reading_unlock_video_not_ready, Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Identifies which card icon a click came from. ImageOnClickListener uses it to choose the
     * action.
     */
    public enum ImageTypes {
        Compatibility,
        Characteristics,
        Contacts,
        Share
    }
}
