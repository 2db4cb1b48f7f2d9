/*
 * Orders share targets for the dialog. Packages in the recently used list come first, in that
 * list's order. Next come five PackageNames constants in a fixed ranking, then every other target
 * alphabetically by label. The list comes from preferences through ShareManager and is searched
 * with indexOf on each comparison.
 */
package com.pribevia.horoscope.sharing;

import java.util.Comparator;
import java.util.List;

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

        // Equal package names compare as 0 before any list lookup.
        if (packageName1.equals(packageName2)) {
            result = 0;
        } else {
            int packageName1Index = packageNameList.indexOf(packageName1);
            int packageName2Index = packageNameList.indexOf(packageName2);

            if (packageName1Index >= 0 && packageName2Index >= 0) {
                // When both are recent, the lower index sorts first: with the list [A, B], option
                // A gets -1 against B. Distinct package names can't share an index, so equal
                // positions never reach this test.
                result = packageName1Index >= packageName2Index ? 1 : -1;
            } else if (packageName1Index >= 0) {
                result = -1;
            } else if (packageName2Index >= 0) {
                result = 1;
            } else {
                // When neither is recent, the first option's rank decides: Facebook beats all,
                // GooglePlus all but Facebook, and so on through Twitter, Gmail and Messaging.
                if (packageName1.equals(PackageNames.Facebook)) {
                    result = -1;
                } else if (packageName1.equals(PackageNames.GooglePlus)) {
                    result = packageName2.equals(PackageNames.Facebook) ? 1 : -1;
                } else if (packageName1.equals(PackageNames.Twitter)) {
                    result = packageName2.equals(PackageNames.Facebook) ||
                            packageName2.equals(PackageNames.GooglePlus) ? 1 : -1;
                } else if (packageName1.equals(PackageNames.Gmail)) {
                    result = (packageName2.equals(PackageNames.Facebook) ||
                            packageName2.equals(PackageNames.GooglePlus) ||
                            packageName2.equals(PackageNames.Twitter)) ? 1 : -1;
                } else if (packageName1.equals(PackageNames.Messaging)) {
                    result = (packageName2.equals(PackageNames.Facebook) ||
                            packageName2.equals(PackageNames.GooglePlus) ||
                            packageName2.equals(PackageNames.Twitter) ||
                            packageName2.equals(PackageNames.Gmail)) ? 1 : -1;
                } else {
                    // An unranked first option loses to any of the five. Two unranked options are
                    // compared by label with String.compareTo, which is case-sensitive.
                    result = (packageName2.equals(PackageNames.Facebook) ||
                            packageName2.equals(PackageNames.GooglePlus) ||
                            packageName2.equals(PackageNames.Twitter) ||
                            packageName2.equals(PackageNames.Gmail) ||
                            packageName2.equals(PackageNames.Messaging)) ? 1 : option1.getText().compareTo(option2.getText());
                }
            }
        }

        return result;
    }
}
