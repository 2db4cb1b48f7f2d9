/*
 * Holds one static Facebook ShareDialog, null until assigned, for FacebookSharer.
 */
package com.pribevia.horoscope.sharing;

import com.facebook.share.widget.ShareDialog;

public class FacebookShareManager {
    public static ShareDialog FacebookShareDialog = null;
}
