/*
 * Shows one personalization carousel row. The holder gets the listing title as its source id and
 * the screen type, and it requests the "plp_page_upsell_carousel" placement when it is created, so
 * binding has nothing left to do.
 */
package carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.productcarousel.PersonalizationCarouselHolder

class PlpCarouselAdapter(
    private var listingTitle: String?,
    private var screenType: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemCount: Int = 1

    override fun getItemCount(): Int {
        return itemCount
    }

    /**
     * Each position is its own view type. With the single row this is always 0, so only one holder
     * is ever created.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = PersonalizationCarouselHolder(parent, screenType, false)
        holder.setSourceId(listingTitle)
        holder.setScreenType(screenType)
        holder.loadPlacementByType("plp_page_upsell_carousel", null)
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Content is loaded when the holder is created
    }
}
