/*
 * Main horoscope screen. It builds a tabbed pager with one page per active user profile, and a
 * navigation drawer that switches the pages between four sections and opens other screens.
 * onCreate picks a layout by edition and pro status, sets up banner ads and the billing service
 * binding for free users, then wires the toolbar, pull-to-refresh, drawer and tabs, and may start
 * loading content. Section changes go through changeToSection, which records the section being
 * left on navigationStack so the back key returns to it before any exit handling runs.
 * ContentLoaderTask loads content off the main thread, stores it in the profiles, refreshes
 * widgets and starts another task while preferences still report an update due. The
 * profileViewType field is shared state, read both by initializeProfiles for the title and by
 * ViewPagerAdapter when it creates each fragment.
 */
package com.pribevia.horoscope.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adincube.sdk.AdinCube;
import com.adincube.sdk.AdinCubeBannerEventListener;
import com.adincube.sdk.BannerView;
import com.android.vending.billing.IInAppBillingService;
import com.pribevia.horoscope.R;
import com.pribevia.horoscope.content.ContentLoader;
import com.pribevia.horoscope.content.NextUpdateInfo;
import com.pribevia.horoscope.content.ProfileViewTypes;
import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.content.UserProfileManager;
import com.pribevia.horoscope.content.UserProfileSingleDayContent;
import com.pribevia.horoscope.helpers.AdHelper;
import com.pribevia.horoscope.helpers.AdTypes;
import com.pribevia.horoscope.helpers.Constants;
import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.helpers.FullScreenAdManager;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.helpers.PackageHelper;
import com.pribevia.horoscope.inappbilling.BillingManager;
import com.pribevia.horoscope.notifications.ContentAlarmManager;
import com.pribevia.horoscope.notifications.ContentNotificationManager;
import com.pribevia.horoscope.packagepromotion.PackagePromotionHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;
import com.pribevia.horoscope.sharing.FacebookShareManager;
import com.pribevia.horoscope.sharing.ShareManager;
import com.pribevia.horoscope.suggestions.SuggestionManager;
import com.pribevia.horoscope.views.CharacteristicsFragment;
import com.pribevia.horoscope.views.CompatibilityMasterFragment;
import com.pribevia.horoscope.views.ContactsFragment;
import com.pribevia.horoscope.views.DailyHoroscopeFragment;
import com.pribevia.horoscope.widgets.WidgetHelper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Stack;

/**
 * Lifecycle order matters here: onCreate creates drawerToggle, tabLayout and viewPager, and
 * onPostCreate, onOptionsItemSelected and the section changers all depend on them already being
 * set.
 */
public class MainActivity extends AppCompatActivity
{

    /**
     * Found in onCreate from htab_maincontent once the layout is set. It is the parent for every
     * Snackbar and is handed to SuggestionManager, ShareManager and BillingManager.
     */
    private CoordinatorLayout coordinatorLayout;
    /**
     * Pull-to-refresh is enabled only while the daily horoscope section is shown. Its spinner is
     * stopped by ContentLoaderTask, either on failure or when no further update is due.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays null when the layout has no toolbar, so initializeProfiles checks it before setting
     * the title.
     */
    private ActionBar actionBar;
    private DrawerLayout drawerLayout;

    /**
     * Created in onCreate and synced in onPostCreate. onOptionsItemSelected passes it menu items
     * other than share, so the home button can open and close the drawer.
     */
    private ActionBarDrawerToggle drawerToggle;

    private Toolbar toolbar;

    private ViewPager viewPager;

    private TabLayout tabLayout;

    private NavigationView navigationView;

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected. onDestroy uses that to
     * decide whether unbindService is needed.
     */
    private IInAppBillingService billingService;

    /**
     * Assigned only for a free version on a device where the Play Store package is installed.
     * Otherwise it stays null, which the remove-ads drawer item and onDestroy check for.
     */
    private BillingManager billingManager;

    /**
     * Receives the activity results that onActivityResult does not handle itself, so the share
     * dialog's callback can report success, cancel or error.
     */
    private CallbackManager facebookCallbackManager;

    /**
     * The connection keeps billingService and billingManager in step. On connect the binder is
     * wrapped in the billing interface and handed over, and on disconnect both are cleared.
     * bindService is called only after billingManager is assigned, so the callbacks can use it.
     */
    private ServiceConnection billingServiceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            billingService = null;

            billingManager.setBillingService(null);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            billingService = IInAppBillingService.Stub.asInterface(service);

            billingManager.setBillingService(billingService);

            // Purchases are restored only after setBillingService, because restoring goes through
            // the service that has just been set.
            billingManager.restorePurchases();
        }
    };

    /**
     * Singleton assigned first in onCreate. Nearly every other step, including the task and the
     * listeners, reads or writes settings through it.
     */
    private PreferencesManager preferencesManager;

    /**
     * Type of the profile view: Daily Horoscope, Compatibility, etc.
     */
    private ProfileViewTypes profileViewType = ProfileViewTypes.DailyHoroscope;

    /**
     * Read once in onCreate. It selects the layouts, header drawables, scrim colours, daily title,
     * ad keys and widget images.
     */
    private HoroscopeEditions edition;

    private SuggestionManager suggestionManager;

    // The selected tab index.
    // It is used in order to restore the selected position when the section changes.
    private int selectedTabIndex = 0;

    /**
     * Sections to return to on back presses, most recently left on top. changeToSection keeps each
     * section in it at most once.
     */
    private Stack<ProfileViewTypes> navigationStack = new Stack<>();

    /**
     * This methods initializes view pager with the corresponding profiles.
     * At the same time it sets the proper title to the toolbar.
     */
    private void initializeProfiles()
    {
        // Builds a fresh adapter on every call, so calling it again recreates all pages with the
        // current profileViewType. Callers save selectedTabIndex beforehand to keep the same
        // profile in view.
        UserProfileManager profileManager = UserProfileManager.getInstance(this);

        // The order of this list defines the tab order. Adapter position n is the profile at index
        // n, which the tab listener relies on when it stores the last profile id.
        final List<String> activeProfileIdList = profileManager.restoreFromSettings(preferencesManager);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        for (int profileIndex = 0; profileIndex < activeProfileIdList.size(); ++profileIndex)
        {
            String currentId = activeProfileIdList.get(profileIndex);

            UserProfile currentProfile = profileManager.getUserProfile(currentId);

            adapter.addUserProfile(currentProfile);
        }

        // Setting a new adapter discards the old pages. Fragments are then created lazily through
        // ViewPagerAdapter.getItem as pages are shown.
        viewPager.setAdapter(adapter);

        // Drops the listener of the previous run, which holds its own profile list.
        // setupWithViewPager adds back its own.
        tabLayout.clearOnTabSelectedListeners();

        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Keeps the pager in step with the tab that was selected. The header and the
                // stored last profile are then updated for the same position.
                viewPager.setCurrentItem(tab.getPosition());

                updateHeaderImage(tab.getPosition());

                // The list captured here is the one built by this call, so the stored id always
                // belongs to the current adapter. The bounds check skips positions outside that
                // list.
                if (tab.getPosition() >= 0 && tab.getPosition() < activeProfileIdList.size())
                {
                    preferencesManager.setLastProfileId(activeProfileIdList.get(tab.getPosition()));
                }

                // Reads the flag from remote config. This returns the XML defaults until a
                // successful fetch has been activated.
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

                boolean showFullScreenAds = remoteConfig.getBoolean("show_full_screen_ads_on_change_profile");

                if (showFullScreenAds)
                {
                    PackagePromotionHelper.showFullScreenAd(getBaseContext());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });

        // Restores the tab that changeToSection saved before rebuilding. On the first call the
        // value is 0, and an index no longer valid, for example after profiles were removed, is
        // ignored.
        if (selectedTabIndex >= 0 && selectedTabIndex < activeProfileIdList.size())
        {
            viewPager.setCurrentItem(selectedTabIndex);

            updateHeaderImage(selectedTabIndex);
        }

        if (actionBar != null)
        {
            // Only the daily section depends on the edition: the Love edition gets its own title
            // and every other edition shares the generic one.
            switch (profileViewType)
            {
                case DailyHoroscope:
                {
                    boolean isLove = (edition == HoroscopeEditions.Love);

                    actionBar.setTitle(isLove ? R.string.app_title_love : R.string.app_title);
                }
                break;
                case Compatibility:
                    actionBar.setTitle(R.string.compatibility_title);
                    break;
                case Characteristics:
                    actionBar.setTitle(R.string.characteristics_title);
                    break;
                case Contacts:
                    actionBar.setTitle(R.string.contacts_title);
                    break;
            }
        }
    }

    /**
     * Sets the header drawable for the profile at selectedIndex. The index is looked up in
     * getActiveUserProfilesSorted, not in the list used to build the pager. Each sign has three
     * variants: Valentine, Love, or the default dark image. For example, index 1 in ["leo",
     * "aries"] under the Love edition gives ic_content_dark_aries_love. A key outside the twelve
     * signs leaves the image unchanged, and any exception, such as a missing header view, is
     * swallowed.
     */
    private void updateHeaderImage(int selectedIndex)
    {
        try
        {
            ImageView headerImageView = (ImageView) findViewById(R.id.htab_header_profile);

            List<String> signsList = preferencesManager.getActiveUserProfilesSorted();

            if (selectedIndex >= 0 && selectedIndex < signsList.size())
            {
                String selectedSignKey = signsList.get(selectedIndex);

                // A switch on a String compares with equals, so the keys must match these
                // lowercase names exactly.
                switch (selectedSignKey)
                {
                    case "aries":
                        headerImageView.setBackgroundResource(
                                (edition == HoroscopeEditions.Valentine) ? R.drawable.ic_content_aries_valentine
                                        : (edition == HoroscopeEditions.Love) ? R.drawable.ic_content_dark_aries_love
                                        : R.drawable.ic_content_dark_aries);
                        break;
                    case "taurus":
                        headerImageView.setBackgroundResource(
                                (edition == HoroscopeEditions.Valentine) ? R.drawable.ic_content_taurus_valentine
                                        : (edition == HoroscopeEditions.Love) ? R.drawable.ic_content_dark_taurus_love
                                        : R.drawable.ic_content_dark_taurus);
                        break;
                    case "gemini":
                        headerImageView.setBackgroundResource(
                                (edition == HoroscopeEditions.Valentine) ? R.drawable.ic_content_gemini_valentine
                                        : (edition == HoroscopeEditions.Love) ? R.drawable.ic_content_dark_gemini_love
                                        : R.drawable.ic_content_dark_gemini);
                        break;
                    case "cancer":
                        headerImageView.setBackgroundResource(
                                (edition == HoroscopeEditions.Valentine) ? R.drawable.ic_content_cancer_valentine
                                        : (edition == HoroscopeEditions.Love) ? R.drawable.ic_content_dark_cancer_love
                                        : R.drawable.ic_content_dark_cancer);
                        break;
                    case "leo":
                        headerImageView.setBackgroundResource(
                                (edition == HoroscopeEditions.Valentine) ? R.drawable.ic_content_leo_valentine
                                        : (edition == HoroscopeEditions.Love) ? R.drawable.ic_content_dark_leo_love
                                        : R.drawable.ic_content_dark_leo);
                        break;
                    case "virgo":
                        headerImageView.setBackgroundResource(
                                (edition == HoroscopeEditions.Valentine) ? R.drawable.ic_content_virgo_valentine
                                        : (edition == HoroscopeEditions.Love) ? R.drawable.ic_content_dark_virgo_love
                                        : R.drawable.ic_content_dark_virgo);
                        break;
                    case "libra":
                        headerImageView.setBackgroundResource(
                                (edition == HoroscopeEditions.Valentine) ? R.drawable.ic_content_libra_valentine
                                        : (edition == HoroscopeEditions.Love) ? R.drawable.ic_content_dark_libra_love
                                        : R.drawable.ic_content_dark_libra);
                        break;
                    case "scorpio":
                        headerImageView.setBackgroundResource(
                                (edition == HoroscopeEditions.Valentine) ? R.drawable.ic_content_scorpio_valentine
                                        : (edition == HoroscopeEditions.Love) ? R.drawable.ic_content_dark_scorpio_love
                                        : R.drawable.ic_content_dark_scorpio);
                        break;
                    case "sagittarius":
                        headerImageView.setBackgroundResource(
                                (edition == HoroscopeEditions.Valentine) ? R.drawable.ic_content_sagittarius_valentine
                                        : (edition == HoroscopeEditions.Love) ? R.drawable.ic_content_dark_sagittarius_love
                                        : R.drawable.ic_content_dark_sagittarius);
                        break;
                    case "capricorn":
                        headerImageView.setBackgroundResource(
                                (edition == HoroscopeEditions.Valentine) ? R.drawable.ic_content_capricorn_valentine
                                        : (edition == HoroscopeEditions.Love) ? R.drawable.ic_content_dark_capricorn_love
                                        : R.drawable.ic_content_dark_capricorn);
                        break;
                    case "aquarius":
                        headerImageView.setBackgroundResource(
                                (edition == HoroscopeEditions.Valentine) ? R.drawable.ic_content_aquarius_valentine
                                        : (edition == HoroscopeEditions.Love) ? R.drawable.ic_content_dark_aquarius_love
                                        : R.drawable.ic_content_dark_aquarius);
                        break;
                    case "pisces":
                        headerImageView.setBackgroundResource(
                                (edition == HoroscopeEditions.Valentine) ? R.drawable.ic_content_pisces_valentine
                                        : (edition == HoroscopeEditions.Love) ? R.drawable.ic_content_dark_pisces_love
                                        : R.drawable.ic_content_dark_pisces);
                        break;
                }
            }
        }
        catch (Throwable ignored)
        {

        }
    }

    /**
     * Checks exactly the drawer item that matches profileViewType and unchecks the other three
     * section items. Items absent from the menu are skipped.
     */
    private void checkProperMenuItem()
    {
        Menu navigationMenu = navigationView.getMenu();

        if (navigationMenu != null)
        {
            MenuItem homeMenuItem = navigationMenu.findItem(R.id.navigation_item_daily_horoscope);

            if (homeMenuItem != null)
            {
                homeMenuItem.setChecked(profileViewType == ProfileViewTypes.DailyHoroscope);
            }

            MenuItem compatibilityMenuItem = navigationMenu.findItem(R.id.navigation_item_compatibility);

            if (compatibilityMenuItem != null)
            {
                compatibilityMenuItem.setChecked(profileViewType == ProfileViewTypes.Compatibility);
            }

            MenuItem characteristicsMenuItem = navigationMenu.findItem(R.id.navigation_item_characteristics);

            if (characteristicsMenuItem != null)
            {
                characteristicsMenuItem.setChecked(profileViewType == ProfileViewTypes.Characteristics);
            }

            MenuItem contactsMenuItem = navigationMenu.findItem(R.id.navigation_item_contacts);

            if (contactsMenuItem != null)
            {
                contactsMenuItem.setChecked(profileViewType == ProfileViewTypes.Contacts);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Preferences come first because the content shift and nearly every later step read
        // through this manager.
        preferencesManager = PreferencesManager.getInstance(this);

        // Runs before anything that reads stored content or creates the pages.
        preferencesManager.shiftContents();

        // Firebase is initialised before the remote config instance is requested on the next line.
        FirebaseApp.initializeApp(this);

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        // Defaults are registered before the fetch, so every read below returns a defined value.
        // Fetched values take effect only after activateFetched, and only when the fetch
        // succeeded. Until then reads return the defaults or an earlier activation.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        Task<Void> fetchTask = remoteConfig.fetch();

        fetchTask.addOnCompleteListener(new OnCompleteListener<Void>()
        {
            @Override
            public void onComplete(@NonNull Task<Void> task)
            {
                if (task.isSuccessful())
                {
                    remoteConfig.activateFetched();
                }
            }
        });

        // get the current edition.
        edition = HoroscopeEditionHelper.getCurrentEdition(this);

        // Free means a no-charge edition for which pro has not been bought. For example, the Free
        // edition with pro purchased takes the pro layout branch and gets no ads or billing.
        boolean isFreeVersion = edition.isNoCharge() && !preferencesManager.isProEnabled();

        // check whether the pro is enabled or not.
        if (isFreeVersion)
        {
            // if pro is not enabled set the correct layout.
            int currentLayoutId = (edition == HoroscopeEditions.Free) ? R.layout.main_material_design :
                    (edition == HoroscopeEditions.Valentine) ? R.layout.main_material_design_valentine :
                            R.layout.main_material_design_love;

            setContentView(currentLayoutId);

            // All ad setup shares one try block. Any failure leaves the screen without a banner,
            // but the activity carries on.
            try
            {
                // set the API key
                AdinCube.setAppKey(AdHelper.getAdincubeApiKey(edition));

                // Binder initialization.
                AdinCube.Native.Binder.init(this);

                // Admob initialization.
                MobileAds.initialize(getApplicationContext(), AdHelper.getAdmobAppId(edition));

                // full screen ad manager initialization.
                FullScreenAdManager.initialize(this);

                // load the banner ad.
                final LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);

                // Load the ad.
                if (bannerLayout != null)
                {
                    // AdHelper decides per edition whether the banner comes from AdinCube or from
                    // AdMob. Both paths add the banner to banner_layout.
                    boolean hasToUseAdincubeBanners = AdHelper.hasToUseAdincube(edition, AdTypes.Banner);

                    if (hasToUseAdincubeBanners)
                    {
                        BannerView banner = AdinCube.Banner.createView(this, AdinCube.Banner.Size.BANNER_AUTO);

                        banner.setEventListener(new AdinCubeBannerEventListener()
                        {
                            @Override
                            public void onAdLoaded(BannerView bannerView)
                            {
                                // This cast requires the main content's parent in the free layouts
                                // to be a RelativeLayout. The rule is only added once an ad has
                                // actually loaded, so the content keeps its space when no ad
                                // arrives.
                                CoordinatorLayout mainContentLayout = (CoordinatorLayout) findViewById(R.id.htab_maincontent);

                                if (mainContentLayout != null)
                                {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainContentLayout.getLayoutParams();

                                    // place the main content above the banner.
                                    params.addRule(RelativeLayout.ABOVE, R.id.banner_layout);
                                }
                            }

                            @Override
                            public void onAdShown(BannerView bannerView)
                            {

                            }

                            @Override
                            public void onAdClicked(BannerView bannerView)
                            {

                            }

                            @Override
                            public void onLoadError(BannerView bannerView, String s)
                            {

                            }

                            @Override
                            public void onError(BannerView bannerView, String s)
                            {

                            }
                        });

                        // The view is attached to the banner container before loading, so a loaded
                        // ad shows in place.
                        bannerLayout.addView(banner);

                        AdinCube.Banner.load(banner);
                    }
                    else
                    {
                        // initialize Admob banner
                        AdView banner = new AdView(this);

                        banner.setAdListener(new AdListener()
                        {
                            @Override
                            public void onAdLoaded()
                            {
                                CoordinatorLayout mainContentLayout = (CoordinatorLayout) findViewById(R.id.htab_maincontent);

                                if (mainContentLayout != null)
                                {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainContentLayout.getLayoutParams();

                                    // place the main content above the banner.
                                    params.addRule(RelativeLayout.ABOVE, R.id.banner_layout);
                                }
                            }
                        });

                        // An AdView needs both its size and its ad unit id before loadAd is
                        // called.
                        banner.setAdSize(AdSize.SMART_BANNER);

                        banner.setAdUnitId(AdHelper.getBannerAdUnit(edition));

                        AdRequest request = AdHelper.createAdRequest();

                        banner.loadAd(request);

                        bannerLayout.addView(banner);
                    }

                    // Keeps the banner drawn above the main content, which can overlap it until an
                    // ad loads and the ABOVE rule applies.
                    bannerLayout.bringToFront();
                }
            }
            catch (Throwable ignored)
            {

            }
        }
        else
        {
            // if pro is enabled set the correct layout.
            int currentLayoutId = (edition == HoroscopeEditions.Free || edition == HoroscopeEditions.Pro) ? R.layout.main_material_design_pro :
                    (edition == HoroscopeEditions.Valentine) ? R.layout.main_material_design_valentine_pro :
                            R.layout.main_material_design_love_pro;

            setContentView(currentLayoutId);
        }

        // Must be found before SuggestionManager, and later BillingManager, are constructed, since
        // both receive it.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.htab_maincontent);

        FirebaseAnalyticsManager.logSelectSection(this, "DailyHoroscope");

        suggestionManager = new SuggestionManager(this, coordinatorLayout);

        // The SDK is initialised before the share dialog and callback manager are created.
        FacebookSdk.sdkInitialize(getApplicationContext());

        facebookCallbackManager = CallbackManager.Factory.create();

        // Initialize Facebook Share dialog
        FacebookShareManager.FacebookShareDialog = new ShareDialog(this);

        // register callback
        FacebookShareManager.FacebookShareDialog.registerCallback(facebookCallbackManager, facebookCallback);

        toolbar = (Toolbar) findViewById(R.id.htab_toolbar);

        if (toolbar != null)
        {
            setSupportActionBar(toolbar);

            actionBar = getSupportActionBar();

            if (actionBar != null)
            {
                // Enables the home button, whose clicks drawerToggle handles through
                // onOptionsItemSelected.
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // A pull forces a load even when preferences report no update due.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                forceUpdateContents();
            }
        });

        viewPager = (ViewPager) findViewById(R.id.htab_viewpager);

        tabLayout = (TabLayout) findViewById(R.id.htab_tabs);

        // Needs viewPager and tabLayout assigned first. profileViewType still holds its default
        // daily section here, so daily fragments are built.
        initializeProfiles();

        // Header for the first tab. If a later tab is selected below, onTabSelected updates it
        // again.
        updateHeaderImage(0);

        navigationView = (NavigationView) findViewById(R.id.main_navigation_view);

        // The drawer is closed before acting on the item, so screens and dialogs opened here are
        // not hidden behind it. The listener returns true for every item.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem)
            {
                drawerLayout.closeDrawers();

                if (menuItem.getItemId() == R.id.navigation_item_daily_horoscope)
                {
                    changeToDailyHoroscopeSection(true);
                }
                else if (menuItem.getItemId() == R.id.navigation_item_compatibility)
                {
                    changeToCompatibilitySection(true);
                }
                else if (menuItem.getItemId() == R.id.navigation_item_characteristics)
                {
                    changeToCharacteristicsSection(true);
                }
                else if (menuItem.getItemId() == R.id.navigation_item_contacts)
                {
                    changeToContactsSection(true);
                }
                else if (menuItem.getItemId() == R.id.navigation_item_signs)
                {
                    FirebaseAnalyticsManager.logSelectMenuOption(getBaseContext(), "Signs", "Drawer");

                    Intent addProfileIntent = new Intent(getBaseContext(), AddProfilesActivity.class);

                    // The result comes back in onActivityResult under
                    // ADD_PROFILES_ACTIVITY_REQUEST_CODE, where the pages are rebuilt.
                    startActivityForResult(addProfileIntent, Constants.ADD_PROFILES_ACTIVITY_REQUEST_CODE);
                }
                else if (menuItem.getItemId() == R.id.navigation_item_share)
                {
                    FirebaseAnalyticsManager.logSelectMenuOption(getBaseContext(), "Share", "Drawer");

                    // The sign that is currently active.
                    List<String> signsList = preferencesManager.getActiveUserProfilesSorted();

                    UserProfileManager profileManager = UserProfileManager.getInstance(getBaseContext());

                    // The pager's current page index is used as an index into the sorted active
                    // profile list, which must match the adapter's order.
                    String currentSignKeyword = signsList.get(viewPager.getCurrentItem());

                    UserProfile userProfileContent = profileManager.getUserProfile(currentSignKeyword);

                    ShareManager shareManager = new ShareManager(MainActivity.this, coordinatorLayout,
                            profileViewType, userProfileContent);

                    // The daily section shares the app through its own dialog. The other sections
                    // show share options, passing 1.
                    if (profileViewType == ProfileViewTypes.DailyHoroscope)
                    {
                        shareManager.showShareAppOptionsDialog();
                    }
                    else
                    {
                        shareManager.showShareOptionsDialog(1);
                    }
                }
                else if (menuItem.getItemId() == R.id.navigation_item_rate)
                {
                    FirebaseAnalyticsManager.logSelectMenuOption(getBaseContext(), "Rate", "Drawer");

                    suggestionManager.showRateSuggestionDialog(false);
                }
                else if (menuItem.getItemId() == R.id.navigation_item_more_apps)
                {
                    FirebaseAnalyticsManager.logSelectMenuOption(getBaseContext(), "MoreApps", "Drawer");

                    PackagePromotionHelper.launchMoreAppsPromotion(MainActivity.this);
                }
                else if (menuItem.getItemId() == R.id.navigation_item_remove_ads)
                {
                    FirebaseAnalyticsManager.logSelectMenuOption(getBaseContext(), "RemoveAds", "Drawer");

                    // Null when billing was not set up, meaning a pro or paid version or no Play
                    // Store. In that case the item does nothing.
                    if (billingManager != null)
                    {
                        billingManager.purchaseRemoveAds();
                    }
                }
                else if (menuItem.getItemId() == R.id.navigation_item_settings)
                {
                    FirebaseAnalyticsManager.logSelectMenuOption(getBaseContext(), "Settings", "Drawer");

                    Intent settingsIntent = new Intent(getBaseContext(), SettingsActivity.class);

                    startActivityForResult(settingsIntent, Constants.SETTINGS_ACTIVITY_REQUEST_CODE);
                }

                return true;
            }
        });

        // For the Love edition, compatibility is hidden unless the device language is English,
        // Spanish, French, Russian or Portuguese. A null language counts as allowed. For example,
        // "de" hides the item, while "EN" keeps it because the comparison ignores case.
        if (edition == HoroscopeEditions.Love)
        {
            String currentLanguage = Locale.getDefault().getLanguage();

            boolean isAllowedLanguage = (currentLanguage == null)
                    || currentLanguage.equalsIgnoreCase("en")
                    || currentLanguage.equalsIgnoreCase("es")
                    || currentLanguage.equalsIgnoreCase("fr")
                    || currentLanguage.equalsIgnoreCase("ru")
                    || currentLanguage.equalsIgnoreCase("pt");

            if (!isAllowedLanguage)
            {
                Menu mainNavigationMenu = navigationView.getMenu();

                if (mainNavigationMenu != null)
                {
                    MenuItem compatibilityItem = mainNavigationMenu.findItem(R.id.navigation_item_compatibility);

                    if (compatibilityItem != null)
                    {
                        compatibilityItem.setVisible(false);
                    }
                }
            }
        }

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar);

        collapsingToolbarLayout.setTitleEnabled(false);

        // Both scrims use the same colour per edition: pink for Love, black for Valentine and dark
        // blue otherwise. The collapsed toolbar and status bar therefore match.
        collapsingToolbarLayout.setContentScrimColor(
                (edition == HoroscopeEditions.Love) ? Color.argb(255, 226, 118, 174)
                        : (edition == HoroscopeEditions.Valentine) ? Color.argb(255, 0, 0, 0) : Color.argb(255, 20, 40, 80));
        collapsingToolbarLayout.setStatusBarScrimColor(
                (edition == HoroscopeEditions.Love) ? Color.argb(255, 226, 118, 174)
                        : (edition == HoroscopeEditions.Valentine) ? Color.argb(255, 0, 0, 0) : Color.argb(255, 20, 40, 80));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Keep the descendants of the drawer layout from taking focus.
        drawerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, 0, 0)
        {
            @Override
            public void onDrawerClosed(View drawerView)
            {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView)
            {
                // Records that the drawer was opened, so the feature-discovery prompt for the menu
                // is not shown later.
                super.onDrawerOpened(drawerView);

                FirebaseAnalyticsManager.logSelectSection(getBaseContext(), "MenuOpen");

                preferencesManager.setUserOpenedDrawerMenu();
            }
        };

        drawerLayout.addDrawerListener(drawerToggle);

        String profileIdToFocus = preferencesManager.getLastProfileId();

        // Check whether this activity is triggered by widget click.
        Intent startIntent = getIntent();
        // -1 is the default when the extra is absent, meaning the activity was not opened from a
        // widget.
        int widgetId = startIntent.getIntExtra("com.pribevia.horoscope.widget_id", -1);

        // The widget's profile overrides the last viewed profile only when a non-empty id is
        // stored for that widget.
        if (widgetId != -1)
        {
            // finds the profileId that corresponds to widget.
            String widgetProfileId = preferencesManager.getWidgetProfileId(widgetId);

            // load the proper profile.
            if (widgetProfileId != null && widgetProfileId.length() > 0)
            {
                profileIdToFocus = widgetProfileId;
            }
        }

        List<String> profileIdList = preferencesManager.getActiveUserProfilesSorted();

        int tabIndex = profileIdList.indexOf(profileIdToFocus);

        // Index 0 is already selected after initializeProfiles, and -1 means not found, so only
        // later tabs are selected. Selecting fires onTabSelected, which stores the profile and
        // updates the header. For example, ["aries", "leo", "pisces"] with "leo" gives index 1,
        // and tab 1 is selected.
        if (tabIndex > 0 && tabIndex < tabLayout.getTabCount())
        {
            TabLayout.Tab tabToSelect = tabLayout.getTabAt(tabIndex);

            if (tabToSelect != null)
            {
                tabToSelect.select();
            }
        }

        // At startup content is loaded only if preferences say an update is due, and it is not
        // forced.
        if (preferencesManager.hasToUpdate())
        {
            ContentLoaderTask contentLoaderTask = new ContentLoaderTask(this, false);

            contentLoaderTask.execute();
        }

        // In-app billing is set up only when the Play Store package is found on the device.
        boolean isPlayStoreInstalled = PackageHelper.isPackageInstalled(this, "com.android.vending");

        // if play store is installed then Google inapp billing is available too.
        if (isFreeVersion && isPlayStoreInstalled)
        {
            // initialize the billing manager.
            BillingManager.initialize(this, coordinatorLayout);

            billingManager = BillingManager.getInstance();

            Intent billingServiceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");

            // Binding requires an explicit package on the intent on newer Android versions, so the
            // Play Store package is named here.
            billingServiceIntent.setPackage("com.android.vending");

            bindService(billingServiceIntent, billingServiceConnection, Context.BIND_AUTO_CREATE);
        }

        // Feature discovery.
        preferencesManager.incrementOpenAppCount();

        // Remote config thresholds for the menu prompt, narrowed to int.
        int mainMenuFeatureDaySpan = (int) remoteConfig.getLong("feature_discovery_main_menu_after_days");
        int mainMenuFeatureLaunchCount = (int) remoteConfig.getLong("feature_discovery_main_menu_after_app_opens");

        // On the first launch the user is sent to choose an initial profile. The result is handled
        // in onActivityResult by moving to the last profile.
        if (preferencesManager.getOpenAppCount() == 1)
        {
            Intent introIntent = new Intent(this, WidgetConfigurationActivity.class);

            startActivityForResult(introIntent, Constants.SET_INITIAL_PROFILE_ACTIVITY_REQUEST_CODE);
        }
        else
        {
            boolean alreadyOpenedMainMenu = preferencesManager.userOpenedDrawerMenu();

            // The prompt appears only if the drawer was never opened and either threshold is
            // strictly exceeded. For example, with thresholds of 3 days and 5 opens, it shows on
            // the 6th open, or after the 4th day since install.
            if (!alreadyOpenedMainMenu
                    && (preferencesManager.getDaysFromInstallation() > mainMenuFeatureDaySpan
                        || preferencesManager.getOpenAppCount() > mainMenuFeatureLaunchCount))
            {
                // Returns null when the toolbar has no ImageButton child, and then the prompt is
                // skipped.
                ImageButton navButton = getNavButtonView(toolbar);

                if (navButton != null)
                {
                    FirebaseAnalyticsManager.logFeatureDiscovery(getBaseContext(), "View", "MainMenu");

                    // Marked as opened before showing the prompt, so it is shown at most once even
                    // if the user dismisses it.
                    preferencesManager.setUserOpenedDrawerMenu();

                    TapTargetView.showFor(this,
                            TapTarget.forView(navButton,
                                    getString(R.string.feature_discovery_main_menu_title),
                                    getString(R.string.feature_discovery_main_menu_description))
                                    .transparentTarget(true)
                                    .targetRadius(20)
                                    .outerCircleColorInt((edition == HoroscopeEditions.Valentine) ? Color.rgb(170, 27, 31) : Color.rgb(95, 142, 237)),
                            new TapTargetView.Listener()
                            {
                                @Override
                                public void onTargetClick(TapTargetView view)
                                {
                                    super.onTargetClick(view);

                                    FirebaseAnalyticsManager.logFeatureDiscovery(getBaseContext(), "Conv", "MainMenu");

                                    // Tapping the highlighted button opens the drawer from the
                                    // left, as the real button would.
                                    drawerLayout.openDrawer(Gravity.LEFT, true);
                                }
                            });
                }
            }
        }
    }

    /**
     * Switches the pager to another section and records where the user came from. When
     * isChangedByReference is false (going back), or the section chosen is the one on show,
     * nothing is pushed, so popping the stack cannot re-add the entry just popped. The stack holds
     * each section at most once, with the most recently left section on top.
     */
    private void changeToSection(String section, ProfileViewTypes sectionType, boolean isChangedByReference)
    {
        // Push the current section onto the navigation stack, removing any earlier occurrence.
        if (isChangedByReference && profileViewType != sectionType)
        {
            // Removing an earlier copy before pushing keeps one entry per section. For example,
            // with stack [Daily, Compat] and Daily on show, choosing Characteristics removes Daily
            // and pushes it again, giving [Compat, Daily].
            if (navigationStack.contains(profileViewType))
            {
                navigationStack.remove(navigationStack.indexOf(profileViewType));
            }

            navigationStack.push(profileViewType);
        }

        FirebaseAnalyticsManager.logSelectSection(this, section);

        // Set before initializeProfiles, because both the adapter's fragment choice and the
        // toolbar title read it.
        profileViewType = sectionType;

        checkProperMenuItem();

        // Saved before rebuilding so the same profile tab stays selected in the new section.
        selectedTabIndex = tabLayout.getSelectedTabPosition();

        initializeProfiles();

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        boolean showFullScreenAds = remoteConfig.getBoolean("show_full_screen_ads_on_change_section");

        if (showFullScreenAds)
        {
            PackagePromotionHelper.showFullScreenAd(this.getBaseContext());
        }
    }

    public void changeToDailyHoroscopeSection(boolean isChangedByReference)
    {
        // Pull-to-refresh is turned on only for the daily section. The other three sections turn
        // it off.
        swipeRefreshLayout.setEnabled(true);
        changeToSection("DailyHoroscope", ProfileViewTypes.DailyHoroscope, isChangedByReference);
    }

    public void changeToCompatibilitySection(boolean isChangedByReference)
    {
        swipeRefreshLayout.setEnabled(false);
        changeToSection("CompatibilityMaster", ProfileViewTypes.Compatibility, isChangedByReference);
    }

    public void changeToCharacteristicsSection(boolean isChangedByReference)
    {
        swipeRefreshLayout.setEnabled(false);
        changeToSection("Characteristics", ProfileViewTypes.Characteristics, isChangedByReference);
    }

    /**
     * The section changes only if READ_CONTACTS is already granted. Otherwise the permission is
     * requested, either straight away or from the rationale Snackbar's action, and
     * onRequestPermissionsResult changes the section once it is granted.
     */
    public void changeToContactsSection(boolean isChangedByReference)
    {
        // the user has already granted the contacts permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
        {
            swipeRefreshLayout.setEnabled(false);
            changeToSection("Contacts", ProfileViewTypes.Contacts, isChangedByReference);
        }
        else
        {
            // check whether we have to show a permission rationale.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS))
            {
                Snackbar.make(coordinatorLayout, R.string.contacts_permission_explanation, Snackbar.LENGTH_LONG)
                        .setActionTextColor(Color.WHITE)
                        .setAction(getString(R.string.contacts_permission_explanation_allow), new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Request the permission.
                                ActivityCompat.requestPermissions(MainActivity.this,
                                        new String[]{
                                                Manifest.permission.READ_CONTACTS,
                                        },
                                        Constants.MY_PERMISSIONS_REQUEST_READ_CONTACTS);
                            }
                        })
                        .show();
            }
            else
            {
                // Request the permission.
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{
                                Manifest.permission.READ_CONTACTS,
                        },
                        Constants.MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Only the contacts request is handled here. Other request codes go to the superclass.
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_READ_CONTACTS)
        {
            // An empty result array means the request was interrupted. Only the first entry is
            // checked, because a single permission is requested.
            boolean isCancelled = (grantResults.length <= 0);

            // can access the contacts.
            if (!isCancelled && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
                swipeRefreshLayout.setEnabled(false);
                // Always passes true, so the section on show is pushed onto the navigation stack.
                changeToSection("Contacts", ProfileViewTypes.Contacts, true);
            }
            else
            {
                // show a message that we cannot use permission.
                Snackbar.make(coordinatorLayout, R.string.contacts_permission_rejected, Snackbar.LENGTH_LONG)
                        .show();
            }
        }
        else
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /*
     * Forces an update of the contents that are programmed to update later.
     */
    public void forceUpdateContents()
    {
        // Passing true makes the task ask preferences for forced update information rather than
        // waiting for the scheduled time.
        ContentLoaderTask contentLoaderTask = new ContentLoaderTask(this, true);

        contentLoaderTask.execute();
    }

    /**
     * Returns the first ImageButton child of the toolbar, or null if there is none. It is used as
     * the target of the menu feature-discovery prompt.
     */
    private ImageButton getNavButtonView(Toolbar toolbar)
    {
        ImageButton navButton = null;

        for (int childIndex = 0; childIndex < toolbar.getChildCount(); ++childIndex)
        {
            View v = toolbar.getChildAt(childIndex);

            if (v instanceof ImageButton)
            {
                navButton = (ImageButton) v;

                break;
            }
        }

        return navButton;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        // Synced after onCreate so the toggle's indicator matches the drawer's current state.
        drawerToggle.syncState();

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        // Percentage chance of showing the app promotion at startup. nextInt(100) gives 0 to 99,
        // so for example 30 shows it for 30 of the 100 values, and 100 or more always shows it.
        int promoteOnStartupPercentage = (int) remoteConfig.getLong("promote_app_on_startup_percentage");

        if (promoteOnStartupPercentage > 0)
        {
            int randomNumber = new Random().nextInt(100);

            if (randomNumber < promoteOnStartupPercentage)
            {
                PackagePromotionHelper.showAppPromotionDialog(false, this);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getMenuInflater();

        menuInflater.inflate(R.menu.action_bar_white_share_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The share item is handled here. Anything else goes first to drawerToggle, so the home
        // button toggles the drawer, and then to the superclass.
        boolean result = true;

        if (item.getItemId() == R.id.action_bar_item_share)
        {
            FirebaseAnalyticsManager.logSelectMenuOption(this, "Share", "ActionBar");

            // Same lookup as the drawer's share item: the current page index selects the profile
            // in the sorted active list.
            List<String> signsList = preferencesManager.getActiveUserProfilesSorted();

            UserProfileManager profileManager = UserProfileManager.getInstance(this);

            String currentSignKeyword = signsList.get(viewPager.getCurrentItem());

            UserProfile userProfileContent = profileManager.getUserProfile(currentSignKeyword);

            ShareManager shareManager = new ShareManager(this, coordinatorLayout, profileViewType, userProfileContent);

            if (profileViewType == ProfileViewTypes.DailyHoroscope)
            {
                shareManager.showShareAppOptionsDialog();
            }
            else
            {
                shareManager.showShareOptionsDialog(1);
            }
        }
        else
        {
            result = drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Paired with activateApp in onResume for the SDK's app-event tracking.
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        AppEventsLogger.activateApp(this);

        // Each time the screen returns, the content-updated notification is cleared and the alarms
        // are registered again.
        ContentNotificationManager notificationManager = new ContentNotificationManager(this);

        notificationManager.clearContentUpdatedNotification();

        // Register the alarms that will handle notifications.
        ContentAlarmManager.registerAlarm(this);

        // Called on every resume. The suggestion manager decides whether a rate or share
        // suggestion is actually shown.
        suggestionManager.suggestRateApplication();
        suggestionManager.suggestShareApplication();
    }

    @Override
    protected void onDestroy()
    {
        // The service is detached from the manager first, then unbound only if a connection was
        // made, which is when billingService is non-null.
        if (billingManager != null)
        {
            billingManager.setBillingService(null);
        }

        if (billingService != null)
        {
            unbindService(billingServiceConnection);
        }

        super.onDestroy();
    }

    /**
     * When the navigation stack is empty, back goes through the exit path: a possible app
     * promotion, then a possible full-screen ad with an exit confirmation, otherwise the default
     * behaviour. When it is not empty, back returns to the last section left.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBackPressed()
    {
        // check whether user has changed the horoscope section.
        if (navigationStack.isEmpty())
        {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

            // Percentage chance of offering a promotion on exit, drawn the same way as at startup.
            int finishButtonPercentage = (int) remoteConfig.getLong("promote_app_on_finish_percentage");

            if (finishButtonPercentage > 0)
            {
                int randomNumber = new Random().nextInt(100);

                if (randomNumber < finishButtonPercentage)
                {
                    // The back press is consumed only when a promotion dialog was actually
                    // available. Otherwise exit handling continues.
                    boolean isAppPromotionAvailable = PackagePromotionHelper.showAppPromotionDialog(true, this);

                    if (isAppPromotionAvailable)
                    {
                        return;
                    }
                }
            }

            boolean isFullScreenAdAvailable = remoteConfig.getBoolean("show_full_screen_ads_on_finish");

            // The ad is requested only when the flag is on. When it is shown, the user must
            // confirm the exit: Yes finishes the activity and No leaves it open.
            if (isFullScreenAdAvailable && PackagePromotionHelper.showFullScreenAd(this))
            {
                AlertDialog.Builder confirmExitDialogBuilder;

                // On Lollipop and later the dialog uses the material light alert theme. Older
                // versions take the default theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    confirmExitDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
                }
                else
                {
                    confirmExitDialogBuilder = new AlertDialog.Builder(this);
                }

                confirmExitDialogBuilder.setTitle(R.string.app_title);
                confirmExitDialogBuilder.setMessage(R.string.confirm_exit);

                confirmExitDialogBuilder.setPositiveButton(R.string.confirm_exit_yes, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        MainActivity.this.finish();
                    }
                });

                confirmExitDialogBuilder.setNegativeButton(R.string.confirm_exit_no, null);

                AlertDialog confirmExitDialog = confirmExitDialogBuilder.create();

                confirmExitDialog.show();
            }
            else
            {
                // Any exception from the default back handling is swallowed.
                try
                {
                    super.onBackPressed();
                }
                catch (Throwable ignored)
                {

                }
            }
        }
        else
        {
            // Going back calls the section changer with false, so the section being left is not
            // pushed again and the stack shrinks by one.
            ProfileViewTypes lastSectionType = navigationStack.pop();

            switch (lastSectionType)
            {
                case DailyHoroscope:
                    changeToDailyHoroscopeSection(false);
                    break;
                case Compatibility:
                    changeToCompatibilitySection(false);
                    break;
                case Characteristics:
                    changeToCharacteristicsSection(false);
                    break;
                case Contacts:
                    changeToContactsSection(false);
                    break;
            }
        }
    }

    /**
     * Selects the tab of the last viewed profile, using the same rule as onCreate without the
     * widget override. Index 0 and profiles that are no longer active are left alone.
     */
    private void moveToLastProfile()
    {
        // The profile id that is selected last time.
        String profileIdToFocus = preferencesManager.getLastProfileId();

        List<String> profileIdList = preferencesManager.getActiveUserProfilesSorted();

        int tabIndex = profileIdList.indexOf(profileIdToFocus);

        if (tabIndex > 0 && tabIndex < tabLayout.getTabCount())
        {
            TabLayout.Tab tabToSelect = tabLayout.getTabAt(tabIndex);

            if (tabToSelect != null)
            {
                tabToSelect.select();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Add profiles screen.
        if (requestCode == Constants.ADD_PROFILES_ACTIVITY_REQUEST_CODE)
        {
            if (resultCode == RESULT_OK)
            {
                // initializeProfiles can fire onTabSelected, which overwrites the stored last
                // profile with whatever tab ends up selected. The id is saved before and written
                // back after, so moveToLastProfile focuses the profile the user had open.
                String lastProfileId = preferencesManager.getLastProfileId();

                initializeProfiles();

                preferencesManager.setLastProfileId(lastProfileId);

                moveToLastProfile();
            }
        }
        // Settings screen.
        else if (requestCode == Constants.SETTINGS_ACTIVITY_REQUEST_CODE)
        {
            // Same save, rebuild and restore as above, done whatever the result code, since
            // settings may have changed the active profiles.
            String lastProfileId = preferencesManager.getLastProfileId();

            initializeProfiles();

            preferencesManager.setLastProfileId(lastProfileId);

            moveToLastProfile();

            // Settings may have made an update due. The load is then forced.
            if (preferencesManager.hasToUpdate())
            {
                ContentLoaderTask contentLoaderTask = new ContentLoaderTask(this, true);

                contentLoaderTask.execute();
            }
        }
        // Widget configuration screen.
        else if (requestCode == Constants.SET_INITIAL_PROFILE_ACTIVITY_REQUEST_CODE)
        {
            // After the initial profile screen the pages are not rebuilt. Only the tab of the
            // stored last profile is selected.
            moveToLastProfile();
        }
        // Remove ads purchase.
        else if (requestCode == 1001)
        {
            // The purchase is completed only when the purchase flow returns RESULT_OK.
            if (resultCode == RESULT_OK)
            {
                billingManager.completePurchaseRemoveAds(data);
            }
        }
        else
        {
            // Unhandled results go to the superclass and then to the share callback manager, which
            // is how facebookCallback receives share outcomes.
            super.onActivityResult(requestCode, resultCode, data);

            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Logs every share outcome. On error a Snackbar shows the error text followed by the exception
     * message, or by nothing when the message is null.
     */
    private FacebookCallback<Sharer.Result> facebookCallback = new FacebookCallback<Sharer.Result>()
    {
        @Override
        public void onSuccess(Sharer.Result result)
        {
            FirebaseAnalyticsManager.logShareResult(getBaseContext(), "Facebook", "Success");
        }

        @Override
        public void onCancel()
        {
            FirebaseAnalyticsManager.logShareResult(getBaseContext(), "Facebook", "Cancel");
        }

        @Override
        public void onError(FacebookException error)
        {
            FirebaseAnalyticsManager.logShareResult(getBaseContext(), "Facebook", "Error");

            String errorMessage = error.getMessage();

            Snackbar.make(coordinatorLayout, (getString(R.string.share_facebook_error_text) + " " + ((errorMessage == null) ? "" : errorMessage)), Snackbar.LENGTH_LONG)
                    .show();
        }
    };

    /**
     * One page per profile, in the order the profiles were added. The fragment class for each page
     * is taken from the outer profileViewType when getItem runs, so initializeProfiles sets a new
     * adapter after each section change.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter
    {

        private final List<UserProfile> userProfileList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        /**
         * Picks the fragment class for the section that profileViewType holds when the page is
         * created.
         */
        private Fragment createFragment()
        {
            Fragment result = null;

            switch (profileViewType)
            {
                case DailyHoroscope:
                    result = new DailyHoroscopeFragment();
                    break;
                case Compatibility:
                    result = new CompatibilityMasterFragment();
                    break;
                case Characteristics:
                    result = new CharacteristicsFragment();
                    break;
                case Contacts:
                    result = new ContactsFragment();
                    break;
            }

            return result;
        }

        @Override
        public Fragment getItem(int position)
        {
            UserProfile currentSignItem = userProfileList.get(position);

            Fragment currentFragment = createFragment();

            Bundle arguments = new Bundle();

            // The fragment gets only the profile id, under "profile_id", and looks up the profile
            // itself.
            arguments.putString("profile_id", currentSignItem.getId());

            currentFragment.setArguments(arguments);

            return currentFragment;
        }

        @Override
        public int getCount()
        {
            return userProfileList.size();
        }

        public void addUserProfile(UserProfile profile)
        {
            userProfileList.add(profile);
        }

        /**
         * setupWithViewPager uses these names as the tab labels.
         */
        @Override
        public CharSequence getPageTitle(int position)
        {
            UserProfile currentSignItem = userProfileList.get(position);

            return currentSignItem.getName();
        }
    }

    /**
     * Loads content on a background thread and applies it on the main thread. It uses the outer
     * activity's preferences, views and edition.
     */
    private class ContentLoaderTask extends AsyncTask<Void, Void, List<UserProfileSingleDayContent>>
    {

        private ContentLoader contentLoader;

        private Context parentContext;

        public ContentLoaderTask(Context parentContext, boolean forceUpdate)
        {
            super();

            this.parentContext = parentContext;

            // Content loader task takes care of loading of the contents.
            this.contentLoader = new ContentLoader(parentContext,
                    preferencesManager,
                    preferencesManager.getNextUpdateInfo(forceUpdate));
        }

        @Override
        protected List<UserProfileSingleDayContent> doInBackground(Void... params)
        {
            return contentLoader.load();
        }

        @Override
        protected void onPostExecute(List<UserProfileSingleDayContent> result)
        {
            // A null result means loading failed: the spinner stops, an error Snackbar is shown
            // and no further task is started.
            if (result == null)
            {
                swipeRefreshLayout.setRefreshing(false);

                Snackbar.make(coordinatorLayout, R.string.get_content_error_text, Snackbar.LENGTH_LONG)
                        .show();
            }
            else
            {
                NextUpdateInfo nextUpdateInfo = contentLoader.getNextUpdateInfo();

                // The loaded items are stored only when update information is available. Each item
                // goes to the profile named by its content keyword, at the slot given by
                // nextUpdateInfo.Index.
                if (nextUpdateInfo != null)
                {
                    // Store the loaded contents in the profiles.
                    for (int itemIndex = 0; itemIndex < result.size(); ++itemIndex)
                    {
                        UserProfileSingleDayContent contentItem = result.get(itemIndex);

                        UserProfileManager profileManager = UserProfileManager.getInstance(parentContext);

                        UserProfile userProfileContent = profileManager.getUserProfile(contentItem.getContentKeyword());

                        userProfileContent.setContent(nextUpdateInfo.Index, contentItem);
                    }
                }

                // Widgets are refreshed with the edition's profile images. Failures here are
                // ignored so that the update chain below still runs.
                try
                {
                    final Map<String, Integer> profileImageMap = WidgetHelper.createProfileImageMap(edition);

                    WidgetHelper.updateWidgets(parentContext, profileImageMap);
                }
                catch (Throwable ignored)
                {

                }

                // has to update.
                if (preferencesManager.hasToUpdate())
                {
                    ContentLoaderTask contentLoaderTask = new ContentLoaderTask(parentContext, false);

                    contentLoaderTask.execute();
                }
                else
                {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }
    }
}
