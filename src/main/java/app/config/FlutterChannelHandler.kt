/*
 * Receives calls from Flutter. Analytics events go to a new AnalyticsEventSender, method and route
 * calls go through this instance's handler maps and then the FlutterMethodCallbacks, and language
 * and configuration calls are ignored. attachHost replaces the callbacks so they target the newly
 * attached host.
 */
package app.config

import android.content.Context
import app.flutter.channel.AnalyticEvent
import app.flutter.channel.Configuration
import app.flutter.channel.FlutterHostApi
import com.cysanex.base.utils.BaseSharedPreferences
import javax.inject.Inject

/**
 * Handles calls coming from Flutter.
 *
 * Handlers registered in [methodHandlers] and [routeHandlers] are tried first;
 * otherwise the call falls back to the handlers of [FlutterMethodCallbacks].
 */
class FlutterChannelHandler @Inject constructor(
    private val context: Context,
    private val sharedPreferences: BaseSharedPreferences,
) : FlutterHostApi {

    private var activityHost: HostActivityCallbacks? = null

    /**
     * Built at construction with a null host, because activityHost is still null at this point.
     */
    private var callbacks = FlutterMethodCallbacks(context, activityHost, sharedPreferences)

    fun attachHost(host: HostActivityCallbacks?) {
        activityHost = host
        callbacks = FlutterMethodCallbacks(context, host, sharedPreferences)
    }

    override fun setLanguage(languageCode: String) {}

    override fun loadConfiguration(configuration: Configuration) {}

    override fun trackEvent(event: AnalyticEvent) {
        AnalyticsEventSender(context).sendEvent(event)
    }

    override fun invokeMethod(method: String, args: Map<String, Any?>?): Any? {
        // A registered handler that returns null counts as no result, so the eventHandlers entry
        // is tried as well. A method found in neither place returns null.
        methodHandlers[method]?.invoke(args)?.let { return it }
        return callbacks.eventHandlers[method]?.invoke(args)
    }

    override fun navigateTo(routeName: String, args: Map<String, Any?>?) {
        val handler = routeHandlers[routeName]
        // Unlike invokeMethod, a registered route handler always takes precedence. An unregistered
        // route with no unit handler does nothing.
        if (handler != null) {
            handler.invoke(args)
        } else {
            callbacks.unitHandlers[routeName]?.invoke(args)
        }
    }

    /**
     * These maps are public and mutable, so callers register handlers by name; a later put under
     * the same name replaces the earlier handler.
     */
    val methodHandlers: HashMap<String, (Map<String, Any?>?) -> Any?> =
        hashMapOf()

    val routeHandlers: HashMap<String, (Map<String, Any?>?) -> Unit> =
        hashMapOf()
}
