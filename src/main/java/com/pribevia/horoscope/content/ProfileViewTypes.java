/*
 * Constants naming the kinds of profile screens; they carry no behaviour.
 */
package com.pribevia.horoscope.content;

public enum ProfileViewTypes {
	DailyHoroscope,
	Compatibility,
	CompatibilityDetail,
	Characteristics, 
	Contacts
}
