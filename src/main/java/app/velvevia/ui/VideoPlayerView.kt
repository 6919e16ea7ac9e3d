/*
 * Frame view that loads a still image for a video id and swaps a YouTube player fragment into its
 * card view through a FragmentManager. Player fragments share a tag prefix: playVideo removes
 * every prefixed fragment in the same transaction that adds the new player, and
 * removeVideoFragments removes them alone. The player goes into the container with the card view's
 * id, which generateId can make unique; VideoInitListener then loads the video.
 */
package app.velvevia.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.databinding2.VideoLayoutBinding
import com.cysanex.base.utils.ImageLoader
import com.cysanex.base.utils.MapsApiKeyProvider
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import app.logging.Logger

/**
 * Shows a thumbnail in thumbnail and hosts a player fragment in cvAsContainer.
 */
class VideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attached on inflation (third argument true), so the layout becomes this frame's child.
     */
    val videoViewBinding = VideoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun generateId() {
        videoViewBinding.cardView.id = ViewCompat.generateViewId()
    }

    /**
     * Defaults -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and color 0 gives a transparent card;
     * the cast throws unless the card's params are MarginLayoutParams.
     */
    fun applyLayout(width: Int = -1, height: Int = -2,
                    marginRect: Rect = Rect(),
                    backgroundColor: Int = 0) {
        (videoViewBinding.cardView.layoutParams as ViewGroup.MarginLayoutParams).run {
            this.width = width
            this.height = height
            setMargins(marginRect.left, marginRect.top, marginRect.right, marginRect.bottom)
        }
        videoViewBinding.cardView.setCardBackgroundColor(backgroundColor)
    }

    fun removeVideoFragments(manager: FragmentManager) {
        try {
            // Commit only when something was removed, so an empty transaction is not committed.
            var updated = false
            val transaction: FragmentTransaction = manager.beginTransaction()
            for (youtubePlayerFragment in manager.fragments) {
                youtubePlayerFragment.tag?.let {
                    if (it.startsWith("com_jalladex_carrefouruae_")) {
                        transaction.remove(youtubePlayerFragment)
                        updated = true
                    }
                }
            }
            if (updated) {
                transaction.commit()
            }
        }
        catch (e: Exception) {
            // Any failure, such as committing after state is saved, is logged and swallowed.
            Logger.logException(e)
        }
    }

    fun loadThumbnail(videoId: String) {
        val thumbnailUrl = VideoIdHelper.buildThumbnailUrl(videoId)
        ImageLoader.loadImg(context, thumbnailUrl, videoViewBinding.thumbnail)
    }

    fun playVideo(videoId: String, manager: FragmentManager) {
        Logger.logMessage("Playing Video Id--> $videoId")

        try {
            val transaction: FragmentTransaction = manager.beginTransaction()
            val fragments = manager.fragments
            for (youtubePlayerFragment in fragments) {
                youtubePlayerFragment.tag?.let {
                    if (it.startsWith("com_jalladex_carrefouruae_")) {
                        transaction.remove(youtubePlayerFragment)
                    }
                }
            }
            val youTubePlayerFragmentX = YouTubePlayerSupportFragmentX.newInstance()
            // The new tag carries the same prefix, so the next playVideo or removeVideoFragments
            // call finds this fragment.
            transaction.replace(videoViewBinding.cardView.id, youTubePlayerFragmentX, VideoIdHelper.buildFragmentTag(videoId))
            transaction.commit()
            // commit only schedules the transaction, so the fragment may not be attached yet when
            // initialize runs.
            youTubePlayerFragmentX.initialize(MapsApiKeyProvider.apiKey, VideoInitListener(videoId))
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    class VideoInitListener(private val videoId: String):
        YouTubePlayer.OnInitializedListener {

        override fun onInitializationFailure(provider: YouTubePlayer.Provider, youTubeInitializationResult: YouTubeInitializationResult) {
            // Failures are ignored.
        }

        override fun onInitializationSuccess(provider: YouTubePlayer.Provider, youTubePlayer: YouTubePlayer, wasRestored: Boolean) {
            // A restored player keeps its earlier state, so the video loads only on fresh
            // initialisation, with fullscreen off and its button hidden.
            if (!wasRestored) {
                youTubePlayer.setFullscreen(false)
                youTubePlayer.setShowFullscreenButton(false)
                youTubePlayer.loadVideo(videoId)
            }
        }
    }

    /**
     * The tag prefix built here must match the prefix the removal loops check.
     */
    private companion object VideoIdHelper {
        private fun buildFragmentTag(videoId: String): String {
            return "com_jalladex_carrefouruae_${videoId}"
        }

        private fun buildThumbnailUrl(videoId: String): String {
            val template = "https://img.youtube.com/vi/<video_id>/maxresdefault.jpg"

            return template.replace("<video_id>", videoId)
        }
    }
}
