/*
 * Fragment base that shows Flutter UI on an engine named by engineId and dartEntryPoint. Unlike
 * the activity base, it creates its own FlutterChannelHandler rather than injecting one.
 * basePreferences comes from the HostActivityCallbacks implementation that a subclass supplies.
 * Resume and pause tell Dart to play or pause video through adTechVideoPlayPause. Pushing a
 * non-empty route first sends country, feature-toggle and request configs.
 */
package app.config

import android.content.Context
import app.flutter.channel.FlutterHostApi
import app.flutter.channel.FlutterRouteConfig
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine

abstract class BaseFlutterFragment(
    open val engineId: String,
    open val dartEntryPoint: String
) : FlutterFragment(), HostActivityCallbacks {
    /**
     * Reads the lateinit flutterChannelHandler, so it throws until provideFlutterEngine has
     * assigned it.
     */
    open val channelHandler: FlutterHostApi
        get() {
            return flutterChannelHandler
        }
    lateinit var flutterChannelHandler: FlutterChannelHandler

    /**
     * Prepares the engine for this engineId and dartEntryPoint using basePreferences.
     */
    fun initializeChannel(context: Context) {
        FlutterEngineLauncher.prepareEngine(
            engineId = engineId,
            entrypoint = dartEntryPoint,
            context = context,
            prefs = basePreferences,
        )
    }

    override fun invokeChannelMethod(
        context: Context,
        methodName: String,
        map: Map<String, Any?>?,
        function: ((Any) -> Unit)?
    ) {
        FlutterEngineLauncher.invokeDartMethod(
            engineId = engineId,
            dartEntryPoint = dartEntryPoint,
            context = context,
            methodName = methodName,
            args = map,
            callback = function,
        )
    }

    private fun notifyVideoPlayState(isPlay: Boolean) {
        // requireContext() throws if the fragment is not attached to a context.
        invokeChannelMethod(requireContext(), "adTechVideoPlayPause", mapOf("isPlay" to isPlay))
    }

    override fun onPause() {
        super.onPause()
        // super.onPause runs first, and then Dart receives isPlay false; onResume sends true after
        // super.onResume.
        notifyVideoPlayState(false)
    }

    override fun onResume() {
        super.onResume()
        notifyVideoPlayState(true)
    }

    override fun handleBackPress() {
        onBackPressed()
    }

    override fun navigateToRoute(routeName: String, context: Context, routeConfig: FlutterRouteConfig?) {
        // An empty route name skips the three config loads, but the route is still pushed.
        if (routeName != "") {
            loadCountryConfigs(ConfigPayloadBuilder.checkoutConfig(basePreferences))
            loadGrowthBookConfigs(ConfigPayloadBuilder.featureToggles())
            loadPersistedConfigs(ConfigPayloadBuilder.buildRequestParams(basePreferences))
        }
        FlutterEngineLauncher.pushRoute(engineId, dartEntryPoint, routeName, context, routeConfig)
    }

    open fun loadCountryConfigs(countryConfig: Map<String, Any?>) {
        invokeChannelMethod(requireContext(), "loadCountryConfigs", countryConfig)
    }

    open fun loadGrowthBookConfigs(growthbookConfigs: Map<String, Any?>) {
        invokeChannelMethod(requireContext(), "loadGrowthBookConfigs", growthbookConfigs)
    }

    open fun loadPersistedConfigs(persistedConfigs: Map<String, Any?>) {
        invokeChannelMethod(requireContext(), "loadPersistedConfigs", persistedConfigs)
    }

    open fun applyLanguage(languageCode: String, context: Context) {
        FlutterEngineLauncher.sendLanguage(engineId, dartEntryPoint, languageCode, context)
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        // A fresh handler is created on every call and attachHost is never called on it, so its
        // fallback callbacks hold a null host.
        flutterChannelHandler = FlutterChannelHandler(context, basePreferences)
        return FlutterEngineLauncher.getOrCreateEngine(context, engineId, dartEntryPoint)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // channelHandler resolves to the handler assigned in provideFlutterEngine.
        FlutterEngineLauncher.configureEngine(
            engine = flutterEngine,
            context = requireContext(),
            callbacks = channelHandler,
            preferences = basePreferences,
        )
    }
}
