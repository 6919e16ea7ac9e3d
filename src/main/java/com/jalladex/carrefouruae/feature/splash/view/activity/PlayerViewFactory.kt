/*
 * Builds the PlayerView that shows the splash video, bound to the given ExoPlayer, with no
 * on-screen controls.
 */
package com.jalladex.carrefouruae.feature.splash.view.activity

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Factory for creating PlayerView instances
 */
internal class PlayerViewFactory(
    private val context: Context,
    private val player: ExoPlayer
) : Function1<Context, PlayerView> {
    override fun invoke(it: Context): PlayerView {
        // Uses the context given to the constructor, so the invoke argument goes unused.
        return PlayerView(context).apply {
            this.player = this@PlayerViewFactory.player
            useController = false
            // Fill mode stretches the video to the view bounds and ignores its aspect ratio.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        }
    }
}
