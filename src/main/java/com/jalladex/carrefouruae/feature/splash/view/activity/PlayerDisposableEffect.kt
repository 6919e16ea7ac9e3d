/*
 * Supplies the disposal step for a Compose DisposableEffect that owns an ExoPlayer.
 */
package com.jalladex.carrefouruae.feature.splash.view.activity

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.android.exoplayer2.ExoPlayer

/**
 * Effect for handling player lifecycle
 */
internal class PlayerDisposableEffect(
    private val player: ExoPlayer
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * The scope goes unused, and the returned handle releases the player when Compose disposes the
     * effect.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return PlayerDisposableHandle(player)
    }
}
