package app.discover.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.velvevia.ui.FragmentProvider
import app.velvevia.ui.VideoPlayerView
import app.ui.binding.UiHelpers
import scng.discover.model.DiscoverComponent

/**
 * A [RecyclerView.ViewHolder] that displays a video.
 *
 */
class DiscoverVideoViewHolder constructor(
    private val layout: VideoPlayerView,
    private val callback: FragmentProvider
) : RecyclerView.ViewHolder(layout) {

    init {
        layout.generateId()
    }

    /**
     * 224 dp is converted once per holder, for example 672 px at density 3.
     */
    private val thumbnailHeight: Int = with(UiHelpers) { itemView.dpToPxForView(224F) }

    /**
     * Bind the view
     *
     * @param discoverComponent The component to bind to the view
     */
    fun bind(discoverComponent: DiscoverComponent) {
        val viewBinding = layout.videoViewBinding

        // Video ID is the part of the URL after "?v="
        val videoId = discoverComponent.videoURL?.split("?v=")?.getOrNull(1) ?: ""

        // "...watch?v=abc" gives "abc", and a URL without "?v=" gives an empty id.
        layout.loadThumbnail(videoId)

        val fragmentManager = callback.getFragment().childFragmentManager
        // Clears video fragments left from an earlier bind before this holder shows a new item.
        layout.removeVideoFragments(fragmentManager)

        itemView.setOnClickListener { playVideo(videoId) }

        viewBinding.videoContainer.setBackgroundColor(

            ContextCompat.getColor(
                itemView.context,
                android.R.color.white
            )
        )
        layout.applyLayout(height = thumbnailHeight)
    }

    /**
     * Play the video
     */
    private fun playVideo(videoId: String) {
        // The fragment manager is looked up again at click time instead of reusing the one from
        // bind.
        val fragmentManager = callback.getFragment().childFragmentManager
        layout.playVideo(videoId, fragmentManager)
    }
}
