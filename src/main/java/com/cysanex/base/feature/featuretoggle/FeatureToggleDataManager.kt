/*
 * Keeps one lazily created GrowthBookManager and uses it for the first fetch and every later
 * refresh of feature-toggle data. The first call builds the manager from the app preferences and
 * application context, together with a completion lambda. That lambda runs the registered
 * initialize listener and then copies the remote localization map into ThemeProvider.shapes. Later
 * calls only refresh the existing manager. A listener must therefore be set before initialization
 * completes, or it will not be invoked. The constants name the attribute keys and platform values
 * used in the GrowthBook integration.
 */
package com.cysanex.base.feature.featuretoggle

import android.annotation.SuppressLint
import app.base.AppComponentHolder
import app.tokens.Shapes
import app.theme.ThemeProvider

object FeatureToggleDataManager {

    @SuppressLint("StaticFieldLeak")
    private var growthBookManager: GrowthBookManager? = null

    internal var initializeCompleteCallBack: (() -> Unit)? = null

    /* In this method GrowthBook related configs which are needed on app level,
    or which should be accessible globally across app, are stored.
     */
    internal fun persistDataInAppState() {
        // Falls back to an empty map, so shapes are replaced even when no remote map is available.
        FeatureToggleHelperImp.getRemoteLocalizationMap()?.let {
            ThemeProvider.shapes = Shapes(it)
        } ?: kotlin.run {
            ThemeProvider.shapes = Shapes(mapOf())
        }

    }

    fun fetchOrRefreshFeatureToggleData() {

        if (growthBookManager == null) {
            growthBookManager = GrowthBookManager(
                AppComponentHolder.getInstance().preferences, AppComponentHolder.getInstance().applicationContext
            ) {
                // The listener runs before persistDataInAppState, so at that moment
                // ThemeProvider.shapes still holds its previous value.
                initializeCompleteCallBack?.invoke()
                persistDataInAppState()
            }
        } else growthBookManager?.refreshGrowthBook()

    }

    /**
     * Null until fetchOrRefreshFeatureToggleData has run at least once.
     */
    fun getGrowthBookInstance() = growthBookManager?.growthBookSDK

    fun setInitializeListener(callBack: () -> Unit) {
        initializeCompleteCallBack = callBack
    }

    // Growthbook integration keys
    const val VALUE_PLATFORM = "Android"
    const val VALUE_PLATFORM_LOWER_CASE = "android"
    const val KEY_CUSTOMER = "customerId"
    const val KEY_LOGGED_IN = "loggedIn"
    const val KEY_PLATFORM = "platform"
    const val KEY_APP_VERSION = "appVersion"
    const val KEY_OS_VERSION = "osVersion"
    const val KEY_CURRENCY = "currency"
    const val KEY_COUNTRY = "country"
    const val KEY_LANGUAGE = "language"
    const val KEY_AREA_CODE = "areaCode"
    const val KEY_IP_ADDRESS = "ip_address"
    const val KEY_IS_HUAWEI = "isHuawei"
    const val KEY_VERSION_CODE = "versionCode"
    const val KEY_ID = "id"
    const val KEY_USERNAME = "username"

}
