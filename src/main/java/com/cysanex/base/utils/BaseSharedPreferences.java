package com.cysanex.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The app's stored settings, one SharedPreferences file. Only the members the start reads are
 * here yet: the selected store and the splash screen's ETag.
 */
public class BaseSharedPreferences {
    private static final String PREFERENCES_NAME = "base_shared_preferences";
    private static final String KEY_STORE_ID = "store_id";
    private static final String KEY_SPLASH_SCREEN_ETAG = "splash_screen_etag";
    private static final String DEFAULT_STORE_ID = "mafuae";

    private final SharedPreferences preferences;

    public BaseSharedPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** The store of the country chosen by the user; null until one is chosen. */
    public String getStoreID() {
        return preferences.getString(KEY_STORE_ID, null);
    }

    public void setStoreId(String storeId) {
        preferences.edit().putString(KEY_STORE_ID, storeId).apply();
    }

    /** The chosen store, or the default store before one is chosen. */
    public String tryToGetStoreID() {
        String storeId = getStoreID();
        return TextUtils.isEmpty(storeId) ? DEFAULT_STORE_ID : storeId;
    }

    public String getSplashScreenEtag() {
        return preferences.getString(KEY_SPLASH_SCREEN_ETAG, null);
    }
}
