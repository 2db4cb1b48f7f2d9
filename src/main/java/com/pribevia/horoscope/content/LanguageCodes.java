/*
 * Maps user-selectable language names to the two-letter codes sent with content requests, where
 * Default defers to the device locale.
 */
package com.pribevia.horoscope.content;

import java.util.Locale;

public enum LanguageCodes {

	Default,
	English,
	French,
	Spanish,
	German,
	Dutch,
	Portuguese,
	Russian,
	Turkish;

	/**
	 * Matching ignores case, and an unknown name falls back to English rather than Default, so
	 * "Italian" gives English; a null value throws.
	 */
	public static LanguageCodes fromString(String value) {
		LanguageCodes to = English;

		if (value.equalsIgnoreCase("default")) {
			to = Default;
		} else if (value.equalsIgnoreCase("english")) {
			to = English;
		} else if (value.equalsIgnoreCase("french")) {
			to = French;
		} else if (value.equalsIgnoreCase("spanish")) {
			to = Spanish;
		} else if (value.equalsIgnoreCase("german")) {
			to = German;
		} else if (value.equalsIgnoreCase("dutch")) {
			to = Dutch;
		} else if (value.equalsIgnoreCase("portuguese")) {
			to = Portuguese;
		} else if (value.equalsIgnoreCase("russian")) {
			to = Russian;
		} else if (value.equalsIgnoreCase("turkish")) {
			to = Turkish;
		}

		return to;
	}

	public String getCode() {
        // Starting value that the switch leaves in place only through its default branch.
        String code = "en";

		switch (this) {
		// In case of default use the device setting language
			case Default:
				// Resolved from Locale.getDefault() on every call, so the code follows the device
				// setting at call time and may be a language not listed here.
				code = Locale.getDefault().getLanguage();
				break;
			case English:
				code = "en";
				break;
			case French:
				code = "fr";
				break;
			case Spanish:
				code = "es";
				break;
			case German:
				code = "de";
				break;
			case Dutch:
				code = "nl";
				break;
			case Portuguese:
				code = "pt";
				break;
			case Russian:
				code = "ru";
				break;
			case Turkish:
				code = "tr";
				break;
			default:
				break;
		}

        return code;
    }
}
