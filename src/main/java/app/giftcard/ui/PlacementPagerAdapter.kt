/*
 * Shows one personalization carousel page in a RecyclerView. The adapter always reports a single
 * item, and that item's holder is built and loaded with the selected page and placement list as
 * soon as it is created.
 */
package app.giftcard.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.productcarousel.PersonalizationCarouselHolder

class PlacementPagerAdapter(
    private val selectedPage: String,
    private val analyticsScreenPage: String,
    private val placement: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemCount = 1

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The carousel loads here instead of in onBindViewHolder, so the single holder is filled
        // once, when it is created, and binding leaves it unchanged.
        return  PersonalizationCarouselHolder(
            parent, analyticsScreenPage, false
        ) .apply {

            loadPlacementByType(selectedPage, placement)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }
}
