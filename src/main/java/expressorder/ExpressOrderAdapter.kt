/*
 * Shows each ExpressOrderState of the given list as one ExpressOrderItem row, binding the state at
 * the row's position. clear() empties that same list and redraws every row.
 */
package expressorder

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderState
import com.teldatec.features.postorder.expressorders.ui.view.ExpressOrderItem

/**
 * One ExpressOrderItem row per active express order of the widget.
 */
class ExpressOrderAdapter(
    private val orderStates: MutableList<ExpressOrderState>,
    @Suppress("UNUSED_PARAMETER") lifecycle: Lifecycle
) : RecyclerView.Adapter<ExpressOrderAdapter.OrderViewHolder>() {

    /**
     * The row view is the holder's item view, so binding only sets a new order status on it.
     */
    class OrderViewHolder(val item: ExpressOrderItem) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder =
        OrderViewHolder(ExpressOrderItem(parent.context))

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.item.setOrderStatus(orderStates[position])
    }

    override fun getItemCount(): Int = orderStates.size

    fun clear() {
        orderStates.clear()
        // The adapter holds the list that was passed in, so clearing it also empties the caller's
        // list. notifyDataSetChanged makes the RecyclerView drop every row, as no single range is
        // reported.
        notifyDataSetChanged()
    }
}
