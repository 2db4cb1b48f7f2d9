/*
 * Builds the text shared from a profile screen and shows a dialog listing installed apps that can
 * receive it. A public entry point reads the current edition and the view type set by the
 * constructor. It then assembles a full text, a shorter variant from getFacebookText, a
 * length-capped variant from getTwitterText and a subject, and hands all four to the private
 * dialog method. That method asks the package manager for plain-text send targets and sorts them
 * with ShareOptionComparator, using the recently used package names from preferences. It then
 * attaches a ShareOptionListAdapter and a ShareDialogOnClickListener that both receive the same
 * sorted list.
 */
package com.pribevia.horoscope.sharing;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.content.ContentItem;
import com.pribevia.horoscope.content.ProfileViewTypes;
import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.content.UserProfileCompatibilityManager;
import com.pribevia.horoscope.content.UserProfileManager;
import com.pribevia.horoscope.content.UserProfileSingleDayContent;
import com.pribevia.horoscope.helpers.DateHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.preferences.PreferencesManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public final class ShareManager {
    private Context context;
    /**
     * View the no-targets snackbar is attached to; it is also passed on to the click listener.
     */
    private View snackBarView;
    private ProfileViewTypes profileViewType;
    private UserProfile userProfile;
    /**
     * Second profile of a pair, read only by the CompatibilityDetail branches; getFullText's
     * Compatibility branch overwrites it while looping.
     */
    private UserProfile rightUserProfile;
    /**
     * Source of the recently used package names that decide the order of the dialog's rows.
     */
    private PreferencesManager preferencesManager;

    /**
     * Picks the subject line from the view type. For DailyHoroscope the day index selects the
     * resource: 0 gives yesterday, 1 today, 2 tomorrow, and 3 or -1 the generic one. Contacts uses
     * the edition's app link instructions as the subject, and any other type yields an empty
     * string.
     */
    private String getSubject(int dayIndex) {
        String subject;

        switch (profileViewType) {
            case DailyHoroscope:
                subject = context.getString(dayIndex == 0 ? R.string.share_subject_yesterday :
                        dayIndex == 1 ? R.string.share_subject_today : dayIndex == 2 ? R.string.share_subject_tomorrow :
                                R.string.share_subject_other);
                break;
            case Compatibility:
                subject = String.format(context.getString(R.string.share_subject_compatibility), userProfile.getName());
                break;
            case CompatibilityDetail:
                subject = String.format(context.getString(R.string.share_subject_compatibility_detail), userProfile.getName(), rightUserProfile.getName());
                break;
            case Characteristics:
                subject = String.format(context.getString(R.string.share_subject_characteristics), userProfile.getName());
                break;
            case Contacts:
                HoroscopeEditions edition = HoroscopeEditionHelper.getCurrentEdition(context);
                subject = context.getString(edition == HoroscopeEditions.Love ? R.string.share_app_link_instructions_love :
                        edition == HoroscopeEditions.Valentine ? R.string.share_app_link_instructions_valentine :
                                R.string.share_app_link_instructions);
                break;
            default:
                subject = "";
                break;
        }

        return subject;
    }

    /**
     * Builds the complete share body for the current view type. The switch has no default, so a
     * type outside these five cases gives an empty string.
     */
    private String getFullText(int dayIndex) {
        StringBuilder shareFullTextSb = new StringBuilder();

        switch (profileViewType) {
            case DailyHoroscope:
                // Daily content is taken for the given day index, and only Text items are written,
                // each formatted by its style.
                UserProfileSingleDayContent userProfileContent = userProfile.getContent(dayIndex);
                List<ContentItem> contentItemList = userProfileContent.getContentItemList();

                for (int index = 0; index < contentItemList.size(); index++) {
                    ContentItem contentItem = contentItemList.get(index);
                    ContentItem.ContentTypes contentType = ContentItem.ContentTypes.fromString(contentItem.getType());

                    if (contentType == ContentItem.ContentTypes.Text) {
                        String style = contentItem.getStyle();

                        // An h1 heading becomes the day-specific title with the item's data filled
                        // in, followed by the full date of that day's content. An h2 gets a blank
                        // line before it, a comment is wrapped in parentheses and followed by a
                        // blank line, and other styles are written as plain lines.
                        if (style.equals("h1")) {
                            shareFullTextSb.append(String.format(context.getString(dayIndex == 0 ? R.string.share_title_text_yesterday :
                                    dayIndex == 1 ? R.string.share_title_text_today : dayIndex == 2 ? R.string.share_title_text_tomorrow :
                                            R.string.share_title_text_other), contentItem.getData())).append("\n");
                            shareFullTextSb.append(DateHelper.formatFullDate(userProfileContent.getDate())).append("\n");
                        } else if (style.equals("h2")) {
                            shareFullTextSb.append("\n" + contentItem.getData()).append("\n");
                        } else if (style.equals("comment")) {
                            shareFullTextSb.append("(").append(contentItem.getData()).append(")\n\n");
                        } else {
                            shareFullTextSb.append(contentItem.getData()).append("\n");
                        }
                    }
                }
                break;
            case Compatibility:
                shareFullTextSb.append(String.format(context.getString(R.string.share_compatibility_title), userProfile.getName())).append("\n");

                // Writes one line per stored profile, each pairing the current profile with it and
                // showing their rating; with zero stored profiles only the title line is written.
                UserProfileManager userProfileManager = UserProfileManager.getInstance(context);

                for (int compatibilityIndex = 0; compatibilityIndex < userProfileManager.getUserProfileCount(); compatibilityIndex++) {
                    // Assigning into the field means that after this branch rightUserProfile holds
                    // the last profile in the manager's list. No Compatibility branch elsewhere
                    // reads it, so the later getSubject call is unaffected.
                    rightUserProfile = userProfileManager.getUserProfile(compatibilityIndex);

                    UserProfileCompatibilityManager.CompatibilityInfo compatibilityInfo = UserProfileCompatibilityManager.getInstance(context)
                            .getCompatibilityInfo(userProfile.getId(), rightUserProfile.getId());

                    shareFullTextSb.append(String.format(context.getString(R.string.share_compatibility_item), userProfile.getName(),
                            rightUserProfile.getName(), compatibilityInfo.getRating())).append("\n");
                }
                break;
            case CompatibilityDetail:
                // A single pairing: the rating line in the same format as the Compatibility list,
                // then the details text whose string resource id the compatibility info supplies.
                UserProfileCompatibilityManager.CompatibilityInfo compatibilityInfo = UserProfileCompatibilityManager.getInstance(context)
                        .getCompatibilityInfo(userProfile.getId(), rightUserProfile.getId());

                shareFullTextSb.append(String.format(context.getString(R.string.share_compatibility_item), userProfile.getName(),
                        rightUserProfile.getName(), compatibilityInfo.getRating())).append("\n");
                shareFullTextSb.append(context.getString(compatibilityInfo.getDetailsResourceId())).append("\n");
                break;
            case Characteristics:
                // Characteristics: a title, the characteristics text, then a titled block of
                // "label: value" lines for element, planet, opposite sign, colours, gemstone and
                // lucky numbers.
                shareFullTextSb.append(String.format(context.getString(R.string.share_characteristics_title), userProfile.getName())).append("\n");
                shareFullTextSb.append(userProfile.getCharacteristicsText()).append("\n\n");
                shareFullTextSb.append(context.getString(R.string.more_info_title)).append(":\n");

                shareFullTextSb.append(context.getString(R.string.more_info_element_title)).append(": ")
                        .append(userProfile.getElementText()).append("\n");
                shareFullTextSb.append(context.getString(R.string.more_info_planet_title)).append(": ")
                        .append(userProfile.getPlanetText()).append("\n");
                shareFullTextSb.append(context.getString(R.string.more_info_opposite_sign_title)).append(": ")
                        .append(userProfile.getOppositeSignText()).append("\n");
                shareFullTextSb.append(context.getString(R.string.more_info_colors_title)).append(": ")
                        .append(userProfile.getColorsText()).append("\n");
                shareFullTextSb.append(context.getString(R.string.more_info_gemstone_title)).append(": ")
                        .append(userProfile.getGemstoneText()).append("\n");
                shareFullTextSb.append(context.getString(R.string.more_info_lucky_numbers_title)).append(": ")
                        .append(userProfile.getLuckyNumbers()).append("\n");
                break;
            case Contacts:
                // Contacts shares only the edition's app link instructions, followed by a store
                // page link built from this app's package name.
                HoroscopeEditions edition = HoroscopeEditionHelper.getCurrentEdition(context);

                shareFullTextSb.append(context.getString(edition == HoroscopeEditions.Love ? R.string.share_app_link_instructions_love :
                        edition == HoroscopeEditions.Valentine ? R.string.share_app_link_instructions_valentine :
                                R.string.share_app_link_instructions));
                shareFullTextSb.append(" https://play.google.com/store/apps/details?id=");
                shareFullTextSb.append(context.getPackageName());
                break;
        }

        return shareFullTextSb.toString();
    }

    /**
     * Builds the variant passed on as facebookContent. For DailyHoroscope it keeps the h1 title
     * with its date and only the first normal text item, appends the app link instructions and
     * stops; h2 and comment items are dropped. Other view types reuse the full text with the
     * instructions on a new line.
     */
    private String getFacebookText(int dayIndex) {
        // Same edition-to-resource choice as getSubject's Contacts case: Love and Valentine have
        // their own instructions, and every other edition gets the default.
        HoroscopeEditions edition = HoroscopeEditionHelper.getCurrentEdition(context);
        String appLinkInstructions = context.getString(edition == HoroscopeEditions.Love ? R.string.share_app_link_instructions_love :
                edition == HoroscopeEditions.Valentine ? R.string.share_app_link_instructions_valentine :
                        R.string.share_app_link_instructions);


        StringBuilder shareFacebookTextSb = new StringBuilder();

        if (profileViewType == ProfileViewTypes.DailyHoroscope) {
            UserProfileSingleDayContent userProfileContent = userProfile.getContent(dayIndex);
            List<ContentItem> contentItemList = userProfileContent.getContentItemList();

            for (int index = 0; index < contentItemList.size(); index++) {
                ContentItem contentItem = contentItemList.get(index);
                ContentItem.ContentTypes contentType = ContentItem.ContentTypes.fromString(contentItem.getType());

                if (contentType == ContentItem.ContentTypes.Text) {
                    String style = contentItem.getStyle();

                    if (style.equals("h1")) {
                        shareFacebookTextSb.append(String.format(context.getString(dayIndex == 0 ? R.string.share_title_text_yesterday :
                                dayIndex == 1 ? R.string.share_title_text_today : dayIndex == 2 ? R.string.share_title_text_tomorrow :
                                        R.string.share_title_text_other), contentItem.getData())).append("\n");
                        shareFacebookTextSb.append(DateHelper.formatFullDate(userProfileContent.getDate())).append("\n");
                    } else if (style.equals("normal")) {
                        shareFacebookTextSb.append(contentItem.getData()).append("\n").append(appLinkInstructions);
                        // Returning here means items after the first normal one never appear,
                        // including any later h1.
                        return shareFacebookTextSb.toString();
                    }
                }
            }

            // Without a normal text item only the app link instructions are shared
            return appLinkInstructions;
        } else {
            shareFacebookTextSb.append(getFullText(dayIndex)).append("\n").append(appLinkInstructions);
        }


        return shareFacebookTextSb.toString();
    }

    /**
     * Builds a quoted excerpt that stays within 140 characters together with its suffix. For
     * DailyHoroscope the excerpt is the first normal text item, prefixed by the profile name;
     * other types quote the whole full text. When nothing fits, only the suffix string is
     * returned.
     */
    private String getTwitterText(int dayIndex) {
        StringBuilder sb = new StringBuilder();
        String longContent = "";

        if (profileViewType == ProfileViewTypes.DailyHoroscope) {
            UserProfileSingleDayContent userProfileContent = userProfile.getContent(dayIndex);
            List<ContentItem> contentItemList = userProfileContent.getContentItemList();

            for (int index = 0; index < contentItemList.size(); index++) {
                ContentItem contentItem = contentItemList.get(index);
                ContentItem.ContentTypes contentType = ContentItem.ContentTypes.fromString(contentItem.getType());

                if (contentType == ContentItem.ContentTypes.Text) {
                    String style = contentItem.getStyle();

                    // The break keeps the first normal item only; if there is none, longContent
                    // stays empty and only the suffix is returned below.
                    if (style.equals("normal")) {
                        longContent = contentItem.getData();
                        break;
                    }
                }
            }

            sb.append('"').append(userProfile.getName()).append(": ");
        } else {
            sb.append('"');
            longContent = getFullText(dayIndex);
        }

        String shareSuffix = context.getString(R.string.share_twitter_content_suffix_text);
        // For example, with the prefix "Anna: (7 characters) and a 20-character suffix, the limit
        // is 140 − 7 − 20 − 6 = 107. A negative limit skips straight to returning the suffix.
        int shortContentMaxLength = 140 - sb.length() - shareSuffix.length() - 6; // 6: length of the " ...\" " ending

        if (shortContentMaxLength >= 0) {
            // A text that fits is kept whole. A longer one is cut at the last space at or before
            // the limit so no word is split.
            boolean isWhole = !longContent.isEmpty() && longContent.length() <= shortContentMaxLength;
            // For a 300-character text, lastIndexOf searches backwards from index 107 for a space.
            // A result of -1 (no space up to the limit, or an empty text) falls through to the
            // suffix. An 80-character text is whole, so its full length is used and it ends with a
            // closing quote instead of the ellipsis.
            int lastSpacePosition = isWhole ? longContent.length() : longContent.lastIndexOf(" ", shortContentMaxLength);

            if (lastSpacePosition >= 0) {
                // Cutting at the space drops the space itself, because substring's end index is
                // exclusive.
                sb.append(longContent.substring(0, lastSpacePosition)).append(isWhole ? "\" " : " ...\" ").append(shareSuffix);
                return sb.toString();
            }
        }

        return shareSuffix;
    }

    /**
     * Shows the chooser dialog for the prepared texts. The intent carries the subject and the full
     * text; the other two variants are only passed on to the click listener.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void showShareOptionsDialog(String fullContent, String facebookContent, String twitterContent, String subject) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, fullContent);

        PackageManager pm = context.getPackageManager();
        // An empty result shows a snackbar and no dialog.
        List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);

        if (activityList.isEmpty()) {
            Snackbar.make(snackBarView, R.string.share_no_options_text, Snackbar.LENGTH_LONG).show();
        } else {
            List<ShareOption> shareOptionList = new ArrayList<>();
            AlertDialog.Builder dialogBuilder;

            // Lollipop and later get the material light alert theme; older versions use the
            // default dialog theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialogBuilder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                dialogBuilder = new AlertDialog.Builder(context);
            }

            dialogBuilder.setTitle(R.string.share_selection_title);

            for (int appIndex = 0; appIndex < activityList.size(); appIndex++) {
                ResolveInfo app = activityList.get(appIndex);
                String packageName = app.activityInfo.applicationInfo.packageName;

                // The comparator calls equals on each option's package name, so only entries that
                // have one are listed.
                if (packageName != null) {
                    shareOptionList.add(new ShareOption(pm.getApplicationIcon(app.activityInfo.applicationInfo),
                            pm.getApplicationLabel(app.activityInfo.applicationInfo).toString(), packageName, app.activityInfo.name));
                }
            }

            // Sorting must happen before the adapter and listener are built: both receive this
            // same list object, so a row's position maps to the same option in each.
            ShareOptionComparator comparator = new ShareOptionComparator(preferencesManager.getLastSharePackageNames());
            Collections.sort(shareOptionList, comparator);
            dialogBuilder.setAdapter(new ShareOptionListAdapter(context, shareOptionList),
                    new ShareDialogOnClickListener(context, snackBarView, shareOptionList, shareIntent, fullContent, facebookContent, twitterContent));

            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
        }
    }

    /**
     * Stores the constructor arguments and fetches the preferences manager; all three constructors
     * go through here.
     */
    private void initialize(Context context, View snackBarView, ProfileViewTypes profileViewType, UserProfile userProfile,
                            UserProfile rightUserProfile) {
        this.context = context;
        this.snackBarView = snackBarView;
        this.profileViewType = profileViewType;
        this.userProfile = userProfile;
        this.rightUserProfile = rightUserProfile;
        this.preferencesManager = PreferencesManager.getInstance(context);
    }

    /**
     * Leaves the view type and both profiles null, so only showShareAppOptionsDialog fits such an
     * instance, as it reads none of them.
     */
    public ShareManager(Context context, View snackBarView) {
        initialize(context, snackBarView, null, null, null);
    }

    /**
     * For views that need one profile; rightUserProfile stays null, so the CompatibilityDetail
     * type needs the five-argument constructor.
     */
    public ShareManager(Context context, View snackBarView, ProfileViewTypes profileViewType, UserProfile userProfile) {
        initialize(context, snackBarView, profileViewType, userProfile, null);
    }

    public ShareManager(Context context, View snackBarView, ProfileViewTypes profileViewType, UserProfile userProfile, UserProfile rightUserProfile) {
        initialize(context, snackBarView, profileViewType, userProfile, rightUserProfile);
    }

    /**
     * Entry point for profile screens. The full body gets the instructions and the store link
     * appended after a newline, while the other variants add their own endings; dayIndex is read
     * only in DailyHoroscope mode.
     */
    public void showShareOptionsDialog(int dayIndex) {
        HoroscopeEditions edition = HoroscopeEditionHelper.getCurrentEdition(context);
        String appLinkInstructions = context.getString(edition == HoroscopeEditions.Love ? R.string.share_app_link_instructions_love :
                edition == HoroscopeEditions.Valentine ? R.string.share_app_link_instructions_valentine :
                        R.string.share_app_link_instructions);

        String fullContent = getFullText(dayIndex) + "\n" + appLinkInstructions + " https://play.google.com/store/apps/details?id=" + context.getPackageName();
        String facebookContent = getFacebookText(dayIndex);
        String twitterContent = getTwitterText(dayIndex);
        String subject = getSubject(dayIndex);

        showShareOptionsDialog(fullContent, facebookContent, twitterContent, subject);
    }

    /**
     * Shares the app itself. The full and Facebook variants are the same
     * instructions-plus-store-link text, the Twitter variant pairs the instructions with a shorter
     * per-edition link, and the instructions also serve as the subject.
     */
    public void showShareAppOptionsDialog() {
        HoroscopeEditions edition = HoroscopeEditionHelper.getCurrentEdition(context);
        String appLinkInstructions = context.getString(edition == HoroscopeEditions.Love ? R.string.share_app_link_instructions_love :
                edition == HoroscopeEditions.Valentine ? R.string.share_app_link_instructions_valentine :
                        R.string.share_app_link_instructions);

        String fullContent = appLinkInstructions + " https://play.google.com/store/apps/details?id=" +
                context.getPackageName();

        String twitterContent = appLinkInstructions + " " +
                (edition == HoroscopeEditions.Love ? "https://goo.gl/g35c8A" :
                        edition == HoroscopeEditions.Valentine ? "https://goo.gl/XkDDpe" :
                                "https://goo.gl/5hfgG");
        showShareOptionsDialog(fullContent, fullContent, twitterContent, appLinkInstructions);
    }
}
