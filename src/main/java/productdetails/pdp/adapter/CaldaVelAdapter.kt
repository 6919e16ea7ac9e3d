/*
 * Shows up to three products, each row with a selection checkbox, and reads selection, highlight
 * and quantity state from the bound view holders instead of a separate model. Those reads look
 * rows up on the RecyclerView saved in onAttachedToRecyclerView, so they see only rows that have a
 * holder and do nothing before the adapter is attached. Checkbox changes notify the
 * AdapterListener, which can then call getSelectedItems for the count, the summed price and the
 * chosen products. setProducts replaces the list and rebinds every row, while setSelectable and
 * setListName affect only rows bound afterward.
 */
package productdetails.pdp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cart2.ContractProvider
import app.melsaren.MelsaRen
import app.databinding3.CartItemBinding
import cart.CartUtils
import com.jalladex.carrefouruae.R
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.utils.BaseSharedPreferences

class CaldaVelAdapter(
    private var context: Context,
    private var products: List<SingleSourceContract>?,
    private val analyticsScreenName: String,
    private val screenType: String,
    private var addRemoveProductInCartCallback: MelsaRen,
    private val onProductClicked: (product: SingleSourceContract, position: Int) -> Unit, private val baseSharedPreferences: BaseSharedPreferences
) : RecyclerView.Adapter<ProductQuantityViewHolder>(), ContractProvider {

    private var selectable = false
    private var listener: AdapterListener? = null
    var listName = ""
    private var attached = false
    private var recyclerView: RecyclerView? = null
    /**
     * Caps the row count: getItemCount never exceeds it, and every loop over itemCount stops
     * there, so products from index 3 onward are never shown, highlighted or updated.
     */
    private val maxVisibleItems = 3

    /**
     * Any holder that is not a ProductQuantityViewHolder, including null, counts as unselected
     * with no product.
     */
    private fun stateOf(holder: RecyclerView.ViewHolder?): CaldaVelStateWithPrice {
        val productViewHolder = holder as? ProductQuantityViewHolder
        return if (productViewHolder != null) {
            CaldaVelStateWithPrice(
                productViewHolder.itemViewBinding.selectCheckBox.isChecked, productViewHolder.productContract
            )
        } else {
            CaldaVelStateWithPrice(false, null)
        }
    }

    override fun getItemCount(): Int {
        val size = products?.size ?: return 0
        // For example, 5 products give 3 rows, 2 products give 2 rows and a null list gives 0.
        return if (size > maxVisibleItems) {
            maxVisibleItems
        } else {
            products?.size ?: 0
        }
    }

    /**
     * Checks against the full list, not the capped row count, so a position past the third row but
     * inside the list still returns a product.
     */
    override fun getContractAt(position: Int): SingleSourceContract? {
        return if (!products.isNullOrEmpty() && position < products!!.size) {
            products!![position]
        } else null
    }

    /**
     * Adds up the checked rows; the currency comes from the last checked row, and with nothing
     * checked the total is 0.0 followed by a space and an empty currency.
     */
    internal fun getSelectedItems(): CaldaVelSelectedItems {
        var totalSelectedItem = 0
        val productList = ArrayList<SingleSourceContract>()

        var totalPrice = 0.0
        var currency = ""

        recyclerView?.let {
            if (it.adapter != null) {

                for (i in 0 until itemCount) {
                    // Rows without a current holder are skipped, so they never count as selected.
                    val viewHolder = it.findViewHolderForAdapterPosition(i)
                    if (viewHolder != null && stateOf(viewHolder).isSelected) {
                        totalSelectedItem++
                        totalPrice +=
                            ProductQuantityViewHolder.calculateLinePrice(stateOf(viewHolder).product)
                        currency = stateOf(viewHolder).product?.price?.currencyName.toString()
                        stateOf(viewHolder).product?.let { product -> productList.add(product) }
                    }
                }
            }
        }

        // For example, two checked rows with line prices 4.5 and 3.0 give 7.5, which is formatted
        // by CartUtils before the currency is added.
        val totalPriceStr = CartUtils.formatPrice(context, totalPrice) + " " + currency

        return CaldaVelSelectedItems(totalSelectedItem, totalPriceStr, productList)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The highlight, quantity, selection and clearing methods depend on this reference being
        // set.
        this.recyclerView = recyclerView
        attached = true
    }

    /**
     * The product code is compared with each product's productId. Matching rows get
     * red text and a tinted badge, and their checkbox is hidden. Only the first itemCount products
     * are checked.
     */
    internal fun highlightProduct(productCode: String) {
        for (i in 0 until itemCount) {
            val productId = products?.getOrNull(i)?.productId ?: ""
            if (productCode == productId) {
                // A matching row with no current holder is skipped and keeps its normal look.
                val viewHolder =
                    recyclerView?.findViewHolderForAdapterPosition(i) as? ProductQuantityViewHolder ?: continue
                val colorId = com.cysanex.base.R.color.red

                viewHolder.itemViewBinding.nameText
                    .setTextColor(ContextCompat.getColor(viewHolder.itemViewBinding.root.context, colorId))
                viewHolder.itemViewBinding.priceText.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.itemViewBinding.root.context, colorId
                    )
                )
                viewHolder.itemViewBinding.brandText.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.itemViewBinding.root.context, colorId
                    )
                )
                viewHolder.itemViewBinding.totalText.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.itemViewBinding.root.context, colorId
                    )
                )
                viewHolder.itemViewBinding.selectCheckBox.visibility = View.GONE
                viewHolder.itemViewBinding.badgeImage.visibility = View.VISIBLE
                viewHolder.itemViewBinding.badgeImage.setColorFilter(
                    ContextCompat
                        .getColor(viewHolder.itemViewBinding.root.context, colorId)
                )
            }
        }
    }

    internal fun setSelectable(value: Boolean) {
        selectable = value
    }

    override fun onBindViewHolder(holder: ProductQuantityViewHolder, position: Int) {
        // Only the last visible row hides its divider.
        if (position == itemCount - 1) holder.itemViewBinding.dividerView.visibility = View.GONE
        products?.get(position)?.let {
            holder.bind(
                it, listName, selectable
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ProductQuantityViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding: CartItemBinding = DataBindingUtil.inflate(
            inflater, R.layout.layout_frequently_bought_item, parent, false
        )
        // The holder gets the listener that is set when it is created, so setListener must run
        // before rows are created.
        val viewHolder =
            ProductQuantityViewHolder(binding, listener, baseSharedPreferences, analyticsScreenName, screenType)
        // Checkbox changes made in code, such as unchecks from clearSelection, also fire
        // onSelectionChanged.
        viewHolder.itemViewBinding.selectCheckBox.setOnCheckedChangeListener { _, _ ->
            listener?.onSelectionChanged()
        }
        viewHolder.apply {
            setCartManager(addRemoveProductInCartCallback)
            setItemClickListener(onProductClicked)
        }
        return viewHolder
    }

    fun updateQuantity(productCodeToUpdate: String, entry: CartEntry?, quantity: Double?) {
        for (i in 0 until itemCount) {
            // A missing product code falls back to the Int 0, which never equals the String
            // argument, so that row is never updated.
            val productCode = products?.get(i)?.productCode ?: 0
            if (productCodeToUpdate == productCode) {
                val viewHolder =
                    recyclerView?.findViewHolderForAdapterPosition(i) as? ProductQuantityViewHolder ?: continue
                viewHolder.itemViewBinding.selectCheckBox.visibility = View.GONE
                viewHolder.itemViewBinding.quantityLayout.visibility = View.VISIBLE

                val soldByWeight = products?.get(i)?.soldByWeight ?: false
                // Rows sold by weight show the passed quantity. Rows sold by piece ignore it and
                // show their minimumQuantity, so a minimum of 2 shows 2.0.
                if (soldByWeight) {
                    val minimumToOrder = products?.get(i)?.minimumToOrder
                    viewHolder.showWeightQuantity(minimumToOrder)
                    viewHolder.setQuantityValue(quantity)
                } else {
                    products?.get(i)?.let {
                        val minimumQuantity = it.minimumQuantity
                        viewHolder.showPieceQuantity(minimumQuantity)
                        viewHolder.setQuantityValue(minimumQuantity.toDouble())
                    }

                }

                viewHolder.resetPendingQuantity()
                // A null entry stores a null order id.
                val orderId = entry?.entryNumber
                viewHolder.setOrderId(orderId)
            }
        }
    }

    internal fun clearSelection() {
        // Only rows that have a holder are unchecked.
        for (i in 0 until itemCount) {
            val viewHolder =
                recyclerView?.findViewHolderForAdapterPosition(i) as? ProductQuantityViewHolder ?: continue
            viewHolder.itemViewBinding.selectCheckBox.isChecked = false
        }
    }

    internal fun setProducts(product: List<SingleSourceContract>?) {
        products = product
        // Rebinds all rows, so later bindings read the current selectable flag and list name.
        notifyDataSetChanged()
    }


    internal fun setListName(listName: String) {
        this.listName = listName
    }

    internal fun setListener(listener: AdapterListener) {
        this.listener = listener
    }
}
