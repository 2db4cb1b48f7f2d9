/*
 * Three display size levels with a strict parser.
 */
package com.pribevia.horoscope.content;

public enum ContentSizes {
	
	Small,
	Normal,
	Large;
	
	/**
	 * Unlike the other parsers in this package, an unknown value throws AssertionError instead of
	 * returning a default; "LARGE" gives Large.
	 */
	public static ContentSizes fromString(String value) {
		ContentSizes cs = null;
		
		if (value.equalsIgnoreCase("small")) {
			cs = ContentSizes.Small;
		} else if (value.equalsIgnoreCase("normal")) {
			cs = ContentSizes.Normal;
		} else if (value.equalsIgnoreCase("large")) {
			cs = ContentSizes.Large;
		} else {
			throw new AssertionError("Invalid ContentSize value='" + value + "'");
		}
		
		return cs;
	}
}
