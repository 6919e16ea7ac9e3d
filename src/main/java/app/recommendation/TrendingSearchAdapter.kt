/*
 * Lists trending search terms and opens SearchProductListingActivity for the tapped term. Each
 * bind sets the row text and a click listener that captures that row's term, so a recycled row
 * gets a new listener when it is rebound. The launch intent passes the term as both the listing
 * name and the query text, flags extended search, and tags the search type.
 */
package app.recommendation

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TrendingItemBinding
import com.jalladex.carrefouruae.data.model.search.autosearch.TrendingSearchResults
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchProductListingActivity

class TrendingSearchAdapter(
    private val context: Context?,
    private var trendingList: List<TrendingSearchResults>,
) : RecyclerView.Adapter<TrendingSearchAdapter.TrendingSearchViewHolder>() {

    private val listingNameKey = "listingName"
    private val queryTextKey = "queryText"
    private val extendedSearchKey = "extendedSearch"
    private val searchTypeKey = "search_type"

    private fun startSearchListing(searchText: String?, searchType: String) {
        // With a null context no intent is built, so the click does nothing.
        if (context == null) return
        val mIntent = Intent(context, SearchProductListingActivity::class.java)
        mIntent.putExtra(listingNameKey, searchText)
        mIntent.putExtra(queryTextKey, searchText)
        // extendedSearch is always true for these launches.
        mIntent.putExtra(extendedSearchKey, true)
        mIntent.putExtra(searchTypeKey, searchType)
        context?.startActivity(mIntent)
    }

    override fun getItemCount(): Int {
        return trendingList.size
    }

    override fun onBindViewHolder(holder: TrendingSearchViewHolder, position: Int) {
        // Direct indexing throws if position is not below trendingList.size.
        val text = trendingList[position].searchTerm

        holder.binding.trendingText.text = text
        // Every row sends the same search type, trending_search, along with its own term.
        holder.binding.trendingLayout.setOnClickListener { startSearchListing(text, "trending_search") }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingSearchViewHolder {
        return TrendingSearchViewHolder(TrendingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class TrendingSearchViewHolder(
        val binding: TrendingItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
