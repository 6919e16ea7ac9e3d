/*
 * Shows a mixed list of city and area entries in a RecyclerView and lets the user search it by
 * name. Two inner delegates, registered with the delegates manager, each claim one item type, bind
 * it to the same layout and report clicks to the optional listener. submitItems replaces the shown
 * list and also stores it as the base for filtering, so the filter searches only lists passed
 * through it. Publishing a filter result swaps the shown items without changing that base.
 */
package app.cityarea.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.cityarea.AreaFeedViewHolder
import app.cityarea.CityFeedViewHolder
import app.databinding3.CityAreaFeedBinding
import adapter.AdapterDelegate
import app.delegation.DelegationListAdapter
import com.jalladex.persistence.data.cityarea.AreaFeed
import com.jalladex.persistence.data.cityarea.CityAreaFeed
import com.jalladex.persistence.data.cityarea.CityFeed

class CityAreaAdapter(private val listener: CityAreaListener?) : DelegationListAdapter<List<CityAreaFeed>>(),
    Filterable {
    private var recyclerView: RecyclerView? = null
    /**
     * Full list last given to submitItems. The filter always searches this rather than the
     * currently shown subset, so narrowing and then widening a query brings hidden entries back.
     * It stays empty until submitItems runs.
     */
    private var unfilteredList: List<CityAreaFeed> = emptyList()

    init {
        // Each item goes to the delegate for its type: CityItemAdapter takes CityFeed items and
        // AreaItemAdapter takes AreaFeed items.
        delegatesManager.addDelegate(CityItemAdapter())
            .addDelegate(AreaItemAdapter())
        items = ArrayList<CityAreaFeed>()
        setItems(items)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    inner class AreaItemAdapter : AdapterDelegate<AreaFeed, CityAreaFeed, AreaFeedViewHolder>() {
        override fun isForViewType(item: CityAreaFeed, items: List<CityAreaFeed>, position: Int): Boolean {
            return item is AreaFeed
        }

        public override fun onCreateViewHolder(parent: ViewGroup): AreaFeedViewHolder {
            return AreaFeedViewHolder(CityAreaFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(item: AreaFeed, viewHolder: AreaFeedViewHolder, payloads: List<Any>) {
            viewHolder.bindAreaFeed(item)
            // Area clicks pass the whole AreaFeed, while city clicks below pass only the name.
            // With a null listener, clicks do nothing.
            viewHolder.binding.cityAreaContainer.setOnClickListener { v: View? ->
                listener?.onAreaSelected(
                    item
                )
            }
        }
    }

    inner class CityItemAdapter : AdapterDelegate<CityFeed, CityAreaFeed, CityFeedViewHolder>() {
        override fun isForViewType(item: CityAreaFeed, items: List<CityAreaFeed>, position: Int): Boolean {
            return item is CityFeed
        }

        public override fun onCreateViewHolder(parent: ViewGroup): CityFeedViewHolder {
            return CityFeedViewHolder(CityAreaFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(item: CityFeed, viewHolder: CityFeedViewHolder, payloads: List<Any>) {
            viewHolder.bindCityFeed(item)
            viewHolder.binding.cityAreaContainer.setOnClickListener { v: View? ->
                listener?.onCitySelected(
                    item.name
                )
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val query = constraint?.toString()?.lowercase()
                // A null or empty query shows the full list. Otherwise items are kept when their
                // lowercased name contains the lowercased query, so the query "Al" matches
                // "Valencia".
                val filteredList= if (query.isNullOrEmpty()) {
                    unfilteredList
                } else {

                    unfilteredList.filter {
                        it.name.lowercase().contains(query)
                    }
                }
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                items = results.values as? List<CityAreaFeed>
                notifyDataSetChanged()
            }
        }
    }

    fun submitItems(items: List<CityAreaFeed>?) {
        // A null argument empties the list rather than keeping the old items.
        this.items = items ?: emptyList()
        unfilteredList = this.items
        notifyDataSetChanged()
    }
}
