/*
 * Holds the per-day content items for one profile in a list of fixed length, indexed by day slot.
 * Unfilled slots stay null. getLuckyNumbers picks the best slot that has data.
 */
package com.pribevia.horoscope.content;

import com.pribevia.horoscope.helpers.Constants;

import java.util.ArrayList;
import java.util.List;

public class UserProfileContents {

    private List<UserProfileSingleDayContent> contentList = new ArrayList<UserProfileSingleDayContent>(Constants.CONTENT_TOTAL_DAYS);

    /**
     * Fills the list with nulls so that set and get by index work before any content arrives.
     */
    public UserProfileContents(){
        //placeholders , daily content has 9 items, 0 -> 8
        for( int i=0; i<Constants.CONTENT_TOTAL_DAYS; ++i ){
            contentList.add( null );
        }
    }

    /**
     * Pads the list back to its full length, then writes the slot. An idx at or past the end is
     * silently ignored.
     */
    public void setSingleDayContent( int idx, UserProfileSingleDayContent singleDayContent ){
        while ( contentList.size() < Constants.CONTENT_TOTAL_DAYS ) {
            contentList.add( null );
        }
        if ( idx < contentList.size() )
            contentList.set( idx, singleDayContent );
    }

    public UserProfileSingleDayContent getSingleDayContent( int idx ){
        UserProfileSingleDayContent ret = null;
        if ( idx < contentList.size() ) {
            ret = contentList.get( idx );
        }
        return ret;
    }

    /**
     * Tries slot 1 first, then slot 0, then scans upward from slot 1 for the first non-null slot.
     * Example: slots 0 and 1 null and slot 3 set gives slot 3's numbers. If every slot is null,
     * the result is the empty string.
     */
    public String getLuckyNumbers(){
        String luckyNumbers = "";
        UserProfileSingleDayContent userProfileSingleDayContent = null;

        userProfileSingleDayContent = contentList.get(1);
        if (userProfileSingleDayContent != null)
            luckyNumbers = userProfileSingleDayContent.getLuckyNumbers();
        else{
            userProfileSingleDayContent = contentList.get(0);

            if ( userProfileSingleDayContent != null )
                luckyNumbers = userProfileSingleDayContent.getLuckyNumbers();
            else {
                for( int i=1; i<contentList.size(); ++i){
                    userProfileSingleDayContent = contentList.get(i);
                    if ( userProfileSingleDayContent != null ) {
                        luckyNumbers = userProfileSingleDayContent.getLuckyNumbers();
                        break;
                    }
                }
            }
        }

        return luckyNumbers;
    }
}
