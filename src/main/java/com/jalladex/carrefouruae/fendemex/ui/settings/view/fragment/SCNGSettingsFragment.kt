/*
 * A Compose settings screen for the scan feature. Its toggle rows come from a feature-config
 * object and from stored boolean preferences. The config decides which rows exist, and the
 * preferences give each row its current value. A row callback writes the new value back under the
 * row's key. The toolbar back icon sends a back-navigation analytics event whose target depends on
 * a launch argument, then dispatches a back press.
 */
package com.jalladex.carrefouruae.fendemex.ui.settings.view.fragment

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import instore.base.ComponentFragment
import com.jalladex.carrefour.instore.style.R as StyleR
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.persistence.data.switchcountry.ScngMoreConfig
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.fendemex.di.FendeMexInjector
import app.picker.toBooleanOrFalse
import javax.inject.Inject
import app.impression.localizedStringResource
import app.fendemex.viewmodel.FendeMexViewModel
import app.base.AppComponentHolder
import app.settings.ScngSettingItem
import app.settings.SCNGSettingScreen
import theme.AppTheme
import instore.ui.AddInStoreToolBar

class SCNGSettingsFragment : ComponentFragment() {
    /**
     * Set in setupViews from the launch arguments and read only by closeSettings to pick the event
     * target.
     */
    private var fromNonScannerScreen: Boolean = false

    @Inject
    lateinit var navigationViewModel: FendeMexViewModel

    /**
     * Fetched once, on first access, under the config key. A null config turns every flag below
     * into false, so no rows appear.
     */
    private val moreConfig by lazy {
        FeatureToggleHelperImp.getFeatureConfigDataModel(
            ScngMoreConfig::class.java,
            "scng.more.config"
        )
    }

    override fun setupViews() {
        // Missing arguments and a missing key both leave the flag false.
        fromNonScannerScreen = arguments?.getBoolean("fromNonScannerScreen", false) ?: false
    }

    override fun initDagger() {
        // Nothing is injected when component is null, and a component that is not a
        // FendeMexInjector makes the cast throw.
        component?.let {
            (it as FendeMexInjector).injectSettings(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so it fires once per fragment creation rather than on every
        // recomposition.
        sendScreenViewEvent("scan_and_go_settings")
    }

    @Composable
    private fun buildPreferenceItems(): List<ScngSettingItem> {
        val items = mutableListOf<ScngSettingItem>()
        if (moreConfig?.isContinousScanSupported.toBooleanOrFalse()) {
            items.add(
                ScngSettingItem(
                    title = localizedStringResource(R.string.continuous_scan_title),
                    subTitle = localizedStringResource(R.string.continuous_scan_msg),
                    key = "continuous_scan",
                    value = AppComponentHolder.getInstance().preferences()
                        .getSCNGSettingsBooleanPreference("continuous_scan", false)
                )
            )
        }
        if (moreConfig?.isSoundAndAlertSupported.toBooleanOrFalse()) {
            items.add(
                ScngSettingItem(
                    title = localizedStringResource(R.string.sound_title),
                    subTitle = localizedStringResource(R.string.sound_msg),
                    key = "scng_sound",
                    value = AppComponentHolder.getInstance().preferences()
                        .getSCNGSettingsBooleanPreference("scng_sound", true)
                )
            )
        }
        if (moreConfig?.isProductRecommendationsSupported.toBooleanOrFalse()) {
            items.add(
                ScngSettingItem(
                    title = localizedStringResource(R.string.recommendation_title),
                    subTitle = localizedStringResource(R.string.recommendation_msg),
                    key = "scng_recommendations",
                    value = AppComponentHolder.getInstance().preferences()
                        .getSCNGSettingsBooleanPreference("scng_recommendations", true)
                )
            )
        }
        return items
    }

    /**
     * Writes under the same key the row was built with, so the next buildPreferenceItems call
     * reads the new value.
     */
    private fun savePreference(isChecked: Boolean, key: String) {
        AppComponentHolder.getInstance().preferences().setSCNGSettingsBooleanPreference(key, isChecked)
    }

    @Composable
    override fun ComposeContent() {
        Column(
            modifier = Modifier
                .background(color = AppTheme.palette.background)
                .fillMaxSize()
        ) {
            AddInStoreToolBar(
                title = localizedStringResource(R.string.settings),
                icon = StyleR.drawable.back_blue,
                leftIconClick = {
                    closeSettings()
                }
            )
            SCNGSettingScreen(
                items = buildPreferenceItems(),
                callback = { key, enable ->
                    savePreference(enable, key)
                }
            )
        }
    }

    private fun closeSettings() {
        // The event names the onboarding screen as its target when the screen was opened from a
        // non-scanner screen, and the scan-product screen otherwise. The source is always the
        // settings screen.
        if (fromNonScannerScreen) {
            sendBackNavigationEvent(
                "scan_and_go_onboard",
                "scan_and_go_settings"
            )
        } else {
            sendBackNavigationEvent(
                "scan_and_go_scan_product",
                "scan_and_go_settings"
            )
        }
        // The back press is dispatched only after the analytics event has been sent. Nothing
        // happens when the fragment is detached from its activity.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
