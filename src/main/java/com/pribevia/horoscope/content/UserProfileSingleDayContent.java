/*
 * Holds one day's content for a profile: a keyword and date string fixed at construction, a
 * growable list of content items, and a lucky-numbers string that can be set later.
 */
package com.pribevia.horoscope.content;

import java.util.ArrayList;
import java.util.List;

public final class UserProfileSingleDayContent
{
    private String contentKeyword;
    private String date;

    private List<ContentItem> contentItemList;

    private String luckyNumbers;

    public UserProfileSingleDayContent(final String contentKeyword, final String date)
    {
        // Defaults to an empty string, not null, so reading it before setLuckyNumbers is called
        // gives "".
        this.luckyNumbers = "";
        this.contentKeyword = contentKeyword;
        this.date = date;
        this.contentItemList = new ArrayList<>();
    }

    public void addContentItem(ContentItem contentItem)
    {
        contentItemList.add(contentItem);
    }

    public void setLuckyNumbers(String luckyNumbers)
    {
        this.luckyNumbers = luckyNumbers;
    }

    public String getContentKeyword() { return contentKeyword; }

    public String getDate() { return date; }

    public String getLuckyNumbers()
    {
        return luckyNumbers;
    }

    /**
     * Returns the internal list itself, so changes through it affect this object.
     */
    public List<ContentItem> getContentItemList() { return contentItemList; }
}
