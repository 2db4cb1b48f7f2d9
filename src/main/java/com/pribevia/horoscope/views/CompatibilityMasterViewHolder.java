/*
 * Builds a vertical RecyclerView that rates one fixed profile against each profile held by
 * UserProfileManager. The constructor reads content size and edition once and gives them to the
 * adapter along with the left profile. Binding a row looks up the right profile by position,
 * fetches the pair's compatibility info, and fills in both images and names and the star rating.
 * It also attaches a click listener that opens the detail activity for that pair.
 */
package com.pribevia.horoscope.views;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.activities.CompatibilityDetailsActivity;
import com.pribevia.horoscope.content.ContentSizes;
import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.content.UserProfileCompatibilityManager;
import com.pribevia.horoscope.content.UserProfileManager;
import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.helpers.TextHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;

public class CompatibilityMasterViewHolder {
    /**
     * Holds both profiles for one row. A click logs an analytics event, then starts
     * CompatibilityDetailsActivity with the two profile ids under the "left_profile_id" and
     * "right_profile_id" extras.
     */
    private class ItemOnClickListener implements View.OnClickListener {
        private Context context;
        private UserProfile leftUserProfile;
        private UserProfile rightUserProfile;

        public ItemOnClickListener(Context context, UserProfile leftUserProfile, UserProfile rightUserProfile) {
            this.context = context;
            this.leftUserProfile = leftUserProfile;
            this.rightUserProfile = rightUserProfile;
        }

        @Override
        public void onClick(View v) {
            FirebaseAnalyticsManager.logSelectSection(context, "CompatibilityDetail", leftUserProfile.getId(), rightUserProfile.getId());
            Intent launchDetailsIntent = new Intent(context, CompatibilityDetailsActivity.class);
            launchDetailsIntent.putExtra("left_profile_id", leftUserProfile.getId());
            launchDetailsIntent.putExtra("right_profile_id", rightUserProfile.getId());

            context.startActivity(launchDetailsIntent);
        }
    }

    /**
     * Rows index straight into UserProfileManager, so the row count and order come from that
     * manager at the moment of each call.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private UserProfileManager userProfileManager;
        private UserProfile leftUserProfile;
        private ContentSizes contentSize;
        /**
         * contentSize and edition are captured at construction, so a later change to either shows
         * only once a new adapter is built.
         */
        private HoroscopeEditions edition;

        public class ItemViewHolder extends RecyclerView.ViewHolder
        {
            ImageView leftImageView;
            ImageView rightImageView;
            TextView  leftTextView;
            TextView  rightTextView;
            ImageView ratingBar;

            ItemViewHolder(View itemView) {
                super(itemView);

                leftImageView = (ImageView)itemView.findViewById(R.id.profile_compatibility_master_left_image);
                rightImageView = (ImageView)itemView.findViewById(R.id.profile_compatibility_master_right_image);
                leftTextView = (TextView)itemView.findViewById(R.id.profile_compatibility_master_left_text);
                rightTextView = (TextView)itemView.findViewById(R.id.profile_compatibility_master_right_text);
                ratingBar = (ImageView)itemView.findViewById(R.id.profile_compatibility_master_rating_bar);
            }
        }

        public RecyclerViewAdapter(Context context, UserProfile leftUserProfile, ContentSizes contentSize, HoroscopeEditions edition) {
            this.context = context;
            this.leftUserProfile = leftUserProfile;
            this.contentSize = contentSize;
            this.edition = edition;

            userProfileManager = UserProfileManager.getInstance(context);
        }

        @Override
        public int getItemViewType(int position) {
            // There is only one row type, so onCreateViewHolder ignores viewType.
            return 0;
        }

        @Override
        public int getItemCount() {
            return userProfileManager.getUserProfileCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it; the RecyclerView attaches the row itself.
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.profile_compatibility_master_item, viewGroup, false);

            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int index) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder)viewHolder;
            // The right profile is the one at this position. For example, index 2 pairs the left
            // profile with the manager's third profile, and that includes the left profile itself
            // if the manager holds it.
            UserProfile rightUserProfile = userProfileManager.getUserProfile(index);

            UserProfileCompatibilityManager compatibilityManager = UserProfileCompatibilityManager.getInstance(context);
            UserProfileCompatibilityManager.CompatibilityInfo compatibilityInfo = compatibilityManager.getCompatibilityInfo(leftUserProfile.getId(), rightUserProfile.getId());

            itemViewHolder.leftImageView.setImageResource(leftUserProfile.getContentImagesResourceId(leftUserProfile.getId()));
            itemViewHolder.rightImageView.setImageResource(rightUserProfile.getContentImagesResourceId(rightUserProfile.getId()));

            TextHelper.applyStyleAndContent(context, itemViewHolder.leftTextView, contentSize, edition, TextHelper.TextStyles.Normal, leftUserProfile.getName());
            TextHelper.applyStyleAndContent(context, itemViewHolder.rightTextView, contentSize, edition, TextHelper.TextStyles.Normal, rightUserProfile.getName());

            // Uses the same 1-to-5 star mapping as the detail view. Any other value sets nothing,
            // so the reused row keeps whatever image it last showed.
            switch (compatibilityInfo.getRating())
            {
                case 1:
                    itemViewHolder.ratingBar.setImageResource(R.drawable.rating_bar_1_stars);
                    break;
                case 2:
                    itemViewHolder.ratingBar.setImageResource(R.drawable.rating_bar_2_stars);
                    break;
                case 3:
                    itemViewHolder.ratingBar.setImageResource(R.drawable.rating_bar_3_stars);
                    break;
                case 4:
                    itemViewHolder.ratingBar.setImageResource(R.drawable.rating_bar_4_stars);
                    break;
                case 5:
                    itemViewHolder.ratingBar.setImageResource(R.drawable.rating_bar_5_stars);
                    break;
            }

            // Each bind replaces the row's listener, so a recycled row opens the pair it currently
            // shows.
            itemViewHolder.itemView.setOnClickListener(new ItemOnClickListener(context, leftUserProfile, rightUserProfile));
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }
    }

    private RecyclerView recyclerView;

    public CompatibilityMasterViewHolder(Context context, UserProfile leftUserProfile) {
        PreferencesManager preferencesManager = PreferencesManager.getInstance(context);
        ContentSizes contentSize = preferencesManager.getContentSize();
        HoroscopeEditions edition = HoroscopeEditionHelper.getCurrentEdition(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent; the fragment returns this view as its whole content.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.profile_compatibility_master, null, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerViewAdapter(context, leftUserProfile, contentSize, edition));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
