/*
 * Shows the compatibility detail for two profiles whose ids arrive as the intent extras
 * "left_profile_id" and "right_profile_id". onCreate resolves both ids to UserProfile objects for
 * sharing and passes the same raw ids, under the same keys, as arguments to a
 * CompatibilityDetailFragment placed in the layout's placeholder. The action bar offers up
 * navigation, which finishes the activity, and a share item, which logs the choice and hands both
 * profiles and the main layout view to ShareManager.
 */
package com.pribevia.horoscope.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.content.ProfileViewTypes;
import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.content.UserProfileManager;
import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.sharing.ShareManager;
import com.pribevia.horoscope.views.CompatibilityDetailFragment;

public class CompatibilityDetailsActivity extends AppCompatActivity {
    private UserProfile leftUserProfile;
    private UserProfile rightUserProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.profile_compatibility_detail_activity);

        ActionBar actionBar = this.getSupportActionBar();
        // Shows the up arrow, whose press arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent callingIntent = this.getIntent();

        UserProfileManager userProfileManager = UserProfileManager.getInstance(this);
        // Kept in fields for the share action; the fragment receives only the ids, not these
        // objects.
        this.leftUserProfile =
                userProfileManager.getUserProfile(callingIntent.getStringExtra("left_profile_id"));
        this.rightUserProfile =
                userProfileManager.getUserProfile(callingIntent.getStringExtra("right_profile_id"));

        Fragment fragment = new CompatibilityDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString(
                "left_profile_id",
                callingIntent.getStringExtra("left_profile_id"));
        arguments.putString(
                "right_profile_id",
                callingIntent.getStringExtra("right_profile_id"));
        fragment.setArguments(arguments);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Runs on every onCreate, recreation included, so a fresh fragment replaces whatever the
        // placeholder holds.
        fragmentTransaction.replace(R.id.detail_activity_fragment_placeholder, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.action_bar_black_share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean menuItemSelected = true;

        // Up simply finishes, returning to whatever activity is beneath this one.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else if (item.getItemId() == R.id.action_bar_item_share) {
            FirebaseAnalyticsManager.logSelectMenuOption(this, "Share", "ActionBar");
            // The share dialog gets both profiles and the main layout view, tagged as a
            // compatibility detail.
            ShareManager shareManager = new ShareManager(
                    this,
                    this.findViewById(R.id.detail_activity_main_layout),
                    ProfileViewTypes.CompatibilityDetail,
                    this.leftUserProfile,
                    this.rightUserProfile);
            shareManager.showShareOptionsDialog(1);
        } else {
            menuItemSelected = super.onOptionsItemSelected(item);
        }

        return menuItemSelected;
    }
}
