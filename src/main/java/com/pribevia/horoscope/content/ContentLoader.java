/*
 * Downloads one day of content for every profile and stores it through the preferences manager.
 * load() throttles requests and checks that a network is connected. It then POSTs a form body
 * chosen by the current edition and parses the XML reply with ServerResponseParser. The reply is
 * kept only when its date matches the requested one. Compression state is fed back to preferences
 * on success and on failure. After a successful load, getNextUpdateInfo returns the replacement
 * update info that callers use to place the result.
 */
package com.pribevia.horoscope.content;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pribevia.horoscope.helpers.DateHelper;
import com.pribevia.horoscope.helpers.FirebaseAnalyticsManager;
import com.pribevia.horoscope.helpers.HoroscopeEditionHelper;
import com.pribevia.horoscope.helpers.HoroscopeEditions;
import com.pribevia.horoscope.preferences.PreferencesManager;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public final class ContentLoader {
	
	/**
	 * Static, so the throttle counts requests from every ContentLoader instance together, not per
	 * loader.
	 */
	private static int requestCounter = 0;
	/**
	 * Start of the current throttle window; it is reset only by a load() call that arrives more
	 * than 60 seconds after it.
	 */
	private static long startCounterMillis = System.currentTimeMillis();
	private boolean isCompressingEnabled;
	private Context parentContext;
	private PreferencesManager preferencesManager;
	private NextUpdateInfo updateInfo;
	private String languageCode;

	public ContentLoader(
		Context parentContext,
		PreferencesManager preferencesManager,
		NextUpdateInfo updateInfo) {
		
		this.parentContext = parentContext;
		this.preferencesManager = preferencesManager;
		this.updateInfo = updateInfo;
		// Read once here, so a later change to the preference only affects loaders created
		// afterwards.
		this.isCompressingEnabled = preferencesManager.isCompressingEnabled();
		this.languageCode = preferencesManager.getContentLanguageCode().getCode();
	}

	/**
	 * Returns null when throttled, offline, on a non-2xx status, on a date mismatch or on any
	 * thrown error; otherwise it returns the parsed list, which has already been saved.
	 */
	public List<UserProfileSingleDayContent> load() {
		List<UserProfileSingleDayContent> userProfileContentList = null;
		
		try {
			// Do request counter verifications
			if (System.currentTimeMillis() - startCounterMillis > 60 * 1000) { // 1 minute...
				startCounterMillis = System.currentTimeMillis();
				requestCounter = 0;
			}
			
			requestCounter++;
			
			// At most 50 calls per window reach the network: the 51st call within the same minute
			// skips straight to returning null.
			if (requestCounter <= 50) {
				ConnectivityManager connectivityManager = (ConnectivityManager)parentContext.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
				if (networkInfo != null && networkInfo.isConnected()) {
					// Network is available, do download!!
					HoroscopeEditions edition = HoroscopeEditionHelper.getCurrentEdition(parentContext);
					URL requestURL = new URL(getUrlScheme() + getFQDN(edition) + getPath(edition));
					HttpURLConnection conn = (HttpURLConnection) requestURL.openConnection();
		            conn.setRequestMethod("POST");
		            conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
		            // Both limits are 120000 ms, so a stalled server can hold the calling thread
		            // for up to two minutes per phase.
		            conn.setConnectTimeout(120 * 1000);
		            conn.setReadTimeout(120 * 1000);
		            conn.setUseCaches(false);
		            conn.setDoInput(true);
		            conn.setDoOutput(true);
		            
		            // Strategy to enable/disable compression
		            if (!this.isCompressingEnabled) {
		            	// Asking for the identity encoding requests an uncompressed body while
		            	// compression is turned off.
		            	conn.setRequestProperty("Accept-Encoding", "identity");
		            }
		            
		            // The body must be written and the stream closed before getResponseCode, which
		            // is what sends the request and waits for the reply.
		            OutputStream os = conn.getOutputStream();
		            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
		            writer.write(getQueryString(edition, this.languageCode, this.updateInfo.Date));
		            writer.flush();
		            writer.close();
		            os.close();
		            
		            int statusCode = conn.getResponseCode();
		            // Any status from 200 to 299 counts as success; other statuses throw nothing
		            // and simply leave the result null.
		            if (statusCode >= 200 && statusCode <= 299) {
		            	ServerResponseParser responseParser = new ServerResponseParser();
		            	// After parsing, preferences are told that compression works if it was on,
		            	// or a disable counter is decremented if it was off; then the date check
		            	// decides whether to keep the list.
		            	userProfileContentList = responseParser.parse(conn.getInputStream());
		            	
		            	// Successfully downloaded, check:
		            	// 1. if the server is compressing
		            	// 2. if the date is correct
		            	
		            	// Check if the server is compressing
		            	if (this.isCompressingEnabled) {
		            		// Compression is working, notify it!!
		            		this.preferencesManager.notifyCompressingWorking();
		            	} else {
		            		// Compression is disabled, decrement the
		            		// compression disable counter
		            		this.preferencesManager.decrementCompressionDisableCounter();
		            	}
		            	
		            	// Check date...
		            	if (this.updateInfo.Date == null ||
	            			this.updateInfo.Date.isEmpty() ||
	            			this.updateInfo.Date.equals(responseParser.getContentDate())) {
		            	
		            		// Dates matches, check if we must adjust for next day
		            		// or today...
		            		boolean adjusted = (((this.updateInfo.Date == null ||
		            							this.updateInfo.Date.isEmpty()) &&
		            							this.updateInfo.Index == 1));
		            		
		            		// Content is kept when no date was requested or the reply's date
		            		// equals it. The index is adjusted through DateHelper only when no
		            		// date was given and the index is 1. The new info takes the reply's
		            		// date, so a request with an empty date records the server's date for
		            		// the next call.
		            		this.updateInfo = new NextUpdateInfo(
		            			adjusted ?
		            				DateHelper.adjustContentIndexForTimeZone(this.updateInfo.Index) :
		            				this.updateInfo.Index,
		            			responseParser.getContentDate());
		            		
		            		// Save content!!
		            		this.preferencesManager.setUserProfilesContent(
		            			adjusted,
		            			this.updateInfo,
		            			userProfileContentList,
		            			this.languageCode);		            		
		            	} else {
		            		// Dates don't match, throwing away the information...
		            		userProfileContentList = null;
		            	}
		            }
				}
			} 
		} catch (Throwable e) {
			// Every Throwable lands here, including parse errors and timeouts; compression is then
			// disabled so a loader built later can read the changed setting in its constructor.
			FirebaseAnalyticsManager.logError(this.parentContext, "DownloadException");
			// Any problem, simply return null, meaning to other components
			// that downloading has not been done!!
			userProfileContentList = null;
			
			// Disable compression on any problem
			this.preferencesManager.disableCompression();
		}
		
		return userProfileContentList;
	}
	
	/**
	 * Returns the info passed to the constructor until a load succeeds, and after that the
	 * replacement built from the reply's date.
	 */
	public NextUpdateInfo getNextUpdateInfo() {
		return this.updateInfo;
	}
	
	private String getUrlScheme() {
		return "https://";
	}
	
	/**
	 * Valentine and Love each have their own host; every other edition uses the default host.
	 */
	private String getFQDN(HoroscopeEditions edition) {
		String fqdn = null;
		
		if (edition == HoroscopeEditions.Valentine) {
			fqdn = "app5.content-host.example";
		} else if (edition == HoroscopeEditions.Love) {
			fqdn = "app6.content-host.example";
		} else {
			fqdn = "app1.content-host.example";
		}
		
		return fqdn;
	}
	
	private String getPath(HoroscopeEditions edition) {
		String path = null;
		
		if (edition == HoroscopeEditions.Love) {
			// The Love path depends on the preference for splitting predictions for singles and
			// couples.
			path = this.preferencesManager.isLovePredictionSingleCoupleSplitted() ? "/content/zodiac-love-couples-singles" : "/content/zodiac-love";
		} else {
			path = "/content/zodiac";
		}
			
		return path;
	}
	
	/**
	 * Template number by edition: Valentine 10, Love 11, all others 9; for example, a default
	 * edition with language "fr" gives "template=9&language=fr&date=" followed by the date.
	 */
	private String getQueryString(HoroscopeEditions edition, String language, String date) {
		String queryString = null;
		
		if (edition == HoroscopeEditions.Valentine) {
			queryString = String.format("template=10&language=%1$s&date=%2$s", language, date);
		} else if (edition == HoroscopeEditions.Love) {
			queryString = String.format("template=11&language=%1$s&date=%2$s", language, date);
		} else {
			queryString = String.format("template=9&language=%1$s&date=%2$s", language, date);
		}
		
		return queryString;
	}
}
