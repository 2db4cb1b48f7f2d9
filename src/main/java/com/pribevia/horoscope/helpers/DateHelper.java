/*
 * Converts between yyyyMMdd strings and Calendar values, formats such strings as localized dates
 * without the year, and adjusts a content index when the local day differs from the GMT day.
 * Parsing fills each of the year, month and day from the current date when its digits do not
 * parse.
 */
package com.pribevia.horoscope.helpers;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DateHelper {
    /**
     * Only an 8-character string is parsed: characters 0-3 are the year, 4-5 the month and 6-7 the
     * day, each falling back to today's part if it is not a number.
     */
    private static String formatDate(String date, int formatStyle) {
        if (date != null && date.length() == 8) {
            Calendar c = Calendar.getInstance(TimeZone.getDefault());
            int year = Convert.toInteger(date.substring(0, 4), c.get(Calendar.YEAR));
            int month = Convert.toInteger(date.substring(4, 6), c.get(Calendar.MONTH) + 1);
            int day = Convert.toInteger(date.substring(6), c.get(Calendar.DAY_OF_MONTH));
            c.set(Calendar.YEAR, year);
            // Calendar months count from 0, so a parsed month 1 becomes 0.
            c.set(Calendar.MONTH, month - 1);
            c.set(Calendar.DAY_OF_MONTH, day);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            DateFormat df = DateFormat.getDateInstance(formatStyle);
            String result = df.format(c.getTime());

            // Strip the year
            result = result.replace(" de " + year, "");
            // The year is removed only when written as " de <year>" or ", <year>"; a format that
            // places the year any other way keeps it.
            result = result.replace(", " + year, "");

            return result;
        }
        else {
            // Null and strings of any other length pass through unchanged.
            return date;
        }
    }

    public static String formatFullDate(String date) {
        return formatDate(date, DateFormat.FULL);
    }

    public static String formatLongDate(String date) {
        return formatDate(date, DateFormat.LONG);
    }

    public static Calendar stringToDate(String date) {
        Calendar c = Calendar.getInstance(TimeZone.getDefault());

        if (date != null && date.length() == 8) {
            int year = Convert.toInteger(date.substring(0, 4), c.get(Calendar.YEAR));
            int month = Convert.toInteger(date.substring(4, 6), c.get(Calendar.MONTH) + 1);
            int day = Convert.toInteger(date.substring(6), c.get(Calendar.DAY_OF_MONTH));
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month - 1);
            c.set(Calendar.DAY_OF_MONTH, day);
            // The time is cleared only for a parsed date; for null or a wrong length the current
            // date and time are returned as is.
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }

        return c;
    }

    public static String dateToString(Calendar c) {
        // Reverse of stringToDate: zero-padded four-digit year, then two-digit month and day; the
        // US locale keeps the digits ASCII.
        return String.format(Locale.US, "%1$tY%1$tm%1$td", c);
    }

    public static int adjustContentIndexForTimeZone(int selectedIndex) {
        // Only index 1 is ever changed; other indexes return as given.
        if (selectedIndex == 1) {
            // When the local day differs from the GMT day, shift the index according to the local offset
            Calendar nowLocalDt = Calendar.getInstance();
            Calendar nowGmtDt = Calendar.getInstance(TimeZone.getTimeZone("GMT+00"));

            // Comparing day of year also catches a year boundary, since day 1 differs from 365 or
            // 366.
            if (nowLocalDt.get(Calendar.DAY_OF_YEAR) != nowGmtDt.get(Calendar.DAY_OF_YEAR)) {
                // The offset is taken at the current instant, so daylight saving time counts.
                int localTimeZoneOffset = TimeZone.getDefault().getOffset(nowLocalDt.getTimeInMillis()); // in milliseconds

                // Negative offset moves forward one day, otherwise back one day
                selectedIndex = localTimeZoneOffset < 0 ? selectedIndex + 1 : selectedIndex - 1;
            }
        }

        return selectedIndex;
    }
}
