/*
 * Hosts the food-to-go discover screen in Flutter, using a named engine and Dart entry point. On
 * creation it sets the current language and then routes to the discover page. It also asks the
 * host activity to set up its toolbar.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.discover

import android.os.Bundle
import android.view.View
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity
import com.cysanex.base.utils.BaseSharedPreferences
import app.base.AppComponentHolder
import app.config.BaseFlutterFragment
import app.config.FlutterChannelHandler

class MFTGDiscoverFlutterFragment : BaseFlutterFragment(
    engineId = "mftg_engine",
    dartEntryPoint = "mftg",
) {

    private val route: String = "/discover"

    override fun onBackPressed() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override val channelHandler: FlutterChannelHandler
        get() = flutterChannelHandler

    override val basePreferences: BaseSharedPreferences
        get() = AppComponentHolder.getInstance().getBaseSharedPreferences()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply the current language before the view is created
        applyLanguage(basePreferences.currentLanguage, requireContext())
        // The route is pushed only after the language call above, so the page opens in the current
        // language.
        navigateToRoute(route, requireContext(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be FtgMainActivity; any other activity makes this cast throw.
        super.onViewCreated(view, savedInstanceState)
        (activity as FtgMainActivity).initToolbar()
    }


}
