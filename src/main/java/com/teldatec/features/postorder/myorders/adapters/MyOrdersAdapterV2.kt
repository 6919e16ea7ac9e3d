/*
 * Shows a paged list of orders mixed with ad rows, where each item is a DataHolder wrapping an
 * Order. getItemViewType marks rows whose order has isAdtech as ads (0) and all others as orders
 * (1). onCreateViewHolder and onBindViewHolder use that type to bind either the single stored
 * Criteo ad or an order row. Each order row also drives a nested ShipmentListAdapter. Sticky
 * headers are computed lazily through the shared lastOrderDate, so results depend on the order in
 * which positions are first queried.
 */
package com.teldatec.features.postorder.myorders.adapters

import adtech.CriteoAdViewHolder
import analytics.Analytics
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.persistence.data.criteo.Criteo
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.DataHolder
import com.teldatec.features.postorder.data.models.orderhistory.Order
import components.OrderCodeText
import databinding.ItemMyOrderBinding
import app.pricing.PriceFormatter
import returncreation.ReturnCreationViewModel
import viewmodel.NavigationViewModel
import viewmodel.OrdersViewModel

class MyOrdersAdapterV2(
    private val lang: String,
    private val navigationViewModel: NavigationViewModel,
    private val ordersViewModel: OrdersViewModel,
    private val analytics: Analytics,
    private val returnCreationViewModel: ReturnCreationViewModel,
    private val context: Context,
    val lifecycle: Lifecycle
) : PagingDataAdapter<DataHolder<Order>, RecyclerView.ViewHolder>(OrderDiffCallback) {

    /**
     * Date of the most recent order whose header flag was computed, compared against the next
     * order's date.
     */
    private var lastOrderDate: String? = null
    /**
     * Reads the paging snapshot on every access.
     */
    val items: List<DataHolder<Order>>
        get() = snapshot().items

    /**
     * Return the localized order date for the item at [position] if it is an order;
     * returns null otherwise.
     */
    fun getOrderDateAt(position: Int): String? {
        // be defensive about bounds
        if (position < 0 || position >= items.size) return null

        // Only order rows carry a date; ad rows return null.
        return if (getItemViewType(position) == 1) {
            getItem(position)?.data?.localizedOrderDate
        } else null
    }

    /**
     * One ad is shared by every ad row and bound as null until setCriteoAd is called.
     */
    private var criteoAd: Criteo? = null

    fun setCriteoAd(criteoAd: Criteo) {
        this.criteoAd = criteoAd
    }


    fun shouldShowStickyHeader(position: Int): Boolean {
        if (position < 0 || position >= items.size) return false

        val order = getItem(position)?.data
        // The flag is computed once and cached on the Order, so later calls reuse it even if
        // lastOrderDate has moved on. Example: dates A, A, B queried in sequence give true, false,
        // true.
        if (order?.showStickyHeader == null && getItemViewType(position) == 1) {
            order?.showStickyHeader = (lastOrderDate != order?.localizedOrderDate)
            lastOrderDate = order?.localizedOrderDate
        }
        // Ad rows and missing items never show a header.
        return order?.showStickyHeader ?: false
    }

    // 0 for ad items, 1 for order items
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item, such as an unloaded placeholder, counts as an order row.
        return if (item?.data?.isAdtech == true) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val order = getItem(position)
        // When the item is null the holder is left with whatever it showed before.
        if (order != null) {
            if (holder is CriteoAdViewHolder) {
                holder.bind(criteoAd)
            } else if (holder is MyOrderViewHolder) {
                holder.bind(order.data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            return CriteoAdViewHolder(parent)
        } else {
            val binding = ItemMyOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Each order holder gets its own ShipmentListAdapter, which is reused for every order
            // later bound to it.
            val adapter = ShipmentListAdapter(lang, navigationViewModel, ordersViewModel, analytics, context, lifecycle)
            MyOrderViewHolder(binding, adapter, parent.context)
        }

    }

    inner class MyOrderViewHolder(
        private val binding: ItemMyOrderBinding,
        private val listAdapter: ShipmentListAdapter,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        private val shipmentList = binding.lvShipmentItem
        /**
         * Keeps the layout's original icon so a recycled holder can restore it after showing the
         * cancelled icon.
         */
        private val defaultStatusIcon = binding.layoutOrderProgress.ivStatusIcon.drawable
        private val resumeObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                binding.composeOrderCode.j()
            }
        }

        init {
            binding.viewOrderDetails.setOnClickListener {
                onClick(this@MyOrdersAdapterV2, this@MyOrderViewHolder, it)
            }
        }

        private fun onClick(adapter: MyOrdersAdapterV2, holder: MyOrderViewHolder, it: View) {
            val analytics = adapter.analytics
            analytics.trackEvent(analytics.currentScreen(), analytics.currentScreen())
            // The event is tracked before this check, so it is sent even when the holder has no
            // adapter position.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val orderDetail = adapter.getItem(position)
            if (orderDetail != null) {
                adapter.navigationViewModel.openOrderDetails(orderDetail.data)
            }
        }


        fun bind(order: Order) {
            binding.orderCode = order.code
            binding.orderDate = order.date
            binding.shipmentCount = (order.consignments?.size ?: 0)
            binding.orderTotal = PriceFormatter.formatPrice(context, order.totalPrice, order.currencyCode)
            binding.orderStatus = order.getOrderStatusMessage(context)

            binding.composeOrderCode.setContent {
                order.code?.let { orderCode ->
                    OrderCodeText(orderCode)
                }
            }
            // Lifecycle ignores a repeat add of the same observer instance, so rebinding registers
            // it only once.
            lifecycle.addObserver(resumeObserver)

            // The cancelled icon needs both a case-insensitive CANCELLED status and null
            // consignments; otherwise the default icon is reset so recycled rows don't keep it.
            if (order.status.equals("CANCELLED", true) && order.consignments == null) {
                binding.layoutOrderProgress.ivStatusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_splt_canceled))
            } else {
                binding.layoutOrderProgress.ivStatusIcon.setImageDrawable(defaultStatusIcon)
            }

            // The order is handed over before the adapter is attached to the shipment list.
            listAdapter.updateOrder(order, context)
            shipmentList.adapter = listAdapter

        }

    }

    companion object

}

object OrderDiffCallback: DiffUtil.ItemCallback<DataHolder<Order>>() {
    override fun areItemsTheSame(oldItem: DataHolder<Order>, newItem: DataHolder<Order>): Boolean {
        // Items are matched by order code alone.
        return oldItem.data.code == newItem.data.code
    }

    override fun areContentsTheSame(oldItem: DataHolder<Order>, newItem: DataHolder<Order>): Boolean {
        // Relies on Order equality; any differing field makes DiffUtil rebind the row.
        return oldItem.data == newItem.data
    }
}
