/*
 * Navigates only when the move would change the current destination, so a repeated tap does not
 * push the same screen twice. A non-zero action id takes priority, and the fallback destination is
 * used only when actionId is 0. Both paths call NavigationController.navigate with this controller
 * and the given arguments, options and extras.
 */
package orders.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

fun NavController.navigateSafely(
    actionId: Int,
    fallbackDestinationId: Int = 0,
    arguments: Bundle? = null,
    navOptions: NavOptions? = null,
    extras: Navigator.Extras? = null
) {
    // Navigate by action unless it leads to the current destination
    if (actionId != 0) {
        // The current destination's own actions are searched first, then the graph's global
        // actions.
        val action = currentDestination?.getAction(actionId) ?: graph.getAction(actionId)

        // With no current destination the id comparison sees null, so navigation goes ahead.
        if (action != null && currentDestination?.id != action.destinationId) {
            NavigationController.navigate(this, actionId, arguments, navOptions, extras)
        }
        // Unknown action: nothing happens
        return
    }

    // Direct destination navigation unless already there
    if (fallbackDestinationId != 0 && fallbackDestinationId != currentDestination?.id) {
        // A fallbackDestinationId of 0 means none was given, so nothing happens.
        NavigationController.navigate(this, fallbackDestinationId, arguments, navOptions, extras)
    }
}
