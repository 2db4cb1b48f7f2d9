/*
 * Checks the built-in readings by choosing a content language in the preferences file and reading
 * aries on a day with nothing stored. It also checks the per-category texts, with their fallback
 * to English.
 */
package com.pribevia.horoscope.content;

import android.content.Context;

import com.pribevia.horoscope.TestSupport;
import com.pribevia.horoscope.preferences.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The built-in readings that fill a day with nothing downloaded, per content language. */
@RunWith(RobolectricTestRunner.class)
public class DefaultContentTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        context = RuntimeEnvironment.getApplication();
    }

    private List<ContentItem> builtInReading(String language) {
        // Writes the language name straight into the preferences file. The next lookup then uses
        // that language for its built-in reading.
        context.getSharedPreferences(PreferencesManager.PreferencesFile, 0).edit()
                .putString("settings_content_language", language).commit();
        return PreferencesManager.getInstance(context).getUserProfileContent("aries", 8).getContentItemList();
    }

    @Test
    public void loveEditionSplitsSinglesAndCouplesOnlyForEnglishAndSpanish() {
        List<ContentItem> english = builtInReading("English");
        // A love reading has five items. The title is at 0, the singles text at 3 and the couples
        // text at 4.
        assertEquals(5, english.size());
        assertEquals("Aries", english.get(0).getData());
        assertTrue(english.get(3).getData().startsWith("Tonight trust your own inner strength"));
        assertNotEquals(english.get(3).getData(), english.get(4).getData());

        List<ContentItem> spanish = builtInReading("Spanish");
        assertTrue(spanish.get(3).getData().startsWith("Esta noche conf"));
        assertNotEquals(spanish.get(3).getData(), spanish.get(4).getData());

        List<ContentItem> german = builtInReading("German");
        assertTrue(german.get(3).getData().startsWith("Sie leiden st"));
        // German, like Russian below, is not split: the same text fills both the singles and
        // couples slots.
        assertEquals(german.get(3).getData(), german.get(4).getData());

        List<ContentItem> russian = builtInReading("Russian");
        // (?s) lets the match run across lines. The range is the Cyrillic block, so this only
        // checks the script, not any exact text.
        assertTrue(russian.get(3).getData().matches("(?s).*[\\u0400-\\u04FF].*"));
        assertEquals(russian.get(3).getData(), russian.get(4).getData());
    }

    @Test
    public void categoryTextsFallBackToEnglishBeyondRussianFrenchAndSpanish() {
        String english = DefaultValueManager.getDefaultContent(LanguageCodes.English, ContentCategories.General, "aries");
        assertTrue(english.startsWith("Some of the recommended activities"));
        // German has no category texts of its own and gets the English one.
        assertEquals(english, DefaultValueManager.getDefaultContent(LanguageCodes.German, ContentCategories.General, "aries"));
        for (LanguageCodes language : new LanguageCodes[]{LanguageCodes.French, LanguageCodes.Spanish, LanguageCodes.Russian}) {
            for (ContentCategories category : ContentCategories.values()) {
                String text = DefaultValueManager.getDefaultContent(language, category, "pisces");
                assertTrue(language + " " + category, text.length() > 0);
                // Each of these three languages has a non-empty text for every category that
                // differs from the English one.
                assertNotEquals(DefaultValueManager.getDefaultContent(LanguageCodes.English, category, "pisces"), text);
            }
        }
        // Sign ids are case-sensitive: "Aries" finds nothing and gets an empty string.
        assertEquals("", DefaultValueManager.getDefaultContent(LanguageCodes.English, ContentCategories.General, "Aries"));
    }
}
