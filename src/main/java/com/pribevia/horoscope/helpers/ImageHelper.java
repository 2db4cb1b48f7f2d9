/*
 * Maps a known package id to its icon drawable resource by exact string match.
 */
package com.pribevia.horoscope.helpers;

import com.pribevia.horoscope.R;

public class ImageHelper {
    public static int getResourceIdForPackageId(String packageId) {
        if (packageId != null) {
            if (packageId.equals("com.pribevia.horoscope.love")) { return R.drawable.application_icon_love; }
            else if (packageId.equals("com.pribevia.horoscope.valentine")) { return R.drawable.application_icon_valentine; }
            else if (packageId.equals("com.pribevia.horoscope.free")) { return R.drawable.application_icon; }
            else if (packageId.equals("com.pribevia.bible.free")) { return R.drawable.application_icon_bible_free; }
            else if (packageId.equals("com.pribevia.games.puzzle.hexa.make64")) { return R.drawable.application_icon_make64; }
        }

        // Null or any unlisted package gives -1, which callers have to treat as no icon.
        return -1;
    }
}
