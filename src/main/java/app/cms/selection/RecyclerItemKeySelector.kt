/*
 * Resolves which list row a touch event falls on and returns that row's item details for the
 * RecyclerView selection library. The details come from the view holder's own getItemKeyProvider.
 */
package app.cms.selection

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.aggregator.adapter.TextCategoryAdapter as AggregatorAdapterDelegate
import app.aggregator.adapter.ImageCategoryAdapter as AggregatorAdapterDelegateV2
import androidx.recyclerview.selection.ItemDetailsLookup

class RecyclerItemKeySelector(private val recyclerView: RecyclerView) : ItemDetailsLookup<String>() {
    override fun getItemDetails(event: MotionEvent): ItemDetailsLookup.ItemDetails<String>? {
        recyclerView.findChildViewUnder(event.getX(), event.getY())?.let {
            // Any holder that is not a CategoryViewHolder is cast to ImageCategoryViewHolder, so
            // only these two holder types may appear in this list.
            return if (recyclerView.getChildViewHolder(it) is AggregatorAdapterDelegate.Companion.CategoryViewHolder) {
                (recyclerView.getChildViewHolder(it) as AggregatorAdapterDelegate.Companion.CategoryViewHolder).getItemKeyProvider()
            } else {
                (recyclerView.getChildViewHolder(it) as AggregatorAdapterDelegateV2.Companion.ImageCategoryViewHolder).getItemKeyProvider()
            }
        }
        // Returned when no child lies under the touch point, for example in a gap between rows.
        return null
    }

}
