/*
 * Lists a consignment's item groups, binding each group's items, order, consignment and handler
 * into a group row that holds a nested item list. Two gestures trigger the group action: a tap on
 * the row container, or a finger lift on the nested list while it is not scrolling. Both go
 * through `notifyGroupAction`, which contacts the view model only when the adapter is neither
 * cancelable nor read-only. Each holder keeps the touch listener it last added so that rebinding
 * can replace it.
 */
package adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.postorder.orderdetails.PostOrderViewModel
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.ItemGroup
import com.teldatec.features.postorder.data.models.orderhistory.Order
import postorder.databinding.ConsignmentGroupItemBinding

class ItemGroupAdapter(
    private val items: List<ItemGroup>,
    private val order: Order,
    private val consignment: Consignment,
    private val listener: PostOrderViewModel?,
    private val isSelectable: Boolean,
    private val isCancelable: Boolean,
    private val isReadOnly: Boolean
) :
    RecyclerView.Adapter<ItemGroupAdapter.ItemGroupViewHolder>() {

    // Inflate layout and create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemGroupViewHolder {
        val binding = ConsignmentGroupItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemGroupViewHolder(binding)
    }

    // Return number of items
    override fun getItemCount(): Int {
        return items.size
    }

    // Bind data to ViewHolder
    override fun onBindViewHolder(holder: ItemGroupViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    inner class ItemGroupViewHolder(private val binding: ConsignmentGroupItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This holds the nested-list listener added by the last `bind`, so the next bind can
         * remove it before adding a new one.
         */
        private var itemsTouchListener: RecyclerView.OnItemTouchListener? = null

        // Notifies the listener when the group is tapped
        private fun onGroupClick(item: ItemGroup, view: View) {
            notifyGroupAction(item, order, consignment, isReadOnly, isCancelable)
        }

        /**
         * Unlike `ConsignmentItemAdapter`, this passes null as the final argument to
         * `notifyItemSubstitution`.
         */
        private fun notifyGroupAction(
            item: ItemGroup,
            order: Order,
            consignment: Consignment,
            isReadOnly: Boolean,
            isCancelable: Boolean
        ) {
            // The action fires only when both flags are false. For example, `isCancelable` false
            // with `isReadOnly` true does nothing.
            if (!isCancelable && !isReadOnly) {
                listener?.notifyItemSubstitution(order, consignment, item, null)
            }
        }

        fun bind(item: ItemGroup) {
            // Empty groups skip binding entirely, because `first()` on the next line would throw
            // on an empty list.
            if (item.items.isEmpty()) return
            // Bind data to layout
            binding.setShowPacking(item.items.first().bundleId != null)
            binding.setOrder(order)
            binding.setItems(item.items)
            binding.setConsignment(consignment)
            binding.setHandler(listener)
            binding.setShowFooter(isSelectable)
            binding.setShowDelivery(isCancelable)
            // The summary is shown under the same condition that lets `notifyGroupAction` fire.
            binding.setShowSummary(!(isCancelable || isReadOnly))
            binding.container.setOnClickListener { onGroupClick(item, it) }
            // Without this removal, every rebind of a recycled holder would add another listener,
            // and stale listeners would fire the action for previously bound groups.
            itemsTouchListener?.let { binding.itemsList.removeOnItemTouchListener(it) }
            binding.itemsList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                // A finger-up on the nested list without scrolling fires the group action.
                // Returning false leaves the touch to the nested list.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_UP -> if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            notifyGroupAction(item, order, consignment, isReadOnly, isCancelable)
                        }
                    }
                    return false
                }
            }.also { itemsTouchListener = it })
        }
    }
}
