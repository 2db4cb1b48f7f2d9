/*
 * Immutable holder for a contact's id, display name and whether a photo exists, all fixed by the
 * constructor.
 */
package com.pribevia.horoscope.content;

public class Contact {
	
	private String id;
	private String name;
	private boolean hasPhoto;
	
	public Contact(String id, String name, boolean hasPhoto) {
		this.id = id;
		this.name = name;
		this.hasPhoto = hasPhoto;
	}
	
	public String getId() {
		return this.id;
	}
	
	public String getName() {
		return this.name;
	}
	
	public boolean hasPhoto() {
		return this.hasPhoto;
	}
}
