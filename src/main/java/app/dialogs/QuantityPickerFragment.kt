/*
 * Bottom sheet that lists the quantities a user can pick for the cart entry currently selected in
 * CartViewModel. readEntryState reads that entry, its product and a price, along with the position
 * values in the arguments. buildQuantityOptions turns the product's unit steps into labels for a
 * QuantityAdapter. The adapter reports a choice back through notifyEntryUpdated, which sends
 * updateEntryQuantity with the host's callbacks and closes the sheet. The caller must set
 * selectedCartEntry on the view model before showing the sheet.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cart.CartUtils
import app.cart.CartViewModel
import cart2.CartEntryListener
import app.cart.quantity.QuantityAdapter
import app.databinding3.ListContentBinding
import app.pricing.PriceFormatter
import yy.DimensionUtils
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.jalladex.persistence.data.checkout.price.CartPrice
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.jalladex.persistence.data.checkout.product.Unit as ProductUnit
import com.jalladex.persistence.data.checkout.product.price.CartProductPrice
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.cysanex.base.presentation.BaseBottomSheetFragment
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale
import javax.inject.Inject

class QuantityPickerFragment : BaseBottomSheetFragment<ListContentBinding>(), CartEntryListener {


    private var quantity: String? = null
    private var position: Int? = null
    private var shipmentPosition: Int? = null
    /**
     * These callbacks are set by the host and passed unchanged to updateEntryQuantity. Any left
     * null is passed as null.
     */
    var priceCallback: ((entry: List<CartEntry>, price: CartPrice?, subtotal: Double?) -> Unit)? = null
    var entryCallback: ((entry: CartEntry?) -> Unit)? = null
    var shipmentCallback: ((shipment: List<Shipment>) -> Unit)? = null

    @Inject
    lateinit var addUpdateViewModel: CartViewModel

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    private var product: CartProduct? = null
    private var price: CartProductPrice? = null
    private var entry: CartEntry? = null
    private var deliveryIntent: String? = null


    companion object {

        fun newInstance(position: Int, quantity: String, shipmentPosition: Int, deliveryIntent: String?): QuantityPickerFragment {

            val frag = QuantityPickerFragment()
            val args = Bundle()
            args.putInt("position", position)
            args.putString("entry_quantity", quantity)
            args.putInt("shipmentPosition", shipmentPosition)
            args.putString("deliveryIntent", deliveryIntent)
            frag.arguments = args
            return frag
        }
    }

    private fun readEntryState() {
        // The entry comes from shared view-model state, not from the fragment arguments.
        entry = addUpdateViewModel.selectedCartEntry
        if (entry?.product != null) {
            product = entry!!.product
            // Offer price first, then the main offer price, then the product price
            if (entry?.offer?.mPrice != null) {
                price = entry!!.offer?.mPrice
            } else if (product?.mMainOffer?.mPrice != null) {
                price = product?.mMainOffer?.mPrice
            } else if (product?.mPrice != null) {
                price = product?.mPrice
            }
        }
        // Without arguments the sheet dismisses itself, and quantity and the position fields stay
        // null.
        if (arguments != null) {
            quantity = arguments!!.getString("entry_quantity")
            // getInt returns 0 for a missing key.
            position = arguments!!.getInt("position")
            shipmentPosition = arguments!!.getInt("shipmentPosition")
            deliveryIntent = arguments!!.getString("deliveryIntent")
            // Only the first word is kept, so "3 kg" becomes "3" and can match an option label.
            quantity = quantity?.split(" ")?.get(0)
        } else {
            this.dismiss()
        }
    }

    private fun buildQuantityOptions(unitList: List<ProductUnit>?): Array<String?> {
        // An offer quantity, or failing that the stock level, caps the list only when it is
        // positive and smaller than the unit list. For example, 10 steps with offer quantity 4
        // gives 4 options, while offer quantity 0 or 12 gives all 10.
        val itemsCount = if (entry?.offer != null) {
            entry?.offer?.let {
                when {
                    unitList?.isNotEmpty() == true &&
                            unitList.size > it.quantity &&
                            it.quantity > 0 -> it.quantity
                    else -> unitList?.size
                }
            }
        } else
            product?.mStock?.stockLevel?.let {
                when {
                    unitList?.isNotEmpty() == true &&
                            unitList.size > it &&
                            it > 0 -> it
                    else -> unitList?.size
                }
            } ?: unitList?.size
        // With no unit list the count is null, so an empty array is returned.
        return itemsCount?.let { itemsCount ->
            Array(itemsCount) { i ->
                if (product?.mSoldByWeight == true)
                    // Weighed products are formatted as decimals, and a trailing ".00" is removed
                    // so whole values show without it.
                    String.format(Locale.ENGLISH, getString(R.string.generic_product_price_float), unitList?.get(i)?.unitValue?.toDouble()).replace(".00", "")
                else
                    unitList?.get(i)?.unitValue
            }
        } ?: arrayOf()
    }

    private fun applyPeekHeight(view: View) {
        // This needs the view's parent to use CoordinatorLayout params with a BottomSheetBehavior,
        // or the casts throw.
        val parent = view.parent as View
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as BottomSheetBehavior<*>
        behavior.peekHeight = DimensionUtils.dpToPx(requireContext(), 260).toInt()
    }

    private fun submitQuantity() {
        // Nothing is sent when there is no quantity or the entry has no product ID.
        val count = quantity ?: return
        val entryLocal = entry
        val productId = CartUtils.getProductId(entryLocal) ?: return
        val offerId = entryLocal?.product?.offerId.orEmpty()
        // The fields map to differently named parameters: deliveryIntent is passed as entryNumber,
        // shipmentPosition as entriesIndex and position as voucherIndex.
        addUpdateViewModel.updateEntryQuantity(
            entryNumber = deliveryIntent,
            entryId = productId,
            offerId = offerId,
            disableErrorHandling = true,
            quantity = count,
            context = context,
            onEntryNotAppliedAnyPromotion = entryCallback,
            onPriceFetch = priceCallback,
            entriesIndex = shipmentPosition,
            voucherIndex = position,
            isSeller = null,
            couponCode = null,
            removableSellerEntry = shipmentCallback
        )
    }

    override val layout: Int
        get() = R.layout.fragment_quantity_picker

    override fun getTheme(): Int {
        return R.style.QuantityPicker_AppBottomSheetDialogTheme
    }

    override fun initiView() {
        readEntryState()
        val constraintValues = buildQuantityOptions(product?.getUnitListSteps())
        // With no options the recycler is left without an adapter.
        if (constraintValues.isNotEmpty()) {
            val unitLabel = PriceFormatter.formatUnitLabel(
                context = requireContext(),
                unitType = product?.unitType,
                quantity = quantity
            )
            val priceValue = price?.mValue
            val priceCurrency = price?.currencyName
            binding.itemsRecycler.apply {
                layoutManager = LinearLayoutManager(this@QuantityPickerFragment.context)
                adapter = QuantityAdapter(constraintValues, unitLabel, quantity, this@QuantityPickerFragment, priceValue, priceCurrency)
                // The current quantity only matches an option when its string equals an option
                // label.
                scrollToPosition(constraintValues.indexOf(quantity))
            }
        }
    }

    /**
     * The position and deliveryIntent passed in are ignored, and the values read from the
     * arguments are sent instead.
     */
    override fun notifyEntryUpdated(quantity: String, position: Int, deliveryIntent: String?) {
        this.quantity = quantity
        submitQuantity()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // addUpdateViewModel and baseSharedPreferences are lateinit and can only be used after
        // this injection.
        CarrefourApplication.getInstance().appComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // The call is posted so that the view is attached to its bottom sheet parent before the
        // peek height is set on that parent.
        view?.let { v -> v.post { applyPeekHeight(v) } }
    }
}
