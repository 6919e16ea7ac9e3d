/*
 * Activity base that shows Flutter UI on an engine named by engineId and dartEntryPoint,
 * delegating all engine work to FlutterEngineLauncher. When the engine is provided, it attaches
 * the injected channel handler to this activity and sends the saved language.
 * configureFlutterEngine then wires the handler and preferences into that engine. Before a
 * non-empty route is pushed, country, feature-toggle and request configs are sent to Dart as
 * method calls.
 */
package app.config

import android.content.Context
import app.deeplink.IntentRouter
import app.flutter.channel.FlutterRouteConfig
import com.cysanex.base.helper.core.AppNavigatorController
import screen.ScreenLifecycle
import com.cysanex.base.utils.BaseSharedPreferences
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * Base class for hosting Flutter UI inside a native Android [FlutterActivity].
 */
abstract class BaseFlutterActivity(
    open val engineId: String,
    open val dartEntryPoint: String,
) : FlutterActivity(), ScreenLifecycle, HostActivityCallbacks {

    /**
     * Both injected fields are lateinit, so reading them before injection throws;
     * provideFlutterEngine reads both.
     */
    @Inject
    lateinit var flutterChannelHandler: FlutterChannelHandler

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    /**
     * Subclasses may override this to give configureFlutterEngine a different handler, but
     * attachHost is still called on the injected one.
     */
    open val channelHandler: FlutterChannelHandler
        get() = flutterChannelHandler

    override val basePreferences: BaseSharedPreferences
        get() = sharedPreferences

    override fun invokeChannelMethod(
        context: Context,
        methodName: String,
        map: Map<String, Any?>?,
        function: ((Any) -> Unit)?,
    ) {
        // Passes the same engineId and dartEntryPoint that provideFlutterEngine uses for
        // getOrCreateEngine.
        FlutterEngineLauncher.invokeDartMethod(
            engineId = engineId,
            dartEntryPoint = dartEntryPoint,
            context = context,
            methodName = methodName,
            args = map,
            callback = function,
        )
    }

    /**
     * Holds the navigation subscription so onPause can dispose it.
     */
    private var navigationEvents: Disposable? = null

    /**
     * While this screen is shown, the native screens Flutter asks for (AppNavigatorController's
     * events and observer) open through IntentRouter, on top of this one.
     */
    override fun onResume() {
        super.onResume()
        AppNavigatorController.setObserver { openNativeScreen(it) }
        navigationEvents = AppNavigatorController.appNavigatorPublishSubject.subscribe { openNativeScreen(it) }
    }

    override fun onPause() {
        // Disposing the subscription and setting a no-op observer stop a paused activity from
        // opening screens; the next onResume installs them again.
        navigationEvents?.dispose()
        AppNavigatorController.setObserver { }
        super.onPause()
    }

    /** A request without a deep link type opens nothing. */
    private fun openNativeScreen(navigation: AppNavigatorController.AppNavigatorObject) {
        val deepLinkType = navigation.flag ?: return
        IntentRouter.launchDeepLink(
            deepLinkType, this, false, navigation.bundle, navigation.data, navigation.bringToFront
        )
    }

    override fun handleBackPress() {
        onBackPressed()
    }

    override fun navigateToRoute(routeName: String, context: Context, routeConfig: FlutterRouteConfig?) {
        // An empty route name skips the three config loads, but the route is still pushed.
        if (routeName != "") {
            // The configs are invoked before pushRoute, so they are sent ahead of the route.
            loadCountryConfigs(ConfigPayloadBuilder.checkoutConfig(sharedPreferences))
            loadGrowthBookConfigs(ConfigPayloadBuilder.featureToggles())
            loadPersistedConfigs(ConfigPayloadBuilder.buildRequestParams(sharedPreferences))
        }
        FlutterEngineLauncher.pushRoute(engineId, dartEntryPoint, routeName, context, routeConfig)
    }

    open fun loadCountryConfigs(countryConfig: Map<String, Any?>) {
        // context here is the activity's own context property, not a parameter.
        invokeChannelMethod(context, "loadCountryConfigs", countryConfig)
    }

    open fun loadGrowthBookConfigs(growthbookConfigs: Map<String, Any?>) {
        invokeChannelMethod(context, "loadGrowthBookConfigs", growthbookConfigs)
    }

    open fun loadPersistedConfigs(persistedConfigs: Map<String, Any?>) {
        invokeChannelMethod(context, "loadPersistedConfigs", persistedConfigs)
    }

    open fun applyLanguage(languageCode: String, context: Context) {
        FlutterEngineLauncher.sendLanguage(engineId, dartEntryPoint, languageCode, context)
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        // attachHost rebuilds the handler's fallback callbacks around this activity, and it does
        // so before configureFlutterEngine hands the handler to the engine.
        flutterChannelHandler.attachHost(this@BaseFlutterActivity)
        val language = sharedPreferences.getCurrentLanguage()
        applyLanguage(language, context)
        return FlutterEngineLauncher.getOrCreateEngine(context, engineId, dartEntryPoint)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // channelHandler and basePreferences are overridable properties, so any subclass overrides
        // take effect here.
        FlutterEngineLauncher.configureEngine(
            engine = flutterEngine,
            context = context,
            callbacks = channelHandler,
            preferences = basePreferences,
        )
    }
}
