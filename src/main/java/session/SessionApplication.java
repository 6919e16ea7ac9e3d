/*
 * Static facade over session state. The getters read SessionData2 or the SessionManager session
 * id. initSession renews the session, then stores a profile built from the hashed stored username
 * together with the given user and store ids. Finally it saves the session id to shared
 * preferences.
 */
package session;

import android.content.Context;
import android.text.TextUtils;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.base.AppComponentHolder;
import hashing.Hasher;
import personalization.User2;

public class SessionApplication {


    public static String getUserId() {
        return SessionData2.getInstance().getUserId();
    }

    public static String getStoreId() {
        return SessionData2.getInstance().getStoreId();
    }

    /**
     * Returns the current SessionManager session id.
     */
    public static String getBeaconRegistration() {
        return SessionManager.INSTANCE.getSessionId();
    }

    public static User2 getProfile() {
        return SessionData2.getInstance().getProfile();
    }

    public static void startSession(Context context, String userId, String storeId) {
        initSession(context, userId, storeId);
    }

    /**
     * renewSession runs first, so the session id saved at the end is read after the renewal. A
     * null or empty stored username leaves the profile name as an empty string rather than a hash.
     */
    public static void initSession(Context context, String userId, String storeId) {
        SessionManager.INSTANCE.renewSession(context);
        BaseSharedPreferences settings = AppComponentHolder.getInstance().getSharedPreferences();
        String username = settings.getUserName();

        String hashedusername = "";
        if (!TextUtils.isEmpty(username))
            hashedusername = Hasher.hash(username);

        User2 profile = new User2(hashedusername);
        SessionData2.getInstance().setProfile(profile);
        SessionData2.getInstance().setUserId(userId);
        SessionData2.getInstance().setStoreId(storeId);

        settings.setSessionId(getBeaconRegistration());
    }
}
