/*
 * Hosts the "teldatec" Flutter module and opens its "brandstore" route for the brand id found in
 * the fragment's arguments. Shared preferences are fetched lazily from AppComponentHolder. They
 * feed both the channel handler built when the engine is configured and the language applied in
 * onCreate. When the view is destroyed, the fragment navigates to an empty route.
 */
package com.jalladex.carrefouruae.feature.homepagev2.view.activity

import android.os.Bundle
import com.cysanex.base.utils.BaseSharedPreferences
import app.config.BaseFlutterFragment
import app.config.BundledFragmentBuilder
import app.config.FlutterChannelHandler
import app.config.FlutterEngineLauncher
import app.flutter.channel.FlutterApi
import app.flutter.channel.FlutterRouteConfig
import app.base.AppComponentHolder
import io.flutter.embedding.engine.FlutterEngine

class MafFragment: BaseFlutterFragment(
    "teldatec",
    "teldatec"
) {
    /**
     * The component is only queried on the first read of basePreferences, and that one instance is
     * reused afterwards.
     */
    private val settingsLazy = lazy { AppComponentHolder.getComponent().baseSharedPreferences() }
    private var engine: FlutterApi? = null

    private fun resolveSettings(): BaseSharedPreferences = settingsLazy.value

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        val activity = requireContext()
        // The handler is assigned before calling super, so it is already in place while the base
        // engine configuration runs.
        flutterChannelHandler = FlutterChannelHandler(activity, basePreferences)
        super.configureFlutterEngine(flutterEngine)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLanguage(basePreferences.getCurrentLanguage(), requireContext())
        engine = FlutterEngineLauncher
            .createMessageChannel("teldatec", "teldatec", requireContext())
        // Navigation happens only when "brand-uid" is present, including an empty string. A
        // missing key leaves the module on whatever route it opens by default.
        arguments?.getString("brand-uid")?.let {
            navigateToRoute("brandstore", requireContext(),
                FlutterRouteConfig(routeParams = mapOf("brand-uid" to it)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navigateToRoute("", requireContext(), null)
    }

    override val basePreferences: BaseSharedPreferences
        get() = resolveSettings()

    companion object Factory {
        // The builder receives no initial arguments. BrandStoreActivity sets the "brand-uid"
        // bundle on the returned fragment afterwards.
        fun createFragment(): MafFragment {
            val builder = BundledFragmentBuilder(
                MafFragment::class.java, "teldatec", null
            )
            return builder.build()
        }
    }
}
