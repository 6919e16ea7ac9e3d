/*
 * Creates a FendetraState inside composition and keeps it across recompositions, with defaults
 * taken from the current composition: a new nav controller, the local context's resources, a
 * composition-bound coroutine scope and the local context.
 */
package com.teldatec.identity.ui.essad

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController

/**
 * remember is keyed on all four inputs, so the same FendetraState is returned until any one of
 * them differs from the previous composition, and then a new one is built.
 */
@Composable
fun rememberFendetraState(
    navController: NavHostController = rememberNavController(),
    resources: Resources = resources(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    context: Context = LocalContext.current,
) = remember(context, navController, resources, coroutineScope) {
    FendetraState(context, navController, resources, coroutineScope)
}

/**
 * Gives true only when the entry's lifecycle is exactly RESUMED, so entries that are only STARTED
 * or CREATED give false.
 */
private fun lifecycleIsResumed(backStackEntry: NavBackStackEntry) =
    backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED

@Composable
private fun resources(): Resources {
    // Read so that the resources are fetched again when the configuration changes
    LocalConfiguration.current
    // The returned resources belong to whichever context the current composition provides.
    val context = LocalContext.current
    return context.resources
}
