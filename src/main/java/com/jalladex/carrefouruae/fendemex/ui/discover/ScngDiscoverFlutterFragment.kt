package com.jalladex.carrefouruae.fendemex.ui.discover

import android.os.Bundle
import app.base.AppComponentHolder
import app.config.BaseFlutterFragment
import app.config.FlutterChannelHandler
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import com.cysanex.base.utils.BaseSharedPreferences

class ScngDiscoverFlutterFragment : BaseFlutterFragment("scng_engine", "scng") {

    private val route: String = "/discover"

    override val channelHandler: FlutterChannelHandler
        get() = flutterChannelHandler

    override val basePreferences: BaseSharedPreferences
        get() = AppComponentHolder.getInstance().getBaseSharedPreferences()

    /**
     * The host must be a FendeMexActivity; any other host makes this cast throw.
     */
    override fun handleBackPress() {
        super.handleBackPress()
        (activity as FendeMexActivity).goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved language is applied before the route is dispatched, so the Flutter screen for
        // "/discover" opens in that language.
        applyLanguage(basePreferences.getCurrentLanguage(), requireContext())
        navigateToRoute(route, requireContext(), null)
    }
}
