/*
 * Tells the splash activity that video playback is over, and treats a playback error the same as
 * reaching the end.
 */
package com.jalladex.carrefouruae.feature.splash.view.activity

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * Listener for player events
 */
class PlayerEventListener internal constructor(
    private val activity: SplashActivity
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Other states, such as buffering or ready, are ignored.
        if (playbackState == Player.STATE_ENDED) {
            activity.onPlaybackFinished()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        activity.onPlaybackFinished()
    }
}
