/*
 * Holds the Android context, navigation host controller and resources for the Fendetra screens,
 * and offers one back step through that controller. rememberFendetraState builds and remembers
 * these instances inside composition.
 */
package com.teldatec.identity.ui.essad

import android.content.Context
import android.content.res.Resources
import androidx.navigation.NavController
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

@Instrumented
class FendetraState(
    val context: Context,
    val navController: NavHostController,
    private val resources: Resources,
    coroutineScope: CoroutineScope,
) {
    /**
     * Moves up one destination on navController's back stack; the Boolean result of navigateUp is
     * discarded, so callers are not told whether a step happened.
     */
    fun popScreen() {
        // A NavController goes through the New Relic navigation wrapper so the instrumentation
        // sees the back step.
        when (navController) {
            is NavController -> NavigationController.navigateUp(navController)
            else -> navController.navigateUp()
        }
    }
}
