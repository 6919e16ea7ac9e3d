package com.jalladex.carrefouruae.feature.splash.view.activity

import androidx.compose.runtime.Composable

/**
 * Content composable for splash screen
 */
internal class SplashContent(
    private val activity: SplashActivity,
    private val showVideo: Boolean
) {
    @Composable
    operator fun invoke() {
        // Renders with the activity's current player; showVideo is passed through unchanged.
        activity.SplashScreen(activity.player, showVideo)
    }
}
