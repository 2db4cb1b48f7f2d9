/*
 * Immutable holder for one parsed piece of content, keeping its type, style, alignment and data
 * exactly as the strings read from the response.
 */
package com.pribevia.horoscope.content;

public final class ContentItem {
	
	public static enum ContentTypes {
		Text,
		Image,
		Unknown;

		/**
		 * Matching ignores case, so "TEXT" gives Text, and any other value gives Unknown instead
		 * of failing; a null argument throws because equalsIgnoreCase is called on it.
		 */
		public static ContentTypes fromString(String type) {
			ContentTypes ct = ContentTypes.Unknown;

			if (type.equalsIgnoreCase("text")) {
				ct = ContentTypes.Text;
			} else if (type.equalsIgnoreCase("image")) {
				ct = ContentTypes.Image;
			}

			return ct;
		}
	}

	private String type = null;
	private String style = null;
	private String align = null;
	private String data = null;

	public ContentItem(String type, String style, String align, String data) {
		this.type = type;
		this.style = style;
		this.align = align;
		this.data = data;
	}

	public String getType() {
		return this.type;
	}

	public String getStyle() {
		return this.style;
	}

	public String getAlign() {
		return this.align;
	}

	public String getData() {
		return this.data;
	}
}
