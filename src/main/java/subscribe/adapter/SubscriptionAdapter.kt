/*
 * Shows subscription products in a RecyclerView, one SubscriptionItemView per row, and forwards
 * each row's quantity and remove taps to listeners set by the owner. updateProducts fills the list
 * and stores the currency used when rows are drawn. For a quantity change, the listener gets the
 * old and new quantity, the product id and a callback. It reports LOADING, SUCCESS or ERROR
 * through that callback, and the holder then patches the shared products list and redraws the row.
 * removeProduct drops an item and tells the caller whether the list is now empty.
 */
package subscribe.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.api.model.sns.SubscriptionProduct
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscriptionItemView
import com.cysanex.base.model.data.DataState
import com.cysanex.base.utils.runOnMainThread

class SubscriptionAdapter(private val context: Context) :
    RecyclerView.Adapter<SubscriptionAdapter.ViewHolder>() {

    private var products: MutableList<SubscriptionProduct> = mutableListOf()
    private var currency: String? = null
    private var removeClickListener: ((productId: String, product: SubscriptionProduct?, isLastProduct: Boolean) -> Unit)? =
        null
    /**
     * The last parameter is a callback that the listener calls with the returned product and a
     * DataState.State code, which ViewHolder.bind turns into list and row updates.
     */
    private var quantityChangeListener: ((prevQty: Double, newQty: Double, prodId: String, onResult: (SubscriptionProduct?, Int) -> Unit) -> Unit)? =
        null

    fun getCurrency(): String? {
        return currency
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = SubscriptionItemView(context)
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val product = products[position]
        holder.bind(product)
    }

    override fun getItemCount(): Int = products.size

    fun updateProducts(
        newProducts: List<SubscriptionProduct>,
        currency: String
    ) {
        // Copies into a new mutable list, so later removals and in-place replacements do not
        // change the caller's list.
        products = newProducts.toMutableList()
        this.currency = currency
        notifyDataSetChanged()
    }

    fun setRemoveClickListener(listener: ((productId: String, product: SubscriptionProduct?, isLastProduct: Boolean) -> Unit)?) {
        removeClickListener = listener
    }

    fun setQuantityChangeListener(listener: ((prevQty: Double, newQty: Double, prodId: String, onResult: (SubscriptionProduct?, Int) -> Unit) -> Unit)?) {
        quantityChangeListener = listener
    }

    fun removeProduct(product: SubscriptionProduct?): Boolean {
        if (product != null) {
            products.remove(product)
            notifyDataSetChanged()
        }
        // Returns true when the list ends up empty, and also when product is null and the list was
        // already empty; removal matches by equals and drops only the first equal item.
        return products.size == 0
    }

    inner class ViewHolder(private val view: SubscriptionItemView) : RecyclerView.ViewHolder(view) {
        private var product: SubscriptionProduct? = null

        fun bind(product: SubscriptionProduct?) {
            this.product = product
            updateView()
            view.setOnQuantityChangeListener { newQty ->
                var requested = this.product
                quantityChangeListener?.invoke(
                    this.product?.quantity ?: 0.0,
                    newQty,
                    this.product?.productId ?: ""
                ) { subscriberProduct, action ->
                    val position = products.indexOf(requested)
                    if (position >= 0) {
                        // The row view is passed only while this holder still shows the same
                        // product instance; otherwise null makes applyAction ask the adapter to
                        // redraw the position.
                        applyAction(
                            subscriberProduct, action, if (this.product === requested) view else null, position
                        )
                        // After a success the list entry is the returned product, so requested
                        // moves to it and later callbacks from the same request can still find the
                        // position.
                        if (action == DataState.State.SUCCESS) subscriberProduct?.let { requested = it }
                    }
                }
            }

            view.setOnRemoveClickListener {
                // isLastProduct is true when at most one item is left, for example a size of 1
                // before this removal.
                removeClickListener?.invoke(
                    this.product?.productId ?: "", this.product, products.size <= 1
                )
            }
        }

        fun getProduct(): SubscriptionProduct? {
            return product
        }

        fun updateView() {
            product?.let { product ->
                view.bindItem(
                    product.onlineName, product.thumbnail, product.size, getCurrency(), product.price, product.discountMessage
                )
                view.setupQuantityPicker(
                    product.minToOrder,
                    product.maxToOrder,
                    product.incrementValue,
                    product.measurementUnit
                )
                view.setQuantity(product.quantity)
            }

            // Runs even when product is null, so an unbound row is shown as not loading.
            view.setLoading(product?.loading ?: false)
        }

        private fun applyAction(product: SubscriptionProduct?,
                                action: Int,
                                view: SubscriptionItemView?,
                                position: Int) {
            // Codes other than LOADING, SUCCESS and ERROR change nothing.
            when (action) {
                DataState.State.LOADING -> {// mark the item as loading
                    products[position]?.loading = true
                    view?.setLoading(true)
                }

                DataState.State.SUCCESS -> {// store the returned product and refresh the item on the main thread
                    product?.let { products[position] = it }

                    if (view != null) {
                        // Keeps the holder's product in step with the new list entry before the
                        // redraw.
                        this.product = product
                        runOnMainThread {
                            updateView()
                        }
                    } else {
                        // The holder now shows another item, so the adapter redraws whichever
                        // holder is bound to this position.
                        runOnMainThread { notifyItemChanged(position) }
                    }
                }

                DataState.State.ERROR -> {// clear the loading state of the item
                    products[position]?.loading = false
                    runOnMainThread {
                        // Same split as SUCCESS: the row is cleared directly while the holder
                        // still shows the item, otherwise the position is redrawn from the list.
                        if (view != null) view.setLoading(false) else notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
