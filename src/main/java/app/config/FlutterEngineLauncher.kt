/*
 * Creates, caches and destroys Flutter engines keyed by an engine id in the process-wide
 * FlutterEngineCache, and talks to them through the FlutterApi channel. Most entry points go
 * through getOrCreateEngine, which starts and caches an engine via startEngine when the id is
 * missing, so callers need not start one first. sendConfiguration builds a Configuration from
 * shared preferences, country settings and delivery parameters, then sends it with
 * loadConfiguration. Both prepareEngine and configureEngine call it. configureEngine also
 * registers plugins and binds host callbacks on an engine the caller already holds.
 */
package app.config

import android.content.Context
import android.os.Build
import app.constants2.RequestKeys
import app.country.CountryConfigManager
import app.flutter.channel.Configuration
import app.flutter.channel.FlutterApi
import app.flutter.channel.FlutterHostApi
import app.flutter.channel.FlutterRouteConfig
import app.picker.toDoubleOrZero
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import f80.Endpoints
import app.locale.LocaleHelper
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugins.GeneratedPluginRegistrant
import app.logging.Logger2

@Instrumented
object FlutterEngineLauncher {

    /**
     * An unknown id does nothing. After removal, a later getOrCreateEngine with the same id starts
     * a fresh engine.
     */
    fun destroyEngine(engineId: String) {
        FlutterEngineCache.getInstance().get(engineId)?.let {
            it.destroy()
            FlutterEngineCache.getInstance().remove(engineId)
        }
    }

    /**
     * Falls back to startEngine and reads the engine back from the cache. The !! relies on
     * startEngine always putting an engine under this id. With the default empty entryPoint, the
     * new engine runs no Dart code.
     */
    fun getOrCreateEngine(context: Context, engineId: String, entryPoint: String = ""): FlutterEngine {
        return FlutterEngineCache.getInstance().get(engineId) ?: run {
            Logger2.info("⚠️ FlutterEngine was killed by system. Consider restarting the activity.")
            startEngine(context, engineId, entryPoint)
            FlutterEngineCache.getInstance().get(engineId)!!
        }
    }

    fun createMessageChannel(
        engineId: String,
        entryPoint: String,
        context: Context
    ): FlutterApi {
        // A new FlutterApi wrapper is built on every call, bound to the engine's binary messenger.
        return FlutterApi(getOrCreateEngine(context, engineId, entryPoint).dartExecutor.getBinaryMessenger())
    }

    /**
     * Starts a new Flutter engine if it does not already exist in the cache.
     */
    fun startEngine(
        context: Context,
        engineId: String,
        entryPoint: String = "",
        route: String? = null
    ) {
        // An id that is already cached returns at once, so a different entryPoint or route passed
        // later is ignored for that engine.
        if (!FlutterEngineCache.getInstance().contains(engineId)) {
            val engine = FlutterEngine(context)

            // With an empty entry point the engine is cached without executing any Dart
            // entrypoint, and route is not applied.
            if (entryPoint.isNotEmpty()) {
                val dartEntrypoint = DartExecutor.DartEntrypoint(
                    FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                    entryPoint
                )
                // The initial route is set before executeDartEntrypoint so the Dart app starts on
                // it rather than on its default route.
                route?.let {
                    LogInstrumentation.d(
                        "#FirstFrameRender",
                        " Setting initial route: $route"
                    )
                    engine.navigationChannel.setInitialRoute(it)
                }
                engine.dartExecutor.executeDartEntrypoint(dartEntrypoint)
            }
            FlutterEngineCache.getInstance().put(engineId, engine)
        }
    }

    /**
     * Starts the engine if it is not cached yet and sends it the configuration from [prefs].
     */
    fun prepareEngine(
        engineId: String,
        entrypoint: String,
        context: Context,
        prefs: BaseSharedPreferences
    ) {
        // Starting first means sendConfiguration's getOrCreateEngine finds the cached engine
        // instead of taking the fallback path.
        startEngine(context, engineId, entrypoint)
        sendConfiguration(engineId = engineId, entryPoint = entrypoint, context = context, sharedPreferences = prefs)
    }

    fun invokeDartMethod(
        engineId: String,
        dartEntryPoint: String,
        context: Context,
        methodName: String,
        args: Map<String, Any?>?,
        callback: ((Any) -> Unit)?
    ) {
        // DartExecutor implements BinaryMessenger, so it is passed straight to FlutterApi as the
        // messenger.
        val dartMessenger =
            getOrCreateEngine(context, engineId, dartEntryPoint).dartExecutor
        val messageChannel = FlutterApi(dartMessenger)
        // The reply is forwarded unchanged, and it is dropped when callback is null.
        messageChannel.invokeMethod(methodName, args) {
            callback?.invoke(it)
        }
    }

    /**
     * Configures an existing Flutter engine with [callbacks].
     */
    fun configureEngine(
        engine: FlutterEngine,
        context: Context,
        callbacks: FlutterHostApi,
        preferences: BaseSharedPreferences
    ) {
        // Plugins are registered before the configuration is sent and before the host API is bound
        // on this engine.
        GeneratedPluginRegistrant.registerWith(engine)

        sendConfiguration(engine = engine, context = context, sharedPreferences = preferences)
        // Binds callbacks to this engine's messenger, so calls that Dart makes to the host are
        // handled by callbacks.
        FlutterHostApi.setUp(engine.dartExecutor.getBinaryMessenger(), callbacks)
    }

    /**
     * Loads configuration values into the Flutter engine when specific engineId with entry point specified.
     */
    fun sendConfiguration(
        engineId: String? = null,
        engine: FlutterEngine? = null,
        entryPoint: String? = null,
        context: Context,
        sharedPreferences: BaseSharedPreferences
    ) {
        // An explicit engine wins. Otherwise engineId and entryPoint must both be non-null to look
        // up or create one, or the method logs and returns without sending anything.
        val flutterEngine: FlutterEngine? =
            engine ?: engineId?.let { id ->
                entryPoint?.let { entry ->
                    getOrCreateEngine(context, id, entry)
                }
            }

        if (flutterEngine == null) {
            Logger2.warn("Flutter engine is null")
            return
        }
        // The delivery category and the offline-hours flag become query parameters.
        // buildConfigMessage reads only their "intent" entry and uses an empty string when it is
        // absent.
        val deliveryTypeCategory = sharedPreferences.deliveryCategory
        val isNowOfflineHours = sharedPreferences.isNowOfflineHours
        val queryParamsMap =
            ProductPriceHelper.buildDeliveryParams(deliveryTypeCategory, isNowOfflineHours)
        val configuration = buildConfigMessage(context, sharedPreferences, queryParamsMap)

        // The completion callback only logs, and any reply value is not inspected.
        FlutterApi(flutterEngine.dartExecutor).loadConfiguration(
            configuration
        ) {
            Logger2.info(
                "Configuration loaded successfully"
            )
        }
    }


    /**
     * Creates the configuration object sent to the Flutter engine.
     *
     * This includes user and app metadata used to initialize the Flutter environment.
     */
    fun buildConfigMessage(
        context: Context,
        sharedPreferences: BaseSharedPreferences,
        intentMap: HashMap<String, String>
    ): Configuration {
        // Named as the fields of the channel's Configuration message; the push token, device
        // model, app id and version type have no field there. token and anonymousToken both come
        // from anonymousToken.
        return Configuration(
            baseUrl = Endpoints.APIGEE_BASE_URL,
            email = sharedPreferences.email,
            firstName = sharedPreferences.firstName,
            lastName = sharedPreferences.lastName,
            phoneNumber = sharedPreferences.phoneNumber,
            isLoggedIn = sharedPreferences.isLoggedIn,
            hashedEmail = AndroidUtils.md5Base64(sharedPreferences.email),
            guid = sharedPreferences.guid,
            isLoyaltyMember = sharedPreferences.isLoyaltyMember,
            isNewUser = sharedPreferences.isNewUser,
            anonymousToken = sharedPreferences.anonymousToken,
            deviceId = sharedPreferences.deviceId,
            osVersion = Build.VERSION.SDK_INT.toString(),
            environment = sharedPreferences.environment,
            isRTL = LocaleHelper.isRtl(context),
            appVersion = sharedPreferences.appVersion,
            longitude = sharedPreferences.longitude,
            latitude = sharedPreferences.latitude,
            userId = sharedPreferences.customerId.toString(),
            deviceType = RequestKeys.androidPlatform,
            token = sharedPreferences.anonymousToken,
            countryCode = CountryConfigManager.getSelectedCountry()?.code,
            languageCode = sharedPreferences.locale,
            currency = CountryConfigManager.getSelectedCurrency(),
            currencyDecimal = CountryConfigManager.getCountryConfig()?.currencyDecimal?.toLong()
                ?.takeIf { it != 0L } ?: 2L,
            lbpToUsdRate = CountryConfigManager.getCurrencyRate().toDoubleOrNull()
                .toDoubleOrZero(),
            intent = intentMap["intent"] ?: "",
        )
    }

    /**
     * Passes current app language to the Flutter engine.
     */
    fun sendLanguage(
        engineId: String,
        dartEntryPoint: String,
        languageCode: String,
        context: Context
    ) {
        // This may start the engine if it is not cached, and the reply is ignored.
        val flutterEngine = getOrCreateEngine(context, engineId, dartEntryPoint)
        FlutterApi(flutterEngine.dartExecutor).setLanguage(languageCode) { }
    }

    /**
     * Simulates navigation within the Flutter app by pushing a named route and optionally
     * passing additional data via [FlutterRouteConfig].
     */
    fun pushRoute(
        engineId: String,
        dartEntryPoint: String,
        routeName: String,
        context: Context,
        routeConfig: FlutterRouteConfig?
    ) {
        // This may start the engine if it is missing. routeConfig may be null, and the navigation
        // reply is ignored.
        val engine = getOrCreateEngine(context, engineId, dartEntryPoint)
        FlutterApi(engine.dartExecutor).navigateTo(routeName, routeConfig) { }
    }
}
