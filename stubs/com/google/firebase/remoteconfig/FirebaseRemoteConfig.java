// Stand-in for Firebase Remote Config: no remote config server is reachable here, so values come
// only from the defaults XML resource (<defaultsMap><entry><key/><value/></entry>...), read through
// the context FirebaseApp keeps; fetch() fails and activateFetched() activates nothing.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private volatile Map<String, String> defaults = Collections.emptyMap();

    private FirebaseRemoteConfig() { }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces the defaults with the entries of the given XML resource. */
    public void setDefaults(int xmlResId) {
        Map<String, String> values = new HashMap<>();
        XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(xmlResId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value == null ? "" : value);
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read remote config defaults " + xmlResId, e);
        } finally {
            parser.close();
        }
        defaults = values;
    }

    /**
     * In this stub only "true", in any letter case, counts as true. Firebase Remote Config also
     * reads values such as "1", "yes" and "on" as true.
     */
    public boolean getBoolean(String key) {
        return "true".equalsIgnoreCase(getString(key).trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    public Task<Void> fetch() {
        return Tasks.forException(new Exception("no remote config server"));
    }

    public boolean activateFetched() {
        return false;
    }
}
