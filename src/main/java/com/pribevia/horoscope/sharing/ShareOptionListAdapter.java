/*
 * Renders each share option as a dialog row using the platform select_dialog_item layout.
 * ArrayAdapter fills in the label text, and getView adds the app icon to its left.
 */
package com.pribevia.horoscope.sharing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public final class ShareOptionListAdapter extends ArrayAdapter<ShareOption> {
    private Context context;
    private List<ShareOption> shareOptionList;

    public ShareOptionListAdapter(Context context, List<ShareOption> shareOptionList) {
        super(context, android.R.layout.select_dialog_item, android.R.id.text1, shareOptionList);
        this.context = context;
        this.shareOptionList = shareOptionList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // actual list item
        View v = super.getView(position, convertView, parent);

        // The TextView inside the list item
        TextView tv = (TextView)v.findViewById(android.R.id.text1);

        ShareOption shareOption = shareOptionList.get(position);

        // Put the icon drawable on the TextView
        tv.setCompoundDrawablesWithIntrinsicBounds(shareOption.getIcon(), null
                , null, null);

        // 5dp converted to pixels for the current screen density
        int dp5 = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
        // For example, density 1.5 gives (int)(7.5 + 0.5) = 8 pixels between icon and label, and
        // density 2 gives 10.
        tv.setCompoundDrawablePadding(dp5);

        return v;
    }
}
