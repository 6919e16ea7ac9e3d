package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.braze2.UserProfileFormatter
import app.cards.ui.CardViewHolder
import app.contentcards.RefreshCallback
import app.databinding3.AppboyNotificationBinding
import app.databinding3.BannerCardBinding
import app.databinding3.BrazeCardDateBinding
import app.databinding3.BrazeShortCardBinding
import app.databinding3.TextAnnouncementCardBinding
import app.filter.Section2
import app.messaging.CardHelper
import com.appboy.models.cards.BannerImageCard
import com.appboy.models.cards.CaptionedImageCard
import com.appboy.models.cards.Card
import com.appboy.models.cards.ShortNewsCard
import com.appboy.models.cards.TextAnnouncementCard
import com.braze.support.BrazeLogger
import com.jalladex.carrefouruae.R

/**
 * The content cards list of the notification centre: a day header (view type 10) above each day's
 * cards (0 banner, 1 captioned image, 3 short news, 4 text announcement, as Section2.itemCount
 * says). A search keeps the cards whose title or description holds the query, in the order the
 * last filter set (newest or oldest day first); a card swiped away is dismissed, and the cards on
 * screen are marked read.
 */
class ContentCardAdapter(
    private val context: Context?,
    private val layoutManager: LinearLayoutManager,
    private var items: ArrayList<Section2>,
    private val refreshCallback: RefreshCallback,
) : RecyclerView.Adapter<CardViewHolder>(), Filterable {

    companion object {
        val TAG: String = BrazeLogger.getBrazeLogTag(ContentCardAdapter::class.java)
        private const val HEADER = 10
    }

    /** The whole list, as set last. */
    private var allItems: ArrayList<Section2> = ArrayList(items)

    /** The cards the last search kept (no headers). */
    private var filteredItems: ArrayList<Section2> = arrayListOf()

    private var currentFilter: String = ""

    fun getAllItems(): List<Section2> = allItems

    fun getFilteredItems(): ArrayList<Section2> = filteredItems

    fun setAllItems(sections: ArrayList<Section2>) {
        allItems = sections
        filteredItems = arrayListOf()
        showItems(ArrayList(sections))
    }

    fun updateItems(sections: ArrayList<Section2>) = showItems(sections)

    /** The order ("newest" or "oldest" filter) that a search's result is shown in. */
    fun setFilter(filter: String) {
        currentFilter = filter
    }

    private fun showItems(sections: ArrayList<Section2>) {
        items = sections
        notifyDataSetChanged()
    }

    private fun isSortAscending() = context != null && currentFilter == context.getString(R.string.card_filter_oldest)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> CardViewHolder.BannerImageViewHolder(BannerCardBinding.inflate(inflater, parent, false))
            1 -> CardViewHolder.CaptionedImageViewHolder(AppboyNotificationBinding.inflate(inflater, parent, false))
            3 -> CardViewHolder.ShortNewsViewHolder(BrazeShortCardBinding.inflate(inflater, parent, false))
            4 -> CardViewHolder.TextAnnouncementViewHolder(TextAnnouncementCardBinding.inflate(inflater, parent, false))
            // day headers, and cards of another kind, which show no content
            else -> CardViewHolder.TextViewHolder(BrazeCardDateBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val section = items[position]
        val card = section.card
        // a card bound is a card seen: it no longer counts as unread
        card?.viewed = true
        when (holder) {
            is CardViewHolder.BannerImageViewHolder -> holder.bind(card as BannerImageCard)
            is CardViewHolder.CaptionedImageViewHolder -> holder.bind(card as CaptionedImageCard)
            is CardViewHolder.ShortNewsViewHolder -> holder.bind(card as ShortNewsCard)
            is CardViewHolder.TextAnnouncementViewHolder -> holder.bind(card as TextAnnouncementCard)
            is CardViewHolder.TextViewHolder -> holder.bindText(
                if (section.itemCount == HEADER) section.date?.let { UserProfileFormatter.formatDayHeader(it) } else null
            )
        }
    }

    /** Dismisses the card at [position]; its day's header goes with the day's last card, and the last card's dismissal empties the list. */
    fun onItemDismiss(position: Int) {
        val card = items.getOrNull(position)?.card ?: return
        card.isDismissed = true
        allItems = CardHelper.buildCardItems(allItems.filter { it.card != null && it.card !== card }, isSortAscending())
        filteredItems.removeAll { it.card === card }
        items.removeAt(position)
        if (position > 0 && items[position - 1].itemCount == HEADER && items.getOrNull(position)?.itemCount.let { it == null || it == HEADER }) {
            items.removeAt(position - 1)
        }
        notifyDataSetChanged()
        if (allItems.isEmpty()) refreshCallback.onCancel()
    }

    /** Marks the cards on screen read, as their highlight shows. */
    fun markOnScreenCardsAsRead() {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return
        for (position in first..minOf(last, items.size - 1)) {
            items[position].card?.isIndicatorHighlighted = true
        }
    }

    private fun matches(card: Card, query: String): Boolean {
        val texts = when (card) {
            is CaptionedImageCard -> listOf(card.title, card.description)
            is ShortNewsCard -> listOf(card.title, card.description)
            is TextAnnouncementCard -> listOf(card.title, card.description)
            else -> emptyList()
        }
        return texts.any { it?.contains(query, ignoreCase = true) == true }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim().orEmpty()
            val cards = allItems.filter { section -> section.card?.let { query.isEmpty() || matches(it, query) } == true }
            return FilterResults().apply {
                values = ArrayList(cards)
                count = cards.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filteredItems = (results?.values as? ArrayList<Section2>) ?: arrayListOf()
            showItems(CardHelper.buildCardItems(filteredItems, isSortAscending()))
            // the fragment hands the flag to its empty card, which shows the query as matching no card when it is set
            val query = constraint?.toString()?.trim().orEmpty()
            refreshCallback.onStatusChanged(filteredItems.isEmpty() && query.isNotEmpty(), query)
        }
    }
}
