/*
 * Lets the user pick a profile from a grid of all profiles and assigns it to a home screen widget.
 * onCreate reads the widget id from the intent extras, leaving it as INVALID_APPWIDGET_ID when
 * none is given, and fills the grid through ImageAdapter, which takes profiles straight from
 * UserProfileManager by position. A tap stores the chosen profile id, either for that widget or as
 * the last profile when no widget id is known, then has WidgetHelper update the widgets. It
 * finishes with RESULT_OK and echoes the widget id back when there is one.
 */
package com.pribevia.horoscope.activities;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.content.UserProfileManager;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.helpers.ScreenHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;
import com.pribevia.horoscope.widgets.WidgetHelper;

import java.util.Map;

public final class WidgetConfigurationActivity extends AppCompatActivity {
    /**
     * Stays INVALID_APPWIDGET_ID when the widget extra is absent, which makes the tap handler
     * write the last-profile preference instead of a per-widget one.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.widget_configuration);

        // Extract the appWidgetId
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getExtras returns null when the intent carries no extras, and then the invalid default
        // is kept.
        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        GridView gridview = (GridView) findViewById(R.id.profile_names_view);
        gridview.setAdapter(new ImageAdapter(this));
        gridview.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Lists profiles in the manager's own order, so a grid position is the manager index that the
     * click handler also uses.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context context;
        private UserProfileManager userProfileManager;

        public ImageAdapter(Context context) {
            this.context = context;
            this.userProfileManager = UserProfileManager.getInstance(context);
        }

        @Override
        public int getCount() {
            return userProfileManager.getUserProfileCount();
        }

        /**
         * The click handler uses only the position, so every item reports null here and id 0
         * below.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ProfileViewHolder profileViewHolder;

            // Inflates a cell only when none is recycled and stores its holder as the tag so
            // reused cells skip the lookups.
            if (convertView == null) {
                LayoutInflater layoutInflater = WidgetConfigurationActivity.this.getLayoutInflater();
                convertView = layoutInflater.inflate(R.layout.add_profile_item, null);
                profileViewHolder = new ProfileViewHolder(convertView);
                convertView.setTag(profileViewHolder);
            } else {
                profileViewHolder = (ProfileViewHolder) convertView.getTag();
            }

            UserProfile userProfile = userProfileManager.getUserProfile(position);
            // Same scaled sizes as the add-profile grid: 14 and 11 times the screen multiplier.
            profileViewHolder.build(
                    userProfile.getImageResourceId(),
                    userProfile.getName(),
                    userProfile.getDateRange(),
                    14 * ScreenHelper.getFontSizeScreenMultiplier(context),
                    11 * ScreenHelper.getFontSizeScreenMultiplier(context));

            return convertView;
        }

        private class ProfileViewHolder {
            private ImageView profileImageView;
            private TextView textView;
            private TextView dateRangeTextView;

            /**
             * Reuses the add-profile cell layout but never touches its checkmark image.
             */
            private ProfileViewHolder(View view) {
                profileImageView = (ImageView) view.findViewById(R.id.add_profile_grid_item_image);
                textView = (TextView) view.findViewById(R.id.add_profile_grid_item_text);
                dateRangeTextView = (TextView) view.findViewById(R.id.add_profile_grid_item_date_range_text);
            }

            void build(int imageResourceId, String profileName, String profileDateRange, float textSize, float dateRangeTextSize) {
                profileImageView.setImageResource(imageResourceId);
                textView.setText(profileName);
                textView.setTextSize(textSize);
                // Each " - " becomes a newline so the range spans two lines.
                dateRangeTextView.setText(profileDateRange.replace(" - ", "\n"));
                dateRangeTextView.setTextSize(dateRangeTextSize);
            }
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The profile manager, preference writes and widget update below all use the base
            // context rather than the activity.
            Context context = getBaseContext();

            // Position indexes the manager directly, matching the adapter's order.
            UserProfile userProfile = UserProfileManager.getInstance(context).getUserProfile(position);

            // Set the profile data in the shared preferences
            PreferencesManager preferencesManager = PreferencesManager.getInstance(context);
            // Without a widget id the choice goes to the last-profile preference; with one it is
            // stored under that widget's id, so each widget can hold its own profile.
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                preferencesManager.setLastProfileId(userProfile.getId());
            } else {
                preferencesManager.setWidgetProfileId(appWidgetId, userProfile.getId());
            }

            // Builds the profile-to-image map for the current edition and passes it to
            // WidgetHelper to update the widgets; this happens after the preference write.
            HoroscopeEditions horoscopeEdition = HoroscopeEditionHelper.getCurrentEdition(context);
            Map<String, Integer> profileIdMap = WidgetHelper.createProfileImageMap(horoscopeEdition);
            WidgetHelper.updateWidgets(context, profileIdMap);

            Intent createResultValue = new Intent();
            // Pass back the original appwidgetId
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                createResultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            }

            // Set the results and finish the activity
            setResult(RESULT_OK, createResultValue);
            finish();
        }
    };
}
