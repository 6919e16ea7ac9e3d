package com.teldatec.identity.ui.essad

import android.content.Context
import android.content.res.Resources
import androidx.navigation.NavController
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import kotlinx.coroutines.CoroutineScope
import navigation.KeyStoreUtil

@Instrumented
internal class FendetraState(
    val context: Context,
    val navController: KeyStoreUtil,
    private val resources: Resources,
    coroutineScope: CoroutineScope,
) {
    fun popScreen() {
        // A NavController goes through the New Relic navigation wrapper so the instrumentation
        // sees the back step. Any other KeyStoreUtil navigates up directly.
        when (navController) {
            is NavController -> NavigationController.navigateUp(navController)
            else -> navController.navigateUp()
        }
    }
}
