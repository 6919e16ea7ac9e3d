/*
 * Switches the app's launcher entry between a festive alias and the default splash activity, based
 * on a date window read from a feature toggle. updateAppIconInBackground first checks that window,
 * records the wanted icon in the application's launchState and a persisted festive flag, then
 * watches foreground events. When the app is not in the foreground, it enables one launcher
 * component, disables the other, and sets launchState to RESET. The persisted flag stops the same
 * state from being requested again on later checks.
 */
package com.jalladex.carrefouruae.app

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.LauncherAliasModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DateUtils
import app.analytics4.AppForegroundObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.logging.Logger2

class AppIconManager(
    val application: Application,
    private val baseSharedPreferences: BaseSharedPreferences
) {

    /**
     * RESET means no switch is pending, while FESTIVE and DEFAULT name which component should be
     * enabled next.
     */
    enum class AppIconState {
        FESTIVE,
        DEFAULT,
        RESET
    }

    private val splashAliasClassName = "com.jalladex.carrefouruae.feature.splash.view.activity.SplashActivityAlias"
    private val splashClassName = "com.jalladex.carrefouruae.feature.splash.view.activity.SplashActivity"

    private fun checkLauncherAlias() {
        val launchAliasData =
            FeatureToggleHelperImp.getLauncherAlias(LauncherAliasModel::class.java)
        // If any field is missing or blank, the code falls back to the default icon through
        // resetAppIcon.
        if (
            launchAliasData?.startTime.isNullOrBlank() ||
            launchAliasData?.dateFormat.isNullOrBlank() ||
            launchAliasData?.endTime.isNullOrBlank()
        ) {
            resetAppIcon()
            return
        }
        val startTime =
            DateUtils.parseEnglishToMillis(launchAliasData?.startTime, launchAliasData?.dateFormat)
        val endTime =
            DateUtils.parseEnglishToMillis(launchAliasData?.endTime, launchAliasData?.dateFormat)
        val now = System.currentTimeMillis()
        // Both ends of the window are excluded. For example, with startTime 1000 and endTime 5000,
        // a now of 1001 to 4999 requests the festive icon, while a now of 1000 or 5000 resets.
        if (now in startTime!! + 1 until endTime!!) {
            // When the festive flag is already true, launchState is left as it is, so a switch
            // that was already applied is not requested again.
            if (!baseSharedPreferences.isFestiveIconActive()) {
                (application as CarrefourApplication).launchState = AppIconState.FESTIVE
                baseSharedPreferences.setFestiveIconActive(true)
            }
        } else {
            resetAppIcon()
        }
    }

    /**
     * The target is enabled before the other component is disabled. DONT_KILL_APP asks the system
     * not to stop the running process for either change.
     */
    private fun switchLauncherComponents(enableClass: String, disableClass: String) {
        application.packageManager.setComponentEnabledSetting(
            ComponentName(application, enableClass),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        application.packageManager.setComponentEnabledSetting(
            ComponentName(application, disableClass),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun resetAppIcon() {
        // This only acts when the festive icon was active, so an app that already shows the
        // default icon never requests a change.
        if (baseSharedPreferences.isFestiveIconActive()) {
            (application as CarrefourApplication).launchState =
                AppIconState.DEFAULT
            baseSharedPreferences.setFestiveIconActive(false)
        }
    }


    fun updateAppIconInBackground() {
        checkLauncherAlias()
        // The event is false when the app is not in the foreground. collectLatest drops work for
        // an older event once a newer one arrives.
        CoroutineScope(Dispatchers.Main).launch {
            // The launcher component is only switched while the app is not in the foreground
            AppForegroundObserver.observeForeground()
                .collectLatest { event ->
                    if (!event) {
                        // RESET means nothing is pending, so no component is touched.
                        if ((application as CarrefourApplication).launchState == AppIconState.RESET) return@collectLatest

                        val enableClass: String
                        val disableClass: String
                        when ((application as CarrefourApplication).launchState) {
                            AppIconState.FESTIVE -> {
                                enableClass = splashAliasClassName
                                disableClass = splashClassName
                            }

                            AppIconState.DEFAULT -> {
                                enableClass = splashClassName
                                disableClass = splashAliasClassName
                            }

                            else -> {
                                enableClass = ""
                                disableClass = ""
                            }
                        }
                        Logger2.log("foreground--> appIconState: ${(application as CarrefourApplication).launchState}")
                        (application as CarrefourApplication).launchState =
                            AppIconState.RESET
                        // launchState was set to RESET first, so later background events skip the
                        // switch until checkLauncherAlias requests a new state.
                        switchLauncherComponents(enableClass, disableClass)
                    }
                }
        }
    }

}
