/*
 * Styles a TextView in one of seven text styles and sets its text. applyStyleAndContent first
 * applies the style's text appearance, color and padding. It then sets a size that getTextSize
 * looks up from content size, style and edition, scaled by ScreenHelper's screen multiplier, and
 * finally sets the text. The ContentItem overload maps the item's style string through
 * TextStyles.fromString and passes the item's data as the content.
 */
package com.pribevia.horoscope.helpers;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.TextView;

import com.pribevia.horoscope.R;
import com.pribevia.horoscope.content.ContentItem;
import com.pribevia.horoscope.content.ContentSizes;

public class TextHelper
{
    public enum TextStyles{
        H1,
        H2,
        Comment,
        SmallComment,
        ImageText,
        NormalBig,
        Normal;

        /**
         * Matches case-insensitively against the fixed tokens in order, and any unmatched string
         * falls back to Normal. A null str throws NullPointerException, because equalsIgnoreCase
         * is called on it.
         */
        public static TextStyles fromString(String str){
            return
                    (str.equalsIgnoreCase("h1"))? H1 :
                    (str.equalsIgnoreCase("h2"))? H2 :
                    (str.equalsIgnoreCase("comment"))? Comment :
                    (str.equalsIgnoreCase("small-comment"))? SmallComment :
                    (str.equalsIgnoreCase("image-text"))? ImageText :
                    (str.equalsIgnoreCase("normal-big"))? NormalBig :
                    Normal;
        }
    }
    /**
     * Below API level 23 (M) the overload that takes a context is used, since the single-argument
     * setTextAppearance exists only from M onward.
     */
    private static void setTextAppearance(Context context, TextView textView,
                                          int textAppearance){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            textView.setTextAppearance(context, textAppearance);
        } else {
            textView.setTextAppearance(textAppearance);
        }
    }

    /**
     * Returns a size from a fixed table indexed by style and content size, and setTextSize treats
     * that value as sp. For every style except ImageText and NormalBig, the Love edition gets a
     * larger value than other editions. In every row sizes grow from Small to Normal to Large: H1,
     * for example, goes 16, 18, 22, or 20, 22, 26 for Love.
     */
    public static int getTextSize(ContentSizes contentSize, TextStyles style, HoroscopeEditions edition){

        int textSize;

        switch (style){
            case H1:
                switch(contentSize){
                    case Small:
                        textSize = (edition == HoroscopeEditions.Love)? 20 : 16;
                        break;
                    case Normal:
                        textSize = (edition == HoroscopeEditions.Love)? 22 : 18;
                        break;
                    case Large:
                        textSize = (edition == HoroscopeEditions.Love)? 26 : 22;
                        break;
                    default:
                        // Reached for any ContentSizes value other than Small, Normal and Large. A
                        // null contentSize throws NullPointerException at the switch instead.
                        throw new AssertionError("Invalid ContentSizes value='" + contentSize + "'");
                }
                break;
            case H2:
                switch(contentSize){
                    case Small:
                        textSize = (edition == HoroscopeEditions.Love)? 16 : 14;
                        break;
                    case Normal:
                        textSize = (edition == HoroscopeEditions.Love)? 18 : 16;
                        break;
                    case Large:
                        textSize = (edition == HoroscopeEditions.Love)? 23 : 20;
                        break;
                    default:
                        throw new AssertionError("Invalid ContentSizes value='" + contentSize + "'");
                }
                break;
            case Normal:
                switch(contentSize){
                    case Small:
                        textSize = (edition == HoroscopeEditions.Love)? 14 : 12;
                        break;
                    case Normal:
                        textSize = (edition == HoroscopeEditions.Love)? 16 : 14;
                        break;
                    case Large:
                        textSize = (edition == HoroscopeEditions.Love)? 21 : 18;
                        break;
                    default:
                        throw new AssertionError("Invalid ContentSizes value='" + contentSize + "'");
                }
                break;
            case Comment:
                switch(contentSize){
                    case Small:
                        textSize = (edition == HoroscopeEditions.Love)? 15 : 12;
                        break;
                    case Normal:
                        textSize = (edition == HoroscopeEditions.Love)? 16 : 13;
                        break;
                    case Large:
                        textSize = (edition == HoroscopeEditions.Love)? 20 : 17;
                        break;
                    default:
                        throw new AssertionError("Invalid ContentSizes value='" + contentSize + "'");
                }
                break;
            case SmallComment:
                switch(contentSize){
                    case Small:
                        textSize = (edition == HoroscopeEditions.Love)? 13 : 11;
                        break;
                    case Normal:
                        textSize = (edition == HoroscopeEditions.Love)? 15 : 13;
                        break;
                    case Large:
                        textSize = (edition == HoroscopeEditions.Love)? 20 : 17;
                        break;
                    default:
                        throw new AssertionError("Invalid ContentSizes value='" + contentSize + "'");
                }
                break;
            // ImageText and NormalBig ignore the edition, so all editions share one size per
            // content size.
            case ImageText:
                switch(contentSize){
                    case Small:
                        textSize = 11;
                        break;
                    case Normal:
                        textSize = 13;
                        break;
                    case Large:
                        textSize = 17;
                        break;
                    default:
                        throw new AssertionError("Invalid ContentSizes value='" + contentSize + "'");
                }
                break;
            case NormalBig:
                switch(contentSize){
                    case Small:
                        textSize = 14;
                        break;
                    case Normal:
                        textSize = 16;
                        break;
                    case Large:
                        textSize = 21;
                        break;
                    default:
                        throw new AssertionError("Invalid ContentSizes value='" + contentSize + "'");
                }
                break;
            default:
                // Unreachable for the seven TextStyles values. A null style throws
                // NullPointerException at the switch instead.
                throw new AssertionError("Invalid TextStyles value='" + style + "'");
        }

        return textSize;
    }


    /**
     * Only the properties set in the chosen case change, so Normal, NormalBig and ImageText keep
     * whatever text appearance and padding the view already had. The style switch runs before
     * setTextSize, so the size set below overrides any size the applied appearance may carry.
     */
    public static void applyStyleAndContent(Context context, TextView textView,
                                            ContentSizes contentSize, HoroscopeEditions edition,
                                            TextStyles style, String content){

        switch(style){
            case H1:
                setTextAppearance(context, textView, R.style.boldtext);
                textView.setTextColor(Color.BLACK);
                break;
            case H2:
                setTextAppearance(context, textView, R.style.boldtext);
                textView.setTextColor(Color.BLACK);
                // setPadding replaces all four sides, so any left, right and bottom padding on the
                // view becomes 0. At density 2.0, 12 dp gives (int)(24 + 0.5) = 24 px of top
                // padding.
                textView.setPadding(0, ScreenHelper.getPixelsFromDp(context, 12), 0, 0);
                break;
            case Normal:
                textView.setTextColor(Color.DKGRAY);
                break;
            case NormalBig:
                textView.setTextColor(Color.DKGRAY);
                break;
            case Comment:
                setTextAppearance(context, textView, R.style.italictext);
                textView.setTextColor(Color.GRAY);
                // As with H2, the other three sides are reset to 0, leaving only a bottom gap. At
                // density 1.5, 4 dp gives (int)(6 + 0.5) = 6 px.
                textView.setPadding(0, 0, 0, ScreenHelper.getPixelsFromDp(context, 4));
                break;
            case SmallComment:
                setTextAppearance(context, textView, R.style.italictext);
                textView.setTextColor(Color.GRAY);
                break;
            case ImageText:
                textView.setTextColor(Color.GRAY);
                break;
            default:
                throw new AssertionError("Invalid TextStyles value='" + style + "'");
        }

        float multiplier = ScreenHelper.getFontSizeScreenMultiplier(context);
        // On a large screen the multiplier is 1.7, so H1 at Large size in the Love edition becomes
        // 26 * 1.7 = 44.2 sp. The float product is passed on without rounding.
        textView.setTextSize(getTextSize(contentSize, style, edition) * multiplier);
        textView.setText(content);
    }

    public static void applyStyleAndContent(Context context, TextView textView,
                                            ContentSizes contentSize, HoroscopeEditions edition,
                                            ContentItem contentItem){

        // An unknown style string renders as Normal.
        applyStyleAndContent(context, textView, contentSize, edition,
                TextStyles.fromString(contentItem.getStyle()), contentItem.getData());
    }
}
