// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): values are the
// defaults read from the XML resource given to setDefaultsAsync; there is no server to fetch from,
// so fetchAndActivate activates nothing.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private int defaultsResource;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the defaultsMap entries (key, value) of the XML resource; read once per resource. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        synchronized (this) {
            if (defaultsResource != resourceId) {
                try {
                    defaults.putAll(readDefaults(application().getResources().getXml(resourceId)));
                    defaultsResource = resourceId;
                } catch (Exception e) {
                    return Tasks.forException(e);
                }
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Takes the settings without reading them, while Remote Config applies them, such as the
     * minimum fetch interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }

    private static Map<String, String> readDefaults(XmlResourceParser parser) throws Exception {
        Map<String, String> values = new ConcurrentHashMap<>();
        String tag = null;
        String key = null;
        String value = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.TEXT) {
                if ("key".equals(tag)) {
                    key = parser.getText();
                } else if ("value".equals(tag)) {
                    value = parser.getText();
                }
            } else if (event == XmlPullParser.END_TAG) {
                if ("entry".equals(parser.getName())) {
                    if (key != null) {
                        values.put(key, value != null ? value : "");
                    }
                    key = null;
                    value = null;
                }
                tag = null;
            }
        }
        parser.close();
        return values;
    }

    private static Application application() throws Exception {
        return (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
    }
}
