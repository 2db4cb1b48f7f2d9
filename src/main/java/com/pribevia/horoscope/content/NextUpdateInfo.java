/*
 * Mutable pair of a content day index and the date string requested for it or received for it.
 */
package com.pribevia.horoscope.content;

public class NextUpdateInfo {
	
	public int Index;
	public String Date;
	
	public NextUpdateInfo(int index, String date) {
		this.Index = index;
		this.Date = date;
	}
}
