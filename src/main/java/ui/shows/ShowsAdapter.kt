/*
 * Shows VideoShow items in a RecyclerView and reports which one the user picked. updateShows
 * refills the adapter's own list and rebinds everything; each row gets the shared click callback
 * when created and is filled from its item when bound.
 */
package ui.shows

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LayoutVideoShowItemBinding
import com.cysanex.base.feature.showspage.VideoShow
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.utils.ImageLoader

class ShowsAdapter (private var onItemClick : (VideoShow) -> Unit):
    RecyclerView.Adapter<ShowsAdapter.ShowViewHolder>() {

    private val shows = ArrayList<VideoShow>()

    override fun getItemCount(): Int {
        return shows.size
    }

    override fun onBindViewHolder(holder: ShowViewHolder, position: Int) {
        holder.bind(shows[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowViewHolder {
        val binding = LayoutVideoShowItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ShowViewHolder(binding, onItemClick)
    }

    /**
     * Copies the items, so later edits to the caller's list reach the adapter only through another
     * call.
     */
    fun updateShows(shows: List<VideoShow>) {
        this.shows.clear()
        this.shows.addAll(shows)
        notifyDataSetChanged()
    }

    inner class ShowViewHolder(
        private val binding: LayoutVideoShowItemBinding,
        private var onItemClick : (VideoShow) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(videoShow: VideoShow) {
            ImageLoader.loadImgWithGlide(binding.videoThumbnail.context, videoShow.thumbnail, binding.videoThumbnail, null)
            // The title view shows the start timestamp as day, short month and year, while the
            // duration view below gets the show's title.
            binding.titleText.text = DateUtils.convertDateFormat(videoShow.showStartAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy")
            binding.durationText.text = videoShow.title
            binding.subtitleText.text = videoShow.subtitle
            // Only the action button fires the callback, not the whole row.
            binding.actionButton.setOnClickListener{
                onItemClick.invoke(videoShow)
            }
        }
    }
}
