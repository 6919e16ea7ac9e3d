/*
 * Adds a navigation helper that goes through the New Relic NavigationController wrapper. It does
 * nothing when the target is already the current destination.
 */
package com.jalladex.carrefour.instore.util

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

fun NavController.navigateSafely(
    @IdRes actionId: Int,
    @IdRes destinationId: Int = 0,
    bundle: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null,
) {
    when {
        actionId != 0 -> {
            // The action is looked up on the current destination first, then on the whole graph.
            // If neither has it, no navigation happens.
            var action = currentDestination?.getAction(actionId)
            if (action == null) {
                action = graph.getAction(actionId)
            }
            if (action != null && currentDestination?.id != action.destinationId) {
                NavigationController.navigate(this, actionId, bundle, navOptions, navExtras)
            }
        }

        // This branch is reached only when actionId is 0. A destinationId of 0 also results in no
        // navigation.
        destinationId != 0 -> if (destinationId != currentDestination?.id) {
            NavigationController.navigate(this, destinationId, bundle, navOptions, navExtras)
        }
    }
}
