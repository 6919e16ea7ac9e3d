/*
 * RecyclerView adapter that shows DiscoverComponent items through five view holder kinds.
 * getItemViewType turns each component's type, matched against FendeMexConstants values, into a
 * ViewType code; onCreateViewHolder maps that code back to a holder, and onBindViewHolder hands
 * the component to whichever holder it gets. setComponents replaces the whole list and refreshes
 * every row.
 */
package app.velvevia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover.viewholder.DiscoverImageBodyViewHolder
import app.discover.viewholder.DiscoverImageViewHolder
import app.discover.viewholder.DiscoverParagraphListViewHolder
import app.discover.viewholder.DiscoverParagraphViewHolder
import app.discover.viewholder.DiscoverVideoViewHolder
import app.databinding2.DiscoverImageBase
import app.databinding2.DiscoverImageBodyBinding
import app.databinding2.ParagraphBinding
import app.databinding2.ParagraphListBinding
import fendemex.basket.FendeMexConstants
import scng.discover.model.DiscoverComponent

class ComponentAdapter(private val callback: FragmentProvider) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setComponents copies into this list, so later changes to the caller's list do not reach the
     * adapter.
     */
    private var components = mutableListOf<DiscoverComponent>()

    /**
     * Integer codes given to RecyclerView as view types; findTypeByViewType maps them back.
     */
    private enum class ViewType(private val viewType: Int) {
        VIDEO(1),
        IMAGE_BODY(2),
        PARAGRAPH_LIST(3),
        PARAGRAPH(4),
        IMAGE(5);

        fun getViewType() = viewType
    }

    override fun getItemCount() = components.size

    override fun getItemViewType(position: Int) : Int {
        val componentType = components[position].type
        // A type matching no branch below is shown as a video.
        var currentViewType = ViewType.VIDEO

        val scngUtils = FendeMexConstants

        when (componentType) {
            scngUtils.getVideoType() -> {
                currentViewType = ViewType.VIDEO
            }
            scngUtils.getImageBodyType() -> {
                currentViewType = ViewType.IMAGE_BODY
            }
            scngUtils.getParagraphType() -> {
                // A null or empty desc gives PARAGRAPH (4); any other desc gives PARAGRAPH_LIST
                // (3).
                currentViewType = if(!components[position].desc.isNullOrEmpty()) ViewType.PARAGRAPH_LIST else ViewType.PARAGRAPH
            }
            scngUtils.getImageType() -> {
                currentViewType = ViewType.IMAGE
            }
        }

        return currentViewType.getViewType()
    }

    fun setComponents(componentList: List<DiscoverComponent>) {
        this.components.clear()
        this.components.addAll(componentList)
        // Every row is rebound and no item change animations run.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val component = components[position]

        // The branches only fix each holder's static type for bind; a holder of any other type
        // stays unbound.
        when(holder) {
            is DiscoverVideoViewHolder -> {
                holder.bind(component)
            }
            is DiscoverParagraphListViewHolder -> {
                holder.bind(component)
            }
            is DiscoverParagraphViewHolder -> {
                holder.bind(component)
            }
            is DiscoverImageViewHolder -> {
                holder.bind(component)
            }
            is DiscoverImageBodyViewHolder -> {
                holder.bind(component)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val foundViewType = findTypeByViewType(viewType)
        val inflater = LayoutInflater.from(parent.context)
        return when (foundViewType) {
            ViewType.VIDEO -> {
                // Only the video holder gets callback, and its view is built in code, not
                // inflated.
                DiscoverVideoViewHolder(VideoPlayerView(parent.context), callback)
            }
            ViewType.IMAGE_BODY -> {
                DiscoverImageBodyViewHolder(DiscoverImageBodyBinding.inflate(inflater))
            }
            ViewType.PARAGRAPH_LIST -> {
                DiscoverParagraphListViewHolder(ParagraphListBinding.inflate(inflater))
            }
            ViewType.PARAGRAPH -> {
                DiscoverParagraphViewHolder(ParagraphBinding.inflate(inflater))
            }
            ViewType.IMAGE -> {
                DiscoverImageViewHolder(DiscoverImageBase.inflate(inflater))
            }
            else -> throw UnsupportedOperationException("View-Type ($viewType) not supported")
        }
    }

    /**
     * Scans the five entries in order and returns the first whose code equals viewType, e.g. 3
     * gives PARAGRAPH_LIST; no match gives null.
     */
    private fun findTypeByViewType(viewType: Int) : ViewType? {
        var vt: ViewType?
        for (type in ViewType.values()) {
            vt = if (type.getViewType() == viewType) type else continue
            return vt
        }

        return null
    }
}
