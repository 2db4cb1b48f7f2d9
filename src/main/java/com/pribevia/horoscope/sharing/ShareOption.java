/*
 * Holds one share target found for the send intent: its icon and label for the dialog row, plus
 * the package and activity class names that identify it.
 */
package com.pribevia.horoscope.sharing;

import android.graphics.drawable.Drawable;

public final class ShareOption {
    private Drawable icon;
    private String text;
    private String packageName;
    private String className;

    public ShareOption(Drawable icon, String text, String packageName, String className) {
        this.icon = icon;
        this.text = text;
        this.packageName = packageName;
        this.className = className;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    /**
     * ArrayAdapter puts each item's toString into the row's text view, so this is the label the
     * dialog shows.
     */
    @Override
    public String toString() {
        return text;
    }
}
