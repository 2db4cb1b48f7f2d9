/*
 * Fixed set of content category constants with no behaviour of their own.
 */
package com.pribevia.horoscope.content;

public enum ContentCategories {

	General,
	Love,
	Wealth,
	Welfare	
}
