/*
 * Shows one profile's characteristics in a scrollable page. It inflates the
 * profile_characteristics layout as its single child, then fills an image, two section titles,
 * seven field labels and the seven matching content texts. Each text goes through
 * TextHelper.applyStyleAndContent with the content size from PreferencesManager and the current
 * edition, both read once when the view is built. Only the constructor that takes a UserProfile
 * builds any content; the other three leave the view empty.
 */
package com.pribevia.horoscope.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.content.ContentSizes;
import com.pribevia.horoscope.content.UserProfile;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.helpers.TextHelper;
import com.pribevia.horoscope.preferences.PreferencesManager;

public class CharacteristicsView extends NestedScrollView {

    /**
     * The inflated root that holds every child view looked up below. It stays null when one of the
     * first three constructors is used.
     */
    private RelativeLayout mainLayout;

    /**
     * These standard constructors serve creation from code or from XML; they add no child and set
     * nothing else.
     */
    public CharacteristicsView(Context context) {
        super(context);
    }

    public CharacteristicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharacteristicsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds the whole page from userProfile. Each findViewById cast assumes the layout id holds
     * that widget type; if it does not, a ClassCastException is thrown.
     */
    public CharacteristicsView(Context context, UserProfile userProfile) {
        super(context);

        PreferencesManager preferencesManager = PreferencesManager.getInstance(context);
        // Size and edition are captured here, so a later preference change does not restyle this
        // view until it is rebuilt.
        ContentSizes contentSize = preferencesManager.getContentSize();
        HoroscopeEditions edition = HoroscopeEditionHelper.getCurrentEdition(context);

        // Create a new instance with the layout defined in XML.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout params on the XML root are not applied and
        // addView gives default ones instead. NestedScrollView accepts only one direct child, so
        // this must stay the only addView.
        mainLayout = (RelativeLayout) inflater.inflate(R.layout.profile_characteristics, null);
        this.addView(mainLayout);

        this.setVerticalScrollBarEnabled(false);

        ImageView characteristicsImage = (ImageView) this.mainLayout.findViewById(R.id.profile_characteristics_image);
        // The image resource id is chosen by passing the profile's own id back to the profile.
        characteristicsImage.setImageResource(userProfile.getContentImagesResourceId(userProfile.getId()));

        TextView profileCharacteristicsTitle = (TextView) this.mainLayout.findViewById(R.id.profile_characteristics_title);
        // Section headings use H1 style with fixed string resources.
        TextHelper.applyStyleAndContent(context, profileCharacteristicsTitle, contentSize, edition, TextHelper.TextStyles.H1,
                context.getString(R.string.characteristics_title));

        TextView profileCharacteristicsText = (TextView) this.mainLayout.findViewById(R.id.profile_characteristics_text);
        TextHelper.applyStyleAndContent(context, profileCharacteristicsText, contentSize, edition, TextHelper.TextStyles.Normal,
                userProfile.getCharacteristicsText());

        TextView profileMoreInfoTitle = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_title);
        TextHelper.applyStyleAndContent(context, profileMoreInfoTitle, contentSize, edition, TextHelper.TextStyles.H1,
                context.getString(R.string.more_info_title));

        TextView profileMoreInfoDateRange = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_date_range);
        // Field labels use H2 style; their values further down use Normal style with text taken
        // from the profile.
        TextHelper.applyStyleAndContent(context, profileMoreInfoDateRange, contentSize, edition, TextHelper.TextStyles.H2,
                context.getString(R.string.more_info_date_range_title));

        TextView profileMoreInfoElement = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_element);
        TextHelper.applyStyleAndContent(context, profileMoreInfoElement, contentSize, edition, TextHelper.TextStyles.H2,
                context.getString(R.string.more_info_element_title));

        TextView profileMoreInfoPlanet = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_planet);
        TextHelper.applyStyleAndContent(context, profileMoreInfoPlanet, contentSize, edition, TextHelper.TextStyles.H2,
                context.getString(R.string.more_info_planet_title));

        TextView profileMoreInfoOppositeSign = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_opposite_sign);
        TextHelper.applyStyleAndContent(context, profileMoreInfoOppositeSign, contentSize, edition, TextHelper.TextStyles.H2,
                context.getString(R.string.more_info_opposite_sign_title));

        TextView profileMoreInfoColors = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_colors);
        TextHelper.applyStyleAndContent(context, profileMoreInfoColors, contentSize, edition, TextHelper.TextStyles.H2,
                context.getString(R.string.more_info_colors_title));

        TextView profileMoreInfoGemstone = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_gemstone);
        TextHelper.applyStyleAndContent(context, profileMoreInfoGemstone, contentSize, edition, TextHelper.TextStyles.H2,
                context.getString(R.string.more_info_gemstone_title));

        TextView profileMoreInfoLuckyNumbers = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_lucky_numbers);
        TextHelper.applyStyleAndContent(context, profileMoreInfoLuckyNumbers, contentSize, edition, TextHelper.TextStyles.H2,
                context.getString(R.string.more_info_lucky_numbers_title));

        TextView profileMoreInfoDateRangeContent = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_date_range_content);
        // String.replace turns every " - " in the date range into a line break, so "A - B" shows
        // as A above B.
        TextHelper.applyStyleAndContent(context, profileMoreInfoDateRangeContent, contentSize, edition, TextHelper.TextStyles.Normal,
                userProfile.getDateRange().replace(" - ", "\n"));

        TextView profileMoreInfoElementContent = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_element_content);
        TextHelper.applyStyleAndContent(context, profileMoreInfoElementContent, contentSize, edition, TextHelper.TextStyles.Normal,
                userProfile.getElementText());

        TextView profileMoreInfoPlanetContent = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_planet_content);
        TextHelper.applyStyleAndContent(context, profileMoreInfoPlanetContent, contentSize, edition, TextHelper.TextStyles.Normal,
                userProfile.getPlanetText());

        TextView profileMoreInfoOppositeSignContent = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_opposite_sign_content);
        TextHelper.applyStyleAndContent(context, profileMoreInfoOppositeSignContent, contentSize, edition, TextHelper.TextStyles.Normal,
                userProfile.getOppositeSignText());

        TextView profileMoreInfoColorsContent = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_colors_content);
        TextHelper.applyStyleAndContent(context, profileMoreInfoColorsContent, contentSize, edition, TextHelper.TextStyles.Normal,
                userProfile.getColorsText());

        TextView profileMoreInfoGemstoneContent = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_gemstone_content);
        TextHelper.applyStyleAndContent(context, profileMoreInfoGemstoneContent, contentSize, edition, TextHelper.TextStyles.Normal,
                userProfile.getGemstoneText());

        TextView profileMoreInfoLuckyNumbersContent = (TextView) this.mainLayout.findViewById(R.id.profile_more_info_lucky_numbers_content);
        // Lucky numbers are passed as the profile returns them, with none of the reformatting the
        // date range gets.
        TextHelper.applyStyleAndContent(context, profileMoreInfoLuckyNumbersContent, contentSize, edition, TextHelper.TextStyles.Normal,
                userProfile.getLuckyNumbers());
    }
}
