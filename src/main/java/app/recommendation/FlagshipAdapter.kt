/*
 * Shows flagship ad data in SponsoredCarouselViewHolder rows. updateFlagships stores the map and
 * sort key and then redraws every row. Each bound holder receives the whole map together with the
 * sort key rather than a single entry.
 */
package app.recommendation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.productlist.SponsoredCarouselViewHolder
import app.picker.toIntOrZero
import com.cysanex.base.model.data.adtech.FlagshipData

class FlagshipAdapter(private val pageType: String?) : RecyclerView.Adapter<SponsoredCarouselViewHolder>() {

    private var flagships: Map<String, FlagshipData>? = null

    override fun getItemCount(): Int {
        return (flagships?.size).toIntOrZero()
    }

    override fun getItemViewType(position: Int): Int {
        // Because each position has its own view type, RecyclerView reuses a holder only at the
        // position it was created for.
        return position // return unique viewType for each position
    }

    override fun onBindViewHolder(viewHolder: SponsoredCarouselViewHolder, position: Int) {
        val currentFlagships = flagships
        // A null or empty map skips binding, so the holder stays as it was created.
        if (!currentFlagships.isNullOrEmpty()) {
            @Suppress("UNCHECKED_CAST")
            viewHolder.bindFlagshipData(currentFlagships as Map<String?, FlagshipData?>, sortKey)
            viewHolder.setPageType(this.pageType ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsoredCarouselViewHolder {
        return SponsoredCarouselViewHolder(parent, this.pageType ?: "", true)
    }

    private var sortKey: String = ""
    fun updateFlagships(flagships: Map<String, FlagshipData>?, sortKey: String?) {
        this.sortKey = sortKey ?: ""

        this.flagships = flagships
        notifyDataSetChanged()
    }
}
