package com.cysanex.base.utils

import android.content.Context

/**
 * Keeps the store's unsupported features from the switch-country and config responses; they are
 * read back through CountryConfigManager.getSavedFeatures.
 */
object UnsupportedFeaturesHelper {

    fun saveUnsupportedFeatures(context: Context, features: List<String>?) {
        BaseSharedPreferences(context).setSavedFeatures(features)
    }

    /** No local config is bundled, so the backend's config always applies. */
    fun isLocalConfigEnabled(): Boolean = false
}
