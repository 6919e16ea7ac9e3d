/*
 * Shows one consignment's items in a frame that inflates its list layout once, at construction.
 * bindConsignment splits the consignment into available, substituted, out-of-stock and cancelled
 * sets. It writes an item count into the subtitle and an optional out-of-stock/cancelled title. It
 * then hands every set, the order and the click handler to the data binding.
 */
package com.teldatec.features.postorder.myorders.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Order
import app.picker.toIntOrZero
import postorder.databinding.ConsignmentItemsListBinding
import app.postorder.orderdetails.PostOrderViewModel
import postorder.util.getItemsCountText
import postorder.util.getOutOfStockAndCancelledText
import app.ui.binding.hide

class ConsignmentProductsList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {


    var binding: ConsignmentItemsListBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ConsignmentItemsListBinding.inflate(layoutInflater, this, true)
    }


    fun bindConsignment(
        navigationViewModel: PostOrderViewModel,
        order: Order?,
        consignment: Consignment?,
    ) {
        // A null consignment yields empty lists everywhere, so the title is hidden and every list
        // binding receives nothing.
        val oosItems = consignment?.oosItems ?: ArrayList()
        val substitutedItems = consignment?.substitutedItems ?: ArrayList()
        val cancelledItems = consignment?.cancelledItems ?: ArrayList()
        val availableItems = consignment?.availableItems ?: ArrayList()
        binding.subtitleText.text =
            getItemsCountText(context, context.resources, consignment?.items?.size.toIntOrZero())

        if (oosItems.size > 0 || cancelledItems.size > 0) {
            // Counts items inside the groups, not the groups themselves: two out-of-stock groups
            // holding 3 and 1 items give 4.
            val oosItemCount = oosItems.flatMap { it.items }.size
            val cancelledItemCount = cancelledItems.flatMap { it.items }.size
            binding.titleText.text = getOutOfStockAndCancelledText(context, oosItemCount, cancelledItemCount)
            binding.titleText.visibility = View.VISIBLE
        } else {
            // This branch hides the title; the branch above makes it visible again.
            binding.titleText.hide()
        }
        binding.setDeliveredGroups(availableItems)
        // Substituted groups are flattened into one item list, while the other three sets are
        // bound as groups.
        binding.setItems(substitutedItems.flatMap { it.items })
        binding.setItemGroups(oosItems)
        binding.setReturnGroups(cancelledItems)
        binding.setClickHandler(navigationViewModel)
        binding.setOrder(order)
        binding.setConsignment(consignment)
        // Applies the bound variables now rather than at the next frame, so the view shows this
        // consignment immediately.
        binding.executePendingBindings()
    }

}
