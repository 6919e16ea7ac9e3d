/*
 * Displays a fixed list of help-center search results. Each row binds its result, fills the title
 * view with a likes string formatted from likecount, and opens ArticleDetailActivity with the
 * result's id on tap. The top_results and rest_results binding adapters each create one instance
 * over their own slice of a SearchResults list.
 */
package app.bindings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SearchResultItemBinding
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.helpcenter.SearchResult
import com.jalladex.carrefouruae.feature.customercare.ArticleDetailActivity
import java.util.Locale

class SearchResultAdapter(private val context: Context, private val results: List<SearchResult>) : RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<SearchResultItemBinding>(layoutInflater,
                R.layout.item_search_result, parent, false)
        return SearchResultViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.bind(results[position])
        // The position captured at bind time stays valid because the results list is fixed for
        // this adapter's life.
        holder.itemView.setOnClickListener {
            ArticleDetailActivity.launch(context, results[position].id)
        }
    }

    inner class SearchResultViewHolder(private val binding: SearchResultItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(result: SearchResult) {
            binding.setSearchResult(result)
            // Locale.ENGLISH keeps the count in Western digits. The localized likes string is the
            // pattern, and likecount fills its placeholder, so a count of 12 shows as 12 in any
            // locale.
            binding.titleView.text = String.format(Locale.ENGLISH,
                    context.getContextString(R.string.likes),
                    result.likecount)
        }
    }
}
