/*
 * Starts the remove-ads purchase when this settings entry is tapped, after logging the tap.
 */
package com.pribevia.horoscope.preferences;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.inappbilling.BillingManager;

public final class RemoveAdsDialogPreference extends DialogPreference
{
    public RemoveAdsDialogPreference(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public RemoveAdsDialogPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Replaces DialogPreference's default click handling, so no preference dialog opens. The
     * billing singleton is looked up at click time; if it is null, only the tap is logged.
     */
    @Override
    protected void onClick() {
        Context context = getContext();
        FirebaseAnalyticsManager.logSelectMenuOption(context, "RemoveAds", "Settings");

        BillingManager bm = BillingManager.getInstance();
        if (bm != null) {
            bm.purchaseRemoveAds();
        }
    }

}
