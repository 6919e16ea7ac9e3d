/*
 * Hosts a Flutter screen for in-store promotions inside HomeActivityV2, and on its first creation
 * in a process it posts a delayed navigation to a Flutter onboarding route. The route depends on
 * whether a store code came in the fragment arguments. Store id and language come from the
 * arguments when present, else from the activity's shared preferences. observeAppBarColors asks
 * the Flutter side over a channel for app bar colours; when all three are non-blank it applies
 * them to the activity and hands the tab colours to the caller. Two companion flags outlive the
 * fragment: one stops onboarding from repeating, the other drops the colour delay once colours
 * were applied.
 */
package app.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.config.BaseFlutterFragment
import app.config.BundledFragmentBuilder
import app.config.FlutterChannelHandler
import app.flutter.channel.FlutterRouteConfig
import app.logging.Logger
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.trackEvent
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import io.flutter.embedding.android.FlutterSurfaceView
import io.flutter.embedding.engine.FlutterEngine

class PromotionsFragment : BaseFlutterFragment("promotions", "instorePromotions") {
    private var surfaceView: FlutterSurfaceView? = null

    /**
     * Builds the route params, sending storeId under the key "country"; storeCode is added only
     * when non-null, so a missing code leaves the key out instead of sending an empty value.
     */
    private fun buildLocationParams(
        storeId: String,
        language: String,
        storeCode: String?
    ): Map<String, String> = buildMap {
        put("country", storeId)
        put("language", language)
        storeCode?.let { put("storeCode", it) }
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // Assigned before the base call so that engine configuration sees this handler; it uses
        // the activity-backed preferences, so the fragment must already be attached.
        flutterChannelHandler = FlutterChannelHandler(requireContext(), basePreferences)
        super.configureFlutterEngine(flutterEngine)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = basePreferences
        var lastStoreCode: String? = null
        var lang = preferences.currentLanguage
        // The stored language is applied here; a language from the arguments only changes the
        // route params below.
        applyLanguage(lang, requireContext())
        var storeId = ""
        // Arguments are read only when present and non-empty: "id" is the store code and "store"
        // the store id. An empty "lang" keeps the stored language, so lang="" with stored "en"
        // stays "en".
        arguments?.takeUnless { it.isEmpty }?.let {
            lastStoreCode = it.getString("id")
            lang = it.getString("lang", "")!!.takeIf { it.isNotEmpty() } ?: lang
            storeId = it.getString("store", "")
        }

        // Falls back to preferences when the "store" argument was missing or empty.
        if (storeId.isEmpty()) {
            storeId = preferences.tryToGetStoreID()
        }
        Logger.debug("StoreId:$storeId, storeCode:$lastStoreCode, lang:$lang")
        // The onboarding route is opened only once per process
        if (!onboardingLaunched) {
            context?.let {
                // The event source is "qr_code" when a store code arrived, else "app_link".
                it.trackEvent(
                    if (lastStoreCode != null) "qr_code" else "app_link",
                    "instore_companion_onboarding",
                    "instore_companion",
                    "instore_companion_launched"
                )
            }
            // After 200 ms on the main thread, a store code leads to storeDetection and its
            // absence to locationScreen, both with the same params.
            Handler(Looper.getMainLooper()).postDelayed({
                navigateToRoute(
                    if (lastStoreCode != null) "storeDetection" else "locationScreen",
                    requireContext(),
                    FlutterRouteConfig(routeParams = buildLocationParams(storeId, lang, lastStoreCode))
                )
            }, 200)
            // Set at once, before the posted navigation runs, so another onCreate within the delay
            // does not post a second time.
            onboardingLaunched = true
        }
    }

    override fun onFlutterSurfaceViewCreated(flutterSurfaceView: FlutterSurfaceView) {
        super.onFlutterSurfaceViewCreated(flutterSurfaceView)
        // Kept so onHiddenChanged can toggle the surface; stays null until the base class reports
        // it.
        surfaceView = flutterSurfaceView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Before the surface exists this does nothing.
        surfaceView?.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    /**
     * Casts the host activity, so this only works while attached to HomeActivityV2.
     */
    override val basePreferences: BaseSharedPreferences
        get() = (activity as HomeActivityV2).baseSharedPreferences

    fun observeAppBarColors(callBack: (Pair<String, String>) -> Unit) {
        when (FeatureToggleHelperImp.isFeatureSupported("instore.companion.tab.colors.enabled")) {
            true -> {
                val context = requireContext()
                // The result is treated as a map, and a null result is ignored.
                invokeChannelMethod(context, "updateAppBar", null) { result ->
                    if (result != null) {
                        val mapResult = result as Map<String, Any>
                        val imageLink = mapResult["backgroundImageURL"] as String?
                        val firstColor =
                            (mapResult["colorCode"] as List<String>?)?.firstOrNull()
                        // The first tabColorCode entry is the indicator colour and the last is the
                        // label colour; ["#A","#B","#C"] gives #A and #C, and one entry gives both
                        // the same.
                        val tabColors = (mapResult["tabColorCode"] as List<String>?)
                        val indicatorColor = tabColors?.firstOrNull()
                        val labelColor = tabColors?.lastOrNull()
                        // All three colours must be non-blank; the image link is optional and is
                        // loaded only when non-blank.
                        if (InStoreHelper.isNotNullOrBlank(firstColor) &&
                            InStoreHelper.isNotNullOrBlank(indicatorColor) &&
                            InStoreHelper.isNotNullOrBlank(labelColor)
                        ) {
                            if (activity is HomeActivityV2) {
                                val homeActivity = activity as HomeActivityV2
                                // The first application waits 200 ms, and once the companion flag
                                // is set, later calls post with no delay.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    homeActivity.setAppBarColor(firstColor!!)
                                    if (InStoreHelper.isNotNullOrBlank(imageLink)) homeActivity.loadAppBarImage(
                                        imageLink!!
                                    )
                                    callBack(Pair(indicatorColor!!, labelColor!!))
                                    setTabColorsApplied(true)
                                }, if (isTabColorsApplied()) 0L else 200L)
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Companion fields last for the whole process and are shared by every instance.
         */
        private var onboardingLaunched: Boolean = false
        fun isTabColorsApplied() = tabColorsApplied
        fun setTabColorsApplied(applied: Boolean) {
            tabColorsApplied = applied
        }

        fun createFragment(args: Bundle?): PromotionsFragment {
            return BundledFragmentBuilder<PromotionsFragment>(PromotionsFragment::class.java, "promotions", args)
                .build()
        }

        private var tabColorsApplied = false
    }
}
