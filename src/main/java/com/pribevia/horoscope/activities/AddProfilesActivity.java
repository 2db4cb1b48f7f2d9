/*
 * Lets the user choose which profiles are active and reorder all profiles in a draggable grid,
 * then saves both orderings to preferences. onCreate loads two id lists, from preferences on first
 * launch or from the saved bundle after recreation. It hands the same list objects to
 * ImageAdapter, so taps, drags and menu actions change them in place and the grid picks up the
 * change after notifyDataSetChanged. While editing, the active list keeps tap order; the Done
 * button re-sorts it to follow the full list's order, saves both lists and finishes with
 * RESULT_OK.
 */
package com.pribevia.horoscope.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.content.UserProfileManager;
import com.pribevia.horoscope.grids.BaseDynamicGridAdapter;
import com.pribevia.horoscope.grids.DynamicGridView;
import com.pribevia.horoscope.helpers.ScreenHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

public final class AddProfilesActivity extends AppCompatActivity {
    private DynamicGridView gridView;
    private Button addProfilesDoneButton;
    private ImageAdapter imageAdapter;
    /**
     * Every profile id in grid order, shared by reference with the adapter and reordered in place
     * by drags.
     */
    private List<String> allProfileIdList;
    /**
     * Ids the user has checked, in the order they were turned on; only membership matters until
     * Done re-sorts it.
     */
    private List<String> activeProfileIdList;

    private View.OnClickListener addProfilesDoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Filters the full list by membership so the saved active order follows the grid, not
            // the tap order; for example all [a,b,c] with active [c,a] gives [a,c].
            List<String> activeProfileIdSortedList = new ArrayList<>();
            for (String profileId : allProfileIdList) {
                if (activeProfileIdList.contains(profileId)) {
                    activeProfileIdSortedList.add(profileId);
                }
            }

            PreferencesManager preferencesManager =
                    PreferencesManager.getInstance(view.getContext());
            preferencesManager.setAllUserProfilesSorted(allProfileIdList);
            preferencesManager.setActiveUserProfilesSorted(activeProfileIdSortedList);

            // Leaving by the back button never reaches this, so the caller then gets the default
            // cancelled result instead.
            setResult(RESULT_OK);
            finish();
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (allProfileIdList == null || activeProfileIdList == null) {
                return;
            }

            // The grid position is used directly as an index into the full list, so that list's
            // order must match what the grid shows.
            String profileId = allProfileIdList.get(position);

            // Toggles membership; remove(Object) drops only the first equal id.
            if (activeProfileIdList.contains(profileId)) {
                activeProfileIdList.remove(profileId);
            } else {
                activeProfileIdList.add(profileId);
            }

            // Done is enabled only while at least one profile is checked.
            addProfilesDoneButton.setEnabled(!activeProfileIdList.isEmpty());

            // Redraws the cells so each checkmark's visibility follows the new membership.
            imageAdapter.notifyDataSetChanged();
            gridView.invalidate();
        }
    };

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Both lists are saved as CharSequence arrays so onCreate can rebuild unsaved checks and
        // reordering after recreation; both lists must be non-null by this point.
        savedInstanceState.putCharSequenceArray(
                "allProfileIdList",
                allProfileIdList.toArray(new String[0]));
        savedInstanceState.putCharSequenceArray(
                "activeProfileIdList",
                activeProfileIdList.toArray(new String[0]));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_profile);

        PreferencesManager preferencesManager = PreferencesManager.getInstance(this);

        // Retrieving User Profile Info
        if (savedInstanceState == null) {
            // First launch starts from the persisted orderings.
            allProfileIdList = preferencesManager.getAllUserProfilesSorted();
            activeProfileIdList = preferencesManager.getActiveUserProfilesSorted();
        } else {
            // Recreation rebuilds fresh ArrayLists from the arrays written in onSaveInstanceState,
            // converting each CharSequence back to a String; both keys must be present because the
            // arrays are iterated without a null check.
            allProfileIdList = new ArrayList<>();
            for (CharSequence s : savedInstanceState.getCharSequenceArray("allProfileIdList")) {
                allProfileIdList.add(s.toString());
            }
            activeProfileIdList = new ArrayList<>();
            for (CharSequence s : savedInstanceState.getCharSequenceArray("activeProfileIdList")) {
                activeProfileIdList.add(s.toString());
            }
        }

        // Grid View Initialization
        gridView = (DynamicGridView) findViewById(R.id.profile_names_view);
        // The adapter receives these very list objects, so later in-place edits show without
        // creating a new adapter.
        imageAdapter = new ImageAdapter(this, allProfileIdList, activeProfileIdList);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(onItemClickListener);
        gridView.setOnItemLongClickListener(
                new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        // A long press starts drag editing from the pressed cell.
                        gridView.startEditMode(position);
                        return true;
                    }
                });
        gridView.setOnDropListener(new DynamicGridView.OnDropListener() {
            @Override
            public void onActionDrop() {
                // Edit mode ends as soon as an item is dropped.
                gridView.stopEditMode();
            }
        });
        gridView.setOnDragListener(new DynamicGridView.OnDragListener() {
            @Override
            public void onDragStarted(int position) {
            }

            @Override
            public void onDragPositionsChanged(int oldPosition, int newPosition) {
                // Mirrors each move in the full list so the positions used by taps and by Done
                // match the grid; [a,b,c] moving 0 to 2 first removes a, giving [b,c], then
                // inserts it at 2, giving [b,c,a].
                String movedProfileId = allProfileIdList.get(oldPosition);
                allProfileIdList.remove(oldPosition);
                allProfileIdList.add(newPosition, movedProfileId);
            }
        });

        // Done Button
        addProfilesDoneButton = (Button) findViewById(R.id.add_profile_done_button);
        addProfilesDoneButton.setOnClickListener(addProfilesDoneClickListener);
        // Applies the tap handler's enable rule to the lists just loaded.
        addProfilesDoneButton.setEnabled(!activeProfileIdList.isEmpty());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.add_profiles_action_bar_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items handled here return true; any other item returns the superclass result.
        boolean optionMenuItemSelected = true;

        if (item.getItemId() == R.id.action_rearrange) {
            // Enters edit mode without a starting cell, unlike the long press.
            this.gridView.startEditMode();
        } else if (item.getItemId() == R.id.action_reset_order) {
            // Restores the manager's own order by refilling the list in place, which keeps the
            // adapter's reference valid; checks are left untouched.
            this.allProfileIdList.clear();
            UserProfileManager userProfileManager = UserProfileManager.getInstance(this);
            int userProfileCount = userProfileManager.getUserProfileCount();
            for (int i = 0; i < userProfileCount; i++) {
                this.allProfileIdList.add(userProfileManager.getUserProfile(i).getId());
            }
            imageAdapter.notifyDataSetChanged();
            gridView.invalidate();
        } else if (item.getItemId() == R.id.action_select_all) {
            this.activeProfileIdList.clear();
            // Checks every profile, in grid order.
            this.activeProfileIdList.addAll(allProfileIdList);
            this.addProfilesDoneButton.setEnabled(!activeProfileIdList.isEmpty());
            imageAdapter.notifyDataSetChanged();
            gridView.invalidate();
        } else if (item.getItemId() == R.id.action_clear_all) {
            this.activeProfileIdList.clear();
            this.addProfilesDoneButton.setEnabled(!activeProfileIdList.isEmpty());
            imageAdapter.notifyDataSetChanged();
            gridView.invalidate();
        } else {
            optionMenuItemSelected = super.onOptionsItemSelected(item);
        }

        return optionMenuItemSelected;
    }

    @Override
    public void onBackPressed() {
        // The first back press only leaves drag editing; the next press closes the screen.
        if (this.gridView.isEditMode()) {
            this.gridView.stopEditMode();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Draws each profile cell from the shared lists and shows the checkmark only for ids in the
     * active list.
     */
    public class ImageAdapter extends BaseDynamicGridAdapter {
        private Context context;
        private List<String> allProfileIdList;
        private List<String> activeProfileIdList;

        public ImageAdapter(Context context, List<String> allProfileIdList, List<String> activeProfileIdList) {
            // Uses 4 columns when the orientation is landscape and 3 otherwise.
            super(context, allProfileIdList, AddProfilesActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 3);

            this.context = context;
            this.allProfileIdList = allProfileIdList;
            this.activeProfileIdList = activeProfileIdList;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ProfileViewHolder profileViewHolder;

            // Inflates a cell only when none is recycled and stores its holder as the view tag, so
            // recycled cells skip the findViewById lookups.
            if (convertView == null) {
                LayoutInflater layoutInflater = AddProfilesActivity.this.getLayoutInflater();
                convertView = layoutInflater.inflate(R.layout.add_profile_item, null);
                profileViewHolder = new ProfileViewHolder(convertView);
                convertView.setTag(profileViewHolder);
            } else {
                profileViewHolder = (ProfileViewHolder) convertView.getTag();
            }

            // Looks the profile up by id at this position, so each cell follows the list's current
            // order.
            String profileId = allProfileIdList.get(position);
            UserProfile userProfile =
                    UserProfileManager.getInstance(context).getUserProfile(profileId);
            // Base text sizes of 14 and 11 are scaled by the screen multiplier; a multiplier of
            // 1.5 gives 21 and 16.5.
            profileViewHolder.build(
                    userProfile.getImageResourceId(),
                    activeProfileIdList.contains(userProfile.getId()) ? View.VISIBLE : View.INVISIBLE,
                    userProfile.getName(),
                    userProfile.getDateRange(),
                    14 * ScreenHelper.getFontSizeScreenMultiplier(context),
                    11 * ScreenHelper.getFontSizeScreenMultiplier(context));

            return convertView;
        }

        private class ProfileViewHolder {
            private ImageView checkedImageView;
            private ImageView profileImageView;
            private TextView textView;
            private TextView dateRangeTextView;

            private ProfileViewHolder(View view) {
                checkedImageView = (ImageView) view.findViewById(R.id.add_profile_grid_item_checked_image);
                profileImageView = (ImageView) view.findViewById(R.id.add_profile_grid_item_image);
                textView = (TextView) view.findViewById(R.id.add_profile_grid_item_text);
                dateRangeTextView = (TextView) view.findViewById(R.id.add_profile_grid_item_date_range_text);
            }

            void build(int imageResourceId, int checkedImageVisibility, String profileName, String profileDateRange, float textSize, float dateRangeTextSize) {
                profileImageView.setImageResource(imageResourceId);
                checkedImageView.setVisibility(checkedImageVisibility);
                textView.setText(profileName);
                textView.setTextSize(textSize);
                // Replaces each " - " with a newline, so a range written as "X - Y" shows X and Y
                // on separate lines.
                dateRangeTextView.setText(profileDateRange.replace(" - ", "\n"));
                dateRangeTextView.setTextSize(dateRangeTextSize);
            }
        }
    }
}
