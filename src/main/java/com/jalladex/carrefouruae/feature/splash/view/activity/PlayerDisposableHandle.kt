/*
 * Releases its ExoPlayer when Compose disposes the effect that returned this handle.
 */
package com.jalladex.carrefouruae.feature.splash.view.activity

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer

/**
 * Handles disposal of ExoPlayer
 */
class PlayerDisposableHandle(
    private val player: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
