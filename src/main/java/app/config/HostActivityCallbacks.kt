package app.config

import android.content.Context
import app.flutter.channel.FlutterRouteConfig
import com.cysanex.base.utils.BaseSharedPreferences

/**
 * Screen (activity or fragment) that hosts a Flutter engine.
 */
interface HostActivityCallbacks {

    /**
     * Invokes a Dart method on the engine managed by this host.
     *
     * @param context  Android context used for the method call
     * @param methodName  Dart method to invoke
     * @param arguments  Optional payload sent to Dart
     * @param callback  Optional callback for the call
     */
    fun invokeChannelMethod(
        context: Context,
        methodName: String,
        arguments: Map<String, Any?>?,
        callback: ((Any) -> Unit)? = null,
    )

    /**
     * Handles back-press for the host screen.
     */
    fun handleBackPress()

    /**
     * Pushes the given Flutter route on this screen.
     *
     * @param routeName  Flutter route to push
     * @param context  Android context used for navigation
     * @param routeArguments  Optional route arguments
     */
    fun navigateToRoute(
        routeName: String,
        context: Context,
        routeArguments: FlutterRouteConfig?,
    )

    /**
     * Shared preferences of the host.
     */
    val basePreferences: BaseSharedPreferences
}
