package wishlist.view

import androidx.recyclerview.widget.RecyclerView
import app.melsaren.SourceCallback
import com.jalladex.persistence.data.product.contract.SingleSourceContract

//region Source Card List Callback Methods
class ProductCardListNotifier(
        private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
        private val productCardListCallbacks: SourceCallback,
) : SourceCallback {

    /**
     * WHen user selects a source list for a product this methods fires
     *
     * @param position List Row Index
     * @param product Product Data Object
     */
    override fun onSourceSelected(position: Int, product: SingleSourceContract) {
        // Delegate first so the row rebinds with the new source selection. If the adapter is null,
        // the callback still runs but no row is refreshed.
        productCardListCallbacks.onSourceSelected(position, product)
        adapter?.notifyItemChanged(position)
    }

    /**
     * When user updates/submits selection of source list for a product, this method fires
     *
     * @param product Product Data Object
     */
    override fun onSourceUpdated(product: SingleSourceContract) {
        // No position is known here, so no row is refreshed; only the callback runs.
        productCardListCallbacks.onSourceUpdated(product)
    }
}
