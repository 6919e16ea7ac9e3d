package flutterhost

import android.content.Context
import app.config.HostActivityCallbacks

/**
 * Opens a Flutter route on the host's engine with no route configuration (the host's
 * navigateToRoute with a null config).
 */
fun HostActivityCallbacks.openFlutterRoute(routeName: String, context: Context) {
    navigateToRoute(routeName, context, null)
}
