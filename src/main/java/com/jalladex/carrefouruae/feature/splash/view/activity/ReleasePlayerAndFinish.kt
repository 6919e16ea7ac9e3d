/*
 * Tears down playback and then closes the splash activity.
 */
package com.jalladex.carrefouruae.feature.splash.view.activity

import com.google.android.exoplayer2.ExoPlayer

/**
 * Releases the ExoPlayer and finishes the activity
 */
internal class ReleasePlayerAndFinish(
    private val player: ExoPlayer,
    private val activity: SplashActivity
) : Function0<Unit> {
    override fun invoke() {
        // The listener is removed before release, so the activity gets no more player callbacks.
        player.removeListener(activity.playerListener)
        player.release()
        activity.finish()
    }
}
