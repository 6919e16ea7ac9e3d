/*
 * Shows a horizontal row of quick-filter chips in a RecyclerView and enforces a single selection.
 * When a chip is tapped, its holder clears the selected flag on every filter, marks the tapped
 * one, rebinds all rows and reports the filter name to onFilterSelected. The adapter keeps the
 * attached RecyclerView so it can center the tapped chip after layout. Selection state lives on
 * the QuickFilter objects themselves, so updateQuickFilterList replaces it with whatever the new
 * list carries.
 */
package app.quickfilter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.components.R

class QuickFilterAdapter(
    private var quickFilterList: List<QuickFilter<*>>,
    private val onFilterSelected: ((String) -> Unit)?,
) : RecyclerView.Adapter<QuickFilterAdapter.QuickFilterViewHolder>() {
    /**
     * This is set in onAttachedToRecyclerView and stays null until then, so scrolling is skipped
     * before attachment.
     */
    var recyclerView: RecyclerView? = null
        private set

    override fun getItemCount(): Int = quickFilterList.size

    /**
     * IDs equal positions, so they are not stable across list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    fun updateQuickFilterList(quickFilterList: List<QuickFilter<*>>) {
        this.quickFilterList = quickFilterList
        // A full refresh is used because the new list may differ in any position.
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // View type 0 is the only type this adapter creates. A pool limit of zero means detached
        // chip views are dropped instead of being kept for reuse.
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
    }

    override fun onBindViewHolder(
        holder: QuickFilterViewHolder,
        position: Int,
    ) {
        val currFilter = quickFilterList[position]
        holder.bind(currFilter, onFilterSelected)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): QuickFilterViewHolder {
        val itemView =
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.layout_rr_carosel_filter_item, parent, false)
        return QuickFilterViewHolder(itemView)
    }

    inner class QuickFilterViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        private val filterNameView: AppCompatTextView =
            itemView.findViewById<AppCompatTextView>(R.id.tv_filter_name)!!
        private val cardView: CardView = itemView.findViewById<CardView>(com.jalladex.carrefouruae.R.id.card_view)!!

        fun bind(
            currFilter: QuickFilter<*>,
            onFilterSelected: ((String) -> Unit)?,
        ) {
            val filterName = currFilter.getName()
            filterNameView.text = filterName
            // Selected chips get the selected background and bold text. Others get the plain
            // background and normal weight, and both branches reset state left from an earlier
            // bind.
            if (currFilter.isSelected()) {
                cardView.setBackgroundResource(com.jalladex.carrefouruae.landeria.R.drawable.rr_filter_rounded_corner_selected_grey)
                filterNameView.setTypeface(filterNameView.typeface, Typeface.BOLD)
            } else {
                cardView.setBackgroundResource(com.jalladex.carrefouruae.R.drawable.filter_rounded_corner_grey)
                filterNameView.setTypeface(filterNameView.typeface, Typeface.NORMAL)
            }

            // The listener captures this bind's filter, so it is replaced each time the holder is
            // rebound.
            filterNameView.setOnClickListener {
                selectFilter(currFilter, onFilterSelected, filterName)
            }
        }

        private fun selectFilter(
            currFilter: QuickFilter<*>,
            onFilterSelected: ((String) -> Unit)?,
            filterName: String,
        ) {
            // The flags are cleared first so that exactly one filter ends up selected, even if
            // several were marked before.
            quickFilterList.forEach { it.setSelected(false) }
            currFilter.setSelected(true)
            // Every row must rebind, because the chip that was selected before needs its style
            // reset as well.
            notifyDataSetChanged() // Refresh all views
            onFilterSelected?.invoke(filterName)
            scrollItemIntoView(itemView)
        }

        private fun scrollItemIntoView(view: View) {
            // The post defers the work until after the pending layout, so view and RecyclerView
            // widths are measured.
            recyclerView?.post {
                // The adapter may have been detached by the time the post runs.
                val recyclerView = recyclerView ?: return@post
                val position = recyclerView.getChildLayoutPosition(view)
                // This centers the chip. For example, a 1080 px list and a 200 px chip give an
                // offset of 540 − 100 = 440.
                val offset = recyclerView.width / 2 - view.width / 2
                // Precondition: the RecyclerView must use a LinearLayoutManager, or this cast
                // throws.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, offset)
            }
        }
    }
}
