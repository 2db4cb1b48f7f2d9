/*
 * Turns the XML content reply into a list of per-profile day contents. parse() walks the stream
 * with a pull parser and replays each event as a SAX-style call on an inner DefaultHandler. For
 * each content element the handler builds a UserProfileSingleDayContent and adds a ContentItem for
 * every nested item. The root contents element supplies one date that all entries share, and
 * getContentDate exposes it after parsing. Each parser owns one handler holding all this state,
 * and ContentLoader creates a fresh parser for every response.
 */
package com.pribevia.horoscope.content;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class ServerResponseParser {
	
	private final class ServerResponseHandler extends DefaultHandler {

		private List<UserProfileSingleDayContent> userProfileContentList = null;
		/**
		 * Starts empty and is replaced by the root's date attribute, which is null when that
		 * attribute is absent.
		 */
		private String contentDate = "";
		private UserProfileSingleDayContent currentUserProfileContent = null;
		private String currentItemType = null;
		private String currentItemStyle = null;
		private String currentItemAlign = null;
		/**
		 * Non-null only between an item's start and end tags; characters() relies on this to
		 * ignore text outside items.
		 */
		private StringBuilder currentItemData = null;

		@Override
		public void startDocument() {
			// Runs once, on the initial START_DOCUMENT event, before any element is seen.
			this.userProfileContentList = new ArrayList<UserProfileSingleDayContent>();
		}

		@Override
		public void startElement(String uri, String name, String qName, Attributes atts) {
			// Elements are matched by exact name, and any other element is ignored.
			if (qName.equals("contents")) {
				// Hierarchy root element
				this.contentDate = atts.getValue("date");

			} else if (qName.equals("content")) {
				// Get zodiac like keyword
				String keyword = atts.getValue("keyword");
				String luckyNumbers = atts.getValue("lucky_numbers");

				// Add current content to the list of content...
				this.currentUserProfileContent = new UserProfileSingleDayContent(keyword, this.contentDate);

				// Added before its items are read, so items attached later still show up in the
				// returned list.
				this.userProfileContentList.add(this.currentUserProfileContent);

				// Add lucky numbers
				if (luckyNumbers != null && !luckyNumbers.isEmpty()) {
					// Lucky numbers are set only when the attribute is present and non-empty.
					this.currentUserProfileContent.setLuckyNumbers(luckyNumbers);
				}

			} else if (qName.equals("item")) {
				/* Get item attributes */
				this.currentItemType = atts.getValue("type");
				this.currentItemStyle = atts.getValue("style");
				this.currentItemAlign = atts.getValue("align");

				// A fresh buffer for each item stops its text from mixing with the previous item's
				// text.
				this.currentItemData = new StringBuilder();
			}
		}

		@Override
		public void endElement(String uri, String name, String qName) {
			if (qName.equals("content")) {
				this.currentUserProfileContent = null;
			} else if (qName.equals("item")) {
				// Add a new content item
				this.currentUserProfileContent.addContentItem(new ContentItem(
					this.currentItemType,
					this.currentItemStyle,
					this.currentItemAlign,
					this.currentItemData.toString()));

				// Release current!!
				this.currentItemType = null;
				// Clearing the attributes and then the buffer returns the handler to the
				// outside-item state, so whitespace between items is dropped.
				this.currentItemStyle = null;
				this.currentItemAlign = null;
				this.currentItemData = null;
			}
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			if (this.currentItemData != null) {
				// Copies ch[start] up to ch[start+length-1]; several text events inside one item
				// append one after another into the same buffer.
				for (int i = start; i < start + length; i++) {
					this.currentItemData.append(ch[i]);
				}
			}
		}

		public List<UserProfileSingleDayContent> getUserProfileContentList() {
			return this.userProfileContentList;
		}
		
		public String getContentDate() {
			return this.contentDate;
		}
	}

	/**
	 * Created together with the parser, so its list and date belong to this instance.
	 */
	private ServerResponseHandler handler = new ServerResponseHandler();
	private XmlPullParser xpp;
	
	public ServerResponseParser() throws XmlPullParserException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		// With namespaces on, getName returns the local name, so a prefixed element still matches
		// by its bare name.
		factory.setNamespaceAware(true);
		this.xpp = factory.newPullParser();
	}

	public List<UserProfileSingleDayContent> parse(InputStream responseStream) throws IOException,
		SAXException,
		XmlPullParserException {

		// The reader decodes with the platform default charset, since none is given.
		this.xpp.setInput(new InputStreamReader(responseStream));
		int eventType = this.xpp.getEventType();
		// START_DOCUMENT is the event reported before the first next(), so the handler's list
		// exists before any tag arrives.
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_DOCUMENT) {
				this.handler.startDocument();

			} else if (eventType == XmlPullParser.END_DOCUMENT) {
				this.handler.endDocument();

			} else if (eventType == XmlPullParser.START_TAG) {
				AttributesImpl atts = new AttributesImpl();

				// Copying into AttributesImpl lets the handler look attributes up with getValue by
				// name, because the plain name is passed as both local and qualified name.
				for (int atIndex = 0; atIndex < this.xpp.getAttributeCount(); atIndex++) {
					atts.addAttribute(
						this.xpp.getAttributeNamespace(atIndex),
						this.xpp.getAttributeName(atIndex),
						this.xpp.getAttributeName(atIndex),
						this.xpp.getAttributeType(atIndex),
						this.xpp.getAttributeValue(atIndex));
				}

				this.handler.startElement("", this.xpp.getName(), this.xpp.getName(), atts);

			} else if (eventType == XmlPullParser.END_TAG) {
				this.handler.endElement("", this.xpp.getName(), this.xpp.getName());

			} else if (eventType == XmlPullParser.TEXT) {
				// Get text information...
				String text = this.xpp.getText();
				// Text events include whitespace between tags; the handler keeps text only while
				// an item is open.
				this.handler.characters(text.toCharArray(), 0, text.length());
			}

			eventType = this.xpp.next();
		}
		
		// Returns an empty list when the reply has no content elements.
		return this.handler.getUserProfileContentList();
	}
	
	/**
	 * Meaningful only after parse(), because the handler sets the date while reading the root
	 * element.
	 */
	public String getContentDate() {
		return this.handler.getContentDate();
	}
}
