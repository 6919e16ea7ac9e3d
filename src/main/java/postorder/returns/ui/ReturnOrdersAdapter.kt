/*
 * Shows a paged list of return orders, one data-bound row per order, fed by PagingDataAdapter and
 * ReturnOrderDiffCallback. Each row holder wires its "more details" listener once, when it is
 * created. On click, the listener reads whatever order is bound at that moment. It reports the
 * first product's name and the order's status to ReturnsAnalytics, then posts the order's returnID
 * to RmaNumberViewModel. getCurrentItems exposes the items loaded so far.
 */
package postorder.returns.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.returns.analytics.ReturnsAnalytics
import com.teldatec.features.postorder.data.models.orderhistory.DataHolder
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder
import postorder.databinding.ReturnOrderItemBinding
import returnorder.RmaNumberViewModel

class ReturnOrdersAdapter(
    private val navigationViewModel: RmaNumberViewModel,
    private val analytics: ReturnsAnalytics,
) :
    PagingDataAdapter<DataHolder<ReturnOrder>, ReturnOrdersAdapter.ReturnOrderViewHolder>(
        ReturnOrderDiffCallback
    ) {

    /**
     * Both checks compare the wrapped ReturnOrder with equals. An order whose data changes
     * therefore counts as a different item, and DiffUtil removes and reinserts it instead of
     * updating it in place.
     */
    object ReturnOrderDiffCallback : DiffUtil.ItemCallback<DataHolder<ReturnOrder>>() {
        override fun areItemsTheSame(
            oldItem: DataHolder<ReturnOrder>,
            newItem: DataHolder<ReturnOrder>,
        ): Boolean {
            return oldItem.data == newItem.data
        }

        override fun areContentsTheSame(
            oldItem: DataHolder<ReturnOrder>,
            newItem: DataHolder<ReturnOrder>,
        ): Boolean {
            return oldItem.data == newItem.data
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnOrderViewHolder {
        val binding = ReturnOrderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReturnOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReturnOrderViewHolder, position: Int) {
        // getItem returns null for a paging placeholder. The holder then keeps whatever it showed
        // before until real data arrives.
        val item = getItem(position)
        item?.let { holder.bind(it.data) }
    }

    inner class ReturnOrderViewHolder(private val binding: ReturnOrderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set once per holder rather than in bind. It reads binding.returnOrder
         * only when clicked, so a recycled holder acts on its current order.
         */
        init {
            binding.returnProductsView.setonMoreDetailsButtonClickListener(View.OnClickListener {
                onMoreDetailsClicked()
            })
        }

        fun bind(returnOrder: ReturnOrder) {
            binding.returnOrder = returnOrder
        }

        private fun onMoreDetailsClicked() {

            // Each early return stops both analytics and navigation. An order with no products, an
            // unnamed first product or no status never posts its RMA number.
            val item: ReturnOrder = binding.returnOrder ?: return
            val firstProduct = item.products?.firstOrNull() ?: return

            val itemName = firstProduct.name ?: return
            val itemStatus = item.status?.statusState ?: return

            analytics.onMoreDetailsClick(itemName, itemStatus)

            // The RMA number comes from the bound order.
            val rmaNumber =
                item.returnID
            // A null returnID posts nothing, though the analytics event has already been sent.
            rmaNumber?.let { navigationViewModel.postRmaNumber(it) }
        }
    }

    /**
     * Returns the items in the current snapshot, without placeholders.
     */
    fun getCurrentItems(): List<DataHolder<ReturnOrder>> {
        return snapshot().items
    }
}
