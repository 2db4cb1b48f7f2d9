/*
 * Checks whether a month and day fall inside an inclusive range stored as month*100+day; a start
 * after the end wraps past December.
 */
package com.pribevia.horoscope.content;

public final class UserProfileFrontier {

	private int start;
	private int end;

	public UserProfileFrontier(int startMonth, int startDay, int endMonth, int endDay) {
		this.start = startMonth * 100 + startDay;
		this.end = endMonth * 100 + endDay;
	}

	public boolean isValidDate(int month, int day) {
		int date = month * 100 + day;
		if (this.start <= this.end) {
			return date >= this.start && date <= this.end;
		}
		// Wrapped range, e.g. 1222 to 0119: 1231 and 0105 match, 0601 does not.
		return date >= this.start || date <= this.end;
	}
}
