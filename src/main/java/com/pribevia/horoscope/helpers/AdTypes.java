/*
 * Ad formats AdHelper uses to pick a remote config key.
 */
package com.pribevia.horoscope.helpers;

public enum AdTypes {
    FullScreen, Rewarded, Native, Banner
}
