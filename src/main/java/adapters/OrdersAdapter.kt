/*
 * Pages orders into a RecyclerView whose rows are either an ad or an order summary, choosing the
 * row kind from each item's isAdtech flag. Order rows inflate a data-bound layout and own a nested
 * ShipmentListAdapter, while ad rows show whatever Criteo ad was last passed to setCriteoAd. The
 * sticky-header helper decides once per order whether its date differs from the previously checked
 * order and caches that answer on the order, so the caller must query positions in list order.
 * Each order row registers a lifecycle observer for its compose label, and row clicks report the
 * selected order to the navigation view model.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ads.AdViewHolder
import app.constants3.OrderDetailsHeaderOrderNumber
import app.postorder.orderdetails.OrderDetailsViewModel
import app.postorder.orderdetails.PostOrderViewModel
import app.pricing.PriceFormatter
import androidx.paging.PagingDataAdapter
import com.jalladex.persistence.data.criteo.Criteo
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.DataHolder
import com.teldatec.features.postorder.data.models.orderhistory.Order
import postorder.databinding.OrderItemBinding
import postorder.returns.analytics.OrderTracker
import postorder.returns.state.ReturnCreationViewModel

class OrdersAdapter(
    private val lang: String,
    private val navigationViewModel: PostOrderViewModel,
    private val ordersViewModel: OrderDetailsViewModel,
    private val analytics: OrderTracker,
    private val returnCreationViewModel: ReturnCreationViewModel,
    private val context: Context,
    val lifecycle: Lifecycle,
) : PagingDataAdapter<DataHolder<Order>, RecyclerView.ViewHolder>(OrderDiffCallback) {

    /**
     * Date of the order that most recently got a header decision in shouldShowStickyHeader; it is
     * never reset, so it carries over between calls.
     */
    private var lastOrderDate: String? = null

    /**
     * Shared by every ad row; until setCriteoAd is called it is null and AdViewHolder.bind
     * receives null.
     */
    private var criteoAd : Criteo? = null

    /**
     * A date comes back only for order rows inside the loaded range; ad rows and out-of-range
     * positions give null.
     */
    fun getLocalizedOrderDate(position: Int): String? {
        return when {
            position < 0 || position >= getItems().size -> null
            getItemViewType(position) == 1 -> getItem(position)?.data?.getLocalizedOrderDate()
            else -> null
        }
    }

    /**
     * Takes a fresh snapshot on each call, so range checks use whatever is loaded at that moment.
     */
    fun getItems(): List<DataHolder<Order>> {
        return snapshot().items
    }


    fun setCriteoAd(criteoAd: Criteo){
        this.criteoAd = criteoAd
    }


    /**
     * The flag is worked out only the first time an order row is checked, by comparing its date
     * with the previously checked row, and is then cached on the order. For dates A, A, B checked
     * in that order the results are true, false, true. Ad rows are never worked out and give
     * false.
     */
    fun shouldShowStickyHeader(position: Int): Boolean {
        if (position >= 0 && position < getItems().size) {
            val order = getItem(position)?.data
            if (order?.showStickyHeader == null && getItemViewType(position) == 1) {
                order?.showStickyHeader = lastOrderDate != order?.getLocalizedOrderDate()
                lastOrderDate = order?.getLocalizedOrderDate()
            }
            return order?.showStickyHeader ?: false
        }
        return false
    }

    /**
     * A missing item, such as an unloaded placeholder, counts as an order row (type 1); only
     * isAdtech true gives type 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)?.data
        return if(item?.isAdtech == true) 0 else  1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        if (holder is AdViewHolder){
           holder.bind(criteoAd)
        }else if (holder is OrderViewHolder){
            holder.bind(item.data)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The nested adapter is built once per holder here and reused on every bind of that row.
        return if(viewType == 0) AdViewHolder(parent)
        else{
            val binding =
                OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val listAdapter = ShipmentListAdapter(lang,navigationViewModel,ordersViewModel, analytics,context = context, parentLifeCycle = lifecycle)
            OrderViewHolder(binding, listAdapter,parent.context)
        }
    }
    inner class OrderViewHolder(
        private val binding: OrderItemBinding,
        private val listAdapter: ShipmentListAdapter,
        private val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val shipmentItems = binding.itemsList
        /**
         * Captured from the inflated layout so a recycled row can go back to it after showing the
         * cancelled icon.
         */
        private val defaultIcon = binding.itemSummaryView.iconView.drawable
        /**
         * Kept so the previous bind's observer can be removed first; otherwise each rebind would
         * add another observer to the adapter's lifecycle.
         */
        private var resumeObserver: LifecycleEventObserver? = null
        init {
            binding.tvID.setOnClickListener { onOrderClick(it) }
        }

        private fun onOrderClick(view: View) {
            // Tracking fires on every tap, even when the position check below then drops the
            // click.
            analytics.trackOrderSummaryViewed(analytics.getOrderSummaryScreen(),analytics.getOrderSummaryScreen())
            val position = bindingAdapterPosition
            // A row being removed or not yet laid out has no position, so nothing is selected.
            if (position == RecyclerView.NO_POSITION) return
            getItem(position)?.let {
                navigationViewModel.notifySelectedOrder(order = it.data)
            }
        }

        fun bind(order: Order) {

            binding.setOrderDate(order.date)
            binding.setOrderId(order.code)
            binding.setItemCount(order.consignments?.size ?: 0)
            binding.setPaymentStatus(PriceFormatter.formatPrice(context,order.totalPrice, order.currencyCode))
            binding.setDeliveryStatus(order.getOrderStatusMessage(context))
           binding.composeViewDeliveryLabel.apply {
               setContent {
                   order.code?.let { code ->
                       OrderDetailsHeaderOrderNumber(orderNumber = code)
                   }
               }
           }

            // On every ON_RESUME of the adapter's lifecycle, createComposition() is called on this row's compose
            // view once it is in a window (a row bound while the list is resumed gets the event at once,
            // before it is attached, and composes when it is attached).
            resumeObserver?.let { lifecycle.removeObserver(it) }
            resumeObserver = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME && binding.composeViewDeliveryLabel.isAttachedToWindow) {
                        binding.composeViewDeliveryLabel.createComposition()
                    }
                }
            }.also { lifecycle.addObserver(it) }

            // The cancelled icon needs both a status equal to CANCELLED, ignoring case, and no
            // consignments; every other order resets to the default icon, because a recycled view
            // may still show the cancelled one.
            if (order.status.equals("CANCELLED", true) && order.consignments == null) {
                binding.itemSummaryView.iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_splt_canceled
                    )
                )
            } else {
                binding.itemSummaryView.iconView.setImageDrawable(defaultIcon)
            }
            listAdapter.bindOrder(order, context)
            shipmentItems.adapter = listAdapter
        }
    }

    object OrderDiffCallback : DiffUtil.ItemCallback<DataHolder<Order>>() {
        override fun areItemsTheSame(oldItem: DataHolder<Order>, newItem: DataHolder<Order>): Boolean {
            // Rows are matched by order code and redrawn only when the wrapped orders are not
            // equal.
            return oldItem.data.code == newItem.data.code
        }

        override fun areContentsTheSame(
            oldItem: DataHolder<Order>,
            newItem: DataHolder<Order>
        ): Boolean {
            return oldItem.data == newItem.data
        }
    }

    companion object{
        const val ITEM_SPACING = 8
    }
}
