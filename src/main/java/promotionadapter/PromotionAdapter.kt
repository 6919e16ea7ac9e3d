/*
 * Shows a mixed list of promotion headers and promotion cards in a RecyclerView. getItemViewType
 * picks a layout by the item's class, and onBindViewHolder binds each item to the holder of that
 * type. Card clicks go to the listener, which is read at click time, so it can be set or replaced
 * after rows are bound.
 */
package promotionadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysanex.base.utils.ImageLoader
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.promotion.model.PromotionModel
import promotionlistener.PromotionItemListener

/**
 * The promotions list: header rows and promotion cards (image, label, validity). The download
 * icon chooses the promotion for download; the card and its view-catalog button open it.
 */
class PromotionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A private copy of the rows; later changes to the caller's list do not reach it.
     */
    private val items = mutableListOf<PromotionModel>()
    /**
     * While null, every click on a card does nothing.
     */
    private var itemListener: PromotionItemListener? = null

    fun setItemListener(listener: PromotionItemListener?) {
        itemListener = listener
    }

    /** Replaces the rows; with notify set, the list is redrawn at once. */
    fun setItems(promotions: MutableList<PromotionModel>, notify: Boolean) {
        // Without notify, the caller must signal the change itself before the list next lays out,
        // or the view shows stale rows.
        items.clear()
        items.addAll(promotions)
        if (notify) notifyDataSetChanged()
    }

    /**
     * Unlike setItems, clearing always notifies.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is not a header is shown as a card.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is PromotionModel.PromotionHeader) TYPE_HEADER else TYPE_DETAIL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.item_promotion_header, parent, false))
        } else {
            DetailViewHolder(inflater.inflate(R.layout.item_promotion_detail, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the view type chose the holder from the same item class.
        when (val item = items[position]) {
            is PromotionModel.PromotionHeader -> (holder as HeaderViewHolder).bind(item)
            is PromotionModel.PromotionDetail -> (holder as DetailViewHolder).bind(item)
        }
    }

    /**
     * Nested, not inner: a header has no clicks, so it needs nothing from the adapter.
     */
    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A missing view in the layout only leaves that part unset, thanks to the nullable lookup.
         */
        private val title: TextView? = itemView.findViewById(R.id.tv_promotion_header)

        fun bind(header: PromotionModel.PromotionHeader) {
            title?.text = header.headerTitle
        }
    }

    /**
     * Inner, so its click handlers can read the adapter's current listener.
     */
    private inner class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: ImageView? = itemView.findViewById(R.id.iv_promotion_image)
        private val download: View? = itemView.findViewById(R.id.iv_download_promotion)
        private val label: TextView? = itemView.findViewById(R.id.tv_promotion_label)
        private val validity: TextView? = itemView.findViewById(R.id.tv_promotion_validity)
        private val viewCatalog: View? = itemView.findViewById(R.id.btn_view_catalog)

        fun bind(detail: PromotionModel.PromotionDetail) {
            label?.text = detail.label
            validity?.text = detail.validity
            image?.let { ImageLoader.loadImg(itemView.context, detail.imageUrl, it) }
            // The download icon alone selects the promotion; each bind replaces the click handlers
            // of a recycled holder.
            download?.setOnClickListener { itemListener?.onPromotionSelected(detail) }
            viewCatalog?.setOnClickListener { itemListener?.onPromotionItemSelected(detail) }
            // A tap on the card opens the promotion just as the view-catalog button does.
            itemView.setOnClickListener { itemListener?.onPromotionItemSelected(detail) }
        }
    }

    private companion object {
        /**
         * View types returned by getItemViewType and matched in onCreateViewHolder.
         */
        const val TYPE_HEADER = 0
        const val TYPE_DETAIL = 1
    }
}
