package com.pribevia.horoscope.sharing;

import java.util.Comparator;
import java.util.List;

/**
 * Orders recently used packages first, then a fixed set of five package names, then everything
 * else by label.
 */
public final class ShareOptionComparator implements Comparator<ShareOption> {
    private List<String> packageNameList;

    public ShareOptionComparator(List<String> packageNameList) {
        this.packageNameList = packageNameList;
    }

    @Override
    public int compare(ShareOption option1, ShareOption option2) {
        int result;
        String packageName1 = option1.getPackageName();
        String packageName2 = option2.getPackageName();

        // Identical package names compare as equal even when their activity classes differ.
        if (packageName1.equals(packageName2)) {
            result = 0;
        } else {
            // packageNameList must not be null. A package that is not in the list gets -1.
            int packageName1Index = packageNameList.indexOf(packageName1);
            int packageName2Index = packageNameList.indexOf(packageName2);

            if (packageName1Index >= 0 && packageName2Index >= 0) {
                // The package with the lower index in the recent list sorts first.
                result = packageName1Index >= packageName2Index ? 1 : -1;
            } else if (packageName1Index >= 0) {
                result = -1;
            } else if (packageName2Index >= 0) {
                result = 1;
            } else {
                // The first fixed name in this chain sorts before any other package that is not
                // recent.
                if (packageName1.equals("com.facebook.katana")) {
                    result = -1;
                } else if (packageName1.equals("com.google.android.apps.plus")) {
                    result = packageName2.equals("com.facebook.katana") ? 1 : -1;
                } else if (packageName1.equals("com.twitter.android")) {
                    result = packageName2.equals("com.facebook.katana") ||
                            packageName2.equals("com.google.android.apps.plus") ? 1 : -1;
                } else if (packageName1.equals("com.google.android.gm")) {
                    result = (packageName2.equals("com.facebook.katana") ||
                            packageName2.equals("com.google.android.apps.plus") ||
                            packageName2.equals("com.twitter.android")) ? 1 : -1;
                } else if (packageName1.equals("com.android.mms")) {
                    result = (packageName2.equals("com.facebook.katana") ||
                            packageName2.equals("com.google.android.apps.plus") ||
                            packageName2.equals("com.twitter.android") ||
                            packageName2.equals("com.google.android.gm")) ? 1 : -1;
                } else {
                    // Unlisted packages fall back to ordering by label. compareTo is
                    // case-sensitive, so uppercase labels come before lowercase ones.
                    result = (packageName2.equals("com.facebook.katana") ||
                            packageName2.equals("com.google.android.apps.plus") ||
                            packageName2.equals("com.twitter.android") ||
                            packageName2.equals("com.google.android.gm") ||
                            packageName2.equals("com.android.mms")) ? 1 : option1.getText().compareTo(option2.getText());
                }
            }
        }

        return result;
    }
}
