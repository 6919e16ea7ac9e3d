package com.jalladex.carrefouruae.mobilefoodtogo.feature.discover

import android.os.Bundle
import android.view.View
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity
import com.cysanex.base.utils.BaseSharedPreferences
import app.base.AppComponentHolder
import app.config.BaseFlutterFragment
import app.config.FlutterChannelHandler
import app.config.FlutterConfigDispatcher

class MFTGDiscoverFlutterFragment : BaseFlutterFragment(
    engineId = "mftg_engine",
    initialRoute = "mftg",
) {

    private val route: String = "/discover"

    /**
     * Back is handed to the activity's dispatcher rather than handled inside the Flutter view.
     */
    override fun onBackPressed() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun getChannelHandler(): FlutterChannelHandler = getFlutterChannelHandler()

    override fun getBasePreferences(): BaseSharedPreferences = AppComponentHolder.getInstance().getBaseSharedPreferences()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply the current language before the view is created
        applyLanguage(getBasePreferences().getCurrentLanguage(), requireContext())
        // Dispatched after the language is applied, with the "/discover" route.
        FlutterConfigDispatcher.dispatch(this, route, requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as FtgMainActivity).initToolbar()
    }


}
